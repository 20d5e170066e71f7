/*
 * Adds no fields to BaseResponseBean, giving this response its own type.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class TaskBean extends BaseResponseBean {
}
