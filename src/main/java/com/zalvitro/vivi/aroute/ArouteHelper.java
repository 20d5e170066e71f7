/*
 * Builds ARouter Postcards for the app's screens: each route is a string constant, and each static
 * method turns one constant into a fresh Postcard from ARouter.getInstance().build(...), chaining
 * withInt, withString, withBoolean or withSerializable calls to put extras into the Postcard's
 * Bundle. No state is kept between calls, and nothing is launched here; the caller must call
 * navigation() on the returned Postcard, and ARouter then resolves the path to the destination
 * registered under the same string. The receiving side must read each extra by the exact key and
 * type used here, so a key or path changed on one side alone breaks that hand-off.
 */
package com.zalvitro.vivi.aroute;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;

/**
 * Has only static constants and static builders, so it needs no instance; every builder calls
 * build afresh and no Postcard is shared between two navigations.
 */
public class ArouteHelper {

    /**
     * Each route string starts with a slash, and ARouter takes the first path segment as the
     * route's group. All paths here except GO_MORE_HQ_SUPPORT use "user" as that first segment.
     */
    public static final String USER_LOGIN = "/user/login";
    public static final String GO_MAIN = "/user/main";
    public static final String GO_SEARCH = "/user/search";
    public static final String GO_INFO = "/user/info";
    public static final String GO_PASSWORD = "/user/password";
    public static final String GO_CODE_VERIFY = "/user/code_verify";
    public static final String GO_RESET_PASSWORD_ONE = "/user/reset_password_one";
    public static final String GO_RESET_PASSWORD_TWO = "/user/reset_password_two";
    public static final String GO_TEENAGER_CLOSE = "/user/teenager_close";
    public static final String GO_SETTING_TEENAGER_PASSWORD = "/user/setting_teenager_password";
    public static final String GO_PUBLISH = "/user/go_publish"; //编辑动态
    public static final String GO_DYNAMIC_TOPIC = "/user/go_dynamic_topic";    //话题
    public static final String GO_DYNAMIC_GIFT_LIST = "/user/go_dynamic_gift_list";    //动态礼物
    public static final String GO_DYNAMIC_COMMENTS_DETAIL = "/user/go_dynamic_comments_detail"; //动态 评论详情
    public static final String GO_DYNAMIC_DETAIL = "/user/go_dynamic_detail"; //动态 作品详情
    public static final String GO_TOPIC = "/user/go_topic"; //全部话题
    public static final String GO_FRIEND = "/user/go_friend"; //通讯录
    public static final String GO_APPLY_FRIEND = "/user/go_apply_friend"; //好友申请
    public static final String GO_AT_ME = "/user/go_at_me"; //@我的
    public static final String GO_EDIT_PERSONAL_INFO = "/user/go_edit_personal_info";
    public static final String GO_EDIT_NICK_NAME = "/user/go_edit_nick_name";
    public static final String GO_PERSONAL_INFO_DETAIL = "/user/go_personal_info_detail"; //用户详情
    public static final String GO_PERSONAL_REWARDS = "/user/go_personal_info_rewards";
    public static final String GO_PERSONAL_GIFT_LOG = "/user/go_personal_gift_log";
    public static final String GO_PERSONAL_ATTENTION = "/user/go_personal_attention";
    public static final String GO_LEVEL = "/user/go_level";
    public static final String GO_RESOURCE = "/user/go_resource"; //资源
    public static final String GO_STORE = "/user/go_store"; //商城
    public static final String GO_TASKS = "/user/go_tasks"; //任务
    public static final String GO_DETAIL = "/user/go_detail"; //资源详情
    public static final String GO_ANCHOR = "/user/go_anchor"; // 主播列表
    public static final String GO_CUSTOMERSERVICE = "/user/go_customerservice"; // 客服
    public static final String GO_KEFU = "/user/go_kefu"; // 联系客服
    public static final String GO_SYSTEM = "/user/go_system"; //系统通知
    public static final String GO_SYSTEM_MESSAGE = "/user/go_system_message"; //系统通知设置
    public static final String GO_MODIFICATION = "/user/go_modification";// 修改昵称
    public static final String GO_VISIT = "/user/go_visit"; //谁看过我
    public static final String GO_H5 = "/user/go_h5"; //网页
    public static final String GO_H5_ALI = "/user/go_h5_ali"; //网页
    public static final String GO_RUCKSACK = "/user/go_rucksack"; //背包
    public static final String GO_REMIND = "/user/go_remind"; //消息设置
    public static final String GO_MY_FEEDBACK = "/user/go_my_feedback"; //我的反馈
    public static final String GO_POPULARITY = "/user/go_pupularity"; //人气排行
    public static final String GO_GIVE_FRIEND = "/user/go_give_friend"; //赠送友币
    public static final String GO_REPORT = "/user/go_report"; //举报
    public static final String GO_RESOURCE_EXPLAIN = "/user/go_resource_explain"; //资源说明
    public static final String GO_SEARCH_ANCHOR = "/user/go_search_anchor"; //寻找身边主播
    public static final String GO_VIDEO_PLAYER = "/user/go_video_player"; //播放器
    public static final String GO_VIDEO = "/user/go_video"; //视频
    public static final String GO_YUYIN = "/user/go_yuyin"; //语音

