/*
 * Adds a presenter and one reusable loading dialog to BaseActivity.
 */
package com.torvetec.quicklib.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.belbelor.widget.dialog.LoadingDialog;
import com.torvetec.quicklib.base.BaseActivity;

/**
 * A BaseActivity whose presenter exists before initEventAndData runs.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, P extends IBasePresenter> extends BaseActivity<VB>
        implements IBaseView {
    protected P mPresenter;
    protected Context mContext;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // Made before super.onCreate, because that call runs initEventAndData, which may already
        // use mPresenter.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    /**
     * The message is set after show, as the dialog's view exists from then on.
     */
    @Override
    public void showLoading(int resId) {
        if (mLoadingDialog == null) {
            // Made once and then reused by later calls; a touch outside it does not dismiss it.
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
        mLoadingDialog.setMessage(resId);
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never made or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
