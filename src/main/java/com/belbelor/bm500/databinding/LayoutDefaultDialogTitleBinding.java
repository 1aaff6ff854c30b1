/*
 * Binds a dialog title layout whose root is a ConstraintLayout and keeps references to its inner
 * LinearLayout and its title TextView. inflate creates the layout and passes the new root to bind.
 * bind can also be called on an existing tree, and it throws as soon as a required child id is not
 * found.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class LayoutDefaultDialogTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutDefaultDialogTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached, with no parent supplying layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root, which bind needs, instead of returning
    // parent.
    View root = inflater.inflate(R.layout.layout_default_dialog_title, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultDialogTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id of the child that is
    // missing.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new LayoutDefaultDialogTitleBinding((ConstraintLayout) rootView, llTitle,
          tvDialogTitle);
    }
    // The message carries the resource name, e.g. ending in ":id/tv_dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
