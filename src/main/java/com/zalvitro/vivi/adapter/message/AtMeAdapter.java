/*
 * Binds each message item into an item_atme row: the sender's avatar and name, the message
 * content, its time and the target's image, with a tap that opens that target. The sender name's
 * colour depends on the member rights check, and BaseQuickAdapter calls convert for each visible
 * row.
 */
package com.zalvitro.vivi.adapter.message;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;

import java.util.List;

public class AtMeAdapter extends BaseQuickAdapter<MessageBean.InfoBean, BaseViewHolder> {

    /**
     * Context from the caller, used for image loading, colour lookup and time formatting.
     */
    private Context mContext;

    public AtMeAdapter(Context context, List<MessageBean.InfoBean> data) {
        super(R.layout.item_atme, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.InfoBean item) {
        GlideUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_head_img), item.getSender_thumb());
        helper.setText(R.id.tv_nick_name, item.getSender_name());
        // Rows are recycled, so both branches set a colour; otherwise a plain name could keep a
        // member colour from an earlier item.
        if (MemberRightsUtil.hasMemberName(item.getRights())) {
            helper.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            helper.setTextColor(R.id.tv_nick_name, ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // The content is passed through CharsetUtil.unicodeToString rather than shown raw.
        helper.setText(R.id.tv_content, CharsetUtil.unicodeToString(item.getContent()));
        // create_date is read as epoch milliseconds, and only the time-of-day flag is passed.
        helper.setText(R.id.tv_date, DateUtils.formatDateTime(mContext, item.getCreate_date(), DateUtils.FORMAT_SHOW_TIME));
        GlideUtil.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_dynamic_img), item.getTarget_img());
        // A new listener is set on every bind, replacing the one from the row's previous item.
        // Params values other than 0 and 1 make the tap do nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // params: 0 = dynamic post, 1 = video
                if (item.getParams() == 0) {
                    ArouteHelper.dynamicDetail().withInt("id", item.getTarget_id()).navigation();
                } else if (item.getParams() == 1) {
                    ArouteHelper.videoPlayer(1, item.getTarget_id(), item.getSender_id(), 0).navigation();
                }

            }
        });
    }
}
