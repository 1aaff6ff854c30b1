/*
 * Binds the grid_item_view layout: a LinearLayout root holding an AppCompatImageView, an inner
 * LinearLayout and a TextView. inflate builds the tree and passes it to bind, which fails with a
 * NullPointerException naming the first required id it cannot find.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class GridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under iv_icon must be an AppCompatImageView or a subclass, otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final TextView text;

  private GridItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llBox, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBox = llBox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_box;
      LinearLayout llBox = rootView.findViewById(id);
      if (llBox == null) {
        break missingId;
      }

      // If iv_icon and ll_box are found but this lookup fails, the exception names text, because
      // id was set just before it.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Returned only after all three children were found, so no field of the binding is null.
      return new GridItemViewBinding((LinearLayout) rootView, ivIcon, llBox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
