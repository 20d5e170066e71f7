/*
 * Nests banners two levels down: the response holds one info object whose banners list pairs each
 * img with a goto_url, so callers read getInfo().getBanners(). Getters only.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class BannerBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<BannersBean> banners;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class BannersBean {

            private String goto_url;
            private String img;

            public String getGoto_url() {
                return goto_url;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