    public static final String GO_FULL = "/user/go_full"; //加载网页
    public static final String GO_BIND_TEL = "/user/bind_tel";//绑定手机号

    public static final String GO_CHAT_SQUARE = "/user/go_chat_square";
    public static final String GO_CREATE_CHATROOM = "/user/go_chat_room";
    public static final String GO_SEND_PUBLIC_BROADCAST = "/user/go_send_public_broadcast";
    public static final String GO_SEARCH_GROUP = "/user/go_search_im_group";
    public static final String GO_CONFIG_GROUP = "/user/go_config_group";
    public static final String GO_ALL_MEMBER = "/user/go_all_member";
    public static final String GO_SELECT_MEMBER = "/user/go_select_member";
    public static final String GO_EDIT_GROUP_INFO = "/user/go_edit_group_info";
    public static final String GO_APPLY_MEMBER = "/user/go_apply_member";
    public static final String GO_MATCHING = "/user/go_matching";//红娘匹配

    public static final String GO_CASH_OUT = "/user/go_cash_out";
    public static final String GO_SEARCH_ISSUE = "/user/go_search_issue";
    public static final String GO_UNION = "/user/go_union"; //群主或管理员查看详情/申请群详情
    public static final String GO_SEARCH_UNION = "/user/go_search_union"; //搜索公会
    public static final String GO_APPLY_UNION = "/user/go_apply_union"; //申请公会
    public static final String GO_SETTING_UNION = "/user/go_setting_union"; //公会设置
    public static final String GO_ALL_UNION = "/user/go_all_union"; //全部公会
    public static final String GO_EDIT_UNION_NAME = "/user/go_edit_union_name"; //修改公会名

    public static final String GO_PK_SETTING = "/user/go_pk_setting"; //PK设置

    /**
     * The first segment here is "use", not "user", so ARouter files this route in its own group;
     * the destination must be registered with this exact string.
     */
    public static final String GO_MORE_HQ_SUPPORT = "/use/go_more_hq_support";//更多靓女支持
    public static final String GO_MY_GIFT = "/user/go_my_gift";//我的礼物
    public static final String GO_CHOOSE_TALENT = "/user/go_choose_talent";//选择才艺
    public static final String GO_APPLY_TALENT = "/user/go_apply_talent";//提交才艺
    public static final String GO_FILL_PACKING = "/user/go_fill_packing";
    public static final String GO_SUBMIT_APPROVAL = "/user/go_submit_approval";//提交审核
    public static final String GO_TALENT_AUTH = "/user/go_talent_auth";//才艺结果

