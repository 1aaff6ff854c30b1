/*
 * RadioGroup that places its RadioButton children in a grid of equal-width columns. onMeasure
 * fixes each child at one column wide and 35 dp tall and adds up the rows for its own height.
 * onLayout places the children row by row, labels each button from texts by its index, and
 * attaches a listener that reports the checked index to OnCheckedListener. initView reads the
 * column count, spacings and label array from XML.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belbelor.bm500.R;
import com.belbelor.bm500.utils.DisplayUtil;

public class GridRadioGroup extends RadioGroup {
    private static final String TAG = GridRadioGroup.class.getSimpleName();

    /**
     * Spacing defaults in dp, converted to pixels by screen density, used only when the XML
     * spacing attributes are absent.
     */
    private static final int HORIZONTAL_SPACING_DIP = 10;
    private static final int VERTICAL_SPACING_DIP   = 15;

    /**
     * These initial values are always replaced in initView by the attribute or its dp default.
     */
    private float verticalSpacing = 20;
    private float horizontalSpacing = 12;

    private int numColumns = 2;

    private OnCheckedListener onCheckedListener;

    /**
     * Indexed by child position, so onLayout needs at least as many labels as there are children.
     */
    private String[] texts;

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GridRadioGroup);
        numColumns = t.getInt(R.styleable.GridRadioGroup_grgNumColumns, numColumns);
        horizontalSpacing = t.getDimension(R.styleable.GridRadioGroup_grgHorizontalSpacing,
                (int) (HORIZONTAL_SPACING_DIP *
                        (context.getResources().getDisplayMetrics().density)));
        verticalSpacing = t.getDimension(R.styleable.GridRadioGroup_grgVerticalSpacing,
                (int) (VERTICAL_SPACING_DIP *
                        (context.getResources().getDisplayMetrics().density)));
        // Falls back to the battery_type string array when grgTexts is not set.
        int labelRes = t.getResourceId(R.styleable.GridRadioGroup_grgTexts, R.array.battery_type);
        texts = getResources().getStringArray(labelRes);
        t.recycle();
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();

        // Inner width minus the gaps between columns. For example, 330 px wide with 15 px padding
        // per side, 10 px spacing and 2 columns gives 330 - 30 - 10 = 290, so each column is 145.
        float width = r - l - getPaddingRight() - getPaddingLeft() - horizontalSpacing * (numColumns - 1);

        int columnWidth = (int)width / numColumns;

        int xPos = getPaddingLeft();
        int yPos = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();

            // 自定义水平和垂直间隙
            int cellXPos = xPos + columnWidth;
            // 用columnNum控制列
            if (((i ) % numColumns) == 0) {
                // The first cell of each row resets to the left padding and advances the row. With
                // the numbers above, child 0 spans 15 to 160, and child 1 starts at 160 + 10 and
                // spans 170 to 315.
                cellXPos = getPaddingLeft() + columnWidth;
                ++yPos;
            }
            // cellYPos is the row's bottom edge: yPos row heights plus yPos - 1 gaps plus the top
            // padding. With h 35 and spacing 15, row 2 spans 50 to 85.
            int cellYPos = (yPos * childHeight) + ((yPos  - 1) * (int) verticalSpacing) + getPaddingTop();
            // 重新布局并调整偏移
            child.layout(cellXPos - columnWidth, cellYPos - childHeight, cellXPos, cellYPos);

            xPos = (int) (cellXPos + horizontalSpacing);

            // Each child is cast to RadioButton, so any other view type throws ClassCastException.
            // Labels and listeners are set again on every layout pass, replacing the earlier
            // listener.
            RadioButton button = ((RadioButton)child);
            button.setText(texts[i]);
            // Gives the listener its own final copy of the index. Only checks are reported, not
            // unchecks.
            final int pos = i;
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked && onCheckedListener != null)
                        onCheckedListener.onChecked(buttonView, pos);
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i(TAG, "大小改变");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int row = 0;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        float width = size - getPaddingRight() - getPaddingLeft()
                - horizontalSpacing * (numColumns - 1);

        int columnWidth = (int) width / numColumns;

        int height = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child is forced to exactly columnWidth by 35 dp, whatever its own layout
            // parameters say.
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(getContext(), 35), MeasureSpec.EXACTLY));

            int h = child.getMeasuredHeight();
            // 当i < numColumns时,row=1
            if ((i ) % numColumns == 0) ++row;

            // Recomputed on each pass, so after the loop it covers the final row count; 5 children
            // in 2 columns give 3 rows, 3h + 2 gaps + vertical padding. With no children the
            // height stays 0.
            height = row * h + (row - 1) * (int) verticalSpacing + getPaddingTop()
                    + getPaddingBottom();
        }
        setMeasuredDimension(size, height);
    }

    /**
     * Returns the index of the last checked button, and 0 when none is checked, so index 0 also
     * stands for no selection.
     */
    public int getCheckedPos() {
        int result = 0;
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton button = (RadioButton) getChildAt(i);
            if(button.isChecked()) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Receives the checked button and its child index within the group.
     */
    public interface OnCheckedListener {
        void onChecked(CompoundButton buttonView, int pos);
    }
}
