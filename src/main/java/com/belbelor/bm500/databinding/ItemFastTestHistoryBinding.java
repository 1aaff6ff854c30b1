/*
 * Binds the views of the item_fast_test_history layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up each of the
 * twenty-three required children by id and hands them to the private constructor. Every field is
 * final and set once, so an instance refers to one view tree for its whole life. A missing child
 * stops binding with a NullPointerException naming that id.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.SwipeMenu;

/**
 * Implements ViewBinding, so code that handles any binding can reach this layout's root through
 * getRoot.
 */
public final class ItemFastTestHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only as the LinearLayout returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenu1;

  @NonNull
  public final ImageButton btnMenu2;

  /**
   * Child looked up by the content_view id, distinct from rootView, which is the layout's own top
   * view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivCcaIcon;

  @NonNull
  public final ImageView ivPowerIcon;

  @NonNull
  public final ImageView ivResistanceIcon;

  @NonNull
  public final ImageView ivVoltageIcon;

  @NonNull
  public final SwipeMenu swipeMenu;

  @NonNull
  public final TextView tvCcaUnit;

  @NonNull
  public final TextView tvCcaValue;

  @NonNull
  public final TextView tvHealthName;

  @NonNull
  public final TextView tvHealthValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPowerName;

  @NonNull
  public final TextView tvPowerUnit;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvResistanceUnit;

  @NonNull
  public final TextView tvResistanceValue;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvVoltageName;

  @NonNull
  public final TextView tvVoltageUnit;

  @NonNull
  public final TextView tvVoltageValue;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null before this runs.
   */
  private ItemFastTestHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMenu1,
      @NonNull ImageButton btnMenu2, @NonNull LinearLayout contentView,
      @NonNull ImageView ivCcaIcon, @NonNull ImageView ivPowerIcon,
      @NonNull ImageView ivResistanceIcon, @NonNull ImageView ivVoltageIcon,
      @NonNull SwipeMenu swipeMenu, @NonNull TextView tvCcaUnit, @NonNull TextView tvCcaValue,
      @NonNull TextView tvHealthName, @NonNull TextView tvHealthValue, @NonNull TextView tvName,
      @NonNull TextView tvPowerName, @NonNull TextView tvPowerUnit, @NonNull TextView tvPowerValue,
      @NonNull TextView tvResistanceUnit, @NonNull TextView tvResistanceValue,
      @NonNull TextView tvTestResult, @NonNull TextView tvTestTime, @NonNull TextView tvVoltageName,
      @NonNull TextView tvVoltageUnit, @NonNull TextView tvVoltageValue) {
    this.rootView = rootView;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.contentView = contentView;
    this.ivCcaIcon = ivCcaIcon;
    this.ivPowerIcon = ivPowerIcon;
    this.ivResistanceIcon = ivResistanceIcon;
    this.ivVoltageIcon = ivVoltageIcon;
    this.swipeMenu = swipeMenu;
    this.tvCcaUnit = tvCcaUnit;
    this.tvCcaValue = tvCcaValue;
    this.tvHealthName = tvHealthName;
    this.tvHealthValue = tvHealthValue;
    this.tvName = tvName;
    this.tvPowerName = tvPowerName;
    this.tvPowerUnit = tvPowerUnit;
    this.tvPowerValue = tvPowerValue;
    this.tvResistanceUnit = tvResistanceUnit;
    this.tvResistanceValue = tvResistanceValue;
    this.tvTestResult = tvTestResult;
    this.tvTestTime = tvTestTime;
    this.tvVoltageName = tvVoltageName;
    this.tvVoltageUnit = tvVoltageUnit;
    this.tvVoltageValue = tvVoltageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params for the root
    // while attaching is done by hand below; with a null parent the root is inflated detached.
    View root = inflater.inflate(R.layout.item_fast_test_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a root with a missing child may already sit in
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemFastTestHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so on any break id names exactly the view that
    // was absent. For example, if btn_menu1 and btn_menu2 are found but content_view is not, id
    // ends as R.id.content_view and the later lookups never run.
    missingId: {
      id = R.id.btn_menu1;
      // findViewById searches rootView itself and all its descendants, so a child nested at any
      // depth is found.
      ImageButton btnMenu1 = rootView.findViewById(id);
      if (btnMenu1 == null) {
        break missingId;
      }

      id = R.id.btn_menu2;
      ImageButton btnMenu2 = rootView.findViewById(id);
      if (btnMenu2 == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_cca_icon;
      ImageView ivCcaIcon = rootView.findViewById(id);
      if (ivCcaIcon == null) {
        break missingId;
      }

      id = R.id.iv_power_icon;
      ImageView ivPowerIcon = rootView.findViewById(id);
      if (ivPowerIcon == null) {
        break missingId;
      }

      id = R.id.iv_resistance_icon;
      ImageView ivResistanceIcon = rootView.findViewById(id);
      if (ivResistanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_voltage_icon;
      ImageView ivVoltageIcon = rootView.findViewById(id);
      if (ivVoltageIcon == null) {
        break missingId;
      }

      id = R.id.swipe_menu;
      SwipeMenu swipeMenu = rootView.findViewById(id);
      if (swipeMenu == null) {
        break missingId;
      }

      id = R.id.tv_cca_unit;
      TextView tvCcaUnit = rootView.findViewById(id);
      if (tvCcaUnit == null) {
        break missingId;
      }

      id = R.id.tv_cca_value;
      TextView tvCcaValue = rootView.findViewById(id);
      if (tvCcaValue == null) {
        break missingId;
      }

      id = R.id.tv_health_name;
      TextView tvHealthName = rootView.findViewById(id);
      if (tvHealthName == null) {
        break missingId;
      }

      id = R.id.tv_health_value;
      TextView tvHealthValue = rootView.findViewById(id);
      if (tvHealthValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_power_name;
      TextView tvPowerName = rootView.findViewById(id);
      if (tvPowerName == null) {
        break missingId;
      }

      id = R.id.tv_power_unit;
      TextView tvPowerUnit = rootView.findViewById(id);
      if (tvPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_power_value;
      TextView tvPowerValue = rootView.findViewById(id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_resistance_unit;
      TextView tvResistanceUnit = rootView.findViewById(id);
      if (tvResistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_resistance_value;
      TextView tvResistanceValue = rootView.findViewById(id);
      if (tvResistanceValue == null) {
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

      id = R.id.tv_voltage_name;
      TextView tvVoltageName = rootView.findViewById(id);
      if (tvVoltageName == null) {
        break missingId;
      }

      id = R.id.tv_voltage_unit;
      TextView tvVoltageUnit = rootView.findViewById(id);
      if (tvVoltageUnit == null) {
        break missingId;
      }

      id = R.id.tv_voltage_value;
      TextView tvVoltageValue = rootView.findViewById(id);
      if (tvVoltageValue == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemFastTestHistoryBinding((LinearLayout) rootView, btnMenu1, btnMenu2,
          contentView, ivCcaIcon, ivPowerIcon, ivResistanceIcon, ivVoltageIcon, swipeMenu,
          tvCcaUnit, tvCcaValue, tvHealthName, tvHealthValue, tvName, tvPowerName, tvPowerUnit,
          tvPowerValue, tvResistanceUnit, tvResistanceValue, tvTestResult, tvTestTime, tvVoltageName,
          tvVoltageUnit, tvVoltageValue);
    }
    // Turns the numeric id into its full resource name, so the error reports which view id is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
