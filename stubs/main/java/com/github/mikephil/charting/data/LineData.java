// Stand-in for the charting library's line data (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets a chart shows, with the x and y range over all their entries. The range is
 * recalculated when sets are added or removed, when an entry is added, and on notifyDataChanged.
 */
public class LineData {
    private final List<ILineDataSet> mDataSets = new ArrayList<>();
    private float mXMin, mXMax, mYMin, mYMax;

    public LineData(ILineDataSet... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
        calcMinMax();
    }

    public void addDataSet(ILineDataSet set) {
        mDataSets.add(set);
        calcMinMax();
    }

    /** Out of range gives null. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /** Out of range removes nothing. */
    public void removeDataSet(int index) {
        if (index >= 0 && index < mDataSets.size()) {
            mDataSets.remove(index);
            calcMinMax();
        }
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    /** Appends e to the set at dataSetIndex; an index with no set drops it. */
    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
            calcMinMax();
        }
    }

    /** Entries in all sets. */
    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /** Applies to the sets held now. */
    public void setValueTextColor(int color) {
        for (ILineDataSet set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /** With no entries all four bounds are 0. */
    private void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            mXMin = mXMax = mYMin = mYMax = 0f;
        }
    }
}
