/*
 * Reply bean whose info is a list of video entries, each with an int id, a thumb string and an int
 * thumb_times.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class VideoBean extends BaseResponseBean {

    /**
     * No setter exists, so info is null until filled and needs a check before iterating.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String thumb;
        private int thumb_times;

        public int getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public int getThumb_times() {
            return thumb_times;
        }
    }
}
