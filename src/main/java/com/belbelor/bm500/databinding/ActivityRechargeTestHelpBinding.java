/*
 * Wraps the root of a layout that exposes no child views, so bind only checks the root and casts
 * it; both inflate overloads end in bind.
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

/**
 * Views of activity_recharge_test_help: the root only.
 */
public final class ActivityRechargeTestHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRechargeTestHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeTestHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeTestHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_test_help, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null; the root is inflated unattached and
      // then added once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeTestHelpBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so this is the only check; without it, a null root would
    // pass the cast and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRechargeTestHelpBinding((LinearLayout) rootView);
  }
}
