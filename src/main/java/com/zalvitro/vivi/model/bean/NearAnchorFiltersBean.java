/*
 * Holds a response with a list of filter groups, each made of a title, a cat string and a list of
 * plain string options.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class NearAnchorFiltersBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String cat;
        /**
         * The options are bare strings, so each option's value is the string itself.
         */
        private List<String> list;
        private String title;

        public String getCat() {
            return cat;
        }

        public List<String> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }
}
