package unnamed;

public class PointChartData {
}
