package unnamed;

import com.github.mikephil.charting.highlight.Highlight;

/** Finds what a touch on a round chart points at. */
public abstract class RadialChartHighlighter<T> {

    public final T chart;

    public RadialChartHighlighter(T chart) {
        this.chart = chart;
    }

    /**
     * index, x and y come from the touch; each subclass builds the Highlight.
     */
    public abstract Highlight getHighlight(int index, float x, float y);
}
