/*
 * Callback that receives the adapter, view holder and adapter position, so the handler needs no
 * adapter reference of its own.
 */
package com.belbelor.bm500.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTestClickListener {
    void onItemTestClickListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder vh, int adapterPosition);
}
