/*
 * Draws a gauge sized to the smaller of the view's width and height. setValue and setValueColor
 * only store their input and call invalidate. onDraw then rebuilds the stroke width, arc bounds
 * and text size from the current size on every pass, so the gauge follows size changes without
 * extra state.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbelor.bm500.R;

/**
 * Circular health gauge: a grey ring, an arc for the health % (full at 100 and above) and the
 * value in its centre.
 */
public class HealthView extends View {
    /**
     * Angles run clockwise from three o'clock, so the arc starts at the lower left and ends 270
     * degrees later at the lower right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mValue;

    public HealthView(Context context) {
        this(context, null);
    }

    public HealthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setColor(getResources().getColor(R.color.theme_gray2));
        mValuePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setStrokeCap(Paint.Cap.ROUND);
        mValuePaint.setColor(getResources().getColor(R.color.font_green));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.font_black));
    }

    /**
     * The health %; above 100 is shown as it is, with a full arc.
     */
    public void setValue(int value) {
        mValue = value;
        invalidate();
    }

    public void setValueColor(int color) {
        mValuePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // For a 240 px square, the stroke is 20 and the arc rect is 200 px wide; half the stroke
        // lies outside the path, so the ring's outer edge sits 10 px inside.
        float stroke = size / 12;
        mRingPaint.setStrokeWidth(stroke);
        mValuePaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        mArcRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mRingPaint);
        // Clamped before scaling: 75 gives 202.5 degrees, 130 gives a full 270 and a negative
        // value gives no arc, while the text still shows the raw value.
        float sweep = SWEEP_ANGLE * Math.max(0, Math.min(mValue, 100)) / 100f;
        canvas.drawArc(mArcRect, START_ANGLE, sweep, false, mValuePaint);
        mTextPaint.setTextSize(size / 4);
        // ascent is negative and descent positive, so shifting by half their sum puts the middle
        // of the text on the ring's centre.
        float baseline = mArcRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mValue + "%", mArcRect.centerX(), baseline, mTextPaint);
    }
}
