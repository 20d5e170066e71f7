/*
 * Shows a member's photos as tappable thumbnails and opens a full-screen ImagePreview gallery from
 * any of them. The constructor copies every photo URL into imgUrl once. This lets the gallery page
 * through all photos and start at the tapped one.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemSupportImageBinding;
import com.zalvitro.vivi.model.bean.NearAnchorBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SupportImageAdapter extends RecyclerView.Adapter<SupportImageAdapter.ViewHolder> {

    private List<NearAnchorBean.InfoBean.PhotosBean> data;
    private Context mContext;
    private List<String> imgUrl;

    public SupportImageAdapter(List<NearAnchorBean.InfoBean.PhotosBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        // Built from the list as it is at construction, so later changes to data do not appear
        // here. getItemCount and bind read data directly.
        imgUrl = new ArrayList<>();
        for (NearAnchorBean.InfoBean.PhotosBean bean : data) {
            imgUrl.add(bean.getUrl());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_support_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivImg, data.get(position).getUrl());

        // setIndex uses the bind position, which indexes imgUrl in the same order as data. The
        // preview shows a download button and hides delete.
        holder.mBinding.ivImg.setOnClickListener(view -> {
            ImagePreview
                    .getInstance()
                    .setContext(mContext)
                    .setIndex(position)
                    .setImageList(imgUrl)
                    .setShowDownButton(true)
                    .setShowDelete(false)
                    .start();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSupportImageBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
