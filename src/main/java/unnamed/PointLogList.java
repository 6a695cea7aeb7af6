package unnamed;

public class PointLogList {
}
