/*
 * Binds activity_waveform_detection: a LinearLayout root with a Button, an MPAndroidChart
 * LineChart and three TextViews for current, maximum and minimum voltage. The inflate overloads
 * build the tree and delegate to bind. bind resolves the five views in declaration order and
 * throws naming the first missing ID, so a returned binding holds no null view.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.belbelor.bm500.R;

/**
 * 波形检测界面
 */
public final class ActivityWaveformDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  /**
   * LineChart comes from the MPAndroidChart library. If the view with ID line_chart_view is of
   * another type, the assignment after findViewById throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChartView;

  @NonNull
  public final TextView tvCurrVoltage;

  @NonNull
  public final TextView tvMaxVoltage;

  @NonNull
  public final TextView tvMinVoltage;

  /**
   * Private, so only bind builds instances, once every view is found.
   */
  private ActivityWaveformDetectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull LineChart lineChartView, @NonNull TextView tvCurrVoltage,
      @NonNull TextView tvMaxVoltage, @NonNull TextView tvMinVoltage) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.lineChartView = lineChartView;
    this.tvCurrVoltage = tvCurrVoltage;
    this.tvMaxVoltage = tvMaxVoltage;
    this.tvMinVoltage = tvMinVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaveformDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaveformDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_waveform_detection, parent, false);
    // parent must be non-null here. The single-argument overload passes null with false, so it
    // never adds the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaveformDetectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all failures. Example: if btn_test is found but
    // line_chart_view is missing, id equals R.id.line_chart_view at the break, and getResourceName
    // turns it into the package:id/name form used in the message.
    missingId: {
      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      LineChart lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.tv_curr_voltage;
      TextView tvCurrVoltage = rootView.findViewById(id);
      if (tvCurrVoltage == null) {
        break missingId;
      }

      id = R.id.tv_max_voltage;
      TextView tvMaxVoltage = rootView.findViewById(id);
      if (tvMaxVoltage == null) {
        break missingId;
      }

      id = R.id.tv_min_voltage;
      TextView tvMinVoltage = rootView.findViewById(id);
      if (tvMinVoltage == null) {
        break missingId;
      }

      return new ActivityWaveformDetectionBinding((LinearLayout) rootView, btnTest, lineChartView,
          tvCurrVoltage, tvMaxVoltage, tvMinVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
