/*
 * UI actions requested by web-page JavaScript, each delivered on the main thread by
 * CommonPresenter.
 */
package com.zalvitro.vivi.jsinterface.interfaces;

public interface ICommon {

    void onShowLoading();

    void onHideLoading();

    void onShowToast(String content);

    void onAlert(String content);

    void onShowWarning(String content);

    void onLogin(String jsCode);

    ///修改标题
    void onSetTitle(String title);
}
