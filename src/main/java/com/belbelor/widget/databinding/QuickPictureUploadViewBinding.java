/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no child lookup. Both the
 * private root and the public rv field refer to the view passed in. inflate builds that view from
 * R.layout.quick_picture_upload_view.
 */
package com.belbelor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbelor.widget.R;

public final class QuickPictureUploadViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private QuickPictureUploadViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickPictureUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickPictureUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RecyclerView itself rather than the parent, which bind
    // requires for its cast.
    View root = inflater.inflate(R.layout.quick_picture_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickPictureUploadViewBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is just rootView, before
    // the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, and a root that is not a RecyclerView throws ClassCastException.
    RecyclerView rv = (RecyclerView) rootView;

    return new QuickPictureUploadViewBinding((RecyclerView) rootView, rv);
  }
}
