/*
 * Holds the given lifecycle owner, cast to V, as the view and clears it when the owner is
 * destroyed.
 */
package com.torvetec.quicklib.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The view is the lifecycle owner itself; mView is cleared when the owner is destroyed.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected V mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(LifecycleOwner owner) {
        mView = (V) owner;
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // From here on mView is null, so presenter code that runs later, such as in
                    // callbacks, must check it before use.
                    mView = null;
                    // The observer removes itself, so nothing stays attached to the lifecycle.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
