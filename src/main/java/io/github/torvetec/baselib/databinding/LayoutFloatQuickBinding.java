/*
 * Wraps a layout with a LinearLayout root and keeps typed references to two AppCompatButtons and
 * an ImageView. The inflate methods build the view and hand it to bind. bind looks up the children
 * in field order and constructs the binding only when all three are found; otherwise it throws
 * NullPointerException naming the first missing one.
 */
package io.github.torvetec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import io.github.torvetec.baselib.R;

public final class LayoutFloatQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnScreenshot;

  @NonNull
  public final ImageView ivImg;

  private LayoutFloatQuickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnScreenshot,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnScreenshot = btnScreenshot;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view gets no parent layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout root itself, even when a
    // parent is given for its layout parameters.
    View root = inflater.inflate(R.layout.layout_float_quick, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatQuickBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_screenshot;
      AppCompatButton btnScreenshot = rootView.findViewById(id);
      if (btnScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view; a root of any other type fails the cast
      // with ClassCastException.
      return new LayoutFloatQuickBinding((LinearLayout) rootView, btnClose, btnScreenshot,
          ivImg);
    }
    // id still holds the failed lookup. If the screenshot button is absent, its resource name is
    // reported and the image view is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
