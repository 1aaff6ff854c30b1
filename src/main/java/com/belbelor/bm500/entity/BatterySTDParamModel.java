package com.belbelor.bm500.entity;

/**
 * One preset rating of a standard: the name the user picks and the rating saved for it.
 */
public class BatterySTDParamModel {
    private final String mName;
    private final int mCca;

    public BatterySTDParamModel(String name, int cca) {
        mName = name;
        mCca = cca;
    }

    public String getName() {
        return mName;
    }

    /**
     * The rating in the standard's unit (Ah for DIN).
     */
    public int getCca() {
        return mCca;
    }
}
