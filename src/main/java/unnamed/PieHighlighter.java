/*
 * Builds a pie chart highlight for a slice index, taking that slice's value from the chart's
 * single data set.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieHighlighter extends RadialChartHighlighter<PieChart> {

    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(int x, float xVal, float yVal) {
        IPieDataSet data = chart.getData().getDataSet();

        PieEntry dataSet = data.getEntryForIndex(x);

        float value = dataSet.getValue();

        // Uses data set index 0 and the data set's axis, and passes xVal and yVal through as the
        // pixel position.
        return new Highlight(x, value, xVal, yVal, 0, data.getAxisDependency());
    }
}
