/*
 * Callback that reports which menu entry, by menuPosition, was clicked for the item at
 * adapterPosition.
 */
package com.belbelor.bm500.listener;

import android.view.View;

public interface OnSwipeMenuListener {

    void itemMenuClick(View view, int adapterPosition, int menuPosition);
}
