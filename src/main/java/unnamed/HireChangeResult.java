package unnamed;

public class HireChangeResult {
}
