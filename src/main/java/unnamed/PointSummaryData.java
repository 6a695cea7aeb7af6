package unnamed;

public class PointSummaryData {
}
