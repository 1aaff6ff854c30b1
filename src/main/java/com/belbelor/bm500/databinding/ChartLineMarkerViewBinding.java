/*
 * Binds chart_line_marker_view: a LinearLayout root holding four TextViews, arranged as a title
 * and value pair for time and another pair for voltage. bind resolves them in field order and
 * throws with the first missing ID. The inflate overloads build the tree and delegate to bind.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ChartLineMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each title field pairs with a value field of the same prefix. All four are required, so
   * dropping any one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvVoltageTitle;

  @NonNull
  public final TextView tvVoltageValue;

  private ChartLineMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTimeValue, @NonNull TextView tvVoltageTitle,
      @NonNull TextView tvVoltageValue) {
    this.rootView = rootView;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeValue = tvTimeValue;
    this.tvVoltageTitle = tvVoltageTitle;
    this.tvVoltageValue = tvVoltageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters, and the returned view is
    // the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.chart_line_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartLineMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_time_title and tv_time_value exist but tv_voltage_title does not, id holds
    // R.id.tv_voltage_title at the break and the message names it; tv_voltage_value is never
    // searched.
    missingId: {
      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_voltage_title;
      TextView tvVoltageTitle = rootView.findViewById(id);
      if (tvVoltageTitle == null) {
        break missingId;
      }

      id = R.id.tv_voltage_value;
      TextView tvVoltageValue = rootView.findViewById(id);
      if (tvVoltageValue == null) {
        break missingId;
      }

      return new ChartLineMarkerViewBinding((LinearLayout) rootView, tvTimeTitle, tvTimeValue,
          tvVoltageTitle, tvVoltageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
