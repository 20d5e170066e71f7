/*
 * Fetches banners, broadcast categories and paged broadcast lists over GET. Each method builds a
 * GetBuilder for its path and passes it, with a bean class and listener, to HttpAPIModel.
 * getBanner and getList both take a cat_id that selects the category. The instance is created on
 * the first getInstance call.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.model.bean.talk.TalkListCatsBean;
import com.zalvitro.vivi.model.bean.talk.TalkRecommendBean;

public class TakeModel {

    private static TakeModel mTakeModel;

    private static final String GET_BANNER = "/banner/get_banners";
    private static final String LIST_CAT = "/broadcast/list_cats";
    private static final String LIST = "/broadcast/list";

    public static TakeModel getInstance(){
        if (mTakeModel == null) {
            mTakeModel = new TakeModel();
        }
        return mTakeModel;
    }


    /**
     *
     * 获取banner
     * @param position banner位置
     * @param cat_id 分类Id
     */
    public void getBanner(int position,int cat_id,HttpAPIModel.HttpAPIListener<BannerBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BANNER);
        // cat_id is added before position, but the signature lists position first, so callers pass
        // position and then cat_id.
        getBuilder.addParam("cat_id", cat_id);
        getBuilder.addParam("position", position);
        HttpAPIModel.getInstance().doGet(getBuilder, BannerBean.class,listener);
    }

    /**
     *
     * 获取list
     * @param first 首页位移量
     */
    public void getList(int first,int limit,int cat_id, HttpAPIModel.HttpAPIListener<TalkRecommendBean> listener) {
        // With first=0 and limit=20 the first twenty items are requested, and the next page then
        // uses first=20.
        GetBuilder getBuilder = new GetBuilder(LIST);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        getBuilder.addParam("cat_id",cat_id);
        HttpAPIModel.getInstance().doGet(getBuilder, TalkRecommendBean.class,listener);
    }

    /**
     * Sends no parameters; the result is parsed into TalkListCatsBean.
     */
    public void getListCats(  HttpAPIModel.HttpAPIListener<TalkListCatsBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LIST_CAT);
        HttpAPIModel.getInstance().doGet(getBuilder, TalkListCatsBean.class,listener);
    }


}