    public static final String GO_ALL_GAMES = "/user/go_games";//所有游戏
    public static final String GO_SEARCH_PARTNER = "/user/go_partner";//搜索搭子
    public static final String GO_PARTNER_DETAIL_INFO = "/user/go_partner_detail_info";//搭子详情
    public static final String GO_MY_ORDER = "/user/go_my_order";//我的订单
    public static final String GO_ORDER_DETAIL = "/user/go_order_detail";//订单详情
    public static final String GO_MY_ORDER_USER = "/user/go_my_order_user";//审核订单
    public static final String GO_LEGEND_CENTER = "/user/go_legend_center";//传奇中心
    public static final String GO_MY_TALENT = "/user/go_my_talent";//我的才艺
    /**
     * The path text differs from the constant's name; what must match the destination's
     * registration is the string "/user/go_remove_talent", not the constant name.
     */
    public static final String GO_MODIFY_TALENT = "/user/go_remove_talent";//修改才艺
    public static final String GO_BROADCAST_GAME = "/user/go_broadcast_game";//直播游戏
    public static final String GO_BIND_PAY = "/user/go_bind_pay";//绑定支付
    public static final String GO_SAFE_ACCOUNT = "/user/go_safe_account";//账户安全
    public static final String GO_SETTING_PWD = "/user/go_setting_pwd";//设置新密码
    public static final String GO_MODIFY_PHONE = "/user/go_modify_phone";//修改手机号
    public static final String GO_BIND_PHONE = "/user/go_bind_phone";//绑定手机号




    /**
     * Returns an unsent Postcard with no extras; the caller may add flags, extras or animations
     * before calling navigation(), which is what actually opens the screen.
     */
    public static Postcard login() {
        return ARouter.getInstance().build(USER_LOGIN);
    }

    public static Postcard main() {
        return ARouter.getInstance().build(GO_MAIN);
    }

    public static Postcard search() {
        return ARouter.getInstance().build(GO_SEARCH);
    }

    /**
     * Puts only "username"; unlike the three-argument overload, no "sex" or "avatar" extra is
     * present, so the receiver has to cope with those being absent.
     */
    public static Postcard info(String username) {
        return ARouter.getInstance().build(GO_INFO).withString("username", username);
    }

    /**
     * Same route as info(String) plus an int "sex" and a String "avatar"; the keys must stay
     * identical to the one-argument form so one receiver handles both.
     */
    public static Postcard info(String username, int sex, String avatar) {
        return ARouter.getInstance()
                .build(GO_INFO)
                .withString("username", username)
                .withInt("sex", sex)
                .withString("avatar", avatar);
    }

    public static Postcard password() {
        return ARouter.getInstance().build(GO_PASSWORD);
    }

    public static Postcard codeVerify() {
        return ARouter.getInstance().build(GO_CODE_VERIFY);
    }

    public static Postcard resetPassword1() {
        return ARouter.getInstance().build(GO_RESET_PASSWORD_ONE);
    }

    /**
     * The number is passed under the String key "phone", the same key goSettingPwd and goBindPhone
     * use for their login name.
     */
    public static Postcard resetPassword2(String phone) {
        return ARouter.getInstance().build(GO_RESET_PASSWORD_TWO).withString("phone", phone);
    }

    public static Postcard teenager() {
        return ARouter.getInstance().build(GO_TEENAGER_CLOSE);
    }

    public static Postcard settingTeenager() {
        return ARouter.getInstance().build(GO_SETTING_TEENAGER_PASSWORD);
    }

    public static Postcard publish() {
        return ARouter.getInstance().build(GO_PUBLISH);
    }

    public static Postcard topic() {
        return ARouter.getInstance().build(GO_TOPIC);
    }

    /**
     * The id is stored as an int under "title_id", so the receiver must read it with an int
     * getter; a String read of this key finds no String.
     */
    public static Postcard dynamicTopic(int title_id) {
        return ARouter.getInstance().build(GO_DYNAMIC_TOPIC).withInt("title_id", title_id);
    }

    public static Postcard friend() {
        return ARouter.getInstance().build(GO_FRIEND);
    }

    public static Postcard dynamicDetail() {
        return ARouter.getInstance().build(GO_DYNAMIC_DETAIL);
    }

    public static Postcard dynamicCommentsDetail() {
        return ARouter.getInstance().build(GO_DYNAMIC_COMMENTS_DETAIL);
    }

    public static Postcard applyFriend() {
        return ARouter.getInstance().build(GO_APPLY_FRIEND);
    }

