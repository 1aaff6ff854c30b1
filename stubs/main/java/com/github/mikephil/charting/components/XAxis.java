// Stand-in for the charting library's x axis (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. The chart always draws it below the plot.
 */
public class XAxis extends AxisBase {
    private boolean mAvoidFirstLastClipping;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public enum XAxisPosition {
        BOTTOM
    }

    /** Keeps the first and last labels inside the chart instead of centring them on their value. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
