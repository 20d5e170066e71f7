/*
 * Wraps the app's HTTP API for login, profile edits, photos, gifts, rankings, payment links, chat
 * billing, sign-in, blocking, withdrawal and bank or mobile binding, reached through one shared
 * instance from getInstance. Every request method follows the same path: build a GetBuilder or
 * PostBuilder from one of the private path constants, add named parameters, then pass the builder,
 * a response bean class and a listener to the shared HttpAPIModel's doGet or doPost. Besides the
 * singleton reference the class keeps no state, so calls do not depend on one another and no order
 * among them is enforced here. modification and loginPw pass the password through RSACoder and add
 * an encrypt flag. Image, identity and JSON payloads go by POST, while single-field edits, queries
 * and billing go by GET.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.api.RSACoder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.CouponsBean;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.FanvsBean;
import com.zalvitro.vivi.model.bean.GiftBean;
import com.zalvitro.vivi.model.bean.GiftLogBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PayBean;
import com.zalvitro.vivi.model.bean.PayH5Bean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.PhotoUpBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.SignBean;
import com.zalvitro.vivi.model.bean.SplashBannerBean;
import com.zalvitro.vivi.model.bean.StrikeUpDictBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.VisitBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.card.BindBean;
import com.zalvitro.vivi.model.bean.chat.ChatCostBean;
import com.zalvitro.vivi.model.bean.chat.FirstChatBean;
import com.zalvitro.vivi.model.bean.user.BindUserInfoBean;

/**
 * No constructor is declared, so the implicit public one also exists beside getInstance; any extra
 * instance behaves the same, because no request method reads instance state.
 */
public class UserModel {

    public static final String TAG = "UserModel";
    /**
     * Assigned only inside getInstance, on the first call that finds it null, and reused
     * afterwards; nothing in this class resets it.
     */
    private static UserModel userModel;

    /**
     * Returns the cached instance, creating it only when the field is still null.
     */
    public static UserModel getInstance() {
        if (userModel == null)
            userModel = new UserModel();
        return userModel;
    }

    //获取验证码
    private static final String GET_CODE = "/user/get_authcode";
    //忘记密码修改密码
    private static final String GET_CHANGE_PASSWORD = "/user/change_password";

