/*
 * A GridLayout subclass whose constructors only forward to the parent, so it lays out exactly as
 * GridLayout does.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class MyGridView extends GridLayout {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
