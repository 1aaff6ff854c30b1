/*
 * Injects the recycler view into BatteryInfoActivity and routes clicks on the add-battery row to
 * onAddBatteryInfo through a debouncing click listener. unbind clears the field and the click
 * listener and may run only once.
 */
package com.belbelor.bm500.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.belbelor.bm500.R;

public class BatteryInfoActivity_ViewBinding implements Unbinder {
  private BatteryInfoActivity target;

  private View viewLlAddBatteryInfo;

  public BatteryInfoActivity_ViewBinding(BatteryInfoActivity target) {
    // With only the activity given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryInfoActivity_ViewBinding(final BatteryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_battery_info, "method 'onAddBatteryInfo'");
    viewLlAddBatteryInfo = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one add
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddBatteryInfo(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryInfoActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewLlAddBatteryInfo.setOnClickListener(null);
    viewLlAddBatteryInfo = null;
  }
}
