/*
 * Reply bean whose info wraps a single password string, read through getInfo().getPassword(); info
 * is null until filled.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class ZAWBean extends BaseResponseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String password;

        public String getPassword() {
            return password;
        }
    }
}
