/*
 * Lists the members of one union in data-bound item_union_member rows, showing avatar, name, sex
 * icon, user id, age, a president label and an anchor icon. The logged-in user's info is read once
 * in the constructor and compared with presidentId on every bind to decide whether kick buttons
 * appear. Tapping a row opens that member's profile through ArouteHelper, and tapping kick hands
 * the member bean to OnKickListener.
 */
package com.zalvitro.vivi.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemUnionMemberBinding;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.union.UnionMemberBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class UnionMemberAdapter extends RecyclerView.Adapter<UnionMemberAdapter.ViewHolder> {
    private Context context;
    private List<UnionMemberBean.MembersBean> data;
    /**
     * This id is compared with each member's id to mark the president's row, and with the
     * logged-in user's id to grant kick rights.
     */
    private int presidentId;
    private LoginInfoBean.InfoBean infoBean;
    private OnKickListener listener;

    public UnionMemberAdapter(Context context, List<UnionMemberBean.MembersBean> data, int presidentId,OnKickListener listener) {
        this.context = context;
        this.data = data;
        this.presidentId = presidentId;
        // The login info is captured here only, so a login change after construction is not
        // reflected until a new adapter is built.
        this.infoBean = UserInfoHelper.getLoginUserInfo(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_union_member,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtil.getInstance().load(context, holder.mBinding.ivThumb, data.get(position).getAvatar());
        holder.mBinding.tvName.setText(data.get(position).getUser_nicename());
        if(data.get(position).getId()==presidentId){
            holder.mBinding.tvLevel.setVisibility(View.VISIBLE);
        }else {
            holder.mBinding.tvLevel.setVisibility(View.GONE);
        }
        if(data.get(position).getType()==2){
            holder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
        }else {
            holder.mBinding.ivAnchor.setVisibility(View.GONE);
        }
        // Kick shows only when the viewer is the president and the row is not the viewer's own, so
        // the president never sees a kick button on themselves.
        if(infoBean.getId()==presidentId && infoBean.getId()!= data.get(position).getId()){
            holder.mBinding.tvKick.setVisibility(View.VISIBLE);
        }else {
            holder.mBinding.tvKick.setVisibility(View.GONE);
        }
        // Sex 0 gets the boy icon and any other value gets the girl icon.
        if (data.get(position).getSex() == 0) {
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        } else {
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        }
        holder.mBinding.tvUserid.setText("用户ID:" + data.get(position).getUni_id());
        holder.mBinding.tvAge.setText(data.get(position).getAge());

        // Both listeners are reattached on each bind and use the position captured then to read
        // the member from the shared list.
        holder.itemView.setOnClickListener(v->{
            ArouteHelper.personalInfoDetail(data.get(position).getId()).navigation();
        });
        holder.mBinding.tvKick.setOnClickListener(v->{
            listener.onKick(data.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemUnionMemberBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding =DataBindingUtil.bind(itemView);
        }
    }
    public interface OnKickListener{
        void onKick(UnionMemberBean.MembersBean bean);
    }
}
