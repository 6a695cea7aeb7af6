package unnamed;

public class PointCardData {
}
