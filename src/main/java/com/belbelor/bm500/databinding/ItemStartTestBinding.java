/*
 * Binds a test row with a LinearLayout root holding eleven views: two menu image buttons, a
 * Button, the charting library's LineChart, a screenshot container, a SwipeMenu and five text
 * views. Callers inflate through either inflate method or pass an inflated view to bind. bind
 * looks each view up in field order and throws a NullPointerException naming the first id not
 * found. A binding is constructed only when all eleven lookups succeed, so none of its final
 * fields is null.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.belbelor.bm500.R;
import com.belbelor.bm500.view.SwipeMenu;

public final class ItemStartTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenu1;

  @NonNull
  public final ImageButton btnMenu2;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final LineChart lineChartView;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final SwipeMenu swipeMenu;

  @NonNull
  public final TextView tvMinVoltage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartupTime;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Takes the root and the eleven views in the order bind finds them. Adding or removing a view
   * means updating the fields, this signature and the call in bind together.
   */
  private ItemStartTestBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMenu1,
      @NonNull ImageButton btnMenu2, @NonNull Button btnTest, @NonNull LineChart lineChartView,
      @NonNull LinearLayout llScreenshot, @NonNull SwipeMenu swipeMenu,
      @NonNull TextView tvMinVoltage, @NonNull TextView tvName, @NonNull TextView tvStartupTime,
      @NonNull TextView tvTestResult, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.btnTest = btnTest;
    this.lineChartView = lineChartView;
    this.llScreenshot = llScreenshot;
    this.swipeMenu = swipeMenu;
    this.tvMinVoltage = tvMinVoltage;
    this.tvName = tvName;
    this.tvStartupTime = tvStartupTime;
    this.tvTestResult = tvTestResult;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params.
    // The attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_start_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits the block with id holding the missing view's id. For example, if
    // tv_name is absent, the two later lookups never run, and the exception names tv_name.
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

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      // The generic result is checked against LineChart on assignment. A view with this id but
      // another type throws ClassCastException here rather than producing the missing-view
      // message.
      LineChart lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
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

      id = R.id.tv_min_voltage;
      TextView tvMinVoltage = rootView.findViewById(id);
      if (tvMinVoltage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_startup_time;
      TextView tvStartupTime = rootView.findViewById(id);
      if (tvStartupTime == null) {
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException after all
      // the lookups have succeeded.
      return new ItemStartTestBinding((LinearLayout) rootView, btnMenu1, btnMenu2, btnTest,
          lineChartView, llScreenshot, swipeMenu, tvMinVoltage, tvName, tvStartupTime, tvTestResult,
          tvTestTime);
    }
    // getResourceName converts the numeric id into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
