/*
 * Binds the fragment_report_shared layout, whose LinearLayout root must contain one ImageView with
 * id iv_shared_image; inflate builds the tree and hands it to bind, which checks for that single
 * child.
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

public final class FragmentReportSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSharedImage;

  private FragmentReportSharedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSharedImage) {
    this.rootView = rootView;
    this.ivSharedImage = ivSharedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_shared, parent, false);
    // addView without an index places the root after any children the parent already has; parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSharedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the error path can only ever report iv_shared_image.
      id = R.id.iv_shared_image;
      ImageView ivSharedImage = rootView.findViewById(id);
      if (ivSharedImage == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, and getRoot later returns this same object.
      return new FragmentReportSharedBinding((LinearLayout) rootView, ivSharedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
