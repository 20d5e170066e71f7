/*
 * Holds the detail response for one group: the group itself in InfoBean, its members as
 * MembersBean entries, and apply_count. Every field has only a getter, so nothing here can be
 * changed once the object is filled.
 */
package com.zalvitro.vivi.model.bean.union;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class UnionMemberBean extends BaseResponseBean {

    /**
     * Kept apart from members, so this count is not taken from the size of that list.
     */
    private int apply_count;
    private InfoBean info;
    /**
     * Stays null unless filled, and the getter returns the field as it is, with no copy and no
     * null check.
     */
    private List<MembersBean> members;

    public int getApply_count() {
        return apply_count;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public static class InfoBean {

        private int id;
        /**
         * The member count as sent, stored apart from the enclosing members list and never checked
         * against its size.
         */
        private int members;
        private String name;
        private String thumb;
        private int total_demond;

        public int getId() {
            return id;
        }

        public int getMembers() {
            return members;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public int getTotal_demond() {
            return total_demond;
        }
    }

    public static class MembersBean {

        private String age;
        private String avatar;
        private int id;
        private int sex;
        private int type;
        private String uni_id;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }

        public String getUni_id() {
            return uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
