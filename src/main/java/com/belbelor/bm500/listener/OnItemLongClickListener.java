/*
 * Callback that passes the long-pressed view and its position to one handler.
 */
package com.belbelor.bm500.listener;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
