/*
 * Callback that passes the clicked view and its position to one handler.
 */
package com.belbelor.bm500.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
