// Stand-in for the charting library's line chart (com.github.mikephil.charting), written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set of its LineData as a line, scaled into the data's x range (or the visible
 * window, see setVisibleXRangeMaximum and moveViewToX) and its y range plus 10% space above and
 * below. Axis labels come from the axes' value formatters. A tap highlights the nearest visible
 * entry and shows the marker there; a second tap on it clears the highlight. Drag, scale and pinch
 * settings are kept but no gestures other than the tap are handled.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    /**
     * Kept for callers but never drawn here, whereas the library draws an enabled legend, as it is
     * by default, below the chart.
     */
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private final float mDensity;
    private LineData mData;
    private MarkerView mMarker;
    private ILineDataSet mHighlightSet;
    private Entry mHighlightEntry;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mVisibleXRangeMax = Float.MAX_VALUE;
    private float mViewLeftX = -Float.MAX_VALUE;
    /** The window of the last draw: left x, x span, lowest y and y span. */
    private float mLeftX, mRangeX, mMinY, mRangeY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public LineData getData() {
        return mData;
    }

    /** Replaces the data and clears the highlight. */
    public void setData(LineData data) {
        mData = data;
        mHighlightSet = null;
        mHighlightEntry = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /** Call after the data changed; the chart redraws with the data's new range. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** At most maxXRange x units are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMax = maxXRange;
        invalidate();
    }

    /** Moves the window's left edge to xValue, kept within the data so the window stays full. */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float xMin = mData.getXMin();
        float xRange = mData.getXMax() - xMin;
        if (xRange == 0f) {
            xRange = 1f;
        }
        mRangeX = Math.min(xRange, mVisibleXRangeMax);
        mLeftX = Math.max(xMin, Math.min(mViewLeftX, xMin + xRange - mRangeX));
        float ySpan = mData.getYMax() - mData.getYMin();
        float ySpace = ySpan == 0f ? 1f : ySpan * 0.1f;
        mMinY = mData.getYMin() - ySpace;
        mRangeY = ySpan + 2 * ySpace;

        float pad = 5 * mDensity;
        float textSize = 10 * mDensity;
        mPaint.setTextSize(textSize);
        String[] leftLabels = labels(mAxisLeft, mMinY, mRangeY);
        String[] rightLabels = labels(mAxisRight, mMinY, mRangeY);
        String[] xLabels = labels(mXAxis, mLeftX, mRangeX);
        mContent.set(pad + maxWidth(mAxisLeft, leftLabels), pad + textSize / 2,
                getWidth() - pad - maxWidth(mAxisRight, rightLabels),
                getHeight() - pad - (mXAxis.isEnabled() ? textSize + pad : 0));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, leftLabels, mContent.left - pad, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, rightLabels, mContent.right + pad, Paint.Align.LEFT);
        if (mXAxis.isEnabled()) {
            for (int i = 0; i < xLabels.length; i++) {
                float x = toPixelX(mLeftX + mRangeX * i / (xLabels.length - 1));
                if (mXAxis.isDrawGridLinesEnabled()) {
                    drawGridLine(canvas, mXAxis, x, mContent.top, x, mContent.bottom);
                }
                float half = mPaint.measureText(xLabels[i]) / 2;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(half, Math.min(getWidth() - half, x));
                }
                drawText(canvas, xLabels[i], x, mContent.bottom + pad + textSize, mXAxis.getTextColor(),
                        Paint.Align.CENTER);
            }
        }

        int saveId = canvas.save();
        canvas.clipRect(mContent);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        // Each set is drawn only as its line path, whereas the library by default also draws a
        // circle at each entry and its value label.
        for (ILineDataSet set : mData.getDataSets()) {
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    mPath.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    mPath.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(mPath, mPaint);
        }
        boolean highlighted = mHighlightEntry != null && mData.getDataSets().contains(mHighlightSet);
        // Only a vertical highlight line is drawn, whereas the library's line data sets draw a
        // horizontal one as well by default.
        if (highlighted) {
            float x = toPixelX(mHighlightEntry.getX());
            mPaint.setColor(mHighlightSet.getHighLightColor());
            mPaint.setStrokeWidth(mDensity);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        canvas.restoreToCount(saveId);

        if (mDescription.isEnabled() && mDescription.getText() != null) {
            drawText(canvas, mDescription.getText(), mContent.right - pad, mContent.bottom - pad,
                    mDescription.getTextColor(), Paint.Align.RIGHT);
        }
        if (highlighted && mMarker != null) {
            mMarker.draw(canvas, toPixelX(mHighlightEntry.getX()), toPixelY(mHighlightEntry.getY()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mRangeX == 0f) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX());
        }
        return true;
    }

    /** Highlights the visible entry nearest to touchX, or clears the highlight if it is that one. */
    private void highlightNearest(float touchX) {
        ILineDataSet bestSet = null;
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - touchX);
                if (e.getX() >= mLeftX && e.getX() <= mLeftX + mRangeX && distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = set;
                }
            }
        }
        if (best == mHighlightEntry) {
            best = null;
        }
        mHighlightEntry = best;
        mHighlightSet = bestSet;
        if (best != null && mMarker != null) {
            mMarker.refreshContent(best,
                    new Highlight(best.getX(), best.getY(), mData.getDataSets().indexOf(bestSet)));
        }
        invalidate();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, String[] labels, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        for (int i = 0; i < labels.length; i++) {
            float y = toPixelY(mMinY + mRangeY * i / (labels.length - 1));
            if (axis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, axis, mContent.left, y, mContent.right, y);
            }
            drawText(canvas, labels[i], x, y + mPaint.getTextSize() / 3, axis.getTextColor(), align);
        }
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        mPath.reset();
        mPath.moveTo(x1, y1);
        mPath.lineTo(x2, y2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        // Grid lines here are always light gray and one dp wide, whereas the library takes the
        // colour and width set on the axis.
        mPaint.setColor(Color.LTGRAY);
        mPaint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawPath(mPath, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawText(Canvas canvas, String text, float x, float y, int color, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
    }

    /**
     * The axis' labels, evenly spaced from min over span. Without a formatter the decimals follow
     * the step, e.g. a step of 0.25 gives one decimal.
     */
    private static String[] labels(AxisBase axis, float min, float span) {
        // Labels sit at exact even splits of the span, whereas the library rounds the interval to
        // a readable step and may place labels off the ends of the range.
        int count = axis.getLabelCount();
        float step = span / (count - 1);
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter == null) {
            formatter = new DefaultValueFormatter(step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step)));
        }
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = formatter.getAxisLabel(min + step * i, axis);
        }
        return labels;
    }

    /** Room the y axis' labels need beside the plot: none when the axis is off. */
    private float maxWidth(YAxis axis, String[] labels) {
        float width = 0f;
        for (String label : labels) {
            width = Math.max(width, mPaint.measureText(label) + 5 * mDensity);
        }
        return axis.isEnabled() ? width : 0f;
    }

    private float toPixelX(float x) {
        return mContent.left + (x - mLeftX) / mRangeX * mContent.width();
    }

    private float toPixelY(float y) {
        return mContent.bottom - (y - mMinY) / mRangeY * mContent.height();
    }
}