    /**
     * 获取验证码
     *
     * @param mobile
     * @param listener
     */
    public void getCode(String mobile, String type, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // The type string is forwarded as given; this method does not check it, so any value the
        // caller passes reaches the request unchanged.
        GetBuilder getBuilder = new GetBuilder(GET_CODE);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("type", type);
        // The bean class passed here matches the listener's type parameter; the same
        // builder-then-dispatch pattern repeats in the request methods below.
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends only the mobile number and the new password to the change-password path; no authcode
     * is part of this request.
     */
    public void modification(String mobile, String password, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_CHANGE_PASSWORD);
        getBuilder.addParam("mobile", mobile);
        // The raw password is not added: the result of RSACoder.encryptSectionByPublicKey is added
        // in its place, and the boolean encrypt parameter on the next line goes with it, in the
        // same form as loginPw.
        getBuilder.addParam("password", RSACoder.encryptSectionByPublicKey(password));
        getBuilder.addParam("encrypt", true);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //验证码登录
    private static final String GET_LOGIN = "/user/login";

    /**
     * 登录注册
     *
     * @param mobile
     * @param authcode
     * @param listener
     */
    public void login(String mobile, String pushId, String authcode, String chan, int version, String imei, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Shares the /user/login path with loginPw; this variant sends an authcode where loginPw
        // sends a password, while push_id, chan_name, version, imei and encrypt are added the same
        // way by both.
        GetBuilder getBuilder = new GetBuilder(GET_LOGIN);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("authcode", authcode);
        getBuilder.addParam("push_id", pushId);//推送服务id
        getBuilder.addParam("chan_name", chan);//推送通道名称
        getBuilder.addParam("version", version);//版本号
        getBuilder.addParam("imei", imei);//imei编码
        // encrypt is true here even though no field of this request goes through RSACoder, unlike
        // loginPw, where it accompanies the transformed password.
        getBuilder.addParam("encrypt", true);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    //密码登录
    public void loginPw(String mobile, String pushId, String password, String chan, int version, String imei, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Builds the same request as login, except that the RSACoder-transformed password takes
        // the place of authcode; the listener again receives a LoginInfoBean.
        GetBuilder getBuilder = new GetBuilder(GET_LOGIN);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("password", RSACoder.encryptSectionByPublicKey(password));
        getBuilder.addParam("push_id", pushId);//推送服务id
        getBuilder.addParam("chan_name", chan);//推送通道名称
        getBuilder.addParam("version", version);//版本号
        getBuilder.addParam("imei", imei);//imei编码
        getBuilder.addParam("encrypt", true);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    //修改用户信息
    private static final String GET_MODIFY_INFO = "/user/modify_info";


    //修改用户信息
    private static final String GET_ODIFY_INFO_JSON = "/user/modify_info_json";


    //上传图片
    private static final String GET_UPDATE_IMG = "/user/update_img";

    /**
     * Posts a caller-built JSON string as the single json parameter to the modify_info_json path;
     * location builds an identical request, so the two differ only in their names. The JSON is
     * neither parsed nor checked here, so its shape is entirely up to the caller.
     */
    public void userInfo(String json, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        PostBuilder postBuilder = new PostBuilder(GET_ODIFY_INFO_JSON);
        postBuilder.addParam("json", json);
        HttpAPIModel.getInstance().doPost(postBuilder, LoginInfoBean.class, listener);
    }

    /**
     * 上传图片
     *
     * @param img      base64图片
     * @param listener 回调
     */
    public void upImg(String img, HttpAPIModel.HttpAPIListener<UpImgBean> listener) {
        // The image string goes out as the POST parameter img; updatePhoto uses the same parameter
        // name on a different path and answers with PhotoUpBean instead of UpImgBean.
        PostBuilder postBuilder = new PostBuilder(GET_UPDATE_IMG);
        postBuilder.addParam("img", img);
        HttpAPIModel.getInstance().doPost(postBuilder, UpImgBean.class, listener);
    }

    /**
     * Uses the generic modify_info key/value form with key mode and the integer mode as value,
     * plus a password parameter that is added as given, not through RSACoder and without the
     * encrypt flag.
     */
    public void openTeenager(int mode, String password, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MODIFY_INFO);
        getBuilder.addParam("key", "mode");
        getBuilder.addParam("value", mode);
        getBuilder.addParam("password", password);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }


    //修改昵称
    public void nickName(String nickName, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // One of several single-field edits (openTeenager, nickName, signature, age, height,
        // weight) that share the modify_info path and differ only in the key string; here the key
        // is user_nicename, so renaming it changes which field the request names.
        GetBuilder getBuilder = new GetBuilder(GET_MODIFY_INFO);
        getBuilder.addParam("key", "user_nicename");
        getBuilder.addParam("value", nickName);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    /**
     * 修改用户信息
     *
     * @param memo     描述信息
     * @param listener 回调接口
     */
    public void signature(String memo, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // The caller's text goes out unchanged under key memo; no length or content check is made
        // here.
        GetBuilder getBuilder = new GetBuilder(GET_MODIFY_INFO);
        getBuilder.addParam("key", "memo");
        getBuilder.addParam("value", memo);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    /**
     * 修改用户信息
     *
     * @param age      年龄
     * @param listener 回调接口
     */
    public void age(String age, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Age arrives as a String and is forwarded without a numeric parse, so a value such as
        // "25" is added exactly as typed.
        GetBuilder getBuilder = new GetBuilder(GET_MODIFY_INFO);
        getBuilder.addParam("key", "age");
        getBuilder.addParam("value", age);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    /**
     * 修改用户信息
     *
     * @param height   身高
     * @param listener 回调接口
     */
    public void height(String height, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Same key/value form with key height; no unit is attached and no conversion is made.
        GetBuilder getBuilder = new GetBuilder(GET_MODIFY_INFO);
        getBuilder.addParam("key", "height");
        getBuilder.addParam("value", height);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    /**
     * 修改用户信息
     *
     * @param weight   体重
     * @param listener 回调接口
     */
    public void weight(String weight, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Key weight; like age and height the value stays a String, so any formatting is left to
        // the caller.
        GetBuilder getBuilder = new GetBuilder(GET_MODIFY_INFO);
        getBuilder.addParam("key", "weight");
        getBuilder.addParam("value", weight);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    /**
     * 修改用户信息
     *
     * @param callback 回调接口
     */
    public void location(String json, HttpAPIModel.HttpAPIListener<LoginInfoBean> callback) {
        // Sends the same modify_info_json POST as userInfo, despite its name; the JSON the caller
        // builds decides which fields change.
        PostBuilder postBuilder = new PostBuilder(GET_ODIFY_INFO_JSON);
        postBuilder.addParam("json", json);
        HttpAPIModel.getInstance().doPost(postBuilder, LoginInfoBean.class, callback);
    }

    //获取签到信息
    private static final String GET_SIGN_INFO = "/action_log/get_sign_info";

    /**
     * 获取签到信息
     *
     * @param listener 回调接口
     */
    public void onSign(HttpAPIModel.HttpAPIListener<SignBean> listener) {
        // Reads sign info from get_sign_info with no parameters; getSignDataInfo reads
        // get_my_sign_info and getSign calls action_log/sign, and all three parse into SignBean.
        GetBuilder getBuilder = new GetBuilder(GET_SIGN_INFO);
        HttpAPIModel.getInstance().doGet(getBuilder, SignBean.class, listener);
    }

    //修改用户头像
    private static final String GET_UPDATE_AVATAR = "/user/update_avatar";

    /**
     * 修改用户头像
     *
     * @param avatar   图片
     * @param listener 回调接口
     */
    public void updateAvatar(String avatar, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Posts the avatar string under key avatar; the reply is parsed as LoginInfoBean, the same
        // bean the login calls and the field edits return.
        PostBuilder postBuilder = new PostBuilder(GET_UPDATE_AVATAR);
        postBuilder.addParam("avatar", avatar);
        HttpAPIModel.getInstance().doPost(postBuilder, LoginInfoBean.class, listener);
    }

    //获取个人信息
    private static final String GET_INFO = "/user/get_info";

    /**
     * 获取个人信息
     *
     * @param id       用户id
     * @param listener 回调接口
     */
    public void getInfo(int id, HttpAPIModel.HttpAPIListener<PersonalInfoBean> listener) {
        // Looks up a profile by numeric id into PersonalInfoBean; getOtherInfo sends the same id
        // parameter to another path but yields only a BaseResponseBean.
        GetBuilder getBuilder = new GetBuilder(GET_INFO);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, PersonalInfoBean.class, listener);
    }

    //用户打赏列表
    private static final String GET_LIST_USER = "/reward/list_user";

    //查询用户获得打赏列表
    public void getRewards(int userId, HttpAPIModel.HttpAPIListener<RewardGridBean> listener) {
        // The reward list is queried through the user_id parameter, the same key getGift uses
        // under the /gift prefix.
        GetBuilder getBuilder = new GetBuilder(GET_LIST_USER);
        getBuilder.addParam("user_id", userId);
        HttpAPIModel.getInstance().doGet(getBuilder, RewardGridBean.class, listener);
    }

    //删除照片
    private static final String GET_DEL_PHOTO = "/user/del_photo";

    /**
     * 删除个人照片
     *
     * @param id       照片id
     * @param listener 回调接口
     */
    public void deletePhoto(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Deletes by photo id through a GET request; setPhotoTop sends the same id parameter to
        // its own path.
        GetBuilder getBuilder = new GetBuilder(GET_DEL_PHOTO);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //获取礼物列表
    private static final String GET_GIFT = "/gift/list_user";

    /**
     * 获取礼物列表
     *
     * @param userId   用户id
     * @param listener 回调接口
     */
    public void getGift(int userId, HttpAPIModel.HttpAPIListener<GiftBean> listener) {
        // Both this and getRewards call a list_user path, under different prefixes (/gift and
        // /reward) and into different beans, so changing one path constant leaves the other
        // untouched.
        GetBuilder getBuilder = new GetBuilder(GET_GIFT);
        getBuilder.addParam("user_id", userId);
        HttpAPIModel.getInstance().doGet(getBuilder, GiftBean.class, listener);
    }

    //获取我赠送的礼物列表
    private static final String GET_GIFT_LOGS = "/gift/list_logs";

    /**
     * 获取我赠送的礼物列表
     *
     * @param first    开始值
     * @param limit    数量
     * @param listener 回调接口
     */
    public void getGiftLog(int first, int limit, HttpAPIModel.HttpAPIListener<GiftLogBean> listener) {
        // Overload without a type: only first and limit are added, so the type parameter is left
        // out entirely rather than sent with a default; getGiftLog(0, 20, l) adds first 0 and
        // limit 20.
        GetBuilder getBuilder = new GetBuilder(GET_GIFT_LOGS);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, GiftLogBean.class, listener);
    }

    /**
     * 获取礼物列表
     *
     * @param type     类型0收入1支出
     * @param first    开始值
     * @param limit    数量
     * @param listener 回调接口
     */
    public void getGiftLog(int type, int first, int limit, HttpAPIModel.HttpAPIListener<GiftLogBean> listener) {
        // Adds type before the paging values on the same list_logs path; getGiftLog(1, 0, 20, l)
        // adds type 1, first 0 and limit 20. Java picks this overload by the extra leading int.
        GetBuilder getBuilder = new GetBuilder(GET_GIFT_LOGS);
        getBuilder.addParam("type", type);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, GiftLogBean.class, listener);
    }

    //上传动态的图片
    private static final String GET_UPDATE_PHOTO = "/user/update_photo";

    /**
     * 上传动态的图片
     *
     * @param img      base64图片
     * @param listener 回调接口
     */
    public void updatePhoto(String img, HttpAPIModel.HttpAPIListener<PhotoUpBean> listener) {
        // Answers with PhotoUpBean, the same bean authArtificial uses, rather than the UpImgBean
        // of upImg.
        PostBuilder postBuilder = new PostBuilder(GET_UPDATE_PHOTO);
        postBuilder.addParam("img", img);
        HttpAPIModel.getInstance().doPost(postBuilder, PhotoUpBean.class, listener);
    }

    //获取我的粉丝列表
    private static final String GET_MY_FANS = "/user/list_my_fans";

    /**
     * 获取我的粉丝列表
     *
     * @param first    开始值
     * @param limit    数量
     * @param listener 回调接口
     */
    public void getListFans(int first, int limit, HttpAPIModel.HttpAPIListener<FanvsBean> listener) {
        // Paged with first and limit like getListFavs; both parse into FanvsBean, and only the
        // path differs.
        GetBuilder getBuilder = new GetBuilder(GET_MY_FANS);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, FanvsBean.class, listener);
    }

    //获取我最近的关注
    private static final String GET_MY_FAVS = "/user/list_my_favs";

    /**
     * 获取我最近的关注
     *
     * @param first    开始值
     * @param limit    数量
     * @param listener 回调接口
     */
    public void getListFavs(int first, int limit, HttpAPIModel.HttpAPIListener<FanvsBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MY_FAVS);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, FanvsBean.class, listener);
    }

    //获取最近访客
    private static final String GET_VISITORS = "/user/list_my_visitors";

    /**
     * 获取最近访客
     *
     * @param listener 回调接口
     */
    public void recenter(HttpAPIModel.HttpAPIListener<VisitBean> listener) {
        // Sends no paging parameters, unlike the fans and follows lists, so how many visitors come
        // back is whatever the reply holds.
        GetBuilder getBuilder = new GetBuilder(GET_VISITORS);
        HttpAPIModel.getInstance().doGet(getBuilder, VisitBean.class, listener);
    }

    //获取钱包信息
    private static final String GET_WALLET = "/user/get_wallet";

    public void getWallet(HttpAPIModel.HttpAPIListener<WalletBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_WALLET);
        HttpAPIModel.getInstance().doGet(getBuilder, WalletBean.class, listener);
    }

    //获取我的排行榜
    private static final String GET_RANK_LIST = "/rank/list";

    /**
     * 获取我的排行榜
     *
     * @param type     礼物类型1一般礼物0特殊礼物
     * @param timeType 1日榜2周榜3总榜
     * @param listener 回调接口
     */
    public void getRankList(int type, int timeType, HttpAPIModel.HttpAPIListener<RanklistBean> listener) {
        // type and timeType are added without a range check, so values outside those listed in the
        // doc reach the request unchanged.
        GetBuilder getBuilder = new GetBuilder(GET_RANK_LIST);
        getBuilder.addParam("type", type);
        getBuilder.addParam("time_type", timeType);
        HttpAPIModel.getInstance().doGet(getBuilder, RanklistBean.class, listener);
    }

    //下单
    private static final String ORDERS_DEMOND = "/exchange_demond/buy";

    /**
     * 下单
     *
     * @param id       价格id
     * @param listener 回调接口
     */
    public void getOrdersDemond(int id, HttpAPIModel.HttpAPIListener<PayBean> listener) {
        // Places an order by price id on /exchange_demond/buy via GET; the listener receives a
        // PayBean.
        GetBuilder getBuilder = new GetBuilder(ORDERS_DEMOND);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, PayBean.class, listener);
    }

