// Stand-in for the banner library's pager (com.zhpan.bannerview), written from the app's callers.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Pages through its adapter's pages with a ViewPager2 inside. The setters return this so they can
 * be chained; create applies them and hands the data to the adapter. The indicator view only gets
 * the set visibility: slide mode, slider colours and radii are accepted but not drawn, and there is
 * no auto-play or looping, so the lifecycle is not needed either.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {
    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T, VH> mAdapter;
    private View mIndicatorView;
    private int mIndicatorVisibility = View.VISIBLE;
    private int mPageMargin;
    private int mRevealWidth;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        return this;
    }

    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(View indicatorView) {
        mIndicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        return this;
    }

    /** Gap between pages in pixels. */
    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    /** How far, in pixels, the neighbouring pages show at each side. */
    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** Shows data as the pages of the adapter set before, with the settings made so far. */
    public void create(List<T> data) {
        if (mIndicatorView != null) {
            mIndicatorView.setVisibility(mIndicatorVisibility);
        }
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        int padding = mPageMargin + mRevealWidth;
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);
        mViewPager.setPageTransformer(new MarginPageTransformer(mPageMargin));
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
    }

    /** The stand-in sets no page style, so there is no default transformer to remove. */
    public void removeDefaultPageTransformer() {
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }
}
