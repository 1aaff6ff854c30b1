// Stand-in for the banner library's page indicator (com.zhpan.indicator), written from the app's callers.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The indicator view a banner is handed; the stand-in draws nothing.
 */
public class IndicatorView extends View {

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