    public static Postcard atMe() {
        return ARouter.getInstance().build(GO_AT_ME);
    }

    public static Postcard editPersonalInfo() {
        return ARouter.getInstance().build(GO_EDIT_PERSONAL_INFO);
    }

    /**
     * The only extra is the int "type"; callers choose what the screen edits through this value
     * alone.
     */
    public static Postcard editNickName(int type) {
        return ARouter.getInstance().build(GO_EDIT_NICK_NAME).withInt("type", type);
    }

    /**
     * Bundle keys have no order, so putting "id" before "type" does not matter; the parameters
     * arrive in the other order (type, id) from the keys' chaining.
     */
    public static Postcard rewards(int type, int id) {
        return ARouter.getInstance().build(GO_PERSONAL_REWARDS).withInt("id", id).withInt("type", type);
    }

    public static Postcard personalInfoDetail(int id) {
        return ARouter.getInstance().build(GO_PERSONAL_INFO_DETAIL).withInt("id", id);
    }

    public static Postcard giftLog() {
        return ARouter.getInstance().build(GO_PERSONAL_GIFT_LOG);
    }

    public static Postcard attention(int type) {
        return ARouter.getInstance().build(GO_PERSONAL_ATTENTION).withInt("type", type);
    }

    public static Postcard level() {
        return ARouter.getInstance().build(GO_LEVEL);
    }

    /**
     * Builds the same route with no extras as atMe, so both methods lead to the same destination.
     */
    public static Postcard atme() {
        return ARouter.getInstance().build(GO_AT_ME);
    }

    /**
     * Passes the argument under the int key "resource_type", not "type" as most other builders
     * here do.
     */
    public static Postcard resource(int resourceType) {
        return ARouter.getInstance().build(GO_RESOURCE).withInt("resource_type", resourceType);
    }

    public static Postcard resourceDetail() {
        return ARouter.getInstance().build(GO_DETAIL);
    }

    public static Postcard store() {
        return ARouter.getInstance().build(GO_STORE);
    }

    public static Postcard task() {
        return ARouter.getInstance().build(GO_TASKS);
    }

    public static Postcard anchor() {
        return ARouter.getInstance().build(GO_ANCHOR);
    }

    /**
     * The three values go under all-lowercase String keys "visiterid", "visitername" and
     * "visiteravatar", so the receiver must use exactly these spellings.
     */
    public static Postcard customerservice(String visiterId, String visiterName, String visiterAvatar) {
        return ARouter.getInstance().build(GO_CUSTOMERSERVICE).withString("visiterid", visiterId).withString("visitername", visiterName).withString("visiteravatar", visiterAvatar);
    }

    public static Postcard kefu() {
        return ARouter.getInstance().build(GO_KEFU);
    }

    public static Postcard system() {
        return ARouter.getInstance().build(GO_SYSTEM);
    }

    public static Postcard systemmessage() {
        return ARouter.getInstance().build(GO_SYSTEM_MESSAGE);
    }

    public static Postcard modification() {
        return ARouter.getInstance().build(GO_MODIFICATION);
    }

    public static Postcard visit() {
        return ARouter.getInstance().build(GO_VISIT);
    }

    /**
     * Only "url" is set; the two-argument overload adds "title" on the same route.
     */
    public static Postcard h5(String url) {
        return ARouter.getInstance().build(GO_H5).withString("url", url);
    }

    /**
     * Same route and "url" key as h5(String), with a String "title" added.
     */
    public static Postcard h5(String url, String title) {
        return ARouter.getInstance().build(GO_H5).withString("url", url).withString("title", title);
    }

    /**
     * Uses GO_H5_ALI, a different route from GO_H5, with the same "url" key.
     */
    public static Postcard h5Ali(String url) {
        return ARouter.getInstance().build(GO_H5_ALI).withString("url", url);
    }

    /**
     * Adds a boolean "isShare" to the h5Ali route; h5Ali itself never sets it, so there the extra
     * is absent.
     */
    public static Postcard h5AliHasShare(String url, boolean isShare) {
        return ARouter.getInstance().build(GO_H5_ALI).withString("url", url).withBoolean("isShare", isShare);
    }

