/*
 * Binds a layout with a LinearLayout root that contains one TextView, tvSharedText. Callers
 * inflate through either inflate method or hand an already inflated view to bind. bind finds the
 * text view by id and throws a NullPointerException naming that id when it is missing, so the
 * fields of a returned binding are never null.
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

public final class ItemSharedTextExemplarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSharedText;

  private ItemSharedTextExemplarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSharedText) {
    this.rootView = rootView;
    this.tvSharedText = tvSharedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedTextExemplarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedTextExemplarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shared_text_exemplar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedTextExemplarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_shared_text;
      TextView tvSharedText = rootView.findViewById(id);
      if (tvSharedText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSharedTextExemplarBinding((LinearLayout) rootView, tvSharedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
