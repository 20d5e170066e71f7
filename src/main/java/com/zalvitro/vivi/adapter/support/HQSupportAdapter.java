/*
 * Binds anchor cards with an avatar inside a frame, a nickname and a top-tags label. The frame and
 * avatar are sized on every bind from the screen's pixel size, scaled against a 375 by 666
 * reference. Tapping a card opens the anchor's personal-info page through a route built from the
 * item id.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemSupportAnchorBinding;
import com.zalvitro.vivi.model.bean.SupportAnchorBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class HQSupportAdapter extends RecyclerView.Adapter<HQSupportAdapter.ViewHolder> {

    private Context context;
    private List<SupportAnchorBean.InfoBean> data;

    public HQSupportAdapter(Context context, List<SupportAnchorBean.InfoBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_support_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams frameLayoutParams = holder.mBinding.ivFrame.getLayoutParams();
        // Taking the smaller of the width-based and height-based sizes keeps the square inside
        // both axes; on 1080 by 1920, 1080*58/375 is 167 and 1920*58/666 is 167, so the frame is
        // 167 px.
        frameLayoutParams.width = Math.min(width * 58 / 375, height * 58 / 666);
        frameLayoutParams.height = Math.min(width * 58 / 375, height * 58 / 666);
        holder.mBinding.ivFrame.setLayoutParams(frameLayoutParams);

        ViewGroup.LayoutParams avatarLayoutParams = holder.mBinding.ivAvatar.getLayoutParams();
        // Same rule on a 46 base: on 1080 by 1920 both terms come to 132 px, leaving an edge of
        // the frame around the avatar.
        avatarLayoutParams.width = Math.min(width * 46 / 375, height * 46 / 666);
        avatarLayoutParams.height = Math.min(width * 46 / 375, height * 46 / 666);
        holder.mBinding.ivAvatar.setLayoutParams(avatarLayoutParams);


        GlideUtil.getInstance().load(context, holder.mBinding.ivAvatar, data.get(position).getAvatar());
        holder.mBinding.tvAnchorName.setText(data.get(position).getUser_nicename());
        holder.mBinding.tvLabel.setText(data.get(position).getTop_tags());

        holder.itemView.setOnClickListener(view -> {
            // Builds the personal-info route for this item's id and navigates to it.
            ArouteHelper.personalInfoDetail(data.get(position).getId()).navigation();
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

     class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSupportAnchorBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binds the generated ItemSupportAnchorBinding once per holder, so binds reach the
            // views directly.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