    /**
     * Delegates with -1, so rucksack() stores int "type" = -1; for example rucksack() and
     * rucksack(-1) give equal extras.
     */
    public static Postcard rucksack() {
        return rucksack(-1);
    }

    /**
     * The argument named activeIndex is stored under the key "type", not "activeIndex".
     */
    public static Postcard rucksack(int activeIndex) {
        return ARouter.getInstance().build(GO_RUCKSACK).withInt("type", activeIndex);
    }

    public static Postcard remind() {
        return ARouter.getInstance().build(GO_REMIND);
    }

    public static Postcard myFeedback() {
        return ARouter.getInstance().build(GO_MY_FEEDBACK);
    }

    public static Postcard popularity(int index) {
        return ARouter.getInstance().build(GO_POPULARITY).withInt("index", index);
    }

    public static Postcard giveFriend() {
        return ARouter.getInstance().build(GO_GIVE_FRIEND);
    }

    /**
     * lmId is stored under the int key "id", and type under "type".
     */
    public static Postcard report(int type, int lmId) {
        return ARouter.getInstance().build(GO_REPORT).withInt("type", type).withInt("id", lmId);
    }

    public static Postcard resourceExplain() {
        return ARouter.getInstance().build(GO_RESOURCE_EXPLAIN);
    }

    public static Postcard searchNearbyAnchor() {
        return ARouter.getInstance().build(GO_SEARCH_ANCHOR);
    }

    /**
     * Sends four ints: "type", "id", "user_id" (from userId) and "position"; each must be read
     * back as an int.
     */
    public static Postcard videoPlayer(int type, int id, int userId, int position) {
        return ARouter.getInstance().build(GO_VIDEO_PLAYER).withInt("type", type).withInt("id", id).withInt("user_id", userId).withInt("position", position);
    }

    public static Postcard video() {
        return ARouter.getInstance().build(GO_VIDEO);
    }

    public static Postcard yuyin() {
        return ARouter.getInstance().build(GO_YUYIN);
    }

    public static Postcard goFull(String url) {
        return ARouter.getInstance().build(GO_FULL).withString("url", url);
    }

    /**
     * withSerializable takes a Serializable, so LoginInfoBean and WxUserInfoBean must implement it
     * for this to compile; the objects go under "json" and "wxUserInfoBean".
     */
    public static Postcard bindTel(LoginInfoBean json, WxUserInfoBean wxUserInfoBean) {
        return ARouter.getInstance().build(GO_BIND_TEL).withSerializable("json", json).withSerializable("wxUserInfoBean", wxUserInfoBean);
    }

    public static Postcard chatSquare() {
        return ARouter.getInstance().build(GO_CHAT_SQUARE);
    }

    public static Postcard createChatRoom() {
        return ARouter.getInstance().build(GO_CREATE_CHATROOM);
    }

    public static Postcard sendPublicBroadcast() {
        return ARouter.getInstance().build(GO_SEND_PUBLIC_BROADCAST);
    }

    public static Postcard searchImGroup() {
        return ARouter.getInstance().build(GO_SEARCH_GROUP);
    }

    /**
     * The group id goes under "target_id" here, while goAllMember, goSelect, editGroupInfo and
     * applyMember put their targetId under "unique_id".
     */
    public static Postcard goConfig(String targetId, int type) {
        return ARouter.getInstance().build(GO_CONFIG_GROUP).withString("target_id", targetId).withInt("type", type);
    }

    /**
     * targetId becomes "unique_id", type stays "type", and isOwner is stored as the int "mode".
     */
    public static Postcard goAllMember(String targetId, int type, int isOwner) {
        return ARouter.getInstance().build(GO_ALL_MEMBER).withString("unique_id", targetId).withInt("type", type).withInt("mode", isOwner);
    }

    /**
     * Only "unique_id" is set, holding targetId.
     */
    public static Postcard goSelect(String targetId) {
        return ARouter.getInstance().build(GO_SELECT_MEMBER).withString("unique_id", targetId);
    }

