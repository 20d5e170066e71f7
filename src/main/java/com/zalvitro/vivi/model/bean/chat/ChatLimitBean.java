/*
 * Adds no members to BaseResponseBean, so only what the base class declares applies.
 */
package com.zalvitro.vivi.model.bean.chat;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class ChatLimitBean extends BaseResponseBean {
}
