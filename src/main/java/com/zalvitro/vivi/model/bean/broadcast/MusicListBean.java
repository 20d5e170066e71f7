/*
 * Reply bean whose info is a list of entries, each with an int id, img_url, singer and title, all
 * read-only.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class MusicListBean extends BaseResponseBean {

    /**
     * No setter exists, so info is null until filled and needs a check before use.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private String img_url;
        private String singer;
        private String title;

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getSinger() {
            return singer;
        }

        public String getTitle() {
            return title;
        }
    }
}
