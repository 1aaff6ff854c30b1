/*
 * Lays out the content and the menu buttons in one row wider than the view, and shows the menu by
 * scrolling: getScrollX runs from 0 when closed to getMenuWidth when fully open.
 * onInterceptTouchEvent takes over a gesture once a horizontal move passes the touch slop.
 * onTouchEvent then follows the finger within that range and snaps on release. Both share mDownX,
 * mLastX and mDragging for the current gesture.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child fills the width; the other children (the menu buttons) sit to its
 * right and are revealed by swiping left. A swipe right or a tap on the content closes the menu.
 */
public class SwipeMenu extends ViewGroup {
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenu(Context context) {
        this(context, null);
    }

    public SwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the full offered width in any spec mode; only the first child is forced to
        // it, and each button measures against its own layout width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            // The row's height is the tallest child's, e.g. content 60 and buttons 48 give 60.
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The menu buttons take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed side by side from x 0, so in a 360 px row with two 80 px buttons
            // the menu spans 360 to 520, hidden until scrollX reaches 160.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Keeps the parent list from taking over, e.g. as a vertical scroll; returning
                    // true sends the rest of the gesture to onTouchEvent and cancels it in the
                    // child.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    scrollTo(0, 0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the rest of the gesture coming here when no child took the
                // down.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Follows the finger's travel since the last event, reversed: a 30 px move
                    // left adds 30 to scrollX, clamped between 0 and the menu width.
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag snaps open past half of the menu and closed otherwise; a tap closes.
                scrollTo(mDragging && getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