    //支付宝支付
    private static final String GET_ALI = "/bfb/ali";

    /**
     * 支付宝
     *
     * @param orderSn  订单号
     * @param listener 回调接口
     */
    public void getPayAliLink(String orderSn, HttpAPIModel.HttpAPIListener<PayH5Bean> listener) {
        // getPayAliLink and getPayWeChatLink differ only in path (/bfb/ali and /bfb/wx); both send
        // the order number as order_sn and parse into PayH5Bean.
        GetBuilder getBuilder = new GetBuilder(GET_ALI);
        getBuilder.addParam("order_sn", orderSn);
        HttpAPIModel.getInstance().doGet(getBuilder, PayH5Bean.class, listener);
    }

    //微信支付
    private static final String GET_WX = "/bfb/wx";

    /**
     * 微信
     *
     * @param orderSn  订单号
     * @param listener 回调接口
     */
    public void getPayWeChatLink(String orderSn, HttpAPIModel.HttpAPIListener<PayH5Bean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_WX);
        getBuilder.addParam("order_sn", orderSn);
        HttpAPIModel.getInstance().doGet(getBuilder, PayH5Bean.class, listener);
    }

    //获取他人信息
    private static final String GET_OTHER_INFO = "/user/get_other_info";

    /**
     * 获取他人信息
     *
     * @param id       用户Id
     * @param listener 回调接口
     */
    public void getOtherInfo(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // The listener is typed to BaseResponseBean, so callers receive only the base response
        // type, not a profile bean like getInfo's.
        GetBuilder getBuilder = new GetBuilder(GET_OTHER_INFO);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    // 人工认证
    private static final String AUTH_ARTIFICIAL = "/bd_auth/upload_photo2";

    /**
     * 上传各种图片进行认证
     *
     * @param name               姓名
     * @param idCardNumber       证件号
     * @param frontIdentityCard  证件正面base64
     * @param backIdentityCard   证件反面base64
     * @param handIdentityCard   手持证件base64
     * @param halfBodyPhoto      半身照base64
     * @param listener           传入实现回调的接口
     */
    public void authArtificial(String name, String idCardNumber, String frontIdentityCard, String backIdentityCard,
                               String handIdentityCard, String halfBodyPhoto, HttpAPIModel.HttpAPIListener<PhotoUpBean> listener) {
        // Sends six fields in one POST; the keys mix camelCase (idCardNumber) with snake_case
        // (front_identity_card and the rest), so each key string must stay exactly as written for
        // the request to keep its form.
        PostBuilder postBuilder = new PostBuilder(AUTH_ARTIFICIAL);
        postBuilder.addParam("name", name);
        postBuilder.addParam("idCardNumber", idCardNumber);
        postBuilder.addParam("front_identity_card", frontIdentityCard);
        postBuilder.addParam("back_identity_card", backIdentityCard);
        postBuilder.addParam("hand_identity_card", handIdentityCard);
        postBuilder.addParam("half_body_photo", halfBodyPhoto);
        HttpAPIModel.getInstance().doPost(postBuilder, PhotoUpBean.class, listener);
    }

    // 百度认证
    private static final String BAIDU_AUTH = "/bd_auth";

    /*
     * 上传认证信息.
     * @param image 身份证正面图片
     * @param idCardNumber 身份证号
     * @param name 姓名
     */
    public void auth(String image, String idCardNumber, String name, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Posts image, idCardNumber and name to /bd_auth, with idCardNumber spelled as in
        // authArtificial; the reply here is a LoginInfoBean rather than PhotoUpBean.
        PostBuilder postBuilder = new PostBuilder(BAIDU_AUTH);
        postBuilder.addParam("image", image);
        postBuilder.addParam("idCardNumber", idCardNumber);
        postBuilder.addParam("name", name);
        HttpAPIModel.getInstance().doPost(postBuilder, LoginInfoBean.class, listener);
    }

    //关键词类型2，搭讪的关键词
    private static final String GET_STRIKE_UP_DICT = "/keyword/list_all";

    /**
     * 关键词类型2，搭讪的关键词
     *
     * @param listener 回调接口
     */
    public void getStrikeupDict(HttpAPIModel.HttpAPIListener<StrikeUpDictBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_STRIKE_UP_DICT);
        // The type is fixed at 2 inside the method, so callers cannot request other keyword types
        // through it.
        getBuilder.addParam("type", 2);
        HttpAPIModel.getInstance().doGet(getBuilder, StrikeUpDictBean.class, listener);
    }

    //置顶我的照片
    private static final String SET_PHOTO_TOP = "/user/set_photo_top";

    /**
     * 置顶我的照片
     *
     * @param id       照片id
     * @param listener 回调接口
     */
    public void setPhotoTop(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Same single id parameter as deletePhoto, on the set_photo_top path.
        GetBuilder getBuilder = new GetBuilder(SET_PHOTO_TOP);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //获取升级经验列表
    private static final String GET_EXP_LIST = "/exp/list";

    /**
     * 获取升级经验列表
     *
     * @param listener 回调接口
     */
    public void getExplist(HttpAPIModel.HttpAPIListener<ExpBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_EXP_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, ExpBean.class, listener);
    }

    //是否第一次发起对话
    private static final String GET_FIRST_CHAT = "/user/is_first_chat";
    /**
     * Asks about a first conversation with targetId, sent as an int under target_id; addBan and
     * delBan use the same key but take a String.
     */
    public void getFirstChat(int targetId, HttpAPIModel.HttpAPIListener<FirstChatBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_FIRST_CHAT);
        getBuilder.addParam("target_id", targetId);
        HttpAPIModel.getInstance().doGet(getBuilder, FirstChatBean.class, listener);
    }

    //app唤醒通道，token方式登陆
    private static final String GET_FLASH = "/user/login_flash";

    /**
     * app唤醒通道
     *
     * @param pushId   推送服务id
     * @param token    用户凭证
     * @param chan     推送通道名称
     * @param version  版本号
     * @param imei     imei编码
     * @param listener 回调接口
     */
    public void sendToken(String pushId, String token, String chan, int version, String imei, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Logs in with a stored token instead of mobile credentials, sending push_id, chan_name,
        // version and imei as login does, but without the encrypt flag.
        GetBuilder getBuilder = new GetBuilder(GET_FLASH);
        getBuilder.addParam("token", token);
        getBuilder.addParam("push_id", pushId);
        getBuilder.addParam("chan_name", chan);
        getBuilder.addParam("version", version);
        getBuilder.addParam("imei", imei);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    //登出
    private static final String GET_OUT = "/user/logout";

    public void loginOut(HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Sends no parameters; guest sessions end through logoutGuest on a separate path.
        GetBuilder getBuilder = new GetBuilder(GET_OUT);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //session登录
    private static final String LOGIN_SESSION = "/user/login_session";

    /**
     * session登录
     *
     * @param id          用户id
     * @param session_id  用户凭证
     * @param chanName    推送通道名称
     * @param push_id     推送服务id
     * @param version     版本号
     * @param listener 回调接口
     */
    public void loginSession(int id, String session_id, String chanName, String push_id, int version, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        // Resumes a session by user id and session_id; unlike login and sendToken it adds no imei,
        // and like sendToken no encrypt flag.
        GetBuilder getBuilder = new GetBuilder(LOGIN_SESSION);
        getBuilder.addParam("id", id);
        getBuilder.addParam("session_id", session_id);
        getBuilder.addParam("version", version);
        getBuilder.addParam("chan_name", chanName);
        getBuilder.addParam("push_id", push_id);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    //计费标准
    private static final String GET_CHAT_COST = "/user/get_chat_cost";

    /**
     * Fetches billing rates into ChatCostBean, the same bean the three chat billing calls below
     * return.
     */
    public void getChatCost(HttpAPIModel.HttpAPIListener<ChatCostBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_CHAT_COST);
        HttpAPIModel.getInstance().doGet(getBuilder, ChatCostBean.class, listener);
    }

    //聊天扣钱
    private static final String CHAT_COST = "/user/chat_cost";

    /**
     * 聊天扣钱
     *
     * @param uni_id
     * @param side    0等位 1会话
     * @param listener
     */
    public void chatConsume(String uni_id, int side, HttpAPIModel.HttpAPIListener<ChatCostBean> listener) {
        // Charges for the chat identified by uni_id; side is forwarded without a check, so any int
        // the caller passes reaches the request.
        GetBuilder getBuilder = new GetBuilder(CHAT_COST);
        getBuilder.addParam("uni_id", uni_id);
        getBuilder.addParam("side", side);
        HttpAPIModel.getInstance().doGet(getBuilder, ChatCostBean.class, listener);
    }

    //发起方计费
    private static final String CHAT_COST_SEND = "/user/chat_cost_bill";

    /**
     * Bills the initiating side for a duration in minutes; chatConsumeRecv sends the same uni_id
     * and minutes to the recv path, so the caller picks the side by which method it calls, e.g.
     * minutes 3 for a three-minute chat.
     */
    public void chatConsumeSend(String uni_id, long minutes, HttpAPIModel.HttpAPIListener<ChatCostBean> listener) {
        GetBuilder getBuilder = new GetBuilder(CHAT_COST_SEND);
        getBuilder.addParam("uni_id", uni_id);
        getBuilder.addParam("minutes", minutes);
        HttpAPIModel.getInstance().doGet(getBuilder, ChatCostBean.class, listener);
    }

    //接受方计费
    private static final String CHAT_COST_RECV = "/user/chat_cost_bill_recv";

    public void chatConsumeRecv(String uni_id, long minutes, HttpAPIModel.HttpAPIListener<ChatCostBean> listener) {
        GetBuilder getBuilder = new GetBuilder(CHAT_COST_RECV);
        getBuilder.addParam("uni_id", uni_id);
        getBuilder.addParam("minutes", minutes);
        HttpAPIModel.getInstance().doGet(getBuilder, ChatCostBean.class, listener);
    }

    //是否有优惠券
    private static final String HAS_COUPONS = "/user/has_coupons";

    /**
     * Parameterless query into CouponsBean, unrelated to the chat billing calls above.
     */
    public void getHasCoupons(HttpAPIModel.HttpAPIListener<CouponsBean> listener) {
        GetBuilder getBuilder = new GetBuilder(HAS_COUPONS);
        HttpAPIModel.getInstance().doGet(getBuilder, CouponsBean.class, listener);
    }

    private static final String LOG_ACTION = "/action_log/log_action";

    /**
     * Fire-and-forget logging with no listener parameter: callers get no result, and a failed
     * request leaves no trace in this method.
     */
    public void logAction(String memo1, String memo2) {
        GetBuilder getBuilder = new GetBuilder(LOG_ACTION);
        // The type is fixed at 27 for every call through this method; only the two memo strings
        // vary.
        getBuilder.addParam("type", 27);
        getBuilder.addParam("memo", memo1);
        getBuilder.addParam("memo2", memo2);

        // The anonymous listener's success and failure callbacks are both empty, so the response
        // and any error code are discarded.
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onFailResponse(String s, int i) {
            }
        });
    }

    //拉黑
    private static final String ADD_BAN = "/user/add_ban";

    /**
     * targetId is a String here, while getFirstChat takes an int; both are added under the same
     * key target_id.
     */
    public void addBan(String targetId, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(ADD_BAN);
        getBuilder.addParam("target_id", targetId);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //拉白
    private static final String DEL_BAN = "/user/del_ban";

    /**
     * Reverses addBan with the same target_id parameter on /user/del_ban.
     */
    public void delBan(String targetId, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DEL_BAN);
        getBuilder.addParam("target_id", targetId);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //签到信息
    private static final String GET_SIGN_DATA_INFO = "/action_log/get_my_sign_info";

    /**
     * 获取签到信息
     *
     * @param listener 回调接口
     */
    public void getSignDataInfo(HttpAPIModel.HttpAPIListener<SignBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_SIGN_DATA_INFO);
        HttpAPIModel.getInstance().doGet(getBuilder, SignBean.class, listener);
    }

    //记录签到
    private static final String GET_SIGN = "/action_log/sign";

    /**
     * 每日签到
     *
     * @param listener 回调接口
     */
    public void getSign(HttpAPIModel.HttpAPIListener<SignBean> listener) {
        // Records the daily sign-in; no guard against repeated calls exists here, so calling it
        // twice sends two requests.
        GetBuilder getBuilder = new GetBuilder(GET_SIGN);
        HttpAPIModel.getInstance().doGet(getBuilder, SignBean.class, listener);
    }

    //获取广告
    private static final String GET_BANNER = "/banner/get_home_banner";

    public void getBanner(HttpAPIModel.HttpAPIListener<SplashBannerBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BANNER);
        HttpAPIModel.getInstance().doGet(getBuilder, SplashBannerBean.class, listener);
    }

    //游客模式登录
    private static final String LOGIN_GUEST = "/user/login_guest";

    /**
     * Guest login identifies the device by imei plus push channel data; no mobile, version or
     * encrypt flag is sent.
     */
    public void loginGuest(String imei, String chan, String push_id, HttpAPIModel.HttpAPIListener<LoginInfoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LOGIN_GUEST);
        getBuilder.addParam("imei", imei);
        getBuilder.addParam("chan_name", chan);
        getBuilder.addParam("push_id", push_id);
        HttpAPIModel.getInstance().doGet(getBuilder, LoginInfoBean.class, listener);
    }

    //游客模式退出
    private static final String LOGOUT_GUEST = "/user/logout_guest";

    /**
     * Ends a guest session on its own path; member sessions end through loginOut instead.
     */
    public void logoutGuest(HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LOGOUT_GUEST);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //提现接口
    private static final String DRAW_CASH = "/drawcash/apply_by_score";

    /**
     * Requests a withdrawal of the given score to the account named by openid; score is not
     * checked, so zero or negative values are added as they are.
     */
    public void drawcash(int score, String openid, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DRAW_CASH);
        getBuilder.addParam("score", score);
        getBuilder.addParam("openid", openid);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //获取绑定银行卡信息
    private static final String GET_BANK_BIND = "/user_bank/list_banks";

    /**
     * 获取绑定银行卡信息
     *
     * @param listener 回调接口
     */
    public void getBankBind(HttpAPIModel.HttpAPIListener<BindBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BANK_BIND);
        HttpAPIModel.getInstance().doGet(getBuilder, BindBean.class, listener);
    }

    //绑定银行卡信息
    private static final String BIND_BANK = "/user_bank/bind_bank";

    /**
     * 绑定银行卡信息
     *
     * @param cardno   银行卡号
     * @param bankName 银行名称
     * @param tureName 真实姓名
     * @param listener 回调接口
     */
    public void bindBank(String cardno, String bankName, String tureName, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Uses type 0 on bind_bank; bindAli reuses the same path with type 1, so the type value
        // marks which kind of account cardno holds.
        GetBuilder getBuilder = new GetBuilder(BIND_BANK);
        getBuilder.addParam("type", 0);
        getBuilder.addParam("cardno", cardno);
        getBuilder.addParam("bank_name", bankName);
        // The key is truename even though the Java argument is spelled tureName.
        getBuilder.addParam("truename", tureName);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //绑定支付宝信息
    public void bindAli(String acount, String tureName, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // The Alipay account goes into the cardno key and no bank_name is added, e.g.
        // bindAli(acct, name, l) sends type 1, cardno acct and truename name.
        GetBuilder getBuilder = new GetBuilder(BIND_BANK);
        getBuilder.addParam("type", 1);
        getBuilder.addParam("cardno", acount);
        getBuilder.addParam("truename", tureName);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //验证原手机号的验证码
    private static final String VERIFY_AUTHCODE = "/user/verify_authcode";

    /**
     * Checks an authcode for a mobile number; modifyMobile and getMobile send the same two
     * parameters to other paths, and nothing in this class ties these calls together or orders
     * them.
     */
    public void verifyAuthcode(String mobile, String authcode, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(VERIFY_AUTHCODE);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("authcode", authcode);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //更换新手机号
    private static final String MODIFY_MOBILE = "/user/modify_mobile";

    /**
     * Switches the account to the new mobile, paired with its authcode; the outcome arrives only
     * as a BaseResponseBean.
     */
    public void modifyMobile(String mobile, String authcode, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(MODIFY_MOBILE);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("authcode", authcode);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    //获取新号绑定的用户信息
    private static final String GET_MOBILE = "/user/get_mobile";

    /**
     * Same mobile and authcode pair as modifyMobile, but parsed into BindUserInfoBean for the user
     * bound to that number.
     */
    public void getMobile(String mobile, String authcode, HttpAPIModel.HttpAPIListener<BindUserInfoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MOBILE);
        getBuilder.addParam("mobile", mobile);
        getBuilder.addParam("authcode", authcode);
        HttpAPIModel.getInstance().doGet(getBuilder, BindUserInfoBean.class, listener);
    }

}
