/*
 * Holds one profile response: counters such as fans, favs, gift_count and visit_count,
 * relationship flags, a nested InfoBean with personal details and a wallet, and lists of equips,
 * gifts, photos and rewards. Equips reuse EquipsBean from the broadcast package, while the other
 * nested types are declared here. No field can be reassigned through the class API except the two
 * on PhotoBean. Getters hand back the stored lists and objects themselves, so callers share them
 * rather than copy them.
 */
package com.zalvitro.vivi.model.bean;

import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class PersonalInfoBean extends BaseResponseBean {

    /**
     * The element type comes from the broadcast package, so any change to EquipsBean changes what
     * this profile carries.
     */
    private List<EquipsBean> equips;
    private int fans;
    private int favs;
    /**
     * gift_count is an int separate from gifts, and nothing here keeps it equal to gifts.size().
     */
    private int gift_count;
    private List<GiftsBean> gifts;
    private String icon;
    private InfoBean info;
    private boolean is_ban;
    private boolean is_fav;
    private boolean is_friend;
    private int member_level;
    private int paidan_status;
    private List<PhotoBean> photos;
    private List<RewardsBean> rewards;
    private String rights;
    private int room_id;
    /**
     * union and union2 have identical shapes but are separate classes. A UnionBean cannot be
     * passed where a Union2Bean is expected, and either field is null when absent.
     */
    private UnionBean union;
    private Union2Bean union2;
    private int visit_count;

    public List<EquipsBean> getEquips() {
        return equips;
    }

    public int getFans() {
        return fans;
    }

    public int getFavs() {
        return favs;
    }

    public int getGift_count() {
        return gift_count;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public String getIcon() {
        return icon;
    }

    public InfoBean getInfo() {
        return info;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_fav() {
        return is_fav;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public int getMember_level() {
        return member_level;
    }

    public int getPaidan_status() {
        return paidan_status;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public String getRights() {
        return rights;
    }

    public int getRoom_id() {
        return room_id;
    }

    public UnionBean getUnion() {
        return union;
    }

    public Union2Bean getUnion2() {
        return union2;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public static class UnionBean {

        private int id;
        private int user_id;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }
    }

    public static class Union2Bean {

        private int id;
        private int user_id;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }
    }

    public static class GiftsBean {

        private String icon;
        private String title;
        private int total_count;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_count() {
            return total_count;
        }
    }

    /**
     * Age, height and weight are strings, while levels, sex, type, is_vip and real_authed are
     * ints. An absent int reads as 0 and cannot be told apart from a real zero.
     */
    public static class InfoBean {

        private String age;
        private String avatar;
        private int charm_level;
        private String city;
        private String height;
        private boolean is_beautiful_num;
        private boolean is_online;
        private int is_vip;
        private String memo;
        private int online_level;
        private int real_authed;
        /**
         * This is a single string, distinct from the outer rewards list of RewardsBean, so the two
         * must not be confused when rendering.
         */
        private String rewards;
        private String setting;
        private int sex;
        private String sound;
        private int type;
        private String uni_id;
        private String user_nicename;
        private WalletBean wallet;
        private int wealth_level;
        private String weight;
        private int id;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public String getCity() {
            return city;
        }

        public String getHeight() {
            return height;
        }

        public boolean isIs_beautiful_num() {
            return is_beautiful_num;
        }

        /**
         * The getter uses a get prefix for a boolean, unlike isIs_beautiful_num above, so callers
         * must call getIs_online, not isIs_online.
         */
        public boolean getIs_online() {
            return is_online;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getMemo() {
            return memo;
        }

        public int getOnline_level() {
            return online_level;
        }

        public int getReal_authed() {
            return real_authed;
        }

        public String getRewards() {
            return rewards;
        }

        public String getSetting() {
            return setting;
        }

        public int getSex() {
            return sex;
        }

        public String getSound() {
            return sound;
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

        public WalletBean getWallet() {
            return wallet;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public String getWeight() {
            return weight;
        }

        public int getId() {
            return id;
        }

        /**
         * It is nested inside InfoBean, so it is reached through info.getWallet(). It is a
         * different type from the WalletBean in TaskCenterBean.
         */
        public static class WalletBean {

            private int demond;
            private int score;

            public int getDemond() {
                return demond;
            }

            public int getScore() {
                return score;
            }
        }
    }

    /**
     * This is the only nested type here with setters, so a caller can change a photo's id or url
     * in place.
     */
    public static class PhotoBean {

        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * It holds only an icon string and an id, the same pair RewardGridBean.InfoBean carries minus
     * the tooltip. The two types are still not interchangeable.
     */
    public static class RewardsBean {

        private String icon;
        private int id;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }
    }
}
