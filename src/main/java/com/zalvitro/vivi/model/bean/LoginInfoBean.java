/*
 * Models a login response as a tree of plain data objects that Gson fills from JSON text.
 * objectFromData turns one JSON string into a LoginInfoBean. Its top level carries the result
 * code, a recommended room id and title, a level, a list of equips, a wallet and two login flags.
 * The nested InfoBean holds the account profile and WalletBean holds the balances. Gson writes
 * straight into the fields by reflection, so each field name is the JSON key it reads, and the
 * getters and setters only expose the values afterwards. Keys missing from the JSON leave Java
 * defaults: 0, 0.0, false or null.
 */
package com.zalvitro.vivi.model.bean;

import com.google.gson.Gson;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.union.UnionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the whole object graph, so every type this one reaches must be
 * Serializable too, or writeObject throws NotSerializableException. That includes
 * BroadcastUserDetailsBean.Equip and UnionBean.InfoBean.
 */
public class LoginInfoBean extends BaseResponseBean implements Serializable {

    /**
     * Stays null when the JSON has no "info" object, so code that reads the profile through
     * getInfo must check for null first.
     */
    private InfoBean info;
    /**
     * Filled from the JSON key "code". getCode and setCode override the base class accessors, so
     * reading the code through a BaseResponseBean reference still returns this field.
     */
    private int code;
    /**
     * An int with 0 as its default, so a response without "recommend_room_id" cannot be told apart
     * from one that sends 0.
     */
    private int recommend_room_id;
    private String recommend_room_title;
    /**
     * Comes from the top-level "level" key and is separate from InfoBean.level, which Gson fills
     * from "info.level". The two values can differ.
     */
    private int level;
    /**
     * Gson takes the element type from this generic declaration, so each element is built as
     * BroadcastUserDetailsBean.Equip and not as the nested Equip class declared below.
     */
    private List<BroadcastUserDetailsBean.Equip> equips;
    private WalletBean wallet;
    /**
     * Like the other boolean fields, this accepts a JSON true or false, or a string such as
     * "true". A JSON number such as 1 makes the whole parse throw JsonSyntaxException.
     */
    private boolean need_bind_mobile;
    private boolean is_first_login;

    /**
     * Returns the held WalletBean itself, so changes made through it also change this bean.
     */
    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public boolean isNeed_bind_mobile() {
        return need_bind_mobile;
    }

    public void setNeed_bind_mobile(boolean need_bind_mobile) {
        this.need_bind_mobile = need_bind_mobile;
    }

    public boolean isIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(boolean is_first_login) {
        this.is_first_login = is_first_login;
    }

