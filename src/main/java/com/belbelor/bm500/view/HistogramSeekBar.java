/*
 * Draws a horizontal bar that shows a reading against a scale, together with two marked points
 * that show a reference range. The constructor reads colours, scale limits, range limits and an
 * optional label from XML attributes. setValue stores the reading and schedules a redraw. draw
 * paints the bar in four steps with one shared Paint, and each step sets the paint properties it
 * relies on before it draws. onMeasure fixes the height at 35dp.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belbelor.bm500.R;
import com.belbelor.bm500.utils.DisplayUtil;

/**
 * 小电瓶参数的柱形图
 */
public class HistogramSeekBar extends View {

    /**
     * This single Paint is reused by every drawing step, so colour, stroke, cap, style and text
     * size carry over from one step to the next, and from one frame to the next.
     */
    private Paint mPaint;

    private int barBgColor;
    private int progressColor;
    /**
     * The scale limits map to the two ends of the bar and default to 100 and 0. They must differ,
     * because draw divides by their difference.
     */
    private float maxValue;
    private float minValue;
    /**
     * The limits of the reference range default to 0 and 10 and use the same units as the scale.
     */
    private float rangeMaxValue;
    private float rangeMinValue;

    /**
     * This stays 0 until setValue is called, so the bar starts at the minimum of the scale only
     * when minValue is 0.
     */
    private float value;
    /**
     * When no text attribute is given this is null, and draw then skips the label step.
     */
    private String rangeText;

    public HistogramSeekBar(Context context) {
        this(context, null);
    }

    public HistogramSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HistogramSeekBar);
        barBgColor = typedArray.getColor(R.styleable.HistogramSeekBar_hsb_barBgColor,getResources().getColor(R.color.theme_gray2));
        progressColor = typedArray.getColor(R.styleable.HistogramSeekBar_hsb_progressColor,getResources().getColor(R.color.theme_blue));
        maxValue =  typedArray.getFloat(R.styleable.HistogramSeekBar_hsb_max,100f);
        minValue =  typedArray.getFloat(R.styleable.HistogramSeekBar_hsb_min,0);
        rangeMinValue = typedArray.getFloat(R.styleable.HistogramSeekBar_hsb_rangeMin,0);
        rangeMaxValue = typedArray.getFloat(R.styleable.HistogramSeekBar_hsb_rangeMax, 10f);
        rangeText = typedArray.getString(R.styleable.HistogramSeekBar_hsb_rangeText);
        typedArray.recycle();
        mPaint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        //1、绘制底部背景线条
        mPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(),20));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(barBgColor);
        float startX = DisplayUtil.dip2px(getContext(),10);
        float startY = DisplayUtil.dip2px(getContext(),10);
        float endX =  getWidth() - DisplayUtil.dip2px(getContext(),10);
        float endY = startY;
        canvas.drawLine(startX, startY, endX, endY, mPaint);

        //2、绘制进度
        mPaint.setColor(progressColor);
        // maxValue must differ from minValue, or x becomes infinite or NaN. Value is not clamped.
        // Example: value 50, range 0..100, width 315dp gives endX 305dp and x = 0.5*295 + 10 =
        // 157.5dp.
        float progressX = (value - minValue)/(maxValue - minValue)*(endX - startX) + startX;
        // Because of the round cap, a reading equal to minValue still shows a 20dp dot at the left
        // end instead of nothing.
        canvas.drawLine(startX, startY, progressX, endY, mPaint);

        //3、绘制范围标记
        float rectX = (rangeMinValue - minValue)/(maxValue - minValue)*(endX - startX) + startX;

        //绘制范围块的竖线条的Y坐标
        float upRectLineY = DisplayUtil.dip2px(getContext(),20);
        float downRectLineY = upRectLineY + DisplayUtil.dip2px(getContext(),8);

        // The cap and width are set here because step 1 left a round 20dp stroke in place, and
        // that would smear the 8dp tick.
        mPaint.setColor(getResources().getColor(R.color.theme_gray3));
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(),1));
        canvas.drawLine(rectX,upRectLineY, rectX, downRectLineY, mPaint);
        // The fill style stays set for later frames. Step 1 resets only the cap, width and colour,
        // and a fill style does not change how lines are drawn.
        mPaint.setStyle(Paint.Style.FILL);
        //绘制圆点的Y坐标
        float circleY = downRectLineY + DisplayUtil.dip2px(getContext(),2.5f);
        canvas.drawCircle(rectX, circleY, DisplayUtil.dip2px(getContext(),2.5f), mPaint);

        float rectX2 = startX + (rangeMaxValue - minValue)/(maxValue - minValue)*(endX - startX);
        canvas.drawLine(rectX2, upRectLineY, rectX2, downRectLineY, mPaint);
        canvas.drawCircle(rectX2, circleY, DisplayUtil.dip2px(getContext(),2.5f), mPaint);

        //4、绘制标准字符串
        if (rangeText != null){
            mPaint.setTextSize(DisplayUtil.sp2px(getContext(),10));
            mPaint.setColor(getResources().getColor(R.color.font_gray));
            float textWidth = mPaint.measureText(rangeText);
            // The label is centred between the two ticks. When it is wider than the gap, textX
            // falls left of rectX and the text spills past both ticks.
            float textX = (rectX2 - rectX - textWidth)/2 + rectX;
            Rect rect = new Rect();
            mPaint.getTextBounds(rangeText,0, rangeText.length(), rect);
            // The baseline sits at 33dp, 2dp above the bottom of the 35dp view, so the label
            // overlaps the dots.
            canvas.drawText(rangeText, textX, downRectLineY + DisplayUtil.dip2px(getContext(),5), mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is resolved from the parent's spec, with 315dp as the preferred size. The
        // height ignores the spec.
        int width = DisplayUtil.measure(widthMeasureSpec, DisplayUtil.dip2px(getContext(),315));
        int height = DisplayUtil.dip2px(getContext(), 35);
        setMeasuredDimension(width, height);
    }

    public void setValue(float value){
        this.value = value;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
