/* Stand-in for MPAndroidChart's PieRadarHighlighter (not served): finds the value under a touch of a round chart. */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieRadarHighlighter<T extends PieChart> {

    protected T mChart;

    public PieRadarHighlighter(T chart) {
        mChart = chart;
    }

    /** The highlight of the slice under (x, y), or null off the chart. */
    public Highlight getHighlight(float x, float y) {
        int index = mChart.getIndexForPoint(x, y);
        return index < 0 ? null : getClosestHighlight(index, x, y);
    }

    protected abstract Highlight getClosestHighlight(int index, float x, float y);
}
