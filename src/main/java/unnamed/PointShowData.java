package unnamed;

public class PointShowData {
}
