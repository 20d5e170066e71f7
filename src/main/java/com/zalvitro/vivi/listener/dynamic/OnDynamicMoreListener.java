/*
 * Callback for a post's "more" action, given its item and position.
 */
package com.zalvitro.vivi.listener.dynamic;

import com.zalvitro.vivi.model.bean.DynamicAllBean;

public interface OnDynamicMoreListener {
    void onClickMore(DynamicAllBean.InfoBean bean, int pos);
}
