/*
 * Carries one comment thread: info is the top comment with its counters and thumb flag, childs
 * lists its replies, and equips sits beside them at the top level. Each reply also carries its own
 * equips list, all typed as the shared EquipsBean.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class DynamicCommentsDetailBean extends BaseResponseBean {

    private List<ChildsBean> childs;
    private List<EquipsBean> equips;
    private InfoBean info;

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public List<EquipsBean> getEquips() {
        return equips;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * A reply names its author in user_nicename and the user it answers in re_user_nicename; it
     * has no id field and no setters.
     */
    public static class ChildsBean {

        private String age;
        private String avatar;
        private String content;
        private long create_time;
        /**
         * Per-reply equips, distinct from the response-level equips list.
         */
        private List<EquipsBean> equips;
        private String re_user_nicename;
        private String rights;
        private int sex;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<EquipsBean> getEquips() {
            return equips;
        }

        public String getRe_user_nicename() {
            return re_user_nicename;
        }

        public String getRights() {
            return rights;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }

    /**
     * Only has_thumbed can be set; thumb_times and comment_times have getters only, so flipping
     * the flag leaves the counts unchanged.
     */
    public static class InfoBean {

        private int id;
        /**
         * target_id and id are separate ints, and neither has a setter.
         */
        private int target_id;
        private String age;
        private String avatar;
        private int comment_times;
        private String content;
        private long create_time;
        private boolean has_thumbed;
        private String rights;
        private int sex;
        private int thumb_times;
        private String user_nicename;

        public int getId() {
            return id;
        }

        public int getTarget_id() {
            return target_id;
        }

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getComment_times() {
            return comment_times;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public boolean isHas_thumbed() {
            return has_thumbed;
        }

        public void setHas_thumbed(boolean has_thumbed) {
            this.has_thumbed = has_thumbed;
        }

        public String getRights() {
            return rights;
        }

        public int getSex() {
            return sex;
        }

        public int getThumb_times() {
            return thumb_times;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
