/*
 * Observer that is notified with the new bean whenever the user's profile data or VIP membership
 * data changes, each through its own method.
 */
package com.zalvitro.vivi.interfaces;

import com.zalvitro.vivi.model.bean.MemberBean;
import com.zalvitro.vivi.model.bean.UserBean;

public interface UserDataObserver {
    /**
     * 用户资料更改
     *
     * @param userBean
     */
    void onUserDataChanged(UserBean userBean);

    /**
     * 用户Vip资料更改
     *
     * @param memberBean
     */
    void onMemberDataChange(MemberBean memberBean);
}
