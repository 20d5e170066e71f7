/*
 * Extends BaseResponseBean with one InfoBean holding a key string and a token string. Both are
 * read-only and stay null if nothing fills them, so callers should check before use.
 */
package com.zalvitro.vivi.model.bean.qny;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class TokenBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String key;
        private String token;

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }
    }
}
