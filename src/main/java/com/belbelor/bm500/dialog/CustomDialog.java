/*
 * Shows a message with cancel and confirm buttons, whose texts and listener are set through
 * chainable setters before the dialog is created. The setters only store strings, and onCreate
 * copies them into the views bound by CustomDialog_ViewBinding. A click on either button goes
 * through action, which dismisses first and then tells the OnActionListener which button was
 * pressed. An arbitrary tag object can ride along so one listener can tell several dialogs apart.
 */
package com.belbelor.bm500.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbelor.bm500.R;
import com.belbelor.bm500.utils.DisplayUtil;

public class CustomDialog extends BaseDialog {

    /**
     * Held as plain strings because the views are filled only in onCreate; changing them after
     * onCreate has run does not update the views.
     */
    private String message;
    private String cancelText;
    private String confirmText;

    private OnActionListener onActionListener;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private Object tag;

    public CustomDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvMessage.setText(message);
        // An empty or null text leaves the button with the label from the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            mBtnCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mBtnConfirm.setText(confirmText);
        }
    }

    @Override
    protected int getHeight() {
        // Height reported to BaseDialog, computed by DisplayUtil.sp2px from 221.
        return DisplayUtil.sp2px(getContext(), 221.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CustomDialog setMessage(int res) {
        this.message = getContext().getString(res);
        return this;
    }

    public CustomDialog setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
        return this;
    }

    public CustomDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CustomDialog setCancelText(int res) {
        this.cancelText = getContext().getString(res);
        return this;
    }

    public CustomDialog setConfirmText(int res) {
        this.confirmText = getContext().getString(res);
        return this;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void action(View view) {
        // Dismisses on every click, even with no listener set, so the dialog closes before any
        // callback runs.
        dismiss();
        if (onActionListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                onActionListener.onDialogCancel(this);
                break;
            case R.id.btn_confirm:
                onActionListener.onDialogConfirm(this);
                break;
        }
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a mismatch surfaces as
     * ClassCastException at the call site, and null comes back when no tag was set.
     */
    public <T> T getTag() {
        return (T) tag;
    }

    public CustomDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public interface OnActionListener {
        void onDialogCancel(CustomDialog dialog);
        void onDialogConfirm(CustomDialog dialog);
    }
}