    /**
     * The int "type" and the String "unique_id" are both set, with the same key names as
     * goAllMember.
     */
    public static Postcard editGroupInfo(int type, String targetId) {
        return ARouter.getInstance().build(GO_EDIT_GROUP_INFO).withInt("type", type).withString("unique_id", targetId);
    }

    /**
     * Passes targetId under "unique_id", like the other group builders except goConfig.
     */
    public static Postcard applyMember(String targetId) {
        return ARouter.getInstance().build(GO_APPLY_MEMBER).withString("unique_id", targetId);
    }

    public static Postcard match() {
        return ARouter.getInstance().build(GO_MATCHING);
    }

    //跳转提现
    public static Postcard goCashOut(int fish) {
        // The fish argument is stored under the int key "score".
        return ARouter.getInstance().build(GO_CASH_OUT).withInt("score", fish);
    }

    public static Postcard goSearchIssue() {
        return ARouter.getInstance().build(GO_SEARCH_ISSUE);
    }

    /**
     * Here "id" is a String (targetId), while most other routes put an int under "id"; ownerId
     * goes under "presidentId".
     */
    public static Postcard goMyUnion(String targetId, int ownerId) {
        return ARouter.getInstance().build(GO_UNION).withString("id", targetId).withInt("presidentId", ownerId);
    }

    public static Postcard goSearchUnion() {
        return ARouter.getInstance().build(GO_SEARCH_UNION);
    }

    /**
     * The union id is an int here under "union_id", unlike goMyUnion, which passes a String "id".
     */
    public static Postcard goApplyUnion(int targetId) {
        return ARouter.getInstance().build(GO_APPLY_UNION).withInt("union_id", targetId);
    }

    /**
     * Maps leaderHeaderUrl to "url", unionName to "name", applyTotal to "apply_count" and unionId
     * to "union_id".
     */
    public static Postcard goSettingUnion(String leaderHeaderUrl, String unionName, int applyTotal, int unionId) {
        return ARouter.getInstance().build(GO_SETTING_UNION).withString("url", leaderHeaderUrl).withString("name", unionName).withInt("apply_count", applyTotal).withInt("union_id", unionId);
    }

    /**
     * The argument named unionId is stored under the int key "type".
     */
    public static Postcard goAllUnion(int unionId) {
        return ARouter.getInstance().build(GO_ALL_UNION).withInt("type", unionId);
    }

    /**
     * Uses the same "union_id" and "name" keys as goSettingUnion.
     */
    public static Postcard goEditUnionName(int unionId, String name) {
        return ARouter.getInstance().build(GO_EDIT_UNION_NAME).withInt("union_id", unionId).withString("name", name);
    }

    /**
     * id goes to String "room_id"; pkMode, mode and pkRange go to ints "pkMode", "winMode" and
     * "pkRange", so mode arrives under "winMode".
     */
    public static Postcard goPKSetting(String id, int pkMode, int mode, int pkRange) {
        return ARouter.getInstance().build(GO_PK_SETTING).withString("room_id", id).withInt("pkMode", pkMode).withInt("winMode", mode).withInt("pkRange", pkRange);
    }

    public static Postcard goMoreHQSupport() {
        return ARouter.getInstance().build(GO_MORE_HQ_SUPPORT);
    }

    public static Postcard goMyGift() {
        return ARouter.getInstance().build(GO_MY_GIFT);
    }

    public static Postcard goChooseTalent() {
        return ARouter.getInstance().build(GO_CHOOSE_TALENT);
    }

    public static Postcard goApplyTalent() {
        return ARouter.getInstance().build(GO_APPLY_TALENT);
    }

    /**
     * Keys follow position, not the parameter names: type becomes int "id", title becomes String
     * "base64", lock becomes int "entryType". For example goFillPacking(3, s, 1) stores id=3,
     * base64=s, entryType=1.
     */
    public static Postcard goFillPacking(int type, String title, int lock) {
        return ARouter.getInstance().build(GO_FILL_PACKING).withInt("id", type).withString("base64", title).withInt("entryType", lock);
    }

