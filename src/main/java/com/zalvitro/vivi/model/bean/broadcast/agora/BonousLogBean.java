/*
 * Adds no members to BaseResponseBean, so it carries only what the base class declares.
 */
package com.zalvitro.vivi.model.bean.broadcast.agora;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class BonousLogBean extends BaseResponseBean {
}
