/*
 * Exposes only setters, for a url holder that wraps a string list. It does not extend
 * BaseResponseBean.
 */
package com.zalvitro.vivi.model.bean;

import java.util.List;

public class PublishBean {

    private UrlBean url;

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {

        private List<String> url;

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
