/*
 * Wraps a list of entries, each pairing an effect string with an effect_md5 string; nothing here
 * checks one against the other.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class EffectBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String effect;
        private String effect_md5;

        public String getEffect() {
            return effect;
        }

        public String getEffect_md5() {
            return effect_md5;
        }
    }
}
