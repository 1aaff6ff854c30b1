/*
 * Wraps a dialog layout with a LinearLayout root and keeps typed references to two radio buttons,
 * a radio group and a text view. Both inflate methods build the view and pass it to bind. bind is
 * the only caller of the private constructor, and it throws NullPointerException naming the first
 * child it cannot find.
 */
package io.github.torvetec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.torvetec.baselib.R;

public final class DialogBottomPayBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayout, narrowing the View type that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton alipay;

  @NonNull
  public final TextView payb;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioButton wechat;

  private DialogBottomPayBinding(@NonNull LinearLayout rootView, @NonNull RadioButton alipay,
      @NonNull TextView payb, @NonNull RadioGroup rg, @NonNull RadioButton wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.payb = payb;
    this.rg = rg;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately so that the
    // returned view is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_pay, parent, false);
    if (attachToParent) {
      // When the flag is true, parent must be non-null, or this call fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.alipay;
      RadioButton alipay = rootView.findViewById(id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.payb;
      TextView payb = rootView.findViewById(id);
      if (payb == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.wechat;
      RadioButton wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogBottomPayBinding((LinearLayout) rootView, alipay, payb, rg, wechat);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing radio group is reported by its resource name, and the wechat lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
