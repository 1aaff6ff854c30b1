// Stand-in for the charting library's marker view (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A popup the chart draws at the highlighted entry. Its content is inflated from a layout into this
 * view; subclasses fill it in refreshContent.
 */
public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** Where the marker's top left corner sits relative to the highlighted point. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** Called when an entry is highlighted; measures and lays the marker out for its new content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker with its offset from the point (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
