package com.belbelor.bm500.utils;

import android.content.Context;
import android.view.View;

/**
 * Screen sizes and unit conversions to pixels.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The size a view takes for a measure spec: the spec's size when exact, the default size
     * otherwise, but no more than the spec's size when it is an upper bound.
     */
    public static int measure(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }
}
