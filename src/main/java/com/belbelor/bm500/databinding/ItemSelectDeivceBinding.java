/*
 * Binds the views of one selectable device row: a check box, an editable name field, the ivRssi
 * image, and a LinearLayout holding two text views, all under a LinearLayout root. Callers either
 * inflate the row layout through one of the two inflate methods, both of which end in bind, or
 * pass an already inflated view straight to bind. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore always holds every field.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ItemSelectDeivceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox acbCheckBox;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final LinearLayout llNameMac;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores references; bind is the sole caller, so every argument has already passed its null
   * check.
   */
  private ItemSelectDeivceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox acbCheckBox,
      @NonNull EditText etName, @NonNull ImageView ivRssi, @NonNull LinearLayout llNameMac,
      @NonNull TextView tvMacAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.acbCheckBox = acbCheckBox;
    this.etName = etName;
    this.ivRssi = ivRssi;
    this.llNameMac = llNameMac;
    this.tvMacAddress = tvMacAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeivceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeivceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while the attach happens below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_select_deivce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeivceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, which skips
    // the return. Control reaches the constructor only when all six views are found.
    missingId: {
      id = R.id.acb_check_box;
      CheckBox acbCheckBox = rootView.findViewById(id);
      if (acbCheckBox == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = rootView.findViewById(id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.ll_name_mac;
      LinearLayout llNameMac = rootView.findViewById(id);
      if (llNameMac == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = rootView.findViewById(id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The inflated layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectDeivceBinding((LinearLayout) rootView, acbCheckBox, etName, ivRssi,
          llNameMac, tvMacAddress, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Because
    // lookups stop at the first miss, only one id is ever reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
