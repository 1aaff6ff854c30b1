/*
 * Binds UpdateMcuDialog's seek bar and cancel button from the layout and forwards cancel clicks to
 * the dialog's cancel method. unbind detaches the listener and clears both fields, and can run
 * only once.
 */
package com.belbelor.bm500.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbelor.bm500.R;

public class UpdateMcuDialog_ViewBinding implements Unbinder {
  private UpdateMcuDialog target;

  private View view7f09007b;

  public UpdateMcuDialog_ViewBinding(UpdateMcuDialog target) {
    // Uses the window's decor view as root, so the dialog's layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMcuDialog_ViewBinding(final UpdateMcuDialog target, View source) {
    this.target = target;

    View view;
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f09007b = view;
    // Debounced so a quick double tap reaches cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMcuDialog target = this.target;
    // A repeated unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mBtnCancel = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
