/*
 * Formats y-axis voltage labels with two decimals, using the default locale.
 */
package com.belbelor.bm500.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ChartVoltageYFormatter extends ValueFormatter {

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Rounds to two places, so 3.14159 becomes "3.14"; the default locale may print a comma
        // separator.
        return String.format("%.2f", value);
    }
}
