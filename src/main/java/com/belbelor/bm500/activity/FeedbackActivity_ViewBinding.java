/*
 * Binds FeedbackActivity's upload view. The one-argument constructor searches the window's decor
 * view, the two-argument constructor assigns mPuvUpdateView from the given root, and unbind clears
 * the field.
 */
package com.belbelor.bm500.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbelor.bm500.R;
import com.belbelor.widget.pictureupload.PictureUploadView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mPuvUpdateView = Utils.findRequiredViewAsType(source, R.id.puv_update_view, "field 'mPuvUpdateView'", PictureUploadView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPuvUpdateView = null;
  }
}
