/*
 * Compound grid cell that inflates grid_item_view into itself, sets its background, and shows a
 * title and an icon read from the GridItemView XML attributes. Every constructor ends in initView,
 * so the setup runs once whichever constructor the framework uses.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbelor.bm500.R;

public class GridItemView extends LinearLayout {
    private static final String TAG = GridItemView.class.getSimpleName();

    private TextView mTvTitle;
    private ImageView mIvIcon;

    private LinearLayout mLlBox;

    private int mParentWidth;
    private int mParentHeight;

    private Position mPosition;

    public GridItemView(Context context) {
        this(context, null);
    }

    public GridItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 加载布局
        inflate(context, R.layout.grid_item_view, this);

        // 设置背景
        setBackgroundResource(R.drawable.grid_item_view_bg);

        mTvTitle = findViewById(R.id.text);
        mIvIcon = findViewById(R.id.iv_icon);
        mLlBox = findViewById(R.id.ll_box);

        // A missing giv_title yields null, which leaves the title empty, and a missing giv_icon
        // falls back to ic_standard_test.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GridItemView);
        String title = t.getString(R.styleable.GridItemView_giv_title);
        int iconId = t.getResourceId(R.styleable.GridItemView_giv_icon, R.mipmap.ic_standard_test);

        mTvTitle.setText(title);
        mIvIcon.setImageResource(iconId);

        // Called only after both attributes are read, because values must not be read from a
        // recycled TypedArray.
        t.recycle();
    }

    private class Position {
        int left;
        int top;
        int right;
        int bottom;
    }
}
