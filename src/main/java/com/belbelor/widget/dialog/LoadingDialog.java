/*
 * Shows a dialog in the CustomDialog style whose content is the inflated loading layout, and lets
 * setMessage put a string resource into its message text. BaseMvpActivity creates it and reuses it
 * for showLoading.
 */
package com.belbelor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.belbelor.widget.R;
import com.belbelor.widget.databinding.DialogLoadingBinding;

/**
 * A dialog with a progress image and a message.
 */
public class LoadingDialog extends Dialog {
    private final DialogLoadingBinding mBinding;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        mBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
    }

    public void setMessage(int resId) {
        mBinding.tvMessage.setText(resId);
    }
}
