// Stand-in for the banner library's adapter (com.zhpan.bannerview), written from the app's callers.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per data item. Subclasses name the layout per view type, wrap the inflated view in a
 * holder and bind the item to it. The data comes from BannerViewPager.create.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private final List<T> mList = new ArrayList<>();

    void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBind(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** All pages share view type 0 unless overridden. */
    protected int getViewType(int position) {
        return 0;
    }

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(ViewGroup parent, View itemView, int viewType);

    public abstract int getLayoutId(int viewType);
}
