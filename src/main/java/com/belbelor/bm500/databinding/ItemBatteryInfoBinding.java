/*
 * Binds the item_battery_info layout: a LinearLayout root holding a CheckBox, an inner
 * LinearLayout and two TextViews. Both inflate overloads build the tree and pass it to bind; bind
 * checks the four ids in turn and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ItemBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id checkbox must be a CheckBox or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llBatteryName;

  @NonNull
  public final TextView tvBatteryName;

  @NonNull
  public final TextView tvBatteryType;

  private ItemBatteryInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llBatteryName, @NonNull TextView tvBatteryName,
      @NonNull TextView tvBatteryType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llBatteryName = llBatteryName;
    this.tvBatteryName = tvBatteryName;
    this.tvBatteryType = tvBatteryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_ attributes become layout
    // params; adding it to the parent is left to the check that follows.
    View root = inflater.inflate(R.layout.item_battery_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go checkbox, ll_battery_name, tv_battery_name, tv_battery_type; if the last two
    // are both absent, only tv_battery_name is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_battery_name;
      LinearLayout llBatteryName = rootView.findViewById(id);
      if (llBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_battery_name;
      TextView tvBatteryName = rootView.findViewById(id);
      if (tvBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView tvBatteryType = rootView.findViewById(id);
      if (tvBatteryType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given another layout's root.
      return new ItemBatteryInfoBinding((LinearLayout) rootView, checkbox, llBatteryName,
          tvBatteryName, tvBatteryType);
    }
    // id still holds the value from the failed lookup, so the message names exactly the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
