/* Stand-in for MPAndroidChart's YAxis (not served): which side a data set's values are read against. */
package com.github.mikephil.charting.components;

public class YAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
