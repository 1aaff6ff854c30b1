/*
 * Binds one test row whose LinearLayout root holds thirteen views: three image buttons, a
 * HealthView, four LineBatteryValueView instances, a screenshot container, a SwipeMenu and three
 * text views. Both inflate methods end in bind, which checks every id in field order and throws a
 * NullPointerException naming the first one it cannot find. A binding is built only after all
 * thirteen lookups succeed. Its fields are final, so a holder can read them without null checks.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.HealthView;
import com.belbelor.bm500.view.LineBatteryValueView;
import com.belbelor.bm500.view.SwipeMenu;

public final class ItemStandardTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenu1;

  @NonNull
  public final ImageButton btnMenu2;

  @NonNull
  public final HealthView healthView;

  @NonNull
  public final ImageButton ibShrink;

  @NonNull
  public final LineBatteryValueView lbvvBatteryPower;

  @NonNull
  public final LineBatteryValueView lbvvCca;

  @NonNull
  public final LineBatteryValueView lbvvResistance;

  @NonNull
  public final LineBatteryValueView lbvvVoltage;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final SwipeMenu swipeMenu;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the thirteen found views in the same order bind gathers them. Adding a
   * view means changing the field list, this parameter list and the call in bind together.
   */
  private ItemStandardTestBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMenu1,
      @NonNull ImageButton btnMenu2, @NonNull HealthView healthView,
      @NonNull ImageButton ibShrink, @NonNull LineBatteryValueView lbvvBatteryPower,
      @NonNull LineBatteryValueView lbvvCca, @NonNull LineBatteryValueView lbvvResistance,
      @NonNull LineBatteryValueView lbvvVoltage, @NonNull LinearLayout llScreenshot,
      @NonNull SwipeMenu swipeMenu, @NonNull TextView tvTestResult, @NonNull TextView tvTestTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.healthView = healthView;
    this.ibShrink = ibShrink;
    this.lbvvBatteryPower = lbvvBatteryPower;
    this.lbvvCca = lbvvCca;
    this.lbvvResistance = lbvvResistance;
    this.lbvvVoltage = lbvvVoltage;
    this.llScreenshot = llScreenshot;
    this.swipeMenu = swipeMenu;
    this.tvTestResult = tvTestResult;
    this.tvTestTime = tvTestTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent.
    // Attaching is left to the lines below, which need a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_standard_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends at the first null lookup. For example, if lbvv_cca is absent, id holds that
    // id, the seven later lookups never run, and the exception names lbvv_cca.
    missingId: {
      id = R.id.btn_menu1;
      ImageButton btnMenu1 = rootView.findViewById(id);
      if (btnMenu1 == null) {
        break missingId;
      }

      id = R.id.btn_menu2;
      ImageButton btnMenu2 = rootView.findViewById(id);
      if (btnMenu2 == null) {
        break missingId;
      }

      id = R.id.health_view;
      // The generic findViewById result is checked against HealthView on assignment. A view with
      // this id but another type throws ClassCastException here instead of breaking out with a
      // missing-view message.
      HealthView healthView = rootView.findViewById(id);
      if (healthView == null) {
        break missingId;
      }

      id = R.id.ib_shrink;
      ImageButton ibShrink = rootView.findViewById(id);
      if (ibShrink == null) {
        break missingId;
      }

      id = R.id.lbvv_battery_power;
      LineBatteryValueView lbvvBatteryPower = rootView.findViewById(id);
      if (lbvvBatteryPower == null) {
        break missingId;
      }

      id = R.id.lbvv_cca;
      LineBatteryValueView lbvvCca = rootView.findViewById(id);
      if (lbvvCca == null) {
        break missingId;
      }

      id = R.id.lbvv_resistance;
      LineBatteryValueView lbvvResistance = rootView.findViewById(id);
      if (lbvvResistance == null) {
        break missingId;
      }

      id = R.id.lbvv_voltage;
      LineBatteryValueView lbvvVoltage = rootView.findViewById(id);
      if (lbvvVoltage == null) {
        break missingId;
      }

      id = R.id.ll_screenshot;
      LinearLayout llScreenshot = rootView.findViewById(id);
      if (llScreenshot == null) {
        break missingId;
      }

      id = R.id.swipe_menu;
      SwipeMenu swipeMenu = rootView.findViewById(id);
      if (swipeMenu == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = rootView.findViewById(id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = rootView.findViewById(id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStandardTestBinding((LinearLayout) rootView, btnMenu1, btnMenu2, healthView,
          ibShrink, lbvvBatteryPower, lbvvCca, lbvvResistance, lbvvVoltage, llScreenshot, swipeMenu,
          tvTestResult, tvTestTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
