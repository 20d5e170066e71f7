/*
 * Response wrapping a list of banners whose element type is reused from
 * BannerBean.InfoBean.BannersBean, so that class defines each banner's fields.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class SplashBannerBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<BannerBean.InfoBean.BannersBean> banners;

        public List<BannerBean.InfoBean.BannersBean> getBanners() {
            return banners;
        }
    }
}
