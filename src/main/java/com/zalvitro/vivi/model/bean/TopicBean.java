/*
 * Response listing topics, each with name, descript and thumb strings, returned through getters
 * that hand back the stored list.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class TopicBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String descript;
        private String name;
        private String thumb;

        public String getDescript() {
            return descript;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
