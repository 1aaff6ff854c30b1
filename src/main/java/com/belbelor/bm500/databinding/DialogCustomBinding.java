/*
 * Wraps the views of the dialog_custom layout: a RelativeLayout root holding two buttons, a
 * message TextView, a bottom LinearLayout and a title section kept as a nested
 * LayoutDefaultDialogTitleBinding. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new tree to bind, or pass an existing view straight to bind. bind
 * looks up each required id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id, so every field of a returned binding is non-null.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LayoutDefaultDialogTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvMessage;

  private DialogCustomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LayoutDefaultDialogTitleBinding layoutTitle,
      @NonNull LinearLayout llBottom, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break out of this block leaves the missing
    // view's id for the error message after it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the nested binding built from the title view is kept, not the raw view; it is created
      // before ll_bottom and tv_message are checked.
      LayoutDefaultDialogTitleBinding binding_layoutTitle = LayoutDefaultDialogTitleBinding.bind(layoutTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given the root of a different layout.
      return new DialogCustomBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          binding_layoutTitle, llBottom, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
