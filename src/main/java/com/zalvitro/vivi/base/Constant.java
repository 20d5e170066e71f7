/*
 * Shared constants: string keys for cached settings and values, extra names read by detail, topic
 * and store screens, and integer codes for store modes, item types, bag types and ranking lists.
 */
package com.zalvitro.vivi.base;

/**
 *
 * Constant 常量类
 */

public class Constant {

    //关注申请状态
    public static final String APPLY_ATTENTION_STATUS = "APPLY_ATTENTION_STATUS";
    //摇一摇状态
    public static final String SHAKE_STATUS = "SHAKE_STATUS";
    //声音状态
    public static final String AUDIO_STATUS = "AUDIO_STATUS";
    //陌生人免打扰状态
    public static final String STRANGER_DISTURB_STATUS = "STRANGER_DISTURB_STATUS";

    //搭讪文案
    public static final String STRIKE_UP_DICT_GSON = "strike_up_dict_gson";
    //是否第一次进入
    public static final String FIRST_ENTER = "first_enter";
    //青少年模式弹窗
    public static final String TEENAGER_DIALOG = "teenager_dialog";
    //是否是显示搭讪
    public static final String IS_SHOW_STRIKE_UP = "IS_SHOW_STRIKE_UP";
    //搭讪价格类型
    public static final String PRICE_TYPE = "PRICE_TYPE";
    //最后显示搭讪内容的日期
    public static final String LAST_SHOW_STRIKE_UP_DATE = "LAST_SHOW_STRIKE_UP_DATE";

    //动态详情专用字段
    public static final String DYNAMIC_ID = "id";
    /**
     * DYNAMIC_ID, VIDEO_ID and PERSONAL_ID all equal "id", so only the screen that reads the extra
     * tells them apart, not the key.
     */
    public static final String VIDEO_ID = "id";
    //话题专用字段
    public static final String DYNAMIC_TOPIC = "topic";
    //动态类型
    public static final String DYNAMIC_TYPE = "type";
    //他的id
    public static final String PERSONAL_ID = "id";

    //背包礼物标识
    public static final String RUCK_SACK_GIFT_TYPE = "ruck_sack_gift_type";

    //搭讪花费缓存字段
    public static final String CHAT_COST = "chat_cost";

    //商城跳转页面的type，区分从哪个门店跳转进来的
    public static final String STORE_TYPE_ID = "store_type_id";
    /**
     * These values name which store entry a page was opened from. They are stored under
     * STORE_TYPE_ID, while STORE_TYPE_STORE_ID is a separate key.
     */
    public static final String STORE_TYPE_ID_HEAD = "id_head";
    public static final String STORE_TYPE_ID_BUBBLE = "id_bubble";
    public static final String STORE_TYPE_ID_CAR = "id_car";
    public static final String STORE_TYPE_ID_FLOATSCREEN = "id_floatscreen";
    public static final String STORE_TYPE_STORE_ID = "store_type_store_id";


    /**
     * Store display mode: 1 means full screen and 0 means half screen.
     */
    public static final int STORE_FULLSCREEL = 1;
    public static final int STORE_HALFSCREEN = 0;

    /**
     * Store item types 0 to 3 match BAG_TYPE_HEAD through BAG_TYPE_FLOATSCREEN in the same order,
     * so the two groups agree numerically for these four kinds.
     */
    public static final int STORE_TYPE_HEAD = 0;
    public static final int STORE_TYPE_CAR = 1;
    public static final int STORE_TYPE_BUBBLE = 2;
    public static final int STORE_TYPE_FLOATSCREEN = 3;


    //背包类型
    public static final int BAG_TYPE_HEAD = 0;
    /**
     * Bag types 4, 5 and 6 have no matching STORE_TYPE code.
     */
    public static final int BAG_TYPE_CAR = 1;
    public static final int BAG_TYPE_BUBBLE = 2;
    public static final int BAG_TYPE_FLOATSCREEN = 3;
    public static final int BAG_TYPE_ENDLIGHT = 4;
    public static final int BAG_TYPE_FRAGMENT = 5;
    public static final int BAG_TYPE_DISCOUNTS = 6;

    //用户魅力等级缓存字段
    public static final String CHARM_LEVEL = "CHARM_LEVEL";
    //用户财富等级缓存字段
    public static final String WEALTH_LEVEL = "WEALTH_LEVEL";

    //请求权限 读取本机信息
    public static final int MY_READ_PHONE_STATE = 1;

    //榜单id
    public static final int DAY_LIST=0;
    /**
     * Period codes for ranking lists: 0 for day, 1 for week, 2 for all time.
     */
    public static final int WEEK_LIST=1;
    public static final int ALL_LIST=2;
    /**
     * Ranking-kind codes reuse the numbers 0 to 5, which overlap the period codes above. A period
     * and a kind with the same number are told apart only by the request field they are sent in.
     */
    public static final int ML_LIST=1;
    public static final int XF_LIST=2;
    public static final int CF_LIST=0;
    public static final int CF_HZ_LIST=5;
    public static final int HH_LIST=3;
    public static final int XX_LIST=4;

    //cats数组
    public static final String CATS_LIST="cats";


    //协议弹窗
    public static final String XY_DIALOG = "xieyi_dialog";

    //上传视频封面图路径
    public static final String UPLOAD_VIDEO_THUMB="upload_video_thumb";
}
