package com.zalvitro.vivi.activity.broadcast;

/**
 * 商品详情界面
 */

public interface ICommodityInfoWebView{
    /**
     * 返回
     */
    void OnGoBack();

    /**
     * 最小化
     */
    void OnMinize();

    /**
     * 打开背包
     */
    void OnOpenRucksack();

    /**
     * 打开资源界面
     */
    void OnOpenResource();
}
