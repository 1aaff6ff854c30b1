/*
 * Draws a HistogramSeekBar into a bitmap and samples two pixels to check that the coloured part
 * ends where the value lies between hsb_min and hsb_max. Native graphics mode is needed for
 * Robolectric's canvas to put real pixels into the bitmap.
 */
package com.belbelor.bm500.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.utils.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistogramSeekBarTest {

    @Test
    public void valueIsPlacedBetweenMinAndMaxAlongTheBar() {
        Context context = BMApplication.getInstance();
        HistogramSeekBar bar = new HistogramSeekBar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hsb_min, "10").addAttribute(R.attr.hsb_max, "16").build());
        bar.setValue(13);
        // A height spec of 0 is UNSPECIFIED, so the bar picks its own height; the width is fixed
        // at 300 dp.
        bar.measure(View.MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(context, 300), View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));

        // The samples assume a 10 dp inset at both ends and sample the row at the same 10 dp
        // depth.
        int start = DisplayUtil.dip2px(context, 10);
        int length = bar.getWidth() - 2 * start;
        // 13 in a range from 10 to 16 ends the fill at 50% of the length: 40% along is still theme
        // blue, and 60% along is gray.
        assertEquals(context.getColor(R.color.theme_blue), bitmap.getPixel(start + length * 4 / 10, start));
        assertEquals(context.getColor(R.color.theme_gray2), bitmap.getPixel(start + length * 6 / 10, start));
    }
}
