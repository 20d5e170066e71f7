/*
 * Renders a live-room public message list in which each BroadcastMessageBean's statement type
 * chooses both the row layout in onCreateViewHolder and the branch that fills it in bindView.
 * Binding is held back while the list scrolls. onBindViewHolder returns early,
 * onViewAttachedToWindow and onViewDetachedFromWindow keep vhList equal to the attached holders,
 * and setScrolling(false) binds those holders in place. Row taps go to an OnItemClickListener,
 * while names in gift notices open a single shared BroadcastUserDialog. Two setSvga overloads load
 * SVGA animations from assets, a cache file or a URL: one handles headwear frames, and the other
 * handles expression and game animations with per-index image replacement.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.HttpResponseCache;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerAttentionBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerBonusBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerCallGameBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerCommonBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerExpressionBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerGiveGiftBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerJoinRoomBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerNoticeBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerRedPicketBinding;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerWelcomeBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastUserDialog;
import com.zalvitro.vivi.model.bean.ExpBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps the caller's list by reference and does not copy it. Code that adds or removes
 * beans must therefore notify this adapter, and the attention click also removes beans from that
 * same list.
 */
public class BroadcastStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the taps that rows forward. When it is null, those taps do nothing, and the welcome
     * and attention clicks also skip their data changes because those changes sit inside the null
     * check.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Must be an Activity, because the constructor casts it to one. It is also used for inflation,
     * Glide loads, colour lookups and SVGA parsing.
     */
    private Context mContext;
    private List<BroadcastMessageBean> dataList;
    /**
     * Holds the holders currently attached to the window, in attach order. setScrolling reads it
     * to rebind rows whose bind was skipped.
     */
    private List<RecyclerView.ViewHolder> vhList;
    /**
     * While true, onBindViewHolder binds nothing. A freshly created holder keeps its bare layout,
     * and a recycled one keeps the previous row's content until setScrolling(false) runs.
     */
    private boolean isScrolling = false;
    /**
     * A single dialog is built in the constructor and reused by both clickable names of every
     * gift-notice row.
     */
    private BroadcastUserDialog broadcastUserDialog;
    /**
     * Handed to the dialog only after showDialog, on each name tap. It must therefore be set
     * before the tap to take effect.
     */
    private BroadcastUserDialog.OnBroadcastUserListener onBroadcastUserListener;
    /**
     * The channel icon in common and expression rows needs both this flag and the bean's
     * from_channel flag to be true.
     */
    private boolean canSeeChannel = false;

    /**
     * Read only during binding, so rows that are already bound keep their icon state until they
     * are bound again.
     */
    public void setCanSeeChannel(boolean canSeeChannel) {
        this.canSeeChannel = canSeeChannel;
    }

    public void setOnBroadcastUserListener(BroadcastUserDialog.OnBroadcastUserListener onBroadcastUserListener) {
        this.onBroadcastUserListener = onBroadcastUserListener;
    }

    /**
     * A context that is not an Activity throws ClassCastException when the dialog is built, before
     * the adapter can be used.
     */
    public BroadcastStatementAdapter(Context context, List<BroadcastMessageBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        vhList = new ArrayList<>();
        broadcastUserDialog = new BroadcastUserDialog((Activity) mContext);
    }

    /**
     * Passing true only raises the flag, and later binds are skipped. Passing false also refreshes
     * every tracked holder.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
        // once scrolling stops, bind the attached holders that were skipped
        if (!isScrolling) {
            for (RecyclerView.ViewHolder vh : vhList) {
                // getAdapterPosition returns NO_POSITION (-1) for a holder whose item was removed
                // or whose layout is pending. Such holders are skipped rather than indexing the
                // list with -1.
                int position = vh.getAdapterPosition();
                if (position < 0) {
                    continue;
                }
                // Calls bindView directly instead of notifying, so the attached views are refilled
                // at once without a new layout pass.
                bindView(vh, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the raw statement type. Types 0 and 4 have no case of their own and fall to
        // the common layout, which is why bindView's picture branch casts to CommonViewHolder. A
        // type such as 11 also gets the common layout, but bindView has no branch for it, so
        // nothing is set on that row.
        Log.i("RecyclerViewTest", "onCreateViewHolder");
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new NoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_notice, parent, false));
                break;
            case 2:
                viewHolder = new JoinRoomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_join_room, parent, false));
                break;
            case 3:
                viewHolder = new WelcomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_welcome, parent, false));
                break;
            case 5:
                viewHolder = new AttentionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_attention, parent, false));
                break;
            case 6:
                viewHolder = new RedPacketViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_red_picket, parent, false));
                break;
            case 7:
                viewHolder = new ExpressionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_expression, parent, false));
                break;
            case 8:
                viewHolder = new BonusViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_bonus, parent, false));
                break;
            case 9:
                viewHolder = new GiveGiftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_give_gift, parent, false));
                break;
            case 10:
                viewHolder = new CallGameViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_call_game, parent, false));
                break;
            default:
                viewHolder = new CommonViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_statement_recycler_common, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the statement type means holders are recycled only between rows of the same
        // type. This keeps every cast in bindView matched to the class created for that type.
        return dataList.get(position).getStatement_type();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returning here leaves the holder unfilled. setScrolling(false) later reaches it through
        // vhList, provided it is still attached.
        if (isScrolling) {
            return;
        }
        bindView(holder, position);

    }

    /**
     * Drops the detached holder, so vhList holds the attached ones.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Log.i("RecyclerViewTest", "onDetachedFromRecyclerView  isScrolling:" + isScrolling);
        // Removing a holder that is not in the list changes nothing. The list stays correct even
        // when a holder detaches without having been recorded.
        if (vhList.size() > 0) {
            vhList.remove(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The holder is recorded before the position check, so a holder without a position is
        // still tracked and removed on detach. setScrolling skips it by position.
        vhList.add(holder);
        // Guards against NO_POSITION, which would make dataList.get(-1) throw. The bean read below
        // is used only for the log line.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        BroadcastMessageBean messageBean = dataList.get(holder.getAdapterPosition());
        Log.i("RecyclerViewTest", "onViewAttachedToWindow  isScrolling:" + isScrolling + "   " + messageBean.getStatement_type());
    }

    /**
     * Reads the bean at the position and switches on its statement type. Each branch casts the
     * holder to the class created for that type, sets every view it owns in both directions
     * because holders are reused, and installs listeners that capture this infoBean. A later tap
     * therefore acts on the bean bound at that moment.
     */
    private void bindView(@NonNull RecyclerView.ViewHolder holder, int position) {
        BroadcastMessageBean infoBean = dataList.get(position);
        UserInfoHelper.getExpInfo(mContext);
        switch (infoBean.getStatement_type()) {
            case 0://普通公屏
                CommonViewHolder commonHolder = (CommonViewHolder) holder;
                // Wealth and charm badges are loaded on every bind, so a recycled row's badges are
                // replaced, not kept.
                GlideUtil.getInstance().load(mContext, commonHolder.binding.ivWealth, infoBean.getWealthUrl());
                GlideUtil.getInstance().load(mContext, commonHolder.binding.ivCharm, infoBean.getCharmUrl());
                if (infoBean.isFrom_channel() && canSeeChannel) {
                    commonHolder.binding.ivChannel.setVisibility(View.VISIBLE);
                } else {
                    commonHolder.binding.ivChannel.setVisibility(View.GONE);
                }
                // Three independent checks read the same rights value. The tag check shows the
                // member icon with its level image, the name check tints the user name, and the
                // text check tints the content. Each else branch restores the default colour a
                // reused holder may have lost.
                if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                    commonHolder.binding.ivMemberIcon.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().load(mContext, commonHolder.binding.ivMemberIcon, infoBean.getMember_level_icon());
                } else {
                    commonHolder.binding.ivMemberIcon.setVisibility(View.GONE);
                }
                if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
                    commonHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
                } else {
                    commonHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }
                if (MemberRightsUtil.hasMemberTextColor(infoBean.getRights())) {
                    commonHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_text));
                } else {
                    commonHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }
                // Avatar loads use the same image as placeholder and error image, so a missing or
                // failing URL still shows that picture.
                Glide.with(mContext).load(infoBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(commonHolder.binding.ivUserAvatar);
                // equips is the animation source, used as a URL and cache key, and equips_title
                // names the asset file. An empty equips hides the headwear view.
                setSvga(commonHolder.binding.svgaHead, infoBean.getEquips(), infoBean.getEquips_title());
                commonHolder.binding.tvUserName.setText(infoBean.getUser_name());
                commonHolder.binding.tvContent.setText(infoBean.getData());
                // The picture type shares this layout with the opposite visibility, so both views
                // are set back explicitly.
                commonHolder.binding.ivPicture.setVisibility(View.GONE);
                commonHolder.binding.tvContent.setVisibility(View.VISIBLE);
                // With a target, LinkBuilder styles the target's name inside the content text as a
                // pink link with a transparent highlight. A tap reports the target bean, not the
                // sender bean.
                if (infoBean.getTarget() != null) {
                    Link link = new Link(infoBean.getTarget().getUser_name())
                            .setTextColor(Color.parseColor("#FFB9FA"))
                            .setTextColorOfHighlightedLink(Color.parseColor("#00000000"))
                            .setBold(false)
                            .setUnderlined(false)
                            .setHighlightAlpha(0f)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onItemClick(infoBean.getTarget());
                                    }
                                }
                            });
                    LinkBuilder.on(commonHolder.binding.tvContent).addLink(link).build();
                }
                commonHolder.binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(infoBean);
                        }
                    }
                });
                // Returning true consumes the long press, so the avatar's click listener does not
                // also fire.
                commonHolder.binding.ivUserAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(infoBean);
                        }
                        return true;
                    }
                });

                if (infoBean.getUser_type() == 2) {
                    commonHolder.binding.ivAnchor.setVisibility(View.VISIBLE);
                } else {
                    commonHolder.binding.ivAnchor.setVisibility(View.GONE);
                }
                // Values 1 to 3 pick a level badge. Any other non-zero value, such as 4, shows the
                // view without setting a background, so it keeps whatever background it last had.
                if (infoBean.getIs_vip() != 0) {
                    commonHolder.binding.ivVipLevel.setVisibility(View.VISIBLE);
                    if (infoBean.getIs_vip() == 1) {
                        commonHolder.binding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
                    } else if (infoBean.getIs_vip() == 2) {
                        commonHolder.binding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
                    } else if (infoBean.getIs_vip() == 3) {
                        commonHolder.binding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
                    }
                } else {
                    commonHolder.binding.ivVipLevel.setVisibility(View.GONE);
                }
                break;
            case 1://公告
                NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
                // A non-zero uid and a zero uid give different text colours. The check just below
                // then overrides both for two fixed texts. getData must not be null, because
                // equals is called on it.
                if (infoBean.getUid() != 0) {
                    noticeHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB9FA));
                } else {
                    noticeHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_8FFDC6));
                }
                if (infoBean.getData().equals("公屏消息已打开") || infoBean.getData().equals("公屏消息已关闭")) {
                    noticeHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_9DB3F8));
                }
                noticeHolder.binding.tvContent.setText(infoBean.getData());
                break;
            case 2://进入房间
                LoginInfoBean.InfoBean myInfo;
                // Chooses between the logged-in account and the guest account for the current
                // user. Only that user's id is read below, to hide the welcome button on the
                // user's own entry.
                if (AppClient.getInstance().isLogin()) {
                    myInfo = UserInfoHelper.getLoginUserInfo(mContext);
                } else {
                    myInfo = UserInfoHelper.getGuestLoginUserInfo(mContext);
                }
                JoinRoomViewHolder joinRoomHolder = (JoinRoomViewHolder) holder;
                if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                    joinRoomHolder.binding.ivMemberIcon.setVisibility(View.VISIBLE);
                } else {
                    joinRoomHolder.binding.ivMemberIcon.setVisibility(View.GONE);
                }
                if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
                    joinRoomHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
                } else {
                    joinRoomHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF_70));
                }
                joinRoomHolder.binding.tvUserName.setText(infoBean.getUser_name());
                // The button shows only for data "0" and another user's entry. For example, with
                // data "0", an entrant uid of 42 and a current id of 7, it is visible. Once the
                // tap below sets data to "1", the next bind hides it.
                if (infoBean.getData().equals("0") && myInfo.getId() != infoBean.getUid()) {
                    joinRoomHolder.binding.tvWelcome.setVisibility(View.VISIBLE);
                } else {
                    joinRoomHolder.binding.tvWelcome.setVisibility(View.GONE);
                }
                joinRoomHolder.binding.tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(infoBean);
                        }
                    }
                });

                joinRoomHolder.binding.tvUserName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(infoBean);
                        }
                        return true;
                    }
                });
                joinRoomHolder.binding.tvWelcome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onWelcome(infoBean);
                            // The bean is changed first, so the rebind triggered by
                            // notifyItemChanged reads "1" and hides the button. That rebind is
                            // skipped while isScrolling is true.
                            infoBean.setData("1");
                            notifyItemChanged(position);
                        }
                    }
                });
                break;
            case 3://欢迎
                WelcomeViewHolder welcomeHolder = (WelcomeViewHolder) holder;
                if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                    welcomeHolder.binding.ivMemberIcon.setVisibility(View.VISIBLE);
                } else {
                    welcomeHolder.binding.ivMemberIcon.setVisibility(View.GONE);
                }
                if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
                    welcomeHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
                } else {
                    welcomeHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }
                if (MemberRightsUtil.hasMemberTextColor(infoBean.getRights())) {
                    welcomeHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_text));
                } else {
                    welcomeHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }
                // The format appends a full-width colon, so a name "Ann" is shown as "Ann：".
                welcomeHolder.binding.tvUserName.setText(String.format("%s：", infoBean.getUser_name()));
                welcomeHolder.binding.tvContent.setText(infoBean.getData());
                if (infoBean.getTarget() != null) {
                    Link link = new Link(infoBean.getTarget().getUser_name())
                            .setTextColor(Color.parseColor("#FFB9FA"))
                            .setTextColorOfHighlightedLink(Color.parseColor("#00000000"))
                            .setBold(false)
                            .setUnderlined(false)
                            .setHighlightAlpha(0f)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onItemClick(infoBean.getTarget());
                                    }
                                }
                            });
                    LinkBuilder.on(welcomeHolder.binding.tvContent).addLink(link).build();
                }
                welcomeHolder.binding.tvUserName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(infoBean);
                        }
                        return true;
                    }
                });
                welcomeHolder.binding.tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(infoBean);
                        }
                    }
                });
                break;
            // A picture message reuses the common layout. Its data field is the image URL shown in
            // ivPicture, and the text view is hidden.
            case 4://图片
                CommonViewHolder pictureHolder = (CommonViewHolder) holder;
                if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                    pictureHolder.binding.ivMemberIcon.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().load(mContext, pictureHolder.binding.ivMemberIcon, infoBean.getMember_level_icon());
                } else {
                    pictureHolder.binding.ivMemberIcon.setVisibility(View.GONE);
                }
                if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
                    pictureHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
                } else {
                    pictureHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }
                Glide.with(mContext).load(infoBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(pictureHolder.binding.ivUserAvatar);
                setSvga(pictureHolder.binding.svgaHead, infoBean.getEquips(), infoBean.getEquips_title());
                pictureHolder.binding.tvUserName.setText(infoBean.getUser_name());
                Glide.with(mContext).load(infoBean.getData()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(pictureHolder.binding.ivPicture);
                pictureHolder.binding.ivPicture.setVisibility(View.VISIBLE);
                pictureHolder.binding.tvContent.setVisibility(View.GONE);
                pictureHolder.binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(infoBean);
                        }
                    }
                });
                pictureHolder.binding.ivUserAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(infoBean);
                        }
                        return true;
                    }
                });
                pictureHolder.binding.ivPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the full-screen preview of the same URL with delete and download
                        // buttons off. Unlike the other taps here, it works even without a
                        // listener.
                        ImagePreview.getInstance().setContext(mContext).setImage(infoBean.getData()).setShowDelete(false).setShowDownButton(false).start();
                    }
                });
                break;
            case 5://关注
                AttentionViewHolder attentionViewHolder = (AttentionViewHolder) holder;
                // The bean is removed from the shared list only when a listener is set. The
                // listener may have removed it already; a removal here is notified.
                attentionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAttention(infoBean);
                            if (dataList.remove(infoBean)) {
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
            case 6://红包
                RedPacketViewHolder redPacketViewHolder = (RedPacketViewHolder) holder;
                redPacketViewHolder.binding.tvUserName.setText(infoBean.getUser_name());
                // getReadPickerBean must not be null for this type, because its diamond count is
                // read directly.
                redPacketViewHolder.binding.tvDiamondNum.setText(String.valueOf(infoBean.getReadPickerBean().getDemonds()));
                redPacketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onRedPacket(infoBean);
                        }
                    }
                });
                break;
            case 7:
                ExpressionViewHolder expressionViewHolder = (ExpressionViewHolder) holder;
                // Expression rows follow the same channel, member and avatar rules as common rows.
                // The content text is still set and linked but stays hidden, because the
                // expression is drawn by the gif or SVGA view instead.
                if (infoBean.isFrom_channel() && canSeeChannel) {
                    expressionViewHolder.binding.ivChannel.setVisibility(View.VISIBLE);
                } else {
                    expressionViewHolder.binding.ivChannel.setVisibility(View.GONE);
                }
                if (MemberRightsUtil.hasMemberTag(infoBean.getRights())) {
                    expressionViewHolder.binding.ivMemberIcon.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().load(mContext, expressionViewHolder.binding.ivMemberIcon, infoBean.getMember_level_icon());
                } else {
                    expressionViewHolder.binding.ivMemberIcon.setVisibility(View.GONE);
                }
                if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
                    expressionViewHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
                } else {
                    expressionViewHolder.binding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }
                if (MemberRightsUtil.hasMemberTextColor(infoBean.getRights())) {
                    expressionViewHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_text));
                } else {
                    expressionViewHolder.binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_E4E4E4));
                }

                Glide.with(mContext).load(infoBean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(expressionViewHolder.binding.ivUserAvatar);
                setSvga(expressionViewHolder.binding.svgaHead, infoBean.getEquips(), infoBean.getEquips_title());
                expressionViewHolder.binding.tvUserName.setText(infoBean.getUser_name());
                expressionViewHolder.binding.tvContent.setText(infoBean.getData());
                expressionViewHolder.binding.tvContent.setVisibility(View.GONE);
                if (infoBean.getTarget() != null) {
                    Link link = new Link(infoBean.getTarget().getUser_name())
                            .setTextColor(Color.parseColor("#FFB9FA"))
                            .setTextColorOfHighlightedLink(Color.parseColor("#00000000"))
                            .setBold(false)
                            .setUnderlined(false)
                            .setHighlightAlpha(0f)
                            .setOnClickListener(new Link.OnClickListener() {
                                @Override
                                public void onClick(String clickedText) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onItemClick(infoBean.getTarget());
                                    }
                                }
                            });
                    LinkBuilder.on(expressionViewHolder.binding.tvContent).addLink(link).build();
                }

                try {
                    // Data containing ".gif" is loaded into the gif view. Anything else is treated
                    // as an SVGA title or URL, and only one of the two views is left visible.
                    if (infoBean.getData().contains(".gif")) {
                        expressionViewHolder.binding.gifExpression.setVisibility(View.VISIBLE);
                        expressionViewHolder.binding.svgaExpression.setVisibility(View.GONE);
                        setGif(expressionViewHolder.binding.gifExpression, infoBean.getData());
                    } else {
                        expressionViewHolder.binding.gifExpression.setVisibility(View.GONE);
                        expressionViewHolder.binding.svgaExpression.setVisibility(View.VISIBLE);
                        // When the bean is marked as played, no load is started and the SVGA view
                        // is left as it is.
                        if (!infoBean.isPlay()) {
                            // last is true only for the final row. For example, with 5 items,
                            // position 4 is passed as true and position 2 as false, so the
                            // overload positions only the newest animation at 0 percent and older
                            // ones at 100 percent.
                            setSvga(expressionViewHolder.binding.svgaExpression, infoBean.getData(), infoBean.getPosition(), position == getItemCount() - 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                expressionViewHolder.binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(infoBean);
                        }
                    }
                });
                expressionViewHolder.binding.ivUserAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(infoBean);
                        }
                        return true;
                    }
                });
                break;
            case 8:
                BonusViewHolder bonusViewHolder = (BonusViewHolder) holder;
                // Spans are applied to a copy of data before setText, so the row shows the
                // coloured version. The text must contain the user name, the gift title and the
                // fixed marker word, or indexOf gives -1 and setSpan throws
                // IndexOutOfBoundsException.
                SpannableString spannableString = new SpannableString(infoBean.getData());
                Log.i("STATEMENT_BONUS_dev", "demond:" + infoBean.getDemond() + " position:" + position);
                // A value of 5200 or more gets highlighted styling, alternating by position
                // parity. For example, position 3 with 5200 gets the second background and yellow
                // spans, while 5199 gets the plain notice background and no spans.
                if (infoBean.getDemond() >= 5200) {
                    if (position % 2 == 0) {
                        bonusViewHolder.binding.tvContent.setBackgroundResource(R.drawable.bk708002);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F954FE")), infoBean.getData().indexOf(infoBean.getUser_name()), infoBean.getData().indexOf(infoBean.getUser_name()) + infoBean.getUser_name().length(), 0);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00FF00")), infoBean.getData().indexOf(infoBean.getGiftsBean().getTitle()), infoBean.getData().indexOf(infoBean.getGiftsBean().getTitle()) + infoBean.getGiftsBean().getTitle().length(), 0);
                        // This span runs from the marker word to the end of the text, so
                        // everything after it takes the colour.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00FF00")), infoBean.getData().indexOf("价值"), infoBean.getData().length(), 0);
                    } else {
                        bonusViewHolder.binding.tvContent.setBackgroundResource(R.drawable.bk780001);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), infoBean.getData().indexOf(infoBean.getUser_name()), infoBean.getData().indexOf(infoBean.getUser_name()) + infoBean.getUser_name().length(), 0);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), infoBean.getData().indexOf(infoBean.getGiftsBean().getTitle()), infoBean.getData().indexOf(infoBean.getGiftsBean().getTitle()) + infoBean.getGiftsBean().getTitle().length(), 0);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF700")), infoBean.getData().indexOf("价值"), infoBean.getData().length(), 0);
                    }
                } else {
                    bonusViewHolder.binding.tvContent.setBackgroundResource(R.drawable.bg_statement_notice);
                }
                bonusViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Equal room ids mean the user is already in the announced room, so only a
                        // short toast appears. Otherwise BroadcastUtil looks up the target room.
                        if (infoBean.getRoomId() == infoBean.getToRoomId()) {
                            ToastKit.showShort(mContext, "已在房间中");
                        } else {
                            BroadcastUtil.getInstance().getRoomInfo(mContext, infoBean.getToRoomId());
                        }
                    }
                });
                bonusViewHolder.binding.tvContent.setText(spannableString);
                break;
            case 9://送礼公告
                GiveGiftViewHolder giveGiftViewHolder = (GiveGiftViewHolder) holder;
                // Without LinkMovementMethod, the ClickableSpans built below would draw but never
                // receive taps.
                giveGiftViewHolder.binding.tvGiftNotice.setMovementMethod(LinkMovementMethod.getInstance());
                // target_id arrives as a string and is parsed here. A non-numeric value throws
                // NumberFormatException before any text is set.
                giveGiftViewHolder.binding.tvGiftNotice.setText(spannableString(String.format("%s 送给 %s %s x%s", infoBean.getUser_name(), infoBean.getTarget_name(), infoBean.getGiftsBean().getTitle(), infoBean.getNumber()), infoBean.getUser_name(), infoBean.getUid(), infoBean.getTarget_name(), Integer.parseInt(infoBean.getTarget_id()), infoBean.getRoomId()));
                break;
            case 10:
                CallGameViewHolder callGameViewHolder = (CallGameViewHolder) holder;
                callGameViewHolder.binding.tvMemo.setText(infoBean.getData());
                callGameViewHolder.binding.tvWelcome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the welcome button of a game call navigates to the game route
                        // built from the bean's URL.
                        ArouteHelper.goBroadcastGame(infoBean.getUrl()).navigation();
                    }
                });
                break;
        }
    }

    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> iconBeanList, int level) {
        for (ExpBean.InfoBean.IconBean iconBean : iconBeanList) {
            if (iconBean.getLevel() == level) {
                return iconBean.getIcon();
            }
        }
        return null;
    }

    /**
     * Builds two clickable ranges, one on the first occurrence of the sender's name and one on the
     * first occurrence of the target's name. Each range opens the shared dialog for its own user
     * id in roomId. For sender "Ann" and target "Bob" in the gift format, the ranges are [0,3) and
     * [7,10). Either name missing from text makes setSpan throw.
     */
    private SpannableString spannableString(String text, String userName, int user_id, String targetName, int target_id, int roomId) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA88F2"));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The dialog is shown first, and the listener is attached afterwards on each tap.
                broadcastUserDialog.showDialog(user_id, -1, BroadcastUserDialog.CHAT_AREA, 2, roomId, false, false);
                if (onBroadcastUserListener != null) {
                    broadcastUserDialog.setOnBroadcastUserListener(onBroadcastUserListener);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Paints the range in the same pink as the colour constant and drops the underline
                // a ClickableSpan would otherwise draw.
                ds.setColor(0xFFFA88F2);
                ds.setUnderlineText(false);
            }
        }, text.indexOf(userName), text.indexOf(userName) + userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA88F2"));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                broadcastUserDialog.showDialog(target_id, -1, BroadcastUserDialog.CHAT_AREA, 2, roomId, false, false);
                if (onBroadcastUserListener != null) {
                    broadcastUserDialog.setOnBroadcastUserListener(onBroadcastUserListener);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFFFA88F2);
                ds.setUnderlineText(false);
            }
        }, text.indexOf(targetName), text.indexOf(targetName) + targetName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView asks for no binds.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Each holder class binds its inflated root with DataBindingUtil.bind. bindView reaches the
     * private binding field directly because these are nested classes of the adapter.
     */
    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerNoticeBinding binding;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerCommonBinding binding;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Headwear loader. It stops and clears first so a reused view never keeps another row's
     * animation, and it stays INVISIBLE, keeping its space, unless a source is given. It tries an
     * asset named after equipsTitle, then a cache file keyed by nameTitle, then a download with
     * nameTitle as the URL.
     */
    private void setSvga(SVGAImageView ivSvga, String nameTitle, String equipsTitle) {
        ivSvga.stopAnimation();
        ivSvga.clear();
        ivSvga.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(nameTitle)) {
            return;
        }
        ivSvga.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(mContext);
        // init is called right after construction, before any decode call uses the parser.
        parser.init(mContext);
        String svga = String.format("%s.svga", equipsTitle);
        if (AssetsUtil.isAssetsExist(mContext, svga)) {
            parser.decodeFromAssets(svga, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    Log.d("SVGA", "complete");
                    // The asset path sets the video item on the view, while the other paths wrap
                    // it in an SVGADrawable. Both then step to frame 0 with play set to true.
                    ivSvga.setVideoItem(videoItem);
                    ivSvga.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                    LogUtils.e("SVGA", "error");
                }
            });
        } else {
            try {
                SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        ivSvga.setImageDrawable(drawable);
                        ivSvga.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                // The cache file path is the SVGA cache directory plus "/svga/", the key built
                // from nameTitle, and ".svga". If that file exists, the parser decodes by key
                // instead of downloading.
                File cacheFile = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(nameTitle) + ".svga");
                if (cacheFile.exists()) {
                    Log.i("dev", "已找到缓存");
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(nameTitle), completion);
                } else {
                    Log.i("dev", "未找到缓存");
                    // A nameTitle that is not a URL makes new URL throw MalformedURLException,
                    // which the catch below swallows, leaving the view cleared but visible.
                    parser.decodeFromURL(new URL(nameTitle), completion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class JoinRoomViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerJoinRoomBinding binding;

        public JoinRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class WelcomeViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerWelcomeBinding binding;

        public WelcomeViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setGif(ImageView ivGif, String gifTitle) throws Exception {
        // Delegates to GlideUtil, which receives the gif URL as its source.
        GlideUtil.getInstance().load(mContext, ivGif, gifTitle);
    }

    /**
     * Expression and game loader. A title containing "http" or ".svga" goes through the
     * cache-or-download path. Any other title is looked up as an asset named title plus ".svga",
     * with images chosen by the comma-separated indexes in position. A missing asset leaves the
     * view cleared.
     */
    public void setSvga(SVGAImageView ivSvga, String svgaTitle, String position, boolean last) throws Exception {
        ivSvga.stopAnimation();
        ivSvga.clear();
        if (svgaTitle.contains("http") || svgaTitle.contains(".svga")) {
            // Installs an HTTP response cache of 1024 * 1024 * 128 = 134,217,728 bytes in an
            // "svga" folder under the app cache directory before the parser downloads.
            HttpResponseCache.install(new File(mContext.getApplicationContext().getCacheDir(), "svga"), 1024 * 1024 * 128);
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    if (ivSvga != null) {
                        ivSvga.setVideoItem(videoItem);
                        if (last) {
                            ivSvga.stepToPercentage(0, true);
                        } else {
                            ivSvga.stepToPercentage(1, true);
                        }
                    }
                }

                @Override
                public void onError() {
                }
            };
            // Same cache lookup as the headwear loader, keyed by svgaTitle instead.
            File cacheFile = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(svgaTitle) + ".svga");
            if (cacheFile.exists()) {
                Log.i("dev", "已找到缓存");
                parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svgaTitle), completion);
            } else {
                Log.i("dev", "未找到缓存");
                parser.decodeFromURL(new URL(svgaTitle), completion);
            }
        } else {
            boolean isExist = AssetsUtil.isAssetsExist(mContext, String.format("%s.svga", svgaTitle));
            if (isExist) {
                SVGAParser parser = new SVGAParser(mContext);
                parser.decodeFromAssets(String.format("%s.svga", svgaTitle), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        if (ivSvga != null) {
                            // An unknown title leaves imageIds empty, so every index fails the
                            // range check and the animation plays with no replaced images.
                            Integer[] imageIds = {};
                            String[] imageKeys = {""};
                            // Four fixed titles each pick an image set and the layer keys to
                            // replace. For the last one, with ten images and three keys, a
                            // position of "3,0,9" puts seat3 on the first key, seat0 on the second
                            // and seat9 on the third.
                            if (svgaTitle.equals("猜麦位")) {
                                imageIds = new Integer[]{R.mipmap.seat1, R.mipmap.seat2, R.mipmap.seat3, R.mipmap.seat4, R.mipmap.seat5, R.mipmap.seat6, R.mipmap.seat7, R.mipmap.seat8};
                                imageKeys = new String[]{"psd_29547"};
                            } else if (svgaTitle.equals("摇骰子")) {
                                imageIds = new Integer[]{R.mipmap.no1, R.mipmap.no2, R.mipmap.no3, R.mipmap.no4, R.mipmap.no5, R.mipmap.no6};
                                imageKeys = new String[]{"img_29839"};
                            } else if (svgaTitle.equals("猜拳")) {
                                imageIds = new Integer[]{R.mipmap.game1, R.mipmap.game2, R.mipmap.game3};
                                imageKeys = new String[]{"img_29829"};
                            } else if (svgaTitle.equals("摇麦")) {
                                imageIds = new Integer[]{R.mipmap.seat0, R.mipmap.seat1, R.mipmap.seat2, R.mipmap.seat3, R.mipmap.seat4, R.mipmap.seat5, R.mipmap.seat6, R.mipmap.seat7, R.mipmap.seat8, R.mipmap.seat9};
                                imageKeys = new String[]{"img_30025", "img_30028", "img_30033"};
                            }
                            // position must not be null. For titles with a single key, only the
                            // first entry is used, so "2,5" replaces one layer with index 2.
                            String[] data = position.split(",");
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // The loop stops at the shorter of the two lists, so surplus indexes
                            // or surplus keys are ignored.
                            for (int i = 0; i < data.length && i < imageKeys.length; i++) {
                                String pos = data[i];
                                int index;
                                try {
                                    // A non-numeric entry such as "a" is skipped, and later
                                    // entries still apply.
                                    index = Integer.parseInt(pos);
                                } catch (NumberFormatException e) {
                                    continue;
                                }
                                if (index < 0 || index >= imageIds.length) {
                                    continue;
                                }
                                // The resource must decode to a BitmapDrawable, because its bitmap
                                // is taken directly for the dynamic layer.
                                dynamicEntity.setDynamicImage(((BitmapDrawable) mContext.getResources().getDrawable(imageIds[index])).getBitmap(), imageKeys[i]);
                            }
                            // Only layers added to dynamicEntity are replaced. All other layers
                            // render as stored in the file.
                            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                            ivSvga.setImageDrawable(drawable);
                            if (last) {
                                ivSvga.stepToPercentage(0, true);
                            } else {
                                ivSvga.stepToPercentage(1, true);
                            }
                        }

                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                });
            }
        }
    }

    static class AttentionViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerAttentionBinding binding;

        public AttentionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class RedPacketViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerRedPicketBinding binding;

        public RedPacketViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class ExpressionViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerExpressionBinding binding;

        public ExpressionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class BonusViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerBonusBinding binding;

        public BonusViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


    static class GiveGiftViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerGiveGiftBinding binding;

        public GiveGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class CallGameViewHolder extends RecyclerView.ViewHolder {
        private ItemBroadcastStatementRecyclerCallGameBinding binding;

        public CallGameViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Callbacks from row taps. onItemClick may receive either a sender bean or a target bean taken
     * from a link. onWelcome runs before the bean's data is set to "1", and onAttention runs
     * before the adapter tries to remove that bean.
     */
    public interface OnItemClickListener {
        void onItemClick(BroadcastMessageBean broadcastMessageBean);

        void onItemLongClick(BroadcastMessageBean broadcastMessageBean);

        void onAttention(BroadcastMessageBean broadcastMessageBean);

        void onRedPacket(BroadcastMessageBean broadcastMessageBean);

        void onWelcome(BroadcastMessageBean broadcastMessageBean);
    }
}
