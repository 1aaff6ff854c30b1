/*
 * Binds one row of a value display made of an icon, a name, a value and a unit, whose root is a
 * ConstraintLayout. The root is exposed twice, as getRoot and as clValueLayout, so both refer to
 * the same object. inflate creates the layout and passes the new root to bind. bind throws on the
 * first of the four child ids that is not found.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class LineBatteryValueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clValueLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private LineBatteryValueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clValueLayout, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clValueLayout = clValueLayout;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineBatteryValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineBatteryValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row root, which bind requires.
    View root = inflater.inflate(R.layout.line_battery_value_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineBatteryValueViewBinding bind(@NonNull View rootView) {
    // The root layout itself serves as clValueLayout.
    ConstraintLayout clValueLayout = (ConstraintLayout) rootView;

    // Each lookup records its id first, so a break leaves id pointing at the missing view and
    // skips the rest.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Both the root and clValueLayout arguments are the same ConstraintLayout.
      return new LineBatteryValueViewBinding((ConstraintLayout) rootView, clValueLayout, ivIcon,
          tvName, tvUnit, tvValue);
    }
    // The message ends with the missing entry, e.g. ":id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
