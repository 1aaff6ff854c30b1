/*
 * MPAndroidChart marker popup that shows a highlighted point's voltage and time. The constructor
 * looks up four text views in the inflated layout and sets the two fixed titles once.
 * refreshContent fills in the values for each highlighted entry, and getOffset positions the popup
 * above the point.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belbelor.bm500.R;

public class ChartLineMarkerView extends MarkerView {

    private TextView mTvVoltageTitle;
    private TextView mTvVoltageValue;
    private TextView mTvTimeTitle;
    private TextView mTvTimeValue;

    public ChartLineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvVoltageTitle = findViewById(R.id.tv_voltage_title);
        mTvVoltageValue = findViewById(R.id.tv_voltage_value);
        mTvTimeTitle = findViewById(R.id.tv_time_title);
        mTvTimeValue = findViewById(R.id.tv_time_value);
        mTvVoltageTitle.setText(
                String.format("%s:", getContext().getString(R.string.battery_voltage)));
        mTvTimeTitle.setText(String.format("%s:", getContext().getString(R.string.time)));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Y is shown as volts with two decimals and X is cut down to whole seconds; entry x 12.7,
        // y 3.456 shows "3.46(V)" and "12(s)". The text is set before super.refreshContent so that
        // the base class measures the new content.
        mTvVoltageValue.setText(String.format("%.2f(V)", e.getY()));
        mTvTimeValue.setText(String.format("%d(s)", (int) e.getX()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // sits on the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
