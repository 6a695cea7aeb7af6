package unnamed;

public class IntegralShowData {
}
