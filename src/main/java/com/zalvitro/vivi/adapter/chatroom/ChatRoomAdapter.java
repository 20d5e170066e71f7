/*
 * Renders group chat entries as cards with a thumbnail, title, memo, level, member count and an
 * entry button whose text reflects the join state. Entry requests go out through OnEnterListener.
 * Both the card click and the thumbnail click call it only when the user has not already applied.
 * Non-public groups show the button, and their thumbnail opens the group's config route instead.
 * The listener must be set before rows are bound, because the card's click handler is attached
 * only if a listener exists at bind time.
 */
package com.zalvitro.vivi.adapter.chatroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemChatSquareBinding;
import com.zalvitro.vivi.model.bean.im_group.GroupListBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ViewHolder> {
    private Context mContext;
    private List<GroupListBean.InfoBean> datas;
    private OnEnterListener onEnterListener;

    public ChatRoomAdapter(Context mContext, List<GroupListBean.InfoBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setOnEnterListener(OnEnterListener onEnterListener) {
        this.onEnterListener = onEnterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_chat_square, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GroupListBean.InfoBean data = datas.get(position);

        GlideUtil.getInstance().load(mContext, holder.mBinding.ivGroupImg, data.getThumb());

        holder.mBinding.tvGroupName.setText(data.getTitle());
        holder.mBinding.tvGroupSummary.setText(data.getMemo());
        // Both values are formatted with %s, so level 3 with 120 users reads "Lv3" and "120人".
        holder.mBinding.tvLevel.setText(String.format("Lv%s", data.getLevel()));
        holder.mBinding.tvAcount.setText(String.format("%s人", data.getUsers()));

        // Public groups hide the entry button and non-public groups show it, independent of the
        // join state below.
        if (data.isIs_public()) {
            holder.mBinding.btnEnter.setVisibility(View.GONE);
        } else {
            holder.mBinding.btnEnter.setVisibility(View.VISIBLE);
        }

        // Joined takes priority over applied: a joined user sees the enter label, an applied user
        // sees the applied label, and anyone else sees the apply-to-join label.
        if (data.isHas_joined()) {
            holder.mBinding.btnEnter.setText("进入群聊");
        } else {
            if (data.isHas_applied()) {
                holder.mBinding.btnEnter.setText("已申请");
            } else {
                holder.mBinding.btnEnter.setText("申请加入");
            }
        }

        // A card bound while no listener is set gets no click handler from this code, so later
        // taps on it do nothing until it is bound again.
        if (onEnterListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!data.isHas_applied()) {
                        onEnterListener.onEnter(data);
                    }
                }
            });
        }

        // For a non-public group the thumbnail opens the config route with -1 as the second
        // argument. For a public group it requests entry the same way the card does, reading the
        // listener at tap time.
        holder.mBinding.ivGroupImg.setOnClickListener(view -> {
            if (!data.isIs_public()) {
                ArouteHelper.goConfig(data.getUnique_id(), -1).navigation();
            } else {
                if (!data.isHas_applied() && onEnterListener != null) {
                    onEnterListener.onEnter(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the group in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemChatSquareBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnEnterListener {
        void onEnter(GroupListBean.InfoBean data);
    }
}
