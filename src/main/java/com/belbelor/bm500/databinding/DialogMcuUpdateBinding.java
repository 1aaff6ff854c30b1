/*
 * Holds the cancel Button and the SeekBar of the dialog_mcu_update layout under a LinearLayout
 * root, created either by inflating that layout or by binding a view tree that already exists.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class DialogMcuUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final SeekBar seekBar;

  private DialogMcuUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcuUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcuUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root gets no layout params from a
    // parent, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_mcu_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcuUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel then seek_bar; if both are absent only btn_cancel is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      return new DialogMcuUpdateBinding((LinearLayout) rootView, btnCancel, seekBar);
    }
    // Reached only through a break, so id here is the first required id not found under rootView,
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
