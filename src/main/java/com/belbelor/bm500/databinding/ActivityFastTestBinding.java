/*
 * Holds typed references to the twenty-six required views of activity_fast_test under a
 * LinearLayout root: one Button, one EditText, one ImageView, three GridRadioGroups, eighteen
 * RadioButtons and two TextViews. Both inflate overloads create the tree and pass it to bind,
 * which looks up all twenty-six ids in one fixed sequence and passes them to the private
 * constructor in that same sequence. A missing id stops the sequence and raises a
 * NullPointerException carrying that id's resource name, so no instance ever has a null field.
 * Each field is public and final, so callers read views directly but cannot replace them.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.GridRadioGroup;

public final class ActivityFastTestBinding implements ViewBinding {
  /**
   * Not public, so getRoot is the only way to reach the root, and it returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFastTest;

  @NonNull
  public final EditText etRateValue;

  @NonNull
  public final GridRadioGroup grgBatteryStandard;

  @NonNull
  public final GridRadioGroup grgBatteryType;

  @NonNull
  public final GridRadioGroup grgBatteryVoltage;

  @NonNull
  public final ImageView ivRateValueDown;

  /**
   * The ten rbStand fields map one to one onto ids rb_stand1 to rb_stand10, each field name being
   * the camel-case form of its id.
   */
  @NonNull
  public final RadioButton rbStand1;

  @NonNull
  public final RadioButton rbStand10;

  @NonNull
  public final RadioButton rbStand2;

  @NonNull
  public final RadioButton rbStand3;

  @NonNull
  public final RadioButton rbStand4;

  @NonNull
  public final RadioButton rbStand5;

  @NonNull
  public final RadioButton rbStand6;

  @NonNull
  public final RadioButton rbStand7;

  @NonNull
  public final RadioButton rbStand8;

  @NonNull
  public final RadioButton rbStand9;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioButton rbType4;

  @NonNull
  public final RadioButton rbType5;

  @NonNull
  public final RadioButton rbVoltage1;

  @NonNull
  public final RadioButton rbVoltage2;

  @NonNull
  public final RadioButton rbVoltage3;

  @NonNull
  public final TextView tvBatteryStandardTitle;

  @NonNull
  public final TextView tvBatteryTypeTitle;

  /**
   * Parameter order must match the argument list in bind exactly; because the types repeat,
   * swapping two RadioButton arguments would still compile and quietly bind the wrong buttons.
   */
  private ActivityFastTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnFastTest,
      @NonNull EditText etRateValue, @NonNull GridRadioGroup grgBatteryStandard,
      @NonNull GridRadioGroup grgBatteryType, @NonNull GridRadioGroup grgBatteryVoltage,
      @NonNull ImageView ivRateValueDown, @NonNull RadioButton rbStand1,
      @NonNull RadioButton rbStand10, @NonNull RadioButton rbStand2, @NonNull RadioButton rbStand3,
      @NonNull RadioButton rbStand4, @NonNull RadioButton rbStand5, @NonNull RadioButton rbStand6,
      @NonNull RadioButton rbStand7, @NonNull RadioButton rbStand8, @NonNull RadioButton rbStand9,
      @NonNull RadioButton rbType1, @NonNull RadioButton rbType2, @NonNull RadioButton rbType3,
      @NonNull RadioButton rbType4, @NonNull RadioButton rbType5, @NonNull RadioButton rbVoltage1,
      @NonNull RadioButton rbVoltage2, @NonNull RadioButton rbVoltage3,
      @NonNull TextView tvBatteryStandardTitle, @NonNull TextView tvBatteryTypeTitle) {
    this.rootView = rootView;
    this.btnFastTest = btnFastTest;
    this.etRateValue = etRateValue;
    this.grgBatteryStandard = grgBatteryStandard;
    this.grgBatteryType = grgBatteryType;
    this.grgBatteryVoltage = grgBatteryVoltage;
    this.ivRateValueDown = ivRateValueDown;
    // rbStand10 is stored right after rbStand1, in the same sorted order as the parameters, not in
    // numeric order.
    this.rbStand1 = rbStand1;
    this.rbStand10 = rbStand10;
    this.rbStand2 = rbStand2;
    this.rbStand3 = rbStand3;
    this.rbStand4 = rbStand4;
    this.rbStand5 = rbStand5;
    this.rbStand6 = rbStand6;
    this.rbStand7 = rbStand7;
    this.rbStand8 = rbStand8;
    this.rbStand9 = rbStand9;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rbType4 = rbType4;
    this.rbType5 = rbType5;
    this.rbVoltage1 = rbVoltage1;
    this.rbVoltage2 = rbVoltage2;
    this.rbVoltage3 = rbVoltage3;
    this.tvBatteryStandardTitle = tvBatteryStandardTitle;
    this.tvBatteryTypeTitle = tvBatteryTypeTitle;
  }

  /**
   * The return type narrows the View that ViewBinding declares, so callers get a LinearLayout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; with a null parent, the inflater has no container to take layout
   * params from.
   */
  @NonNull
  public static ActivityFastTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, even when attachToParent is true, so the addView just
    // below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_fast_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All checks happen in bind, after any addView, so with attachToParent true a layout missing
    // one of the ids is already added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityFastTestBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // With twenty-six checks in sequence, the first absent id wins: a layout lacking both
    // btn_fast_test and tv_battery_type_title reports btn_fast_test, because that one is checked
    // first.
    missingId: {
      id = R.id.btn_fast_test;
      Button btnFastTest = rootView.findViewById(id);
      if (btnFastTest == null) {
        break missingId;
      }

      id = R.id.et_rate_value;
      EditText etRateValue = rootView.findViewById(id);
      if (etRateValue == null) {
        break missingId;
      }

      id = R.id.grg_battery_standard;
      GridRadioGroup grgBatteryStandard = rootView.findViewById(id);
      if (grgBatteryStandard == null) {
        break missingId;
      }

      id = R.id.grg_battery_type;
      GridRadioGroup grgBatteryType = rootView.findViewById(id);
      if (grgBatteryType == null) {
        break missingId;
      }

      id = R.id.grg_battery_voltage;
      GridRadioGroup grgBatteryVoltage = rootView.findViewById(id);
      if (grgBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.iv_rate_value_down;
      ImageView ivRateValueDown = rootView.findViewById(id);
      if (ivRateValueDown == null) {
        break missingId;
      }

      id = R.id.rb_stand1;
      RadioButton rbStand1 = rootView.findViewById(id);
      if (rbStand1 == null) {
        break missingId;
      }

      // Checked right after rb_stand1 in sorted order, so a layout missing both rb_stand10 and
      // rb_stand2 reports rb_stand10.
      id = R.id.rb_stand10;
      RadioButton rbStand10 = rootView.findViewById(id);
      if (rbStand10 == null) {
        break missingId;
      }

      id = R.id.rb_stand2;
      RadioButton rbStand2 = rootView.findViewById(id);
      if (rbStand2 == null) {
        break missingId;
      }

      id = R.id.rb_stand3;
      RadioButton rbStand3 = rootView.findViewById(id);
      if (rbStand3 == null) {
        break missingId;
      }

      id = R.id.rb_stand4;
      RadioButton rbStand4 = rootView.findViewById(id);
      if (rbStand4 == null) {
        break missingId;
      }

      id = R.id.rb_stand5;
      RadioButton rbStand5 = rootView.findViewById(id);
      if (rbStand5 == null) {
        break missingId;
      }

      id = R.id.rb_stand6;
      RadioButton rbStand6 = rootView.findViewById(id);
      if (rbStand6 == null) {
        break missingId;
      }

      id = R.id.rb_stand7;
      RadioButton rbStand7 = rootView.findViewById(id);
      if (rbStand7 == null) {
        break missingId;
      }

      id = R.id.rb_stand8;
      RadioButton rbStand8 = rootView.findViewById(id);
      if (rbStand8 == null) {
        break missingId;
      }

      id = R.id.rb_stand9;
      RadioButton rbStand9 = rootView.findViewById(id);
      if (rbStand9 == null) {
        break missingId;
      }

      // The rbType and rbVoltage checks below follow the same pattern, and each failure leaves id
      // set to the id just tried.
      id = R.id.rb_type1;
      RadioButton rbType1 = rootView.findViewById(id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type2;
      RadioButton rbType2 = rootView.findViewById(id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type3;
      RadioButton rbType3 = rootView.findViewById(id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rb_type4;
      RadioButton rbType4 = rootView.findViewById(id);
      if (rbType4 == null) {
        break missingId;
      }

      id = R.id.rb_type5;
      RadioButton rbType5 = rootView.findViewById(id);
      if (rbType5 == null) {
        break missingId;
      }

      // rb_voltage1 to rb_voltage3 are the last RadioButtons checked; only the two title TextViews
      // come after them.
      id = R.id.rb_voltage1;
      RadioButton rbVoltage1 = rootView.findViewById(id);
      if (rbVoltage1 == null) {
        break missingId;
      }

      id = R.id.rb_voltage2;
      RadioButton rbVoltage2 = rootView.findViewById(id);
      if (rbVoltage2 == null) {
        break missingId;
      }

      id = R.id.rb_voltage3;
      RadioButton rbVoltage3 = rootView.findViewById(id);
      if (rbVoltage3 == null) {
        break missingId;
      }

      id = R.id.tv_battery_standard_title;
      TextView tvBatteryStandardTitle = rootView.findViewById(id);
      if (tvBatteryStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_type_title;
      TextView tvBatteryTypeTitle = rootView.findViewById(id);
      if (tvBatteryTypeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast needs the layout's root
      // element to be a LinearLayout, or it throws ClassCastException.
      return new ActivityFastTestBinding((LinearLayout) rootView, btnFastTest, etRateValue,
          grgBatteryStandard, grgBatteryType, grgBatteryVoltage, ivRateValueDown, rbStand1,
          rbStand10, rbStand2, rbStand3, rbStand4, rbStand5, rbStand6, rbStand7, rbStand8, rbStand9,
          rbType1, rbType2, rbType3, rbType4, rbType5, rbVoltage1, rbVoltage2, rbVoltage3,
          tvBatteryStandardTitle, tvBatteryTypeTitle);
    }
    // This line is reached only through a break, so id is always the missing view's id and never
    // one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
