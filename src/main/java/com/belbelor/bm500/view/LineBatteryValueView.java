/*
 * Shows one row for a battery parameter: an icon, a name, a value and a unit, taken from an
 * inflated layout. The constructor inflates the layout into this view first, and then initView
 * finds the child views and fills them from XML attributes. The public setters change the icon,
 * value or unit later without touching the attributes.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbelor.bm500.R;

/**
 * 小电瓶单行参数显示样式
 */
public class LineBatteryValueView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvName,mTvValue,mTvUnit;

    public LineBatteryValueView(Context context) {
        this(context,null);
    }

    public LineBatteryValueView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LineBatteryValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating must come before initView, because initView looks up the children that this
        // layout adds.
        inflate(getContext(), R.layout.line_battery_value_view, this);
        initView(attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    private void initView(AttributeSet attrs) {
        mIvIcon = findViewById(R.id.iv_icon);
        mTvName = findViewById(R.id.tv_name);
        mTvValue = findViewById(R.id.tv_value);
        mTvUnit = findViewById(R.id.tv_unit);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineBatteryValueView);
        int iconId = typedArray.getResourceId(R.styleable.LineBatteryValueView_lbvv_icon, R.mipmap.ic_standard_cca);
        String name = typedArray.getString(R.styleable.LineBatteryValueView_lbvv_name);
        // The value -1 serves as the "not set" marker, so a real reading of exactly -1 is also
        // shown as "--".
        float value = typedArray.getFloat(R.styleable.LineBatteryValueView_lbvv_value,-1);
        String unit = typedArray.getString(R.styleable.LineBatteryValueView_lbvv_unit);
        // A missing name or unit becomes an empty string, so the text views are cleared rather
        // than left with any layout text.
        if (name == null)name = "";
        if (unit == null)unit = "";
        mIvIcon.setImageResource(iconId);
        mTvName.setText(name);
        if (value == -1){
            mTvValue.setText("--");
        }else {
            // String.valueOf on a float always keeps a decimal part, so 12 is shown as "12.0".
            mTvValue.setText(String.valueOf(value));
        }
        mTvUnit.setText(unit);

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * This resolves a size from a measure spec. EXACTLY takes the given size, AT_MOST takes the
     * smaller of the default and the limit (for example 200 with default 300 gives 200), and
     * UNSPECIFIED keeps the default.
     */
    private int getMySize(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec); //获取测量的宽或者高像素
        int ret = defaultSize;
        switch (mode) {
            case MeasureSpec.EXACTLY: //精确值
                ret = size;
                break;
            case MeasureSpec.AT_MOST: //最大值
                ret = Math.min(defaultSize, size);
                break;
            default:
                break;
        }
        return ret;
    }

    public void setIcon(int resId){
        mIvIcon.setImageResource(resId);
    }

    public void setValue(String value){
        // The text is shown exactly as given, so the "--" placeholder and any formatting are up to
        // the caller.
        mTvValue.setText(value);
    }

    public void setUnit(String unit) {
        mTvUnit.setText(unit);
    }
}
