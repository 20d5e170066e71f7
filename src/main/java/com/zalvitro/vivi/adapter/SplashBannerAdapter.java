/*
 * Binds each banner entry to the library's image holder and shows it cropped to fill the page.
 */
package com.zalvitro.vivi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

/**
 * Full-screen pages of the splash banner.
 */
public class SplashBannerAdapter extends BannerImageAdapter<BannerBean.InfoBean.BannersBean> {
    private Context mContext;

    public SplashBannerAdapter(List<BannerBean.InfoBean.BannersBean> banners, Context context) {
        super(banners);
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.InfoBean.BannersBean data, int position, int size) {
        // CENTER_CROP fills the whole page and trims the edges instead of leaving bars.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.getInstance().load(mContext, holder.imageView, data.getImg());
    }
}
