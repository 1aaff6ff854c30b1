/*
 * Binds the item_recharge_test_result layout, a LinearLayout root, to seventeen typed fields.
 * These cover buttons, three HistogramSeekBar views, icons, a SwipeMenu, a screenshot container
 * and text views. Either inflate overload builds the tree and passes it to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only once all are found.
 * Fields are final and set once, so an instance always refers to one tree, and the first missing
 * child ends binding with a NullPointerException naming its id.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.HistogramSeekBar;
import com.belbelor.bm500.view.SwipeMenu;

/**
 * Implements ViewBinding, so code working with any binding can reach this layout's root through
 * getRoot.
 */
public final class ItemRechargeTestResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only as the LinearLayout returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMenu1;

  @NonNull
  public final ImageButton btnMenu2;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final HistogramSeekBar hsbLoadSeekBar;

  @NonNull
  public final HistogramSeekBar hsbNoLoadSeekBar;

  @NonNull
  public final HistogramSeekBar hsbRippleSeekBar;

  @NonNull
  public final ImageView icLoadV;

  @NonNull
  public final ImageView icNoLoadV;

  @NonNull
  public final ImageView icRippleV;

  /**
   * LinearLayout looked up by the ll_screenshot id, separate from rootView even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final SwipeMenu swipeMenu;

  @NonNull
  public final TextView tvLoadValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLoadValue;

  @NonNull
  public final TextView tvRippleValue;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument is non-null.
   */
  private ItemRechargeTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnMenu1, @NonNull ImageButton btnMenu2, @NonNull Button btnTest,
      @NonNull HistogramSeekBar hsbLoadSeekBar, @NonNull HistogramSeekBar hsbNoLoadSeekBar,
      @NonNull HistogramSeekBar hsbRippleSeekBar, @NonNull ImageView icLoadV,
      @NonNull ImageView icNoLoadV, @NonNull ImageView icRippleV,
      @NonNull LinearLayout llScreenshot, @NonNull SwipeMenu swipeMenu,
      @NonNull TextView tvLoadValue, @NonNull TextView tvName, @NonNull TextView tvNoLoadValue,
      @NonNull TextView tvRippleValue, @NonNull TextView tvTestResult,
      @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.btnTest = btnTest;
    this.hsbLoadSeekBar = hsbLoadSeekBar;
    this.hsbNoLoadSeekBar = hsbNoLoadSeekBar;
    this.hsbRippleSeekBar = hsbRippleSeekBar;
    this.icLoadV = icLoadV;
    this.icNoLoadV = icNoLoadV;
    this.icRippleV = icRippleV;
    this.llScreenshot = llScreenshot;
    this.swipeMenu = swipeMenu;
    this.tvLoadValue = tvLoadValue;
    this.tvName = tvName;
    this.tvNoLoadValue = tvNoLoadValue;
    this.tvRippleValue = tvRippleValue;
    this.tvTestResult = tvTestResult;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater; parent, if given, only supplies layout params, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.item_recharge_test_result, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a root with a missing child can already be in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemRechargeTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup records its id first. If the three seek bars are found but ic_load_v is missing,
    // id ends as R.id.ic_load_v and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.btn_menu1;
      // findViewById checks rootView and all its descendants, so the nesting depth of a child does
      // not matter.
      ImageButton btnMenu1 = rootView.findViewById(id);
      if (btnMenu1 == null) {
        break missingId;
      }

      id = R.id.btn_menu2;
      ImageButton btnMenu2 = rootView.findViewById(id);
      if (btnMenu2 == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.hsb_load_seek_bar;
      HistogramSeekBar hsbLoadSeekBar = rootView.findViewById(id);
      if (hsbLoadSeekBar == null) {
        break missingId;
      }

      id = R.id.hsb_no_load_seek_bar;
      HistogramSeekBar hsbNoLoadSeekBar = rootView.findViewById(id);
      if (hsbNoLoadSeekBar == null) {
        break missingId;
      }

      id = R.id.hsb_ripple_seek_bar;
      HistogramSeekBar hsbRippleSeekBar = rootView.findViewById(id);
      if (hsbRippleSeekBar == null) {
        break missingId;
      }

      id = R.id.ic_load_v;
      ImageView icLoadV = rootView.findViewById(id);
      if (icLoadV == null) {
        break missingId;
      }

      id = R.id.ic_no_load_v;
      ImageView icNoLoadV = rootView.findViewById(id);
      if (icNoLoadV == null) {
        break missingId;
      }

      id = R.id.ic_ripple_v;
      ImageView icRippleV = rootView.findViewById(id);
      if (icRippleV == null) {
        break missingId;
      }

      id = R.id.ll_screenshot;
      LinearLayout llScreenshot = rootView.findViewById(id);
      if (llScreenshot == null) {
        break missingId;
      }

      id = R.id.swipe_menu;
      SwipeMenu swipeMenu = rootView.findViewById(id);
      if (swipeMenu == null) {
        break missingId;
      }

      id = R.id.tv_load_value;
      TextView tvLoadValue = rootView.findViewById(id);
      if (tvLoadValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_load_value;
      TextView tvNoLoadValue = rootView.findViewById(id);
      if (tvNoLoadValue == null) {
        break missingId;
      }

      id = R.id.tv_ripple_value;
      TextView tvRippleValue = rootView.findViewById(id);
      if (tvRippleValue == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = rootView.findViewById(id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = rootView.findViewById(id);
      if (tvTestTime == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemRechargeTestResultBinding((LinearLayout) rootView, btnMenu1, btnMenu2, btnTest,
          hsbLoadSeekBar, hsbNoLoadSeekBar, hsbRippleSeekBar, icLoadV, icNoLoadV, icRippleV,
          llScreenshot, swipeMenu, tvLoadValue, tvName, tvNoLoadValue, tvRippleValue, tvTestResult,
          tvTestTime);
    }
    // Converts the id to its full resource name, so the message identifies the absent view instead
    // of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
