/*
 * Binds dialog_country: a LinearLayout root with a MyNumberPicker from the app's view package,
 * three TextViews for cancel, confirm and a title, and a plain View. bind looks the five up in
 * order and throws naming the first missing ID. The inflate overloads build the tree and delegate
 * to bind.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.MyNumberPicker;

public final class DialogCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at np_height must be a MyNumberPicker or a subclass of it; any other type makes the
   * assignment after findViewById throw ClassCastException.
   */
  @NonNull
  public final MyNumberPicker npHeight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Typed as plain View, so any widget with ID view_none satisfies the lookup, and callers get
   * only View methods from it.
   */
  @NonNull
  public final View viewNone;

  private DialogCountryBinding(@NonNull LinearLayout rootView,
      @NonNull MyNumberPicker npHeight, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDialogTitle, @NonNull View viewNone) {
    this.rootView = rootView;
    this.npHeight = npHeight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.viewNone = viewNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. parent, if
    // given, only lends layout parameters.
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if np_height is found but tv_cancel is not, the block breaks with id equal to
    // R.id.tv_cancel. The message names it, and the last three IDs are not searched.
    missingId: {
      id = R.id.np_height;
      MyNumberPicker npHeight = rootView.findViewById(id);
      if (npHeight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_none;
      View viewNone = rootView.findViewById(id);
      if (viewNone == null) {
        break missingId;
      }

      return new DialogCountryBinding((LinearLayout) rootView, npHeight, tvCancel, tvConfirm,
          tvDialogTitle, viewNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
