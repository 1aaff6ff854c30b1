/*
 * Binds a row with a RelativeLayout root that shows two images and three text views: ivDown,
 * ivSoh, tvSoh, tvSohTitle and tvTestTime. Both inflate methods end in bind, which looks the views
 * up in field order and throws a NullPointerException naming the first missing id. The constructor
 * therefore runs only when all five views are present. Lookups search only beneath the given root,
 * so ids such as tv_test_time that other layouts also use resolve to this layout's own view.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ItemStandardTestDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivSoh;

  @NonNull
  public final TextView tvSoh;

  @NonNull
  public final TextView tvSohTitle;

  @NonNull
  public final TextView tvTestTime;

  private ItemStandardTestDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivSoh, @NonNull TextView tvSoh,
      @NonNull TextView tvSohTitle, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivSoh = ivSoh;
    this.tvSoh = tvSoh;
    this.tvSohTitle = tvSohTitle;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardTestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardTestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_standard_test_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardTestDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that view's id. For example, a missing tv_soh skips
    // the last two lookups, and the exception reports tv_soh.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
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

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemStandardTestDefaultBinding((RelativeLayout) rootView, ivDown, ivSoh, tvSoh,
          tvSohTitle, tvTestTime);
    }
    // Converts the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
