package com.zalvitro.vivi.model.bean;

import java.util.List;

public class PublishBean {

    private UrlBean url;

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {

        private List<String>|List<java.lang.Object> url;

        public List<String>|List<java.lang.Object> getUrl() {
            return url;
        }

        public void setUrl(List<String>|List<java.lang.Object> url) {
            this.url = url;
        }
    }
}
