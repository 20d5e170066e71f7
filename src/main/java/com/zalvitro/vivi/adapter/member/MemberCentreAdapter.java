/*
 * Shows member rights as icon-and-title rows, and uses a second icon for the rights the member
 * holds. The holder's rights are given once as a comma-separated id string. For each row, the
 * adapter first loads the default icon, then scans that string and reloads with the owned icon
 * when the row's id is listed. Each holder binds its layout once through DataBindingUtil, and a
 * null list gives zero rows.
 */
package com.zalvitro.vivi.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemMemberRightsRecyclerBinding;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class MemberCentreAdapter extends RecyclerView.Adapter<MemberCentreAdapter.ViewHolder> {

    private Context mContext;
    private List<MemberListBean.RightsBean> dataList;
    /**
     * Comma-separated ids of the rights that are held, compared as exact strings against each
     * right's id.
     */
    private String rights;

    public MemberCentreAdapter(Context mContext, List<MemberListBean.RightsBean> dataList, String rights) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.rights = rights;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_rights_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberListBean.RightsBean rightsBean = dataList.get(position);
        // getIcon2 is always loaded first, so rows whose id is not listed keep this icon.
        GlideUtil.getInstance().load(mContext, holder.binding.ivMemberRightsIcon, rightsBean.getIcon2());
        holder.binding.tvMemberRightsTitle.setText(rightsBean.getTitle());
        // A null or empty rights string leaves every row on its default icon.
        if (!TextUtils.isEmpty(rights)) {
            String[] split = rights.split(",");
            for (String rightS : split) {
                // The match is exact text, so with rights "3,7" a right with id 7 matches, while
                // "3, 7" would fail because of the space before 7.
                if (rightS.equals(String.valueOf(rightsBean.getId()))) {
                    GlideUtil.getInstance().load(mContext, holder.binding.ivMemberRightsIcon, rightsBean.getIcon());
                    // Returning stops the scan at the first match, so the owned icon is loaded
                    // once even if an id repeats.
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemMemberRightsRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
