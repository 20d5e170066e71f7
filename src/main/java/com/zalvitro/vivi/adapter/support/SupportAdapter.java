/*
 * Fills the anchor card layout through BaseQuickAdapter's convert, once for each
 * SupportVideoBean.InfoBean. Every tap target first checks login through AppClient, and logged-out
 * users go to the ShanYan login flow instead. A card tap opens the video player when the item has
 * a video URL and the profile page otherwise. The greet button passes the item to OnChatListener
 * only while has_chat is false.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.model.bean.SupportVideoBean;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;

import java.util.List;

public class SupportAdapter extends BaseQuickAdapter<SupportVideoBean.InfoBean, BaseViewHolder> {
    private Context mContext;

    private OnChatListener onChatListener;

    public void setOnChatListener(OnChatListener onChatListener) {
        this.onChatListener = onChatListener;
    }

    public SupportAdapter(Context context, List<SupportVideoBean.InfoBean> list) {
        super(R.layout.item_anchor, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SupportVideoBean.InfoBean item) {
        holder.setText(R.id.tv_title, item.getUser_nicename());
        // Member-name rights pick the member color, and other items get the default color, so a
        // reused view is reset.
        if (MemberRightsUtil.hasMemberName(item.getRights())) {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_333333));
        }

        holder.setText(R.id.tv_summary, CharsetUtil.unicodeToString(item.getDescript()));
        // Any non-null video URL, even an empty one, takes the player path and shows the play
        // icon. A null URL takes the profile path and hides the icon.
        if (item.getVideo_url() != null) {
            DoubleClickHelper.click(holder.getView(R.id.constant), view -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.videoPlayer(1, item.getId(), item.getUser_id(), 0).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            holder.setVisible(R.id.iv_play, true);
        } else {
            DoubleClickHelper.click(holder.getView(R.id.constant), view -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.personalInfoDetail(item.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            holder.setVisible(R.id.iv_play, false);
        }
        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.round_view), item.getThumb());
        // The label switches with has_chat. The button below also ignores taps from a logged-in
        // user once has_chat is true.
        if (item.isHas_chat()) {
            holder.setText(R.id.tv_commucate, "已搭讪");
        } else {
            holder.setText(R.id.tv_commucate, "搭讪");
        }

        DoubleClickHelper.click(holder.getView(R.id.ll_communicate), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()) {
                    if (!item.isHas_chat()) {
                        // The listener receives the bean itself rather than a position. It is
                        // called without a null check, so it must be set first.
                        onChatListener.onChat(item);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            }
        });
        if (item.isIs_online()) {
            holder.setVisible(R.id.tv_online, true);
        } else {
            holder.setVisible(R.id.tv_online, false);
        }
    }

    /**
     * Receives the tapped item. Nothing here updates has_chat or the label, so the implementer
     * must do that.
     */
    public interface OnChatListener {
        void onChat(SupportVideoBean.InfoBean item);
    }
}
