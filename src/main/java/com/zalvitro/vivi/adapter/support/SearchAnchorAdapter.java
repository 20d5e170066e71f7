/*
 * Binds anchor search results into RecyclerView rows, one AnchorBean.InfoBean per row from the
 * list given to the constructor. Each bind fills the row from that item and wires two taps.
 * Tapping the avatar opens the person's detail page through ArouteHelper. Tapping the row reports
 * its position to the OnChatListener the caller sets. The adapter keeps no state of its own and
 * reads the list on every bind and count.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemSearchAnchorBinding;
import com.zalvitro.vivi.model.bean.AnchorBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

public class SearchAnchorAdapter extends RecyclerView.Adapter<SearchAnchorAdapter.ViewHolder> {

    private Context mContext;
    private List<AnchorBean.InfoBean> data;
    private SearchAnchorAdapter.OnChatListener onChatListener;

    /**
     * Must be set before any row is tapped, because the row click calls the listener without a
     * null check.
     */
    public void setOnChatListener(OnChatListener onChatListener) {
        this.onChatListener = onChatListener;
    }

    public SearchAnchorAdapter(Context mContext, List<AnchorBean.InfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This is the position at bind time, and both click handlers below use it. A row that
        // moves without being rebound still reports the index it was bound with.
        int finalPosition = position;
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivHeadImg, data.get(position).getAvatar());
        holder.mBinding.tvUserName.setText(data.get(position).getUser_nicename());
        // Member-name rights give the member color, and every other item is reset to the plain
        // color so a recycled row does not keep the previous item's color.
        if (MemberRightsUtil.hasMemberName(data.get(position).getRights())) {
            holder.mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        // The member icon is loaded only with member-tag rights. Otherwise it is set to GONE, so
        // it takes no space in the row.
        if (MemberRightsUtil.hasMemberTag(data.get(position).getRights())) {
            holder.mBinding.ivMemberIcon.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().load(mContext, holder.mBinding.ivMemberIcon, data.get(position).getIcon());
        } else {
            holder.mBinding.ivMemberIcon.setVisibility(View.GONE);
        }

        // Sex 1 gets the red border and the girl icon, and sex 0 gets the blue border and the boy
        // icon. Any other value changes neither view.
        if (data.get(position).getSex() == 1) {
            holder.mBinding.llAge.setBackgroundResource(R.drawable.bg_round_border_red_8dp);
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        }
        else if (data.get(position).getSex() == 0){
            holder.mBinding.llAge.setBackgroundResource(R.drawable.bg_round_border_blue_8dp);
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        }
        holder.mBinding.tvAge.setText(data.get(position).getAge());

        // A null height hides the whole height block. Otherwise the value gets a cm suffix, so 170
        // shows as 170cm.
        if (data.get(position).getHeight() != null) {
            holder.mBinding.tvHeight.setText(data.get(position).getHeight() + "cm");
            holder.mBinding.llHeight.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.llHeight.setVisibility(View.GONE);
        }

        holder.mBinding.tvLocation.setText(data.get(position).getProvince());

        holder.mBinding.ivHeadImg.setOnClickListener(view -> ArouteHelper.personalInfoDetail(data.get(finalPosition).getId()).navigation());
        holder.mBinding.clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChatListener.onChat(finalPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {
        private ItemSearchAnchorBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Receives the position the tapped row was bound with.
     */
    public interface OnChatListener {
        void onChat(int position);
    }
}
