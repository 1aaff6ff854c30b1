/*
 * Draws a step indicator: the image for the current step, centered, with a row of titles spaced
 * across it below. Titles come from a string array read in the constructor. setStep sets how far
 * the red highlight reaches and requests a redraw, and onMeasure sizes the view from the first
 * image.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belbelor.bm500.R;
import com.belbelor.bm500.utils.DisplayUtil;

//状态指示和进度
public class StepSeekBar extends View {
    private Paint mPaint;
    private TextPaint mTextPaint;

    /**
     * Indexes imageIds in draw; setStep caps it at the last title index.
     */
    private int step;

    private int[] imageIds = {R.mipmap.recharge_step_1,
            R.mipmap.recharge_step_2,
            R.mipmap.recharge_step_3
    };

    private String[] mTitles;


    public StepSeekBar(Context context) {
        this(context,null);
    }

    public StepSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StepSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(),11));
        mTextPaint.setColor(getResources().getColor(R.color.theme_red));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepSeekBar);
        // Without a title array, start_test_node_text is used.
        int titleId = a.getResourceId(R.styleable.StepSeekBar_ssb_titles, R.array.start_test_node_text);
        mTitles = this.getResources().getStringArray(titleId);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Decoded on each draw; startX centers it, e.g. view width 400 and image width 300 give
        // 50.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageIds[step]);
        int startX = (getWidth() - bitmap.getWidth()) / 2;
        //画背景图
        canvas.drawBitmap(bitmap, startX, 0, mPaint);

        //画文字
        Paint.FontMetrics textFontMetrics = mTextPaint.getFontMetrics();
        // Ascent to descent, rounded up.
        int textHeight = (int) Math.ceil(textFontMetrics.descent - textFontMetrics.ascent);
        canvas.setDensity(getResources().getDisplayMetrics().densityDpi);
        for (int i = 0; i < mTitles.length; i++) {
            float titleTextWidth = mTextPaint.measureText(mTitles[i]);
            // Titles center on equal fractions of the image width: width 300 and three titles give
            // spacing 300 / 2 = 150 (integer division), so title 1 centers at startX + 150; the
            // last title is then pulled 9dp left.
            float titleStartX = startX + ((bitmap.getWidth() / (mTitles.length -1)) * i) - (titleTextWidth / 2);
            if (i == 0){
                titleStartX = titleStartX + DisplayUtil.dip2px(getContext(),0);
            }else if (i == mTitles.length-1){
                titleStartX = titleStartX - DisplayUtil.dip2px(getContext(),9);
            }

            // Titles up to the current step are red and later ones gray, so step 1 makes titles 0
            // and 1 red.
            if (step >= i){
                mTextPaint.setColor(getResources().getColor(R.color.theme_red));
            }else{
                mTextPaint.setColor(getResources().getColor(R.color.font_gray));
            }
            // The baseline sits one text height plus 10dp below the bottom of the image.
            canvas.drawText(mTitles[i] ,  titleStartX, bitmap.getHeight() + textHeight + DisplayUtil.dip2px(getContext(),10), mTextPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override // 根据图片的宽高、文字的大小动态的修改view的宽高
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the image height times scaledDensity plus 22dp; width uses the image width as
        // its default.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageIds[0]);
        int viewHeight = (int) (bitmap.getHeight() * getResources().getDisplayMetrics().scaledDensity + DisplayUtil.dip2px(getContext(), 22)); //单位为像素
        int viewWidth = measureWidth(bitmap.getWidth(), widthMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * UNSPECIFIED takes the larger of the default and the spec size, AT_MOST keeps the default,
     * and EXACTLY takes the spec size.
     */
    private int measureWidth(int pDefaultSize, int pMeasureSpec) {
        int viewWidth = pDefaultSize;

        int speMode = MeasureSpec.getMode(pMeasureSpec);
        int speSize = MeasureSpec.getSize(pMeasureSpec);
        Log.e("YViewWidth", "---speSize = " + speSize);

        switch (speMode) {
            case MeasureSpec.UNSPECIFIED:
                Log.e("YViewWidth", "---speMode = UNSPECIFIED");
                viewWidth = Math.max(pDefaultSize, speSize);
                break;
            case MeasureSpec.AT_MOST:
                Log.e("YViewWidth", "---speMode = AT_MOST");
                break;
            case MeasureSpec.EXACTLY:
                Log.e("YViewWidth", "---speMode = EXACTLY");
                viewWidth = speSize;
                break;
            default:
                break;
        }
        return viewWidth;
    }

    /**
     * A value of 5 with three titles becomes 2; postInvalidate lets this be called off the UI
     * thread.
     */
    public void setStep(int step) {
        if(step >= mTitles.length){
            step = mTitles.length-1;
        }
        this.step = step;
        //强制重绘
        postInvalidate();
    }
}
