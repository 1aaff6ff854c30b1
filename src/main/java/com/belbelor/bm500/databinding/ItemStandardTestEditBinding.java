/*
 * Binds a row with a LinearLayout root holding a CheckBox, a ConstraintLayout clItem, an image and
 * three text views. It shares the iv_soh, tv_soh, tv_soh_title and tv_test_time ids with
 * ItemStandardTestDefaultBinding, but adds cb_check_box and cl_item and has no iv_down. Both
 * inflate methods end in bind, which looks the six views up in field order and throws a
 * NullPointerException naming the first missing id. A returned binding always has all fields set.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ItemStandardTestEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivSoh;

  @NonNull
  public final TextView tvSoh;

  @NonNull
  public final TextView tvSohTitle;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Only stores the references; bind is the sole caller and has already checked each one for null.
   */
  private ItemStandardTestEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckBox, @NonNull ConstraintLayout clItem, @NonNull ImageView ivSoh,
      @NonNull TextView tvSoh, @NonNull TextView tvSohTitle, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.clItem = clItem;
    this.ivSoh = ivSoh;
    this.tvSoh = tvSoh;
    this.tvSohTitle = tvSohTitle;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardTestEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardTestEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true, the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_standard_test_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardTestEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves this block with id naming that view. For example,
    // a missing cl_item stops the checks before iv_soh, and the message reports cl_item.
    missingId: {
      id = R.id.cb_check_box;
      CheckBox cbCheckBox = rootView.findViewById(id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_soh;
      ImageView ivSoh = rootView.findViewById(id);
      if (ivSoh == null) {
        break missingId;
      }

      id = R.id.tv_soh;
      TextView tvSoh = rootView.findViewById(id);
      if (tvSoh == null) {
        break missingId;
      }

      id = R.id.tv_soh_title;
      TextView tvSohTitle = rootView.findViewById(id);
      if (tvSohTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = rootView.findViewById(id);
      if (tvTestTime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException even if
      // all six children were found.
      return new ItemStandardTestEditBinding((LinearLayout) rootView, cbCheckBox, clItem, ivSoh,
          tvSoh, tvSohTitle, tvTestTime);
    }
    // getResourceName maps the id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
