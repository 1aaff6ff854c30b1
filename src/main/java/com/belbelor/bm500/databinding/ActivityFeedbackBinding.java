/*
 * Binds activity_feedback: a LinearLayout root with an email EditText, a PictureUploadView and
 * four RadioButtons, each found once and kept in a public final field. inflate builds the tree and
 * calls bind, which checks the six ids in the order et_email, puv_update_view, then rb_feedback1
 * to rb_feedback4. It either returns a full binding or throws a NullPointerException naming the
 * first absent id.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.widget.pictureupload.PictureUploadView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final PictureUploadView puvUpdateView;

  @NonNull
  public final RadioButton rbFeedback1;

  @NonNull
  public final RadioButton rbFeedback2;

  @NonNull
  public final RadioButton rbFeedback3;

  @NonNull
  public final RadioButton rbFeedback4;

  /**
   * The constructor is private, so bind is the only way in, and every field it sets has already
   * passed a null check.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull PictureUploadView puvUpdateView, @NonNull RadioButton rbFeedback1,
      @NonNull RadioButton rbFeedback2, @NonNull RadioButton rbFeedback3,
      @NonNull RadioButton rbFeedback4) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.puvUpdateView = puvUpdateView;
    this.rbFeedback1 = rbFeedback1;
    this.rbFeedback2 = rbFeedback2;
    this.rbFeedback3 = rbFeedback3;
    this.rbFeedback4 = rbFeedback4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the returned root is detached and the
   * caller must place it.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.puv_update_view;
      // findViewById is generic, so the type is checked by a cast at this assignment; a view with
      // id puv_update_view that is not a PictureUploadView throws ClassCastException here instead
      // of the missing-view error.
      PictureUploadView puvUpdateView = rootView.findViewById(id);
      if (puvUpdateView == null) {
        break missingId;
      }

      id = R.id.rb_feedback1;
      RadioButton rbFeedback1 = rootView.findViewById(id);
      if (rbFeedback1 == null) {
        break missingId;
      }

      id = R.id.rb_feedback2;
      RadioButton rbFeedback2 = rootView.findViewById(id);
      if (rbFeedback2 == null) {
        break missingId;
      }

      id = R.id.rb_feedback3;
      RadioButton rbFeedback3 = rootView.findViewById(id);
      if (rbFeedback3 == null) {
        break missingId;
      }

      id = R.id.rb_feedback4;
      RadioButton rbFeedback4 = rootView.findViewById(id);
      if (rbFeedback4 == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, etEmail, puvUpdateView,
          rbFeedback1, rbFeedback2, rbFeedback3, rbFeedback4);
    }
    // For a layout missing rb_feedback3, bind passes the first three checks and breaks with id set
    // to rb_feedback3, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
