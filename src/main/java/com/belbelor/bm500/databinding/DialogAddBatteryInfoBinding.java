/*
 * Binds dialog_add_battery_info: a LinearLayout root with a confirm Button, two EditTexts, one
 * ImageButton, four ImageViews and three TextViews. The inflate overloads build the tree and pass
 * it to bind. bind resolves all eleven views in a fixed order and builds the binding only when
 * every one is found; otherwise it throws naming the first missing ID.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class DialogAddBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The two EditText fields are the only editable inputs bound; reading their text is left to
   * callers.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRatedValue;

  /**
   * ibResetName is the only field typed ImageButton. If the layout puts a plain ImageView at
   * ib_reset_name, the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageButton ibResetName;

  /**
   * Typed as ImageView despite the ib prefix. An ImageButton at this ID still binds because
   * ImageButton extends ImageView, but callers see only ImageView methods. The same holds for
   * ibSelectVoltage and ibStandard.
   */
  @NonNull
  public final ImageView ibSelectType;

  @NonNull
  public final ImageView ibSelectVoltage;

  @NonNull
  public final ImageView ibStandard;

  @NonNull
  public final ImageView ivRateValueDown;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind with all eleven views already confirmed non-null.
   */
  private DialogAddBatteryInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etName, @NonNull EditText etRatedValue, @NonNull ImageButton ibResetName,
      @NonNull ImageView ibSelectType, @NonNull ImageView ibSelectVoltage,
      @NonNull ImageView ibStandard, @NonNull ImageView ivRateValueDown,
      @NonNull TextView tvBatteryVoltage, @NonNull TextView tvStandard, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etName = etName;
    this.etRatedValue = etRatedValue;
    this.ibResetName = ibResetName;
    this.ibSelectType = ibSelectType;
    this.ibSelectVoltage = ibSelectVoltage;
    this.ibStandard = ibStandard;
    this.ivRateValueDown = ivRateValueDown;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvStandard = tvStandard;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. parent, if given, only supplies layout
    // parameters until the root is added below.
    View root = inflater.inflate(R.layout.dialog_add_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the first missing view. Example:
    // with btn_confirm, et_name and et_rated_value present but ib_reset_name absent, the fourth
    // check breaks and the message names ib_reset_name; the seven later IDs are never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_rated_value;
      EditText etRatedValue = rootView.findViewById(id);
      if (etRatedValue == null) {
        break missingId;
      }

      id = R.id.ib_reset_name;
      ImageButton ibResetName = rootView.findViewById(id);
      if (ibResetName == null) {
        break missingId;
      }

      id = R.id.ib_select_type;
      ImageView ibSelectType = rootView.findViewById(id);
      if (ibSelectType == null) {
        break missingId;
      }

      id = R.id.ib_select_voltage;
      ImageView ibSelectVoltage = rootView.findViewById(id);
      if (ibSelectVoltage == null) {
        break missingId;
      }

      id = R.id.ib_standard;
      ImageView ibStandard = rootView.findViewById(id);
      if (ibStandard == null) {
        break missingId;
      }

      id = R.id.iv_rate_value_down;
      ImageView ivRateValueDown = rootView.findViewById(id);
      if (ivRateValueDown == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage;
      TextView tvBatteryVoltage = rootView.findViewById(id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all children were found.
      return new DialogAddBatteryInfoBinding((LinearLayout) rootView, btnConfirm, etName,
          etRatedValue, ibResetName, ibSelectType, ibSelectVoltage, ibStandard, ivRateValueDown,
          tvBatteryVoltage, tvStandard, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
