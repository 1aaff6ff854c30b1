/*
 * Binds a layout whose LinearLayout root contains a single HealthView, giving callers a typed
 * reference to it. inflate creates the layout and passes the new root to bind. bind throws if the
 * HealthView id cannot be found under the given root.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.HealthView;

public final class LayoutHealthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthView circleProgressBar1;

  private LayoutHealthViewBinding(@NonNull LinearLayout rootView,
      @NonNull HealthView circleProgressBar1) {
    this.rootView = rootView;
    this.circleProgressBar1 = circleProgressBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the new root for bind, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_health_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the missing id.
    missingId: {
      id = R.id.circle_progress_bar1;
      HealthView circleProgressBar1 = rootView.findViewById(id);
      if (circleProgressBar1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutHealthViewBinding((LinearLayout) rootView, circleProgressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
