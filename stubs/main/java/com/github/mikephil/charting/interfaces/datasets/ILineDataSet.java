// Stand-in for the charting library's line data set interface (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * What the chart and LineData need of a line data set.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    void addEntry(Entry e);

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    int getHighLightColor();

    void setValueTextColor(int color);
}
