package com.jacky.belbelor.baselib.base;

import androidx.viewbinding.ViewBinding;

import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.torvetec.quicklib.mvp.IBasePresenter;

/**
 * The same base as BaseMvpActivity, under the name the fast test screens use.
 */
public abstract class SampleBaseMvpActivity<VB extends ViewBinding, P extends IBasePresenter>
        extends BaseMvpActivity<VB, P> {
}
