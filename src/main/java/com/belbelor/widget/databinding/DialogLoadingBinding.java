/*
 * Binds the loading-dialog layout to typed fields. Either inflate overload builds the tree from
 * R.layout.dialog_loading and passes it to bind. bind looks up the image and message views by ID
 * and wraps them together with the LinearLayout root. bind can also be called on its own for a
 * view tree that is already inflated.
 */
package com.belbelor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.widget.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final TextView tvMessage;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnim,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching by hand below therefore
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the block reports the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, ivAnim, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
