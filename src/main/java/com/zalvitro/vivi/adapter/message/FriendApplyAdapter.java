/*
 * Binds friend-request items into item_apply_friend rows: the sender's name, coloured by member
 * rights, the avatar, and either the accept/ignore buttons or a status label. The two buttons are
 * only registered as child clicks, so whoever listens for item-child clicks on this adapter
 * handles them.
 */
package com.zalvitro.vivi.adapter.message;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

public class FriendApplyAdapter extends BaseQuickAdapter<MessageBean.InfoBean, BaseViewHolder> {

    private Context mContext;

    public FriendApplyAdapter(Context context, List<MessageBean.InfoBean> data) {
        super(R.layout.item_apply_friend, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.InfoBean item) {
        if (MemberRightsUtil.hasMemberName(item.getRights())) {
            helper.setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            helper.setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.color_333333));
        }
        helper.setText(R.id.tv_user_name, item.getSender_name());
        // params: 0 = pending, 1 = accepted, otherwise ignored
        helper.setGone(R.id.ll_accept_enquire, item.getParams() == 0);
        helper.setGone(R.id.tv_status, item.getParams() != 0);
        // The label is set even when hidden. Params 1 gets the first text, and every other value,
        // including the hidden 0 case, gets the second.
        helper.setText(R.id.tv_status, item.getParams() == 1 ? "已通过" : "已忽略");
        // The adapter does nothing on these taps itself; it only routes them to the item-child
        // click callback.
        helper.addOnClickListener(R.id.tv_ignore);
        helper.addOnClickListener(R.id.tv_accept);
        GlideUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_head_img), item.getSender_thumb());


    }
}
