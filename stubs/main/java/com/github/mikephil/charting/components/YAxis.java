// Stand-in for the charting library's y axis (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * A vertical axis; the chart has one on the left and one on the right, both over the same range.
 */
public class YAxis extends AxisBase {

    /** The axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT
    }
}
