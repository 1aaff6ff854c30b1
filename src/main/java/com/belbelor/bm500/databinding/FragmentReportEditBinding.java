/*
 * Binds the fragment_report_edit layout: a LinearLayout root whose required children are two
 * EditText fields, one LinearLayout and nineteen TextViews. Both inflate overloads build the tree
 * from that layout and pass it to bind. bind searches rootView for each id in field order and only
 * calls the private constructor after all twenty-two were found. If any lookup returns null it
 * exits the labelled block and throws a NullPointerException naming that id, so a caller never
 * receives a partly filled binding.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class FragmentReportEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etBatteryModel and etBatteryName are the only EditText fields; every other child apart from
   * llScreenshot is held as a TextView.
   */
  @NonNull
  public final EditText etBatteryModel;

  @NonNull
  public final EditText etBatteryName;

  /**
   * The field type must match the view class used for ll_screenshot in the layout, or the
   * assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final TextView tvBatteryPower;

  @NonNull
  public final TextView tvBatteryResistance;

  @NonNull
  public final TextView tvBatteryTestResult;

  @NonNull
  public final TextView tvBatteryTestResultValue;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvHealthValue;

  /**
   * Looked up by R.id.tv_load_test_vaule, so this spelling has to stay in step with the id in the
   * layout.
   */
  @NonNull
  public final TextView tvLoadTestVaule;

  @NonNull
  public final TextView tvMinVoltage;

  @NonNull
  public final TextView tvNoLoadValue;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TextView tvRealRateValue;

  @NonNull
  public final TextView tvRechargeResult;

  @NonNull
  public final TextView tvRechargeResultValue;

  @NonNull
  public final TextView tvRippleValue;

  @NonNull
  public final TextView tvStartResult;

  @NonNull
  public final TextView tvStartResultValue;

  @NonNull
  public final TextView tvStartupTime;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Takes the root followed by the twenty-two children in the same order bind finds them; most
   * parameters share the TextView type, so two swapped arguments would still compile but tie a
   * field to the wrong view.
   */
  private FragmentReportEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etBatteryModel,
      @NonNull EditText etBatteryName, @NonNull LinearLayout llScreenshot,
      @NonNull TextView tvBatteryPower, @NonNull TextView tvBatteryResistance,
      @NonNull TextView tvBatteryTestResult, @NonNull TextView tvBatteryTestResultValue,
      @NonNull TextView tvBatteryType, @NonNull TextView tvBatteryVoltage,
      @NonNull TextView tvHealthValue, @NonNull TextView tvLoadTestVaule,
      @NonNull TextView tvMinVoltage, @NonNull TextView tvNoLoadValue, @NonNull TextView tvRateValue,
      @NonNull TextView tvRealRateValue, @NonNull TextView tvRechargeResult,
      @NonNull TextView tvRechargeResultValue, @NonNull TextView tvRippleValue,
      @NonNull TextView tvStartResult, @NonNull TextView tvStartResultValue,
      @NonNull TextView tvStartupTime, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.etBatteryModel = etBatteryModel;
    this.etBatteryName = etBatteryName;
    this.llScreenshot = llScreenshot;
    this.tvBatteryPower = tvBatteryPower;
    this.tvBatteryResistance = tvBatteryResistance;
    this.tvBatteryTestResult = tvBatteryTestResult;
    this.tvBatteryTestResultValue = tvBatteryTestResultValue;
    this.tvBatteryType = tvBatteryType;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvHealthValue = tvHealthValue;
    this.tvLoadTestVaule = tvLoadTestVaule;
    this.tvMinVoltage = tvMinVoltage;
    this.tvNoLoadValue = tvNoLoadValue;
    this.tvRateValue = tvRateValue;
    this.tvRealRateValue = tvRealRateValue;
    this.tvRechargeResult = tvRechargeResult;
    this.tvRechargeResultValue = tvRechargeResultValue;
    this.tvRippleValue = tvRippleValue;
    this.tvStartResult = tvStartResult;
    this.tvStartResultValue = tvStartResultValue;
    this.tvStartupTime = tvStartupTime;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot apply the root's layout_ attributes, so a caller that
   * adds this root to a container later must supply layout params itself.
   */
  @NonNull
  public static FragmentReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attaching happens in the next step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id whose view was not
    // found.
    missingId: {
      // When several ids are missing, the exception names the earliest one in this sequence: if
      // et_battery_name and tv_test_time are both absent, et_battery_name is reported.
      id = R.id.et_battery_model;
      EditText etBatteryModel = rootView.findViewById(id);
      if (etBatteryModel == null) {
        break missingId;
      }

      id = R.id.et_battery_name;
      EditText etBatteryName = rootView.findViewById(id);
      if (etBatteryName == null) {
        break missingId;
      }

      id = R.id.ll_screenshot;
      LinearLayout llScreenshot = rootView.findViewById(id);
      if (llScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_battery_power;
      TextView tvBatteryPower = rootView.findViewById(id);
      if (tvBatteryPower == null) {
        break missingId;
      }

      id = R.id.tv_battery_resistance;
      TextView tvBatteryResistance = rootView.findViewById(id);
      if (tvBatteryResistance == null) {
        break missingId;
      }

      id = R.id.tv_battery_test_result;
      TextView tvBatteryTestResult = rootView.findViewById(id);
      if (tvBatteryTestResult == null) {
        break missingId;
      }

      id = R.id.tv_battery_test_result_value;
      TextView tvBatteryTestResultValue = rootView.findViewById(id);
      if (tvBatteryTestResultValue == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView tvBatteryType = rootView.findViewById(id);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage;
      TextView tvBatteryVoltage = rootView.findViewById(id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tv_health_value;
      TextView tvHealthValue = rootView.findViewById(id);
      if (tvHealthValue == null) {
        break missingId;
      }

      id = R.id.tv_load_test_vaule;
      TextView tvLoadTestVaule = rootView.findViewById(id);
      if (tvLoadTestVaule == null) {
        break missingId;
      }

      id = R.id.tv_min_voltage;
      TextView tvMinVoltage = rootView.findViewById(id);
      if (tvMinVoltage == null) {
        break missingId;
      }

      id = R.id.tv_no_load_value;
      TextView tvNoLoadValue = rootView.findViewById(id);
      if (tvNoLoadValue == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView tvRateValue = rootView.findViewById(id);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.tv_real_rate_value;
      TextView tvRealRateValue = rootView.findViewById(id);
      if (tvRealRateValue == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result;
      TextView tvRechargeResult = rootView.findViewById(id);
      if (tvRechargeResult == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_value;
      TextView tvRechargeResultValue = rootView.findViewById(id);
      if (tvRechargeResultValue == null) {
        break missingId;
      }

      id = R.id.tv_ripple_value;
      TextView tvRippleValue = rootView.findViewById(id);
      if (tvRippleValue == null) {
        break missingId;
      }

      id = R.id.tv_start_result;
      TextView tvStartResult = rootView.findViewById(id);
      if (tvStartResult == null) {
        break missingId;
      }

      id = R.id.tv_start_result_value;
      TextView tvStartResultValue = rootView.findViewById(id);
      if (tvStartResultValue == null) {
        break missingId;
      }

      id = R.id.tv_startup_time;
      TextView tvStartupTime = rootView.findViewById(id);
      if (tvStartupTime == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = rootView.findViewById(id);
      if (tvTestTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentReportEditBinding((LinearLayout) rootView, etBatteryModel, etBatteryName,
          llScreenshot, tvBatteryPower, tvBatteryResistance, tvBatteryTestResult,
          tvBatteryTestResultValue, tvBatteryType, tvBatteryVoltage, tvHealthValue, tvLoadTestVaule,
          tvMinVoltage, tvNoLoadValue, tvRateValue, tvRealRateValue, tvRechargeResult,
          tvRechargeResultValue, tvRippleValue, tvStartResult, tvStartResultValue, tvStartupTime,
          tvTestTime);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
