/*
 * Binds custom_toast, a LinearLayout root with one required TextView, toast_text_tv, exposed as
 * toastTextTv. inflate builds the tree and delegates to bind, which throws naming the ID if the
 * text view is missing.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastTextTv;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTextTv) {
    this.rootView = rootView;
    this.toastTextTv = toastTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call returns the root, not parent, because attachToRoot is false. parent, when given,
    // only supplies layout parameters, and attachToParent decides whether the root is added below.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_text_tv;
      TextView toastTextTv = rootView.findViewById(id);
      if (toastTextTv == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, toastTextTv);
    }
    // getResourceName yields the full package:id/name form, so the message identifies
    // toast_text_tv unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
