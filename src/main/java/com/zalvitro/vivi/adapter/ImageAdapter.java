/*
 * Binds each banner entry to the banner library's image holder and loads the entry's image through
 * GlideUtil.
 */
package com.zalvitro.vivi.adapter;

import android.content.Context;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

/**
 * Banner pages of the home, support and chat-square tabs: one image per banner.
 */
public class ImageAdapter extends BannerImageAdapter<BannerBean.InfoBean.BannersBean> {
    private Context mContext;

    public ImageAdapter(List<BannerBean.InfoBean.BannersBean> banners, Context context) {
        super(banners);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.InfoBean.BannersBean data, int position, int size) {
        // Loads with the context kept from the constructor, not the holder view's context.
        GlideUtil.getInstance().load(mContext, holder.imageView, data.getImg());
    }
}
