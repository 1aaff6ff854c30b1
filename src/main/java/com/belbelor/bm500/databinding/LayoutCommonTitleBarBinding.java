/*
 * Holds direct references to the seven child views of an inflated title-bar layout: three image
 * buttons, one image view and three text views. A caller either inflates the layout through
 * inflate, which always hands the new root to bind, or calls bind on a view tree it already has.
 * bind finds each child by id and stops at the first one that is absent, throwing with that id's
 * resource name, so a binding object only exists when every reference is non-null.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

/**
 * All fields are final and are set once by the private constructor, which only bind calls.
 */
public final class LayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageButton rightImage;

  @NonNull
  public final ImageButton rightImage2;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  private LayoutCommonTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton leftImage, @NonNull TextView leftText, @NonNull ImageButton rightImage,
      @NonNull ImageButton rightImage2, @NonNull TextView rightText,
      @NonNull ImageView titleImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.rightImage = rightImage;
    this.rightImage2 = rightImage2;
    this.rightText = rightText;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not resolved
    // against any container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new layout root rather than the parent, and
    // bind needs that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_common_title_bar, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found; later lookups are skipped.
    missingId: {
      id = R.id.leftImage;
      ImageButton leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageButton rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightImage2;
      ImageButton rightImage2 = rootView.findViewById(id);
      if (rightImage2 == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new LayoutCommonTitleBarBinding((RelativeLayout) rootView, leftImage, leftText,
          rightImage, rightImage2, rightText, titleImage, titleText);
    }
    // getResourceName turns the int id into the package:type/entry form, so a missing titleText
    // yields a message ending in ":id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
