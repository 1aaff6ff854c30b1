/*
 * Base for screens that place their own content in a vertical LinearLayout, with a
 * QMUITopBarLayout above the subclass's binding root. The stored language is applied before the
 * activity's resources load. The activity can also register with the default EventBus. Subclasses
 * supply getViewBinding and initEventAndData; initEventAndData runs last in onCreate, after
 * mBinding and mTopBar exist and after any registration.
 */
package com.torvetec.quicklib.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torvetec.quicklib.utils.LanguageUtil;
import com.torvetec.quicklib.utils.eventbus.EventBusUtil;

/**
 * Shows the binding's root below a top bar in the saved language, then calls initEventAndData.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB mBinding;
    protected QMUITopBarLayout mTopBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // An empty stored language returns the context unchanged, so the system language applies.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, LanguageUtil.getLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewBinding();
        mTopBar = new QMUITopBarLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(mTopBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 gives the content all the height left below the top bar.
        content.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreate, so isRegisterEventBus must return the same value
        // both times.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    protected abstract VB getViewBinding();

    protected abstract void initEventAndData();

    /**
     * Subclasses with @Subscribe methods return true to be registered on the event bus.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }
}
