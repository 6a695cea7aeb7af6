package unnamed;

import com.github.mikephil.charting.charts.PieChart;

public class PieHighlighter extends RadialChartHighlighter<PieChart> {

    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public ChartHighlight getHighlight(int x, float xVal, float yVal) {
        PieSeries data = chart.getData().getDataSet();

        ChartEntry dataSet = data.getEntry(x);

        float value = dataSet.getValue();

        return new ChartHighlight(x, value, xVal, yVal, 0, data.getAxis());
    }
}