    /**
     * tabel goes to int "id", title to "base64", desc to "summary", audio to "audioUrl", and type
     * to int "duration"; the receiver reads these keys, not the parameter names.
     */
    public static Postcard goSubmitApproval(int tabel, String title, String desc, String audio, int type) {
        return ARouter.getInstance().build(GO_SUBMIT_APPROVAL).withInt("id", tabel).withString("base64", title).withString("summary", desc).withString("audioUrl", audio).withInt("duration", type);
    }

    /**
     * position is stored as int "id" and lock as int "entryType", the same keys goFillPacking
     * uses.
     */
    public static Postcard goTalentAuth(int position, int lock) {
        return ARouter.getInstance().build(GO_TALENT_AUTH).withInt("id", position).withInt("entryType", lock);
    }

    public static Postcard goAllGames() {
        return ARouter.getInstance().build(GO_ALL_GAMES);
    }

    /**
     * topicId becomes int "id" and title becomes String "name".
     */
    public static Postcard goSearchPartner(int topicId, String title) {
        return ARouter.getInstance().build(GO_SEARCH_PARTNER).withInt("id", topicId).withString("name", title);
    }

    /**
     * position goes to int "id", id to int "userId", and the String type to "title".
     */
    public static Postcard goPartnerDetail(int position, int id, String type) {
        return ARouter.getInstance().build(GO_PARTNER_DETAIL_INFO).withInt("id", position).withInt("userId", id).withString("title", type);
    }

    public static Postcard goMyOrder() {
        return ARouter.getInstance().build(GO_MY_ORDER);
    }

    public static Postcard goMyOrderUser() {
        return ARouter.getInstance().build(GO_MY_ORDER_USER);
    }

    /**
     * pos is stored under the int key "identity", not "pos" or "position".
     */
    public static Postcard goOrderDetail(int id, int pos) {
        return ARouter.getInstance().build(GO_ORDER_DETAIL).withInt("id", id).withInt("identity", pos);
    }

    public static Postcard goLegendCenter() {
        return ARouter.getInstance().build(GO_LEGEND_CENTER);
    }

    public static Postcard goMyTalent() {
        return ARouter.getInstance().build(GO_MY_TALENT);
    }

    /**
     * Values are stored under keys by position: id to "id", url to "title", title to "summary",
     * desc to "audioUrl", audio to "img64", duration to "demond", type to "price_type", value to
     * "cat_id". Changing the argument order changes which key each value lands in.
     */
    public static Postcard goModifyTalent(int id, String url, String title, String desc, String audio, int duration, int type, int value) {
        return ARouter.getInstance().build(GO_MODIFY_TALENT).withInt("id", id).withString("title", url).withString("summary", title).withString("audioUrl", desc).withString("img64", audio).withInt("demond", duration).withInt("price_type", type).withInt("cat_id", value);
    }

    /**
     * The id is a String under "issue_id"; a receiver reading it as an int gets no value.
     */
    public static Postcard goDynamicGiftList(String id) {
        return ARouter.getInstance().build(GO_DYNAMIC_GIFT_LIST).withString("issue_id", id);
    }

    /**
     * The cost argument is stored under the String key "url".
     */
    public static Postcard goBroadcastGame(String cost) {
        return ARouter.getInstance().build(GO_BROADCAST_GAME).withString("url", cost);
    }

    /**
     * The only extra is the int "type".
     */
    public static Postcard goBindPay(int type) {
        return ARouter.getInstance().build(GO_BIND_PAY).withInt("type", type);
    }

    public static Postcard goSafeAccount() {
        return ARouter.getInstance().build(GO_SAFE_ACCOUNT);
    }

    /**
     * loginName is passed under "phone", the same key resetPassword2 and goBindPhone use.
     */
    public static Postcard goSettingPwd(String loginName) {
        return ARouter.getInstance().build(GO_SETTING_PWD).withString("phone", loginName);
    }

    public static Postcard goModifyPhone() {
        return ARouter.getInstance().build(GO_MODIFY_PHONE);
    }

    /**
     * Same "phone" key as goSettingPwd, on a different route.
     */
    public static Postcard goBindPhone(String loginName) {
        return ARouter.getInstance().build(GO_BIND_PHONE).withString("phone", loginName);
    }
}
