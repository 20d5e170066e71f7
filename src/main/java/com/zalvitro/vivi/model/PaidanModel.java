/*
 * Wraps the order, skill, game-category and play-partner endpoints as one-call client methods.
 * Each method builds a GetBuilder or PostBuilder from one path constant, adds its arguments as
 * named parameters, and hands the builder to the shared HttpAPIModel together with the bean class
 * the listener's result is typed to. Nothing is returned, so callers act inside the listener. Only
 * addSkill and modifySkill send POST; every other method sends GET, including the ones that
 * create, cancel or finish orders. The class holds no per-request state, so one lazily created
 * instance serves every caller.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.PriceTypeBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.base.BaseUploadRespBean;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.model.bean.paidan.GamesRecommendCatBean;
import com.zalvitro.vivi.model.bean.paidan.LegendIncomeBean;
import com.zalvitro.vivi.model.bean.paidan.MyOrderBean;
import com.zalvitro.vivi.model.bean.paidan.OrderDetailBean;
import com.zalvitro.vivi.model.bean.paidan.PartnerInfoBean;
import com.zalvitro.vivi.model.bean.paidan.PlayPartnerBean;
import com.zalvitro.vivi.model.bean.paidan.SkillPriceBean;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.model.bean.paidan.TalentBean;

public class PaidanModel {
    /**
     * Starts as null and is assigned by the first getInstance call; after that it refers to the
     * one shared object.
     */
    public static PaidanModel instance;

    /**
     * The first call creates the instance and later calls return that same object, so all callers
     * share one PaidanModel.
     */
    public static PaidanModel getInstance() {
        if (instance == null) {
            instance = new PaidanModel();
        }
        return instance;
    }

    /**
     * The paths carry no host, and each one is passed to exactly one builder constructor in this
     * class.
     */
    private static String CREATE_ORDER = "/paidan/order/create_order";//创建订单
    //=================================技能模块====================================//
    private static String GET_LIST_SKILLS = "/paidan/list_skills";//获取自己的技能
    /**
     * getCatList sends this path with no parameters, so the request itself names no parent
     * category.
     */
    private static String GET_CAT_LIST = "/paidan/list_cat";//获取某个大分类的小分类

    /**
     * Uses the same GamesBean reply type as GET_CAT_LIST, so one listener type serves both lists.
     */
    private static String GET_MY_SKILL_CATS_LIST = "/paidan/list_my_skill_cats";//获取我的所有技能小分类

    private static String ADD_SKILL = "/paidan/add_skill";//添加技能
    private static String MODIFY_SKILL = "/paidan/modify_skill";    // 修改主播技能
    private static String OPEN_SKILL = "/paidan/open_skill";//开启或关闭技能
    private static String REMOVE_SKILL = "/paidan/remove_skill";//删除技能

    /**
     * Queried by user_id rather than by skill or category id.
     */
    private static String GET_ANCHORS_SKILLS_LIST = "/paidan/list_anchor_skills";//获取技能陪玩列表
    /**
     * getSkillPriceList sends its only argument under the key id.
     */
    private static String GET_SKILL_PRICES = "/paidan/list_skill_prices";//获取技能陪玩价格列表
    private static String GET_SKILL_PRICE_TYPE = "/paidan/list_skill_price_types";//获取技能价格类型
    /**
     * getSamplePic reads this reply as a BaseUploadRespBean rather than as a dedicated bean.
     */
    private static String GET_SKILL_SAMPLE = "/paidan/get_skill_sample"; // 获取技能示例图

    //=================================游戏列表====================================//
    private static String GET_RECOMMEND_CAT_LIST = "/paidan/list_recommend_cat";//获取推荐游戏列表
    /**
     * This path and the two recommend paths all decode into GamesRecommendCatBean.
     */
    private static String GET_ALL_CAT_LIST = "/paidan/list_all_cat";//获取所有游戏列表
    private static String GET_RECOMMEND_CAT_LIST2 = "/paidan/list_recommend_cat2";//获取游戏名字列表

    //=================================陪玩列表====================================//  
    private static String GET_ANCHORS_LIST = "/paidan/list_anchors";//获取陪玩列表

    //=================================选择陪玩页面====================================//
    private static String GET_PARTNER_DETAIL_INFO = "/paidan/get_info";//获取陪玩信息

    //=================================订单模块====================================//
    private static String GET_ORDER_BY_USER = "/paidan/order/list_by_user";//获取我的订单列表(用户)
    /**
     * The user and partner detail paths differ, but both replies decode into OrderDetailBean.
     */
    private static String GET_ORDER_DETAIL_BY_USER = "/paidan/order/get";//获取我的订单详情(用户)

    /**
     * Cancellation spans two calls on the same order id: cancelOrderByUser sends a reason, and
     * confirmCancelOrder carries the partner's is_accept answer.
     */
    private static String CANCEL_ORDER_BY_USER = "/paidan/order/cancel_order";//取消订单
    private static String CONFIRM_CANCEL_ORDER = "/paidan/order/confirm_cancel_order";//陪玩确认订单取消接口
    private static String FINISH_ORDER = "/paidan/order/finish_order";//订单完成

    private static String GET_ORDER_BY_ANCHOR = "/paidan/order/list_by_anchor";//获取我的订单列表(陪玩)
    private static String GET_ORDER_DETAIL_BY_ANCHOR = "/paidan/order/get_by_anchor";//获取我的订单详情(陪玩)

    /**
     * processOrder sends id and status with no sentinel check, so both values always reach the
     * server.
     */
    private static String PROCESS_ORDER = "/paidan/order/process_order";//订单操作(接单)
    private static String NOTICE_ORDER = "/paidan/order/notice_order";//通知订单
    /**
     * getStatOrder sends this path with no parameters and reads the totals as a LegendIncomeBean.
     */
    private static String STAT_ORDER = "/paidan/order/stat_order";//订单总数据

    /**
     * <p>描述：获取我的订单(陪玩)</p>
     *
     * @param status   订单状态（可取值 maobi_order_status:0:新建；1:待接单；2:已接单；3:服务完成；4:已取消；5:申请撤单）（传-999则不传）
     * @param first    查找起始位置
     * @param rows     返回记录行数
     * @param listener
     */
    public void getOrderByAnchor(int status, int first, int rows, HttpAPIModel.HttpAPIListener<MyOrderBean> listener) {
        // The list is paged by offset, and rows goes out under the key limit: after first=0,
        // rows=10, the next page is first=10, rows=10.
        GetBuilder getBuilder = new GetBuilder(GET_ORDER_BY_ANCHOR);
        // Example: status 2 yields status=2, first and limit, while -999 leaves status out and
        // sends only first and limit.
        if (status != -999) {
            getBuilder.addParam("status", status);
        }

        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", rows);

        // MyOrderBean.class fixes the type the listener receives; the result comes back only
        // through the listener.
        HttpAPIModel.getInstance().doGet(getBuilder, MyOrderBean.class, listener);

    }

    /**
     * 描述：获取我的订单(用户)
     *
     * @param status   订单状态（可取值 maobi_order_status:0:新建；1:待接单；2:已接单；3:服务完成；4:已取消；5:申请撤单）（传-999则不传）
     * @param first    查找起始位置
     * @param rows     返回记录行数
     * @param listener
     */
    public void getOrderByUser(int status, int first, int rows, HttpAPIModel.HttpAPIListener<MyOrderBean> listener) {
        // Same paging and -999 rule as getOrderByAnchor; only the path differs, so the two lists
        // come from separate endpoints.
        GetBuilder getBuilder = new GetBuilder(GET_ORDER_BY_USER);
        if (status != -999) {
            getBuilder.addParam("status", status);
        }

        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", rows);

        HttpAPIModel.getInstance().doGet(getBuilder, MyOrderBean.class, listener);
    }

    /**
     * <p>描述：订单操作(接单)</p>
     *
     * @param id       id
     * @param status   status
     * @param listener
     */
    public void processOrder(int id, int status, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Both values are forwarded as given; status is not checked against any range here.
        GetBuilder getBuilder = new GetBuilder(PROCESS_ORDER);
        getBuilder.addParam("id", id);
        getBuilder.addParam("status", status);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * <p>描述：订单详情接口 （陪玩端）</p>
     *
     * @param id       id
     * @param listener
     */
    public void getOrderDetailByAnchor(int id, HttpAPIModel.HttpAPIListener<OrderDetailBean> listener) {
        // Partner-side counterpart of getOrderDetailByUser; the two differ only in path.
        GetBuilder getBuilder = new GetBuilder(GET_ORDER_DETAIL_BY_ANCHOR);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, OrderDetailBean.class, listener);
    }

    /**
     * <p>描述：完成订单接口</p>
     *
     * @param id       id
     * @param listener
     */
    public void finishOrder(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Carries only the order id; no status or reason is sent with it.
        GetBuilder getBuilder = new GetBuilder(FINISH_ORDER);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * <p>描述：订单详情接口</p>
     *
     * @param id       订单id
     * @param listener
     */
    public void getOrderDetailByUser(int id, HttpAPIModel.HttpAPIListener<OrderDetailBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_ORDER_DETAIL_BY_USER);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, OrderDetailBean.class, listener);
    }

    /**
     * 用户取消订单
     *
     * @param id            订单id
     * @param cancelCeason: 取消原因
     * @param listener
     */
    public void cancelOrderByUser(int id, String cancelCeason, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // cancelCeason is added with no null or empty check, unlike the optional strings in
        // modifySkill.
        GetBuilder getBuilder = new GetBuilder(CANCEL_ORDER_BY_USER);
        getBuilder.addParam("id", id);
        getBuilder.addParam("cancel_reason", cancelCeason);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * 陪玩确认订单取消接口
     *
     * @param id       id
     * @param isAccept 是否同意取消订单： 0:不同意 1:同意
     * @param listener
     */
    public void confirmCancelOrder(int id, int isAccept, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // isAccept goes out unchanged as is_accept; values other than 0 and 1 are not rejected
        // here.
        GetBuilder getBuilder = new GetBuilder(CONFIRM_CANCEL_ORDER);
        getBuilder.addParam("id", id);
        getBuilder.addParam("is_accept", isAccept);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }


    /**
     * 获取陪玩信息
     *
     * @param id
     */
    public void getPartnerDetailInfo(int id, HttpAPIModel.HttpAPIListener<PartnerInfoBean> listener) {
        // The partner's id is the only parameter, and the reply decodes into PartnerInfoBean.
        GetBuilder getBuilder = new GetBuilder(GET_PARTNER_DETAIL_INFO);
        getBuilder.addParam("id", id);

        HttpAPIModel.getInstance().doGet(getBuilder, PartnerInfoBean.class, listener);
    }

    /**
     * 创建订单
     *
     * @param id        技能id
     * @param startDate 开始时间
     * @param count     时长
     */
    public void createOrder(int id, String startDate, int count, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // startDate is passed through as text with no conversion, so callers must supply it
        // already formatted; id and count are sent unchecked.
        GetBuilder getBuilder = new GetBuilder(CREATE_ORDER);
        getBuilder.addParam("id", id);
        getBuilder.addParam("start_date", startDate);
        getBuilder.addParam("count", count);

        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * 获取陪玩列表
     *
     * @param catId    游戏分类Id
     * @param sex      性别，发送前减1
     * @param type     排序方式
     * @param first    查找起始位置
     * @param limit    限制返回数量
     * @param listener
     */
    public void getAnchorsList(int catId, int sex, int type, int first, int limit, HttpAPIModel.HttpAPIListener<PlayPartnerBean> listener) {
        // The type argument is renamed to order_type, and limit caps the page that starts at
        // offset first.
        GetBuilder getBuilder = new GetBuilder(GET_ANCHORS_LIST);
        getBuilder.addParam("cat_id", catId);
        // The caller's value is shifted down by one before sending: 1 sends 0, 2 sends 1, and 0
        // would send -1. Only this local copy changes, not the caller's variable.
        sex = sex - 1; // 0 男 1 女
        getBuilder.addParam("sex", sex);
        getBuilder.addParam("order_type", type);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, PlayPartnerBean.class, listener);
    }

    /**
     * 获取技能陪玩列表
     *
     * @param userId
     * @param listener
     */
    public void getAnchorSkillsList(int userId, HttpAPIModel.HttpAPIListener<SkillsBean> listener) {
        // Unlike getSkillList, which sends no id, this names the user whose skills are listed.
        GetBuilder getBuilder = new GetBuilder(GET_ANCHORS_SKILLS_LIST);
        getBuilder.addParam("user_id", userId);

        HttpAPIModel.getInstance().doGet(getBuilder, SkillsBean.class, listener);
    }

    /**
     * <p>描述：获取示例图片</p>
     *
     * @param catId
     * @param listener
     */
    public void getSamplePic(int catId, HttpAPIModel.HttpAPIListener<BaseUploadRespBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_SKILL_SAMPLE);
        // The sample picture is chosen per game category through cat_id.
        getBuilder.addParam("cat_id", catId);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseUploadRespBean.class, listener);
    }

    /**
     * 获取技能价格列表
     *
     * @param id
     * @param listener
     */
    public void getSkillPriceList(int id, HttpAPIModel.HttpAPIListener<SkillPriceBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_SKILL_PRICES);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, SkillPriceBean.class, listener);
    }

    /**
     * 获取技能价格类型
     */
    public void getSkillPriceType(HttpAPIModel.HttpAPIListener<PriceTypeBean> listener) {
        // Sends no parameters, so the returned price types do not depend on any skill or user.
        GetBuilder getBuilder = new GetBuilder(GET_SKILL_PRICE_TYPE);
        HttpAPIModel.getInstance().doGet(getBuilder, PriceTypeBean.class, listener);

    }

    /**
     * 获取自己的技能列表
     */
    public void getSkillList(HttpAPIModel.HttpAPIListener<TalentBean> listener) {
        // No user id is sent, so the request does not name whose skills are listed.
        GetBuilder getBuilder = new GetBuilder(GET_LIST_SKILLS);
        HttpAPIModel.getInstance().doGet(getBuilder, TalentBean.class, listener);
    }

    /**
     * 获取主播下游戏大分类的小游戏分类
     *
     * @param listener
     */
    public void getCatList(HttpAPIModel.HttpAPIListener<GamesBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_CAT_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, GamesBean.class, listener);
    }

    /**
     * Same GamesBean reply and no parameters as getCatList; only the path differs.
     */
    public void getMySKillCats(HttpAPIModel.HttpAPIListener<GamesBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MY_SKILL_CATS_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, GamesBean.class, listener);
    }

    /**
     * 添加技能
     *
     * @param catId    游戏id
     * @param memo     主播留言
     * @param sound    语音输出地址
     * @param base64   base64图片
     * @param demond   主播单价
     * @param priceType 0:1元 1:2元 2:3元 3:默认价格
     */
    public void addSkill(int catId, String memo, String sound, String base64, int demond,int priceType, int soundLength, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Every field is added unconditionally, so empty memo or sound strings are still sent.
        // modifySkill instead drops them. The values go out through doPost.
        PostBuilder getBuilder = new PostBuilder(ADD_SKILL);
        getBuilder.addParam("cat_id", catId);
        getBuilder.addParam("memo", memo);
        getBuilder.addParam("sound", sound);
        getBuilder.addParam("base64", base64);
        getBuilder.addParam("demond", demond);
        getBuilder.addParam("price_type", priceType);
        // soundLength has no javadoc entry; it is sent as sound_length next to the sound address.
        getBuilder.addParam("sound_length",soundLength);
        HttpAPIModel.getInstance().doPost(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * 获取推荐游戏列表
     */
    public void getRecommendCatList(HttpAPIModel.HttpAPIListener<GamesRecommendCatBean> listener) {
        // This method and the next two differ only in path; all three decode into
        // GamesRecommendCatBean, so callers can share one listener type.
        GetBuilder getBuilder = new GetBuilder(GET_RECOMMEND_CAT_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, GamesRecommendCatBean.class, listener);
    }

    /**
     * 获取游戏名字列表
     *
     * @param listener
     */
    public void getRecommendCatList2(HttpAPIModel.HttpAPIListener<GamesRecommendCatBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RECOMMEND_CAT_LIST2);
        HttpAPIModel.getInstance().doGet(getBuilder, GamesRecommendCatBean.class, listener);
    }

    /**
     * <p>描述：获取所有游戏列表</p>
     *
     * @param listener
     */
    public void getAllCatList(HttpAPIModel.HttpAPIListener<GamesRecommendCatBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_ALL_CAT_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, GamesRecommendCatBean.class, listener);
    }

    /**
     * <p>描述：获取陪玩数量统计接口</p>
     *
     * @param listener
     */
    public void getStatOrder(HttpAPIModel.HttpAPIListener<LegendIncomeBean> listener) {
        GetBuilder getBuilder = new GetBuilder(STAT_ORDER);
        HttpAPIModel.getInstance().doGet(getBuilder, LegendIncomeBean.class, listener);
    }


    /**
     * 通知订单
     *
     * @param id
     * @param listener
     */
    public void noticeOrder(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Only the order id is sent; nothing about the notice's content is chosen on the client.
        GetBuilder getBuilder = new GetBuilder(NOTICE_ORDER);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * <p>描述：开启 or 关闭技能</p>
     *
     * @param id       id
     * @param status   status
     * @param listener
     */
    public void openSkill(int id, int status, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // status is forwarded unchanged; which value opens and which closes the skill is not
        // decided here.
        GetBuilder getBuilder = new GetBuilder(OPEN_SKILL);
        getBuilder.addParam("id", id);
        getBuilder.addParam("status", status);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * <p>描述：修改主播技能</p>
     *
     * @param id         技能id
     * @param memo       留言 可不传
     * @param audioUrl   语音地址 可不传
     * @param img64      image64位地址 可不传
     * @param demond     陪玩价格 传-1则不传
     * @param price_type 价格区间类型（0：1元；1：2元；2：3元；3：默认价格） 传-1则不传
     * @param listener
     */
    public void modifySkill(int id, String memo, String audioUrl, String img64, int demond, int price_type, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // id is always sent; every other field is optional and is added only when it carries a
        // value, so one call can change a single attribute.
        PostBuilder getBuilder = new PostBuilder(MODIFY_SKILL);
        getBuilder.addParam("id", id);
        // A string is skipped when it is null or empty. For example, modifySkill(5, "", null,
        // null, 30, -1, l) posts only id=5 and demond=30.
        if (memo != null && !memo.equals("")) {
            getBuilder.addParam("memo", memo);
        }
        // The audio address is sent under the key audioUrl, and the image below is sent under
        // img64.
        if (audioUrl != null && !audioUrl.equals("")) {
            getBuilder.addParam("audioUrl", audioUrl);
        }
        if (img64 != null && !img64.equals("")) {
            getBuilder.addParam("img64", img64);
        }
        // -1 is the only skipped number, so 0 is still sent; price_type 0 is a real choice and
        // reaches the server.
        if (demond != -1) {
            getBuilder.addParam("demond", demond);
        }
        if (price_type != -1) {
            getBuilder.addParam("price_type", price_type);
        }
        HttpAPIModel.getInstance().doPost(getBuilder, BaseResponseBean.class, listener);
    }


    /**
     * 删除主播技能
     *
     * @param id:       技能id
     * @param listener
     */
    public void removeSkill(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Removal is a GET that carries only the skill id.
        GetBuilder getBuilder = new GetBuilder(REMOVE_SKILL);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

}
