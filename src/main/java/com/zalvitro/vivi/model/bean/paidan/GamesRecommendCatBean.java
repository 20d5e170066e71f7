/*
 * Extends BaseResponseBean with an info list that uses GamesBean.InfoBean.ListBean items directly,
 * without the titled section level that GamesBean has.
 */
package com.zalvitro.vivi.model.bean.paidan;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GamesRecommendCatBean extends BaseResponseBean {

    private List<GamesBean.InfoBean.ListBean> info;

    public List<GamesBean.InfoBean.ListBean> getInfo() {
        return info;
    }
}
