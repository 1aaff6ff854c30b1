/*
 * Connects a CustomDialog to its layout by looking up the cancel button, confirm button and
 * message text by id and storing them in the dialog's fields. Clicks on both buttons are routed to
 * the dialog's action method, and unbind reverses all of this and may be called once.
 */
package com.belbelor.bm500.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbelor.bm500.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View view7f09007b;

  private View view7f09007d;

  public CustomDialog_ViewBinding(CustomDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already hold the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'action'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f09007b = view;
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a double tap does not fire action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'action'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvMessage = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
