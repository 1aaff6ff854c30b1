package com.belbelor.bm500.entity;

import java.util.Arrays;
import java.util.List;

/**
 * A battery standard: the range of a typed rating, and the preset ratings of a standard rated
 * by battery size.
 */
public class BatteryStandardModel {
    private final int mMin;
    private final int mMax;
    private final List<BatterySTDParamModel> mParamList;

    public BatteryStandardModel(int min, int max, BatterySTDParamModel... params) {
        mMin = min;
        mMax = max;
        mParamList = Arrays.asList(params);
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }

    public List<BatterySTDParamModel> getParamList() {
        return mParamList;
    }
}
