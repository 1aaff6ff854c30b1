package com.torvetec.quicklib.mvp;

/**
 * A view of the MVP pattern: it can show and hide a loading dialog.
 */
public interface IBaseView {

    void showLoading(int resId);

    void hideLoading();
}
