/*
 * A blank view in the primary color whose height equals the status bar's, so it takes up that
 * height in a layout.
 */
package com.belbelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

public class StatusPlaceholderView extends View {
    public StatusPlaceholderView(Context context) {
        this(context,null);
    }

    public StatusPlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StatusPlaceholderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size in every mode, while the height ignores the parent's spec
        // entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), BarUtils.getStatusBarHeight());
    }

}