    /**
     * Builds a Gson with default settings on each call and maps str onto a new instance. For
     * {"code":0,"wallet":{"gold":5}} the result has code 0 and wallet.gold 5, while info and
     * equips stay null. A null str returns null, and malformed JSON or a value of the wrong type
     * throws JsonSyntaxException.
     */
    public static LoginInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, LoginInfoBean.class);
    }

    /**
     * Returns the held InfoBean itself, not a copy, so edits through it show up wherever this bean
     * is read.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the list object itself, so adding or removing elements through it changes this
     * bean's list. It is null when "equips" is absent.
     */
    public List<BroadcastUserDetailsBean.Equip> getEquips() {
        return equips;
    }

    public void setEquips(List<BroadcastUserDetailsBean.Equip> equips) {
        this.equips = equips;
    }

    public String getRecommend_room_title() {
        return recommend_room_title;
    }

    public void setRecommend_room_title(String recommend_room_title) {
        this.recommend_room_title = recommend_room_title;
    }

    public int getRecommend_room_id() {
        return recommend_room_id;
    }

    public void setRecommend_room_id(int recommend_room_id) {
        this.recommend_room_id = recommend_room_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Balances parsed from the "wallet" object. gold, demond and score are ints, so a JSON value
     * with a fraction such as 1.5 makes the parse fail. money is a double and keeps 1.5 as is.
     */
    public static class WalletBean implements Serializable {

        private int id;
        private int gold;
        /**
         * A double, so amounts such as 0.1 are stored as binary approximations. Sums built from
         * several of them may not compare equal with ==.
         */
        private double money;
        private int demond;
        private int score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getDemond() {
            return demond;
        }

        public void setDemond(int demond) {
            this.demond = demond;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * The fields have package access rather than private, and Gson fills them the same way because
     * it reads and writes fields by reflection whatever their access.
     */
    public static class Equip implements Serializable {
        String thumb;
        int days;
        int id;
        int state;
        String title;
        int type;
        int demond;
        /**
         * A long, so values above the int limit of 2147483647 still fit. The number is kept
         * exactly as sent, with no unit or date conversion.
         */
        long create_date;
        int equipment_id;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public int getDemond() {
            return demond;
        }

        public void setDemond(int demond) {
            this.demond = demond;
        }

        public int getEquipment_id() {
            return equipment_id;
        }

        public void setEquipment_id(int equipment_id) {
            this.equipment_id = equipment_id;
        }
    }

    /**
     * Account profile parsed from the "info" object. It mixes int flags such as authed, is_vip and
     * is_agent with boolean flags such as has_password. A JSON true sent for an int field, or a
     * number sent for a boolean one, fails the entire parse, so each field's type must match what
     * the server sends.
     */
    public static class InfoBean implements Serializable {

        private int activate;
        /**
         * A String, so Gson also accepts a JSON number here and keeps its text: 25 becomes "25".
         * height and weight work the same way.
         */
        private String age;
        /**
         * Null when the JSON has no "session_id" key, so code that forwards it must handle null.
         */
        private String session_id;
        private int authed;
        private String avatar;
        private String invite_code;
        private String parent_truename;
        private boolean is_beginner;
        private int level;
        private int user_bank_id;
        private String mobile;
        private int sex;
        /**
         * Read as an int, so a JSON id above 2147483647 makes the parse throw instead of wrapping
         * around.
         */
        private int id;
        private String user_nicename;
        private String level_name;
        private int is_adjust;
        /**
         * ratio, max_ratio, min_ratio and the fee fields are doubles, so fractional values such as
         * 0.6 survive parsing. Missing keys leave 0.0.
         */
        private double ratio;
        private boolean need_change_password;
        private int recommed_count;
        private int order_count;
        private int total_zhichu;
        private int cash_road_status;
        private double max_ratio;
        private int mpos_count;
        private double min_ratio;
        private String qr_code;
        private boolean enable_security_password;
        private String truename;
        private int is_agent;
        private double min_ratio_ali;
        private double min_ratio_wx;
        private boolean has_security_password;
        private double fixed_fee;
        private double ali_fixed_fee;
        private double ysf_fixed_fee;
        private double wx_fixed_fee;
        /**
         * member_start_date, member_end_date and create_date are longs that hold the raw number
         * sent. Nothing here turns them into a date or checks that the start comes before the end.
         */
        private long member_start_date;
        private int wealth_level;
        private int charm_level;
        private int online_level;
        private String icon;
        private String rights;
        private boolean has_ticket_id;
        private String uni_id;
        private String public_key;
        private String merchant_name;
        private int super_power;
        private int parent_id;
        private int type;
        private boolean from_channel;
        private boolean has_password;
        private int mode;
        private String im_token;
        private int is_share;
        private String memo;
        private int paidan_status;
        private int online_status;
        /**
         * Its type comes from UnionBean, and it is null when the "union" key is absent.
         */
        private UnionBean.InfoBean union;
        private String city;
        private String background;
        /**
         * is_vip is an int, while member_is_vip below is a boolean. The two JSON keys must
         * therefore arrive in different forms, and they are read through getIs_vip and
         * isMember_is_vip.
         */
        private int is_vip;
        private String identity_card;

        private long create_date;
        private int real_authed;
        private int member_status;


        private String height;
        private String weight;
        private boolean member_is_vip;
        private long member_end_date;

        public String getUni_id() {
            return uni_id;
        }

        public void setUni_id(String uni_id) {
            this.uni_id = uni_id;
        }

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * isIs_share and getIs_share both return the same int is_share, so either accessor gives
         * the same value.
         */
        public int isIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        /**
         * Returns the held UnionBean.InfoBean itself, which may be null.
         */
        public UnionBean.InfoBean getUnion() {
            return union;
        }

        public int getPaidan_status() {
            return paidan_status;
        }

        public void setPaidan_status(int paidan_status) {
            this.paidan_status = paidan_status;
        }

        public void setUnion(UnionBean.InfoBean union) {
            this.union = union;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getIs_share() {
            return is_share;
        }

        public String getIm_token() {
            return im_token;
        }

        public void setIm_token(String im_token) {
            this.im_token = im_token;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public boolean isHas_password() {
            return has_password;
        }

        public void setHas_password(boolean has_password) {
            this.has_password = has_password;
        }

        public boolean isFrom_channel() {
            return from_channel;
        }

        public void setFrom_channel(boolean from_channel) {
            this.from_channel = from_channel;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getSuper_power() {
            return super_power;
        }

        public void setSuper_power(int super_power) {
            this.super_power = super_power;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getPublic_key() {
            return public_key;
        }

        public void setPublic_key(String public_key) {
            this.public_key = public_key;
        }

        public boolean isHas_ticket_id() {
            return has_ticket_id;
        }

        public void setHas_ticket_id(boolean has_ticket_id) {
            this.has_ticket_id = has_ticket_id;
        }

        public long getMember_end_date() {
            return member_end_date;
        }

        public void setMember_end_date(long member_end_date) {
            this.member_end_date = member_end_date;
        }

        public boolean isMember_is_vip() {
            return member_is_vip;
        }

        public void setMember_is_vip(boolean member_is_vip) {
            this.member_is_vip = member_is_vip;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public int getReal_authed() {
            return real_authed;
        }

        public void setReal_authed(int real_authed) {
            this.real_authed = real_authed;
        }

        public int getMember_status() {
            return member_status;
        }

        public void setMember_status(int member_status) {
            this.member_status = member_status;
        }

        /**
         * Returns the parsed id, or 0 when the JSON had no "id" key.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMpos_count() {
            return mpos_count;
        }

        public void setMpos_count(int mpos_count) {
            this.mpos_count = mpos_count;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public long getMember_start_date() {
            return member_start_date;
        }

        public void setMember_start_date(long member_start_date) {
            this.member_start_date = member_start_date;
        }

        public boolean isHas_security_password() {
            return has_security_password;
        }

        public void setHas_security_password(boolean has_security_password) {
            this.has_security_password = has_security_password;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIs_adjust() {
            return is_adjust;
        }

        public void setIs_adjust(int is_adjust) {
            this.is_adjust = is_adjust;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isEnable_security_password() {
            return enable_security_password;
        }

        public void setEnable_security_password(boolean enable_security_password) {
            this.enable_security_password = enable_security_password;
        }

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public int getAuthed() {
            return authed;
        }

        public void setAuthed(int authed) {
            this.authed = authed;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getParent_truename() {
            return parent_truename;
        }

        public void setParent_truename(String parent_truename) {
            this.parent_truename = parent_truename;
        }

        public boolean isIs_beginner() {
            return is_beginner;
        }

        public void setIs_beginner(boolean is_beginner) {
            this.is_beginner = is_beginner;
        }

        public int getActivate() {
            return activate;
        }

        public void setActivate(int activate) {
            this.activate = activate;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }


        /**
         * Returns the raw double from "ratio" with no rounding, so a value such as 0.35 may print
         * with extra digits unless the caller formats it.
         */
        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public int getUser_bank_id() {
            return user_bank_id;
        }

        public void setUser_bank_id(int user_bank_id) {
            this.user_bank_id = user_bank_id;
        }

        public boolean isNeed_change_password() {
            return need_change_password;
        }

        public void setNeed_change_password(boolean need_change_password) {
            this.need_change_password = need_change_password;
        }

        public int getRecommed_count() {
            return recommed_count;
        }

        public void setRecommed_count(int recommed_count) {
            this.recommed_count = recommed_count;
        }

        public int getOrder_count() {
            return order_count;
        }

        /**
         * The setter sits before its getter here. Order has no effect, because Gson ignores
         * accessors and reads fields directly.
         */
        public void setTotal_zhichu(int total_zhichu) {
            this.total_zhichu = total_zhichu;
        }

        public int getTotal_zhichu() {
            return total_zhichu;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getCash_road_status() {
            return cash_road_status;
        }

        public void setCash_road_status(int cash_road_status) {
            this.cash_road_status = cash_road_status;
        }

        public double getMax_ratio() {
            return max_ratio;
        }

        public void setMax_ratio(double max_ratio) {
            this.max_ratio = max_ratio;
        }

        public double getMin_ratio() {
            return min_ratio;
        }

        public void setMin_ratio(double min_ratio) {
            this.min_ratio = min_ratio;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public int getIs_agent() {
            return is_agent;
        }

        public void setIs_agent(int is_agent) {
            this.is_agent = is_agent;
        }

        public double getMin_ratio_ali() {
            return min_ratio_ali;
        }

        public void setMin_ratio_ali(double min_ratio_ali) {
            this.min_ratio_ali = min_ratio_ali;
        }

        public double getMin_ratio_wx() {
            return min_ratio_wx;
        }

        public void setMin_ratio_wx(double min_ratio_wx) {
            this.min_ratio_wx = min_ratio_wx;
        }

        public double getFixed_fee() {
            return fixed_fee;
        }

        public void setFixed_fee(double fixed_fee) {
            this.fixed_fee = fixed_fee;
        }

        public double getAli_fixed_fee() {
            return ali_fixed_fee;
        }

        public void setAli_fixed_fee(double ali_fixed_fee) {
            this.ali_fixed_fee = ali_fixed_fee;
        }

        public double getYsf_fixed_fee() {
            return ysf_fixed_fee;
        }

        public void setYsf_fixed_fee(double ysf_fixed_fee) {
            this.ysf_fixed_fee = ysf_fixed_fee;
        }

        public double getWx_fixed_fee() {
            return wx_fixed_fee;
        }

        public void setWx_fixed_fee(double wx_fixed_fee) {
            this.wx_fixed_fee = wx_fixed_fee;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public void setCharm_level(int charm_level) {
            this.charm_level = charm_level;
        }

        public int getOnline_level() {
            return online_level;
        }

        public void setOnline_level(int online_level) {
            this.online_level = online_level;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        /**
         * Returns the int as sent, or 0 when "is_vip" is absent.
         */
        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }
    }
}
