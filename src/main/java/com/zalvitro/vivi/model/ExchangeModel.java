/*
 * Fetches exchange ("兑换") tables, performs an exchange and fetches exchange logs from the server.
 * Each method builds a GetBuilder on one fixed path, adds any id or paging arguments, and hands it
 * to HttpAPIModel.getInstance().doGet with the reply bean class and the caller's listener. The
 * paths fall into two groups, /exchange_demond/... and /exchange/..., and both groups share the
 * same bean classes. Only the lazily created shared instance is kept, so calls need no set order.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.ExchangeBean;
import com.zalvitro.vivi.model.bean.ExchangeLogBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

/**
 * 兑换
 */

public class ExchangeModel {
    /**
     * The one shared instance, created by the first getInstance call.
     */
    private static ExchangeModel exchangeModel;
    private static final String GET_DIAMOND_LIST = "/exchange_demond/list";
    private static final String GET_FUN_LIST = "/exchange/list";
    private static final String GET_EXCHANGE_LIST = "/exchange_demond/list_logs";
    private static final String GET_EXCHANGE_SCORE_LIST = "/exchange/list_logs";
    private static final String EXCHANGE_SCORE = "/exchange/exchange_score";
    private static final String EXCHANGE_DIAMOND = "/exchange_demond/buy";

    public static ExchangeModel getInstance() {
        if (exchangeModel == null) {
            exchangeModel = new ExchangeModel();
        }
        return exchangeModel;
    }

    //获取钻石兑换表
    public void getDiamondList(HttpAPIModel.HttpAPIListener<ExchangeBean> httpAPIListener){
        // No parameters are sent; the table is parsed into ExchangeBean, the same class getFunList
        // uses.
        GetBuilder getBuilder = new GetBuilder(GET_DIAMOND_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder,ExchangeBean.class, httpAPIListener);
    }

    //获取立交
    public void getFunList(HttpAPIModel.HttpAPIListener<ExchangeBean> httpAPIListener){
        // This reads the /exchange/list table into the same ExchangeBean type as the diamond
        // table.
        GetBuilder getBuilder = new GetBuilder(GET_FUN_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder,ExchangeBean.class, httpAPIListener);
    }

    //兑换
    public void exchangeScore(int id,HttpAPIModel.HttpAPIListener<BaseResponseBean> httpAPIListener){
        GetBuilder getBuilder = new GetBuilder(EXCHANGE_SCORE);
        // The chosen item's id is the only parameter, and the reply is the bare BaseResponseBean.
        getBuilder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class, httpAPIListener);
    }

    //获取兑换列表
    public void getExchangeListLog(int first,int limit, HttpAPIModel.HttpAPIListener<ExchangeLogBean> httpAPIListener){
        // first and limit page the diamond-side log; the score-side log below uses the same
        // parameters and bean and differs only in path.
        GetBuilder getBuilder = new GetBuilder(GET_EXCHANGE_LIST);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(getBuilder,ExchangeLogBean.class, httpAPIListener);
    }

    //获取立交兑换列表
    public void getExchangeScoreListLog(int first,int limit, HttpAPIModel.HttpAPIListener<ExchangeLogBean> httpAPIListener){
        GetBuilder getBuilder = new GetBuilder(GET_EXCHANGE_SCORE_LIST);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(getBuilder,ExchangeLogBean.class, httpAPIListener);
    }
}
