/*
 * Ties NewBatteryInfoDialog to its layout. Six views are looked up by id and assigned to the
 * dialog's fields, and six views get click listeners that call selectType,
 * showSelectRateValueDialog, onResetName or newBatteryInfo. Each clickable view is also kept in a
 * field of this class so unbind can detach its listener.
 */
package com.belbelor.bm500.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbelor.bm500.R;

public class NewBatteryInfoDialog_ViewBinding implements Unbinder {
  private NewBatteryInfoDialog target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners. The
   * reset-name and confirm buttons have no field in the dialog and are held only here.
   */
  private View view7f0902c4;

  private View view7f090300;

  private View view7f0902f3;

  private View view7f0900ef;

  private View view7f090138;

  private View view7f09007d;

  public NewBatteryInfoDialog_ViewBinding(NewBatteryInfoDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NewBatteryInfoDialog_ViewBinding(final NewBatteryInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // All three picker texts route to the single selectType method, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_battery_voltage, "field 'mTvVoltage' and method 'selectType'");
    target.mTvVoltage = Utils.castView(view, R.id.tv_battery_voltage, "field 'mTvVoltage'", TextView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'selectType'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard' and method 'selectType'");
    target.mTvStandard = Utils.castView(view, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    // Clicking the rated-value field goes to showSelectRateValueDialog, which ignores the click in
    // numeric typing mode.
    view = Utils.findRequiredView(source, R.id.et_rated_value, "field 'mEtRatedValue' and method 'showSelectRateValueDialog'");
    target.mEtRatedValue = Utils.castView(view, R.id.et_rated_value, "field 'mEtRatedValue'", EditText.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectRateValueDialog(p0);
      }
    });
    // The arrow icon is bound only as a field; selectType and onCreate toggle its visibility.
    target.mIvRateValueDown = Utils.findRequiredViewAsType(source, R.id.iv_rate_value_down, "field 'mIvRateValueDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_reset_name, "method 'onResetName'");
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetName(p0);
      }
    });
    // Confirm is click-only: newBatteryInfo reads the other fields rather than this button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'newBatteryInfo'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newBatteryInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBatteryInfoDialog target = this.target;
    // Calling unbind twice throws. After the first call the dialog's fields are null and its views
    // no longer call back into it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvVoltage = null;
    target.mTvType = null;
    target.mTvStandard = null;
    target.mEtRatedValue = null;
    target.mIvRateValueDown = null;

    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
