/*
 * Reply bean whose info is a list of Serializable entries, each with an int id, thumb, title and
 * int type.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class GameListBean extends BaseResponseBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one and any change to the fields makes
     * older serialized entries unreadable.
     */
    public static class InfoBean implements Serializable {

        private int id;
        private String thumb;
        private String title;
        private int type;

        public int getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
