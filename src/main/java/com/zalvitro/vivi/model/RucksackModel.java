/*
 * Works with the user's own equipment: it lists items by type, equips or unequips them, buys them,
 * and gives them to another user. Each call is a single GET through the shared HttpAPIModel. Lists
 * arrive as a RucksackBean, and every other call returns a BaseResponseBean through the listener.
 * getInstance lazily creates one instance and returns it to every caller, and the class holds no
 * other state.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.RucksackBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

public class RucksackModel {
    private static RucksackModel rucksackModel;
    private static final String GET_EQUIP_LIST = "/equipment/list_my";//获取我的装备列表
    private static final String EQUIP_EQUIPMENT = "/equipment/equip";//穿上装备接口
    private static final String BUY_EQUIPMENT = "/equipment/buy";//购买装备
    private static final String GIVE_GIFT = "/friend/give_equipment";//送礼物


    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static RucksackModel getInstance() {
        if (rucksackModel == null) {
            rucksackModel = new RucksackModel();
        }
        return rucksackModel;
    }


    /**
     * <p>描述：获取我的装备列表
     * <p/>
     * type 类型
     * <p/>
     * 0：戒指坐骑
     * <p/>
     * 1：头像框
     * <p/>
     * 2：进场动画
     * <p/>
     * 3：聊天气泡
     * <p/>
     * 4：麦上装饰
     * 5：礼物
     * 6 飘屏
     * 7 钻头*/
    public void getEquipList(int type, HttpAPIModel.HttpAPIListener<RucksackBean> listener) {
        // type selects one category per request, so listing several categories takes one call per
        // type value.
        GetBuilder getBuilder = new GetBuilder(GET_EQUIP_LIST);
        getBuilder.addParam("type", type);
        HttpAPIModel.getInstance().doGet(getBuilder, RucksackBean.class, listener);
    }

    /**
     * <p>描述：穿上装备接口</p>
     *
     * @param type     装备类型
     *                 0：戒指坐骑
     *                 1：头像框
     *                 2：进场动画
     *                 3：聊天气泡
     *                 4：麦上装饰
     *                 5：礼物
     *                 6 飘屏
     *                 7 钻头
     */
    public void equipEquipment(int type, int id, int state, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // type, id and state are all forwarded unchanged; state's allowed values are not checked
        // here.
        GetBuilder getBuilder = new GetBuilder(EQUIP_EQUIPMENT);
        getBuilder.addParam("type", type);
        getBuilder.addParam("id", id);
        getBuilder.addParam("state", state);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * <p>描述：购买装备</p>
     */
    public void buyEquipment(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Purchase is a GET that carries only the item id; the listener learns whether it
        // succeeded.
        GetBuilder getBuilder = new GetBuilder(BUY_EQUIPMENT);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * <p>描述：送礼物</p>
     */
    public void giveGift(int equip_id, int target_id, int count, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        // Giving uses the friend path rather than an equipment path. A count of zero or less is
        // not rejected here.
        GetBuilder getBuilder = new GetBuilder(GIVE_GIFT);
        getBuilder.addParam("equip_id", equip_id);
        getBuilder.addParam("target_id", target_id);
        getBuilder.addParam("count", count);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

}
