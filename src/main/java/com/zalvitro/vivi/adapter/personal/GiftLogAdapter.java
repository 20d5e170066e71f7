/*
 * Renders gift log rows with the other user's avatar, the gift icon, the nickname, a sentence
 * built from the gift title and count, and a relative time. The nickname color depends on whether
 * MemberRightsUtil finds a member-name right in the entry's rights. The type passed at
 * construction picks the sentence form: 0 for gifts received, any other value for gifts sent,
 * which also names the other user.
 */
package com.zalvitro.vivi.adapter.personal;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.GiftLogBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.TimeHelper;

import java.util.List;

public class GiftLogAdapter extends BaseQuickAdapter<GiftLogBean.InfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Fixed per adapter, so one list shows only received or only sent gifts.
     */
    private int type;

    public GiftLogAdapter(Context mContext, List<GiftLogBean.InfoBean> list, int type) {
        super(R.layout.item_gift_log, list);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GiftLogBean.InfoBean infoBean) {
        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.circle_view), infoBean.getAvatar());
        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_gift), infoBean.getIcon());
        holder.setText(R.id.tv_author, infoBean.getUser_nicename());

        // Both colors are set explicitly so a recycled row never keeps the member color for a
        // non-member.
        if(MemberRightsUtil.hasMemberName(infoBean.getRights())){
            holder.setTextColor(R.id.tv_author, ContextCompat.getColor(mContext,R.color.color_member_name));
        }else{
            holder.setTextColor(R.id.tv_author, ContextCompat.getColor(mContext,R.color.color_999999));
        }

        if(type == 0){
            // Received form: the sender is already shown as the nickname, so only the gift title
            // and "x" count follow, for example title then "x3" for three gifts.
            holder.setText(R.id.tv_send,"送给你"+infoBean.getTitle()+"x"+infoBean.getCount());
        }else{
            holder.setText(R.id.tv_send,"你送给"+infoBean.getUser_nicename()+infoBean.getTitle()+"x"+infoBean.getCount());
        }
        // TimeHelper.descriptiveData turns create_time into the text shown as the row's time.
        holder.setText(R.id.tv_time, TimeHelper.descriptiveData(infoBean.getCreate_time()));
    }
}
