/*
 * Wraps the inflated acitivty_batter_info layout in an object that holds its ConstraintLayout root
 * and three required child views as typed fields. Both inflate overloads end in bind, which finds
 * llAddBatteryInfo, swipeRecyclerView and titleBar by id and then either builds the instance or
 * throws, naming the first id it could not find. The constructor is private, so these static
 * factories are the only way to get an instance, and every field is non-null once one exists.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.belbelor.bm500.R;
import com.belbelor.bm500.view.TitleBar;

public final class AcitivtyBatterInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddBatteryInfo;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private AcitivtyBatterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddBatteryInfo, @NonNull SwipeRecyclerView swipeRecyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llAddBatteryInfo = llAddBatteryInfo;
    this.swipeRecyclerView = swipeRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyBatterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still takes its layout params from
   * parent, and adds it only when asked. Passing attachToParent true with a null parent fails with
   * a NullPointerException at addView.
   */
  @NonNull
  public static AcitivtyBatterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acitivty_batter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyBatterInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.ll_add_battery_info;
      LinearLayout llAddBatteryInfo = rootView.findViewById(id);
      if (llAddBatteryInfo == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      SwipeRecyclerView swipeRecyclerView = rootView.findViewById(id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // works on a tree whose root element is one.
      return new AcitivtyBatterInfoBinding((ConstraintLayout) rootView, llAddBatteryInfo,
          swipeRecyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
