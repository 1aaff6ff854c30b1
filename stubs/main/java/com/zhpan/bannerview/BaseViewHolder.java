// Stand-in for the banner library's view holder (com.zhpan.bannerview), written from the app's callers.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one banner page's item view.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position, int pageSize);

    /** Finds a view by id in the item view. */
    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
