/*
 * Binds the tip-dialog layout to typed fields: a RelativeLayout root holding a title area, a
 * message, and a cancel and confirm button row. Either inflate overload builds the tree from
 * R.layout.dialog_tip and passes it to bind. bind looks up seven child views in a fixed order and
 * creates the binding only after all of them are found; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.belbelor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbelor.widget.R;

public final class DialogTipBinding implements ViewBinding {
  /**
   * This is the layout's root and is returned by getRoot; bind casts it rather than looking it up
   * among the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMessage;

  private DialogTipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout layoutTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTitle,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a caller
    // that adds the view to a container later supplies params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's root instead of the parent; the
    // parent still provides layout params, and attaching is done by hand just after.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_cancel, btn_confirm, layout_title, ll_bottom, ll_title,
    // tv_dialog_title, tv_message. If, say, ll_bottom is absent, id still equals R.id.ll_bottom
    // when the break jumps to the error path, so the exception names it even if later views are
    // also missing.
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
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogTipBinding((RelativeLayout) rootView, btnCancel, btnConfirm, layoutTitle,
          llBottom, llTitle, tvDialogTitle, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name in package:type/entry form, for
    // example ending in id/ll_bottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
