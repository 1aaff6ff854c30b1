/*
 * Binds a layout with a LinearLayout root that holds an ImageView found by id. Unlike other
 * fields, llContent is not looked up: bind sets it to the root itself, so llContent and getRoot()
 * return the same object. Both inflate methods end in bind, which throws a NullPointerException
 * naming the image view's id when that view is missing.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ItemSharedImageaExemplarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llContent;

  private ItemSharedImageaExemplarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedImageaExemplarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedImageaExemplarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the attach step below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shared_imagea_exemplar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedImageaExemplarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so any change made through llContent acts on
      // the root view itself.
      LinearLayout llContent = (LinearLayout) rootView;

      // The root and llContent come from the same cast. A root of any other type fails with
      // ClassCastException before a binding exists.
      return new ItemSharedImageaExemplarBinding((LinearLayout) rootView, imageView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
