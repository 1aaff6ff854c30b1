package com.torvetec.quicklib.mvp;

/**
 * A presenter of the MVP pattern, working for a view of type V.
 */
public interface IBasePresenter<V extends IBaseView> {
}
