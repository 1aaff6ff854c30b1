// Stand-in for the charting library's legend (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * Keeps whether the legend is on; the stand-in chart draws no legend.
 */
public class Legend {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
