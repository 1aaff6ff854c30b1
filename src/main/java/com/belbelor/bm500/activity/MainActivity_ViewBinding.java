/*
 * Connects MainActivity to its layout. The constructor finds the title bar and stores it in the
 * activity's mTitleBar field. It then finds eight clickable views and gives each a debounced
 * listener that forwards the click to onClick, connectBtnClick or onGridItemClick on the activity.
 * Each of those views is also kept in its own field, so unbind can later remove its listener,
 * clear the title bar reference and drop the activity.
 */
package com.belbelor.bm500.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.TitleBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These view fields exist only so unbind can reach the same views again; each is set in the
   * constructor and stays non-null until unbind.
   */
  private View view7f090169;

  private View view7f090223;

  private View view7f090116;

  private View view7f09010f;

  private View view7f090117;

  private View view7f09010d;

  private View view7f090118;

  private View view7f090113;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's layout
   * can be found; the content view must already be set for the lookups to succeed.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with a message naming the field or method, when the id is missing
    // from the layout, so a layout that lacks any of these views can't be bound.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.leftImage, "method 'onClick'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImage, "method 'connectBtnClick'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectBtnClick(p0);
      }
    });
    // The six grid views share onGridItemClick; each listener passes the clicked view p0, so the
    // one handler receives the source of every click.
    view = Utils.findRequiredView(source, R.id.giv_standard_test, "method 'onGridItemClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_fast_test, "method 'onGridItemClick'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_start_test, "method 'onGridItemClick'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_charging_test, "method 'onGridItemClick'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_waveform_detection, "method 'onGridItemClick'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_settings, "method 'onGridItemClick'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of calling into
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
