// Stand-in for the charting library's highlight (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.highlight;

/**
 * The highlighted point: its x and y value and the index of its data set.
 */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }
}
