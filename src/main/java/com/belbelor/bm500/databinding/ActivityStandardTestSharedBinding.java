/*
 * Wraps the activity_standard_test_shared layout, whose root must be a LinearLayout, and exposes
 * only that root because no child views are bound. The inflate overloads build the view tree and
 * hand it to bind, and bind can also wrap a tree inflated elsewhere.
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
 * 标准测试页面&共享模式
 */
public final class ActivityStandardTestSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStandardTestSharedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandardTestSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardTestSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters, while the call
    // still returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_standard_test_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardTestSharedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStandardTestSharedBinding((LinearLayout) rootView);
  }
}
