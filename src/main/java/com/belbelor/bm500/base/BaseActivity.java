/*
 * Base screen for the app. `onCreate` applies the saved language, sets the layout from
 * `getLayoutId`, binds views, registers on the event bus, runs `initData` and then `initView`, and
 * only then creates the loading dialog. Subclasses opt into a back button by overriding `isBack`.
 * `onDestroy` undoes the event-bus registration that `onCreate` made.
 */
package com.belbelor.bm500.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.torvetec.quicklib.utils.LanguageHelper;
import com.torvetec.quicklib.utils.LanguageUtil;
import com.torvetec.quicklib.utils.eventbus.Event;
import com.torvetec.quicklib.utils.eventbus.EventBusUtil;
import com.belbelor.bm500.R;
import com.belbelor.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends PermissionActivity {
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLanguage();
        // The layout has to be set before `ButterKnife.bind`, which looks up views in it;
        // `initView` runs after binding, so bound fields are ready there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        initData();
        initView(savedInstanceState);
        // `mLoadingDialog` is null until this point, so `showLoading` must not be called from
        // `initData` or `initView`.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        if (isBack()) {
            // When `isBack` returns true, the layout has to contain a view with id `leftImage`,
            // because its result is used without a null check.
            findViewById(R.id.leftImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * 根据保存的语言值来设置语言
     */
    public void setLanguage() {
        // Nothing is changed when no language code is saved, so the system language stays in
        // effect.
        String languageCode = LanguageUtil.getLanguage(this);
        if (!TextUtils.isEmpty(languageCode)) {
            LanguageHelper.setLanguage(this, languageCode);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before `onCreate`, so the saved language is already applied to the base
        // context when resources are first loaded.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, LanguageUtil.getLanguage(newBase)));
    }

    /**
     * A dialog that is already showing is dismissed and shown again, and the new message is set
     * after `show`.
     */
    protected void showLoading(int resId) {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog.show();
        mLoadingDialog.setMessage(resId);
    }

    protected void dismissLoading() {
        // The null check lets this be called before `onCreate` has created the dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 返回LayoutId
     */
    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 接收Event
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
    }

    /**
     * Override to return true so that tapping `leftImage` finishes the screen.
     */
    protected boolean isBack() {
        return false;
    }
}
