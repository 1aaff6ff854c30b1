/*
 * Binds the upload-image item layout to typed fields: a ConstraintLayout root with an image view
 * and a delete image view. inflate builds the tree from R.layout.quick_item_upload_img and passes
 * it to bind. bind finds the two image views by ID, then wraps them with the root, which it
 * exposes twice.
 */
package com.belbelor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbelor.widget.R;

public final class QuickItemUploadImgBinding implements ViewBinding {
  /**
   * This field backs getRoot. It holds the same object as the public rootView field, since bind
   * passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView iiDel;

  @NonNull
  public final ImageView iiImg;

  /**
   * This public field is an alias of the root, so callers can reach the layout without calling
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private QuickItemUploadImgBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView iiDel, @NonNull ImageView iiImg,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.iiDel = iiDel;
    this.iiImg = iiImg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static QuickItemUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickItemUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item's own root as the returned view; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.quick_item_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickItemUploadImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ii_del is missing, id stays R.id.ii_del, the exception names it, and ii_img is never
      // looked up.
      id = R.id.ii_del;
      ImageView iiDel = rootView.findViewById(id);
      if (iiDel == null) {
        break missingId;
      }

      id = R.id.ii_img;
      ImageView iiImg = rootView.findViewById(id);
      if (iiImg == null) {
        break missingId;
      }

      // The root needs no lookup because the view passed in is itself the ConstraintLayout; a root
      // of any other type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new QuickItemUploadImgBinding((ConstraintLayout) rootView, iiDel, iiImg, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
