/*
 * Holds the views of activity_recharge_test. inflate builds the layout, optionally adds it to a
 * parent, and hands the new root to bind, which looks up the test button, the StepSeekBar and
 * three text views by ID. bind throws NullPointerException naming the first ID it cannot find, so
 * an object it returns always has all five fields set. The root itself must be a LinearLayout.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.StepSeekBar;

/**
 * Views of activity_recharge_test.
 */
public final class ActivityRechargeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final StepSeekBar stepSeekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView tvTipsTitle;

  private ActivityRechargeTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull StepSeekBar stepSeekBar, @NonNull TextView tvTime, @NonNull TextView tvTipsText,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.stepSeekBar = stepSeekBar;
    this.tvTime = tvTime;
    this.tvTipsText = tvTipsText;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // the view bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_recharge_test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If only tv_time is missing, the first two lookups succeed, id
      // holds R.id.tv_time and the block is left at that check.
      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.step_seek_bar;
      StepSeekBar stepSeekBar = rootView.findViewById(id);
      if (stepSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new ActivityRechargeTestBinding((LinearLayout) rootView, btnTest, stepSeekBar, tvTime,
          tvTipsText, tvTipsTitle);
    }
    // Turns the numeric ID into its resource name, such as com.belbelor.bm500:id/tv_time, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
