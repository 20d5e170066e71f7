/*
 * Callback pair for a wallet lookup: the success path receives the parsed bean and the failure
 * path receives a message.
 */
package com.zalvitro.vivi.interfaces;

import com.zalvitro.vivi.model.bean.DrawcashGetWalletBean;

public interface OnDrawcashGetWalletListener {
    void getGetWalletSuccess(DrawcashGetWalletBean bean);

    void getGetWalletFail(String msg);
}
