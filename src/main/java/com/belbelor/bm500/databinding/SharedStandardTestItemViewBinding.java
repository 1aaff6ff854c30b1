/*
 * Binds one standard test result item whose LinearLayout root holds seven text views for name,
 * voltage, resistance, CCA, power, health and test result. inflate creates the item and passes the
 * new root to bind. bind can also wrap an existing tree, such as a recycled item view. It checks
 * the seven ids one at a time, in a fixed order, and throws naming the first one missing, so a
 * returned binding never holds a null view.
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

public final class SharedStandardTestItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCca;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvResistance;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Only bind calls this constructor, and only after all seven lookups have succeeded.
   */
  private SharedStandardTestItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCca,
      @NonNull TextView tvHealth, @NonNull TextView tvName, @NonNull TextView tvPower,
      @NonNull TextView tvResistance, @NonNull TextView tvTestResult,
      @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.tvCca = tvCca;
    this.tvHealth = tvHealth;
    this.tvName = tvName;
    this.tvPower = tvPower;
    this.tvResistance = tvResistance;
    this.tvTestResult = tvTestResult;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedStandardTestItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent to resolve its root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedStandardTestItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.shared_standard_test_item_view, parent, false);
    if (attachToParent) {
      // Attaching by hand means a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedStandardTestItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order CCA, health, name, power, resistance, test result, voltage; id
    // holds the current one so a break reports exactly which view is missing.
    missingId: {
      id = R.id.tv_cca;
      TextView tvCca = rootView.findViewById(id);
      if (tvCca == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = rootView.findViewById(id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_resistance;
      TextView tvResistance = rootView.findViewById(id);
      if (tvResistance == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = rootView.findViewById(id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SharedStandardTestItemViewBinding((LinearLayout) rootView, tvCca, tvHealth, tvName,
          tvPower, tvResistance, tvTestResult, tvVoltage);
    }
    // For example, a layout without the voltage view produces a message ending in
    // ":id/tv_voltage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
