/*
 * Reply bean for one user's details. The profile sits in info, while the fans and favs counts, the
 * is_fav, is_friend and is_like flags, an is_admin int, a rights string and a list of Equip items
 * sit at the top level beside it. Every field has only a getter.
 */
package com.zalvitro.vivi.model.bean.broadcast;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class BroadcastUserDetailsBean extends BaseResponseBean {

    /**
     * equips has no setter and stays null until filled, so check it before iterating.
     */
    private List<Equip> equips;
    private int fans;
    private int favs;
    private InfoBean info;
    /**
     * is_admin is an int while the other is_ fields are booleans, so it is tested by comparing
     * with a number.
     */
    private int is_admin;
    private boolean is_fav;
    private boolean is_friend;
    private boolean is_like;
    /**
     * rights is kept at the top level, not inside info.
     */
    private String rights;

    public List<Equip> getEquips() {
        return equips;
    }

    public int getFans() {
        return fans;
    }

    public int getFavs() {
        return favs;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public String getRights() {
        return rights;
    }

    public static class InfoBean {

        private String age;
        private String avatar;
        private String city;
        private int id;
        private String memo;
        private int sex;
        private String uni_id;
        private String user_nicename;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public String getMemo() {
            return memo;
        }

        public int getSex() {
            return sex;
        }

        public String getUni_id() {
            return uni_id;
        }

        public String getUser_nicename() {
            return user_nicename;
        }
    }

    /**
     * Equip is Serializable with no serialVersionUID, so a change to its fields alters the
     * computed ID and breaks reading older serialized copies. InfoBean here is not Serializable.
     */
    public static class Equip implements Serializable {

        private String effect;
        private int state;
        private String title;
        private int type;

        public String getEffect() {
            return effect;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
