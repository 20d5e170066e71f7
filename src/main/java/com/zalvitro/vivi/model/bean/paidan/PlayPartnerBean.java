/*
 * Extends BaseResponseBean with an info list whose element type is SkillsBean.InfoBean, so it
 * reads the same fields as SkillsBean.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class PlayPartnerBean extends BaseResponseBean {

    private List<SkillsBean.InfoBean> info;

    public List<SkillsBean.InfoBean> getInfo() {
        return info;
    }
}
