package com.belbelor.bm500.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Sets the content view from getLayoutId, binds the ButterKnife fields and sizes the window, so
 * subclasses can use their views after super.onCreate.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getHeight());
    }

    protected abstract int getLayoutId();

    /**
     * The window height in pixels; by default it wraps the content.
     */
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
