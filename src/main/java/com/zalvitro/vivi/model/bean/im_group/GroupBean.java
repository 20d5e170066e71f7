/*
 * Gson model for one group's details: errMsg binds to errMsgX, and info holds the group's title,
 * counts, limits, level and experience, a nested setting object, and a members array whose items
 * reuse GroupMemberBean.InfoBean. Every field binds by its exact snake_case name, so renaming a
 * Java field changes which JSON key it reads. Fields declared among the accessors near the end
 * bind the same as those at the top, since Gson ignores declaration order.
 */
package com.zalvitro.vivi.model.bean.im_group;

import com.google.gson.annotations.SerializedName;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class GroupBean extends BaseResponseBean {


    @SerializedName("errMsg")
    private Object errMsgX;
    private InfoBean info;

    public Object getErrMsgX() {
        return errMsgX;
    }

    public void setErrMsgX(Object errMsgX) {
        this.errMsgX = errMsgX;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Primitive fields read 0 or false when a key is absent, so a zero member_count or max_members
     * can mean either a real zero or a missing value.
     */
    public static class InfoBean {

        private String title;
        /**
         * member_count is the total and max_members the cap, both plain ints; nothing in this
         * class keeps the count at or below the cap.
         */
        private int member_count;//成员总人数
        private int thumb_status;
        private int rank;
        private String thumb;
        private int level;
        private String memo;
        private SettingBean setting;
        private String avatar;
        private int max_members; //最大成员数
        private int max_admins; //最大管理员数
        private int name_status;
        private int max_exp;
        private String mobile;
        private String uni_id;
        private int actives;
        private boolean has_joined; //已加入群
        private int exp;
        private int id;
        /**
         * create_date is a long, so values beyond int range parse without overflow.
         */
        private long create_date;
        /**
         * excerpt is an Object, so Gson yields a String, Double, map or list depending on the
         * JSON; check its type before casting.
         */
        private Object excerpt;

        /**
         * members reuses GroupMemberBean.InfoBean, so member entries here parse with the same
         * shape as the member-list response; null if the key is absent.
         */
        private List<GroupMemberBean.InfoBean> members;

        public boolean isHas_joined() {
            return has_joined;
        }

        public void setHas_joined(boolean has_joined) {
            this.has_joined = has_joined;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public int getThumb_status() {
            return thumb_status;
        }

        public void setThumb_status(int thumb_status) {
            this.thumb_status = thumb_status;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getMax_members() {
            return max_members;
        }

        public void setMax_members(int max_members) {
            this.max_members = max_members;
        }

        public int getMax_admins() {
            return max_admins;
        }

        public void setMax_admins(int max_admins) {
            this.max_admins = max_admins;
        }

        public int getName_status() {
            return name_status;
        }

        public void setName_status(int name_status) {
            this.name_status = name_status;
        }

        public int getMax_exp() {
            return max_exp;
        }

        public void setMax_exp(int max_exp) {
            this.max_exp = max_exp;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getActives() {
            return actives;
        }

        public void setActives(int actives) {
            this.actives = actives;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(Object excerpt) {
            this.excerpt = excerpt;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GroupMemberBean.InfoBean> getMembers() {
            return members;
        }

        public void setMembers(List<GroupMemberBean.InfoBean> members) {
            this.members = members;
        }

        /**
         * setting maps a nested object; if it is absent, getSetting returns null, so check for
         * null before reading is_muted.
         */
        public static class SettingBean {
            /**
             * is_muted : false
             */

            private boolean is_muted; //是否禁言

            public boolean isIs_muted() {
                return is_muted;
            }

            public void setIs_muted(boolean is_muted) {
                this.is_muted = is_muted;
            }
        }

        private String user_nicename;

        /**
         * isNeed_apply and getNeed_apply both return the same need_apply field, so either accessor
         * gives identical results.
         */
        public boolean isNeed_apply() {
            return need_apply;
        }

        private boolean need_apply; //是否需要申请入群

        public boolean isIs_public() {
            return is_public;
        }

        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        /**
         * is_public and need_apply are independent flags, and each defaults to false when absent.
         */
        private boolean is_public;

        public boolean getNeed_apply() {
            return need_apply;
        }

        public void setNeed_apply(boolean need_apply) {
            this.need_apply = need_apply;
        }

        /**
         * unique_id is a different key from uni_id above; the two fields are filled separately,
         * and neither falls back to the other.
         */
        private String unique_id;

        public int getApplied_count() {
            return applied_count;
        }

        public void setApplied_count(int applied_count) {
            this.applied_count = applied_count;
        }

        private int applied_count;

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }


        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * user_id is an int, so a JSON value with a fraction or outside int range makes Gson fail
         * the parse.
         */
        private int user_id;

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }
    }
}
