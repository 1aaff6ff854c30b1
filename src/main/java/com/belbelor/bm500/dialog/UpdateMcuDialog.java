/*
 * Shows progress on a SeekBar with a cancel button. The caller drives the bar through
 * setMaxProgress, setMinProgress and setProgress and registers a cancel listener with
 * setOnListener.
 */
package com.belbelor.bm500.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbelor.bm500.R;

public class UpdateMcuDialog extends BaseDialog {
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    private DialogInterface.OnCancelListener mListener;

    public UpdateMcuDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public UpdateMcuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mcu_update;
    }

    /**
     * These write straight to the bound SeekBar, so they can only be called once the views have
     * been bound.
     */
    public void setMaxProgress(int max) {
        mSeekBar.setMax(max);
    }

    public void setMinProgress(int min) {
        mSeekBar.setMin(min);
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View v) {
        // With no listener registered, the cancel button neither notifies nor dismisses; with one,
        // the listener runs before dismiss.
        if (mListener != null){
            mListener.onCancel(this);
            dismiss();
        }
    }
    public void setOnListener(DialogInterface.OnCancelListener listener){
        mListener = listener;
    }
}
