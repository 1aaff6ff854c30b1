/*
 * Converts x-axis sample positions into whole-second labels.
 */
package com.belbelor.bm500.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class StartTestChartFormatter extends ValueFormatter {

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Divides the value by 8, rounds it, and adds "s": 20 gives 2.5, which rounds to 3 and
        // prints as "3s".
        return String.format("%ds", Math.round(value / 8));
    }
}
