/*
 * Binds a feed of posts into a RecyclerView, using a text-and-image layout or a video layout
 * depending on each item's type. onBindViewHolder fills a holder from the shared datas list:
 * avatar, headwear animation, author styling, counts, location, tag, images parsed from the item's
 * smeta JSON, and @-mentions that become clickable spans through TextClick. Taps on the avatar,
 * body and more button go through DoubleClickHelper and need a login; when logged out they start
 * the one-tap login flow instead. onViewAttachedToWindow re-runs the headwear setup when a holder
 * comes back on screen, and like and more taps are passed to listeners the host registers.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.view.playView.PrepareView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ItemDynamicAllBinding;
import com.zalvitro.vivi.databinding.ItemDynamicVideoBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.listener.dynamic.OnDynamicMoreListener;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SmetaBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImagePreViewUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.TimeHelper;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicAcTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's changes show up after a notify call; the
     * expand/collapse toggle also writes its state back into these items.
     */
    private List<DynamicAllBean.InfoBean> datas;
    private ChooseCameraWindow chooseCameraWindow;
    private onLoveClickListener mListener;
    private DynamicImgOnClickListener mDynamicImgOnClickListener;
    private OnDynamicMoreListener onDynamicMoreListener;

    /**
     * View-type ids returned by getItemViewType. They differ from the item's own type field: an
     * item whose getType() is 3 gets view type 4 (TYPE_VIDEO), and every other item gets 3
     * (TYPE_CONTENT).
     */
    private int TYPE_CONTENT = 3;//普通
    private int TYPE_VIDEO = 4;//视频
    private LoginInfoBean.InfoBean selfUser;


    /**
     * The listener gets the position captured when the row was bound. If it is null, like taps do
     * nothing.
     */
    public void setListener(onLoveClickListener listener) {
        mListener = listener;
    }


    /**
     * The more-button handler calls this listener with the item and its bound position, and only
     * when the user is logged in.
     */
    public void setOnDynamicMoreListener(OnDynamicMoreListener onDynamicMoreListener) {
        this.onDynamicMoreListener = onDynamicMoreListener;
    }

    public DynamicAcTopicAdapter(Context context, List<DynamicAllBean.InfoBean> datas, DynamicImgOnClickListener dynamicImgOnClickListener) {
        this.mContext = context;
        this.datas = datas;
        this.mDynamicImgOnClickListener = dynamicImgOnClickListener;
        // The logged-in user is read once here, so a login or logout after construction does not
        // change this field.
        selfUser = UserInfoHelper.getLoginUserInfo(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Picks the layout from the value getItemViewType returned: the video layout for
        // TYPE_VIDEO and the text-and-image layout for TYPE_CONTENT.
        if (viewType == TYPE_VIDEO) {
            return new VideoVideHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_video, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_all, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so every view below is set or hidden on every bind; skipping a
        // branch would leave the previous item's state showing.
        if (holder instanceof DynamicViewHolder) {
            final DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
            final DynamicAllBean.InfoBean item = datas.get(position);
            GlideUtil.getInstance().load(mContext, dynamicHolder.mBinding.circleView, item.getAvatar());
            //头饰
            setSvga(dynamicHolder.mBinding.svgaHead, null, null);
            if (item.getEquips() != null) {
                for (EquipsBean equipsBean : item.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(dynamicHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
            dynamicHolder.mBinding.tvAuthor.setText(item.getUser_nicename());
            dynamicHolder.mBinding.tvTime.setText(TimeHelper.descriptiveData(item.getCreate_time()));

                    // Both branches set a colour because a recycled TextView would otherwise keep
                    // the member colour from an earlier item.
                    if (MemberRightsUtil.hasMemberName(item.getRights())) {
                        dynamicHolder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
                    } else {
                        dynamicHolder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }

            // The room badge shows only for a nonzero room id.
            dynamicHolder.mBinding.tvRoom.setVisibility(item.getRoom_id() == 0 ? View.GONE : View.VISIBLE);
            if (item.getCity() == null || item.getCity().equals("")) {
                dynamicHolder.mBinding.tvLocation.setVisibility(View.GONE);
            } else {
                dynamicHolder.mBinding.tvLocation.setVisibility(View.VISIBLE);
                dynamicHolder.mBinding.tvLocation.setText(String.valueOf(item.getCity()));
            }

            if (item.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, dynamicHolder.mBinding.ivLove, R.mipmap.icon_love);
                } else {
                GlideUtil.getInstance().loadLocal(mContext, dynamicHolder.mBinding.ivLove, R.mipmap.icon_unlove);
                }
            // A sex value of 0 shows the boy icon; any other value shows the girl icon.
            if (item.getSex() == 0) {
                dynamicHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                dynamicHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }

            dynamicHolder.mBinding.tvMessage.setText(String.valueOf(item.getComments()));
            dynamicHolder.mBinding.tvLove.setText(String.valueOf(item.getThumbs()));

            // The like tap passes the position fixed at bind time to the host's listener, which
            // handles the actual like request.
            DoubleClickHelper.click(dynamicHolder.mBinding.ivLove, new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.loveClick(position);
                    }
                        }
                    });
            // getLineCount is only known after layout, so the check is posted to run later. By
            // then the content text set further down in this bind is in place. For a five-line
            // text the toggle appears; the first tap on an item whose isClick is false sets it
            // true and limits the view to 3 lines, and the next tap expands it again.
            dynamicHolder.mBinding.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (dynamicHolder.mBinding.tvContent.getLineCount() > 3) {
                        dynamicHolder.mBinding.tvAllArticle.setVisibility(View.VISIBLE);
                        dynamicHolder.mBinding.tvAllArticle.setOnClickListener(v -> {
                            if (item.isClick()) {
                                datas.get(position).setClick(false);
                                dynamicHolder.mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                                dynamicHolder.mBinding.tvAllArticle.setText("收起");

                            } else {
                                datas.get(position).setClick(true);
                                dynamicHolder.mBinding.tvAllArticle.setText("全文");
                                dynamicHolder.mBinding.tvContent.setMaxLines(3);
                            }
                        });
                    } else {
                        dynamicHolder.mBinding.tvAllArticle.setVisibility(View.GONE);

                    }
                }
            });

            // A null smeta becomes an empty string, and Gson returns null for empty input, so such
            // items skip both the image block and the mention spans.
            String smeta = "";
            if (item.getSmeta() != null) {
                smeta = item.getSmeta();
            }
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());
            if (item.getTitle() == null || item.getTitle().equals("")) {
                dynamicHolder.mBinding.tvTag.setVisibility(View.GONE);
            } else {
                dynamicHolder.mBinding.tvTag.setText(String.valueOf(item.getTitle()));
                dynamicHolder.mBinding.tvTag.setVisibility(View.VISIBLE);
            }
            // Both image views start hidden and are then shown based on the parsed URL list.
            dynamicHolder.mBinding.roundView.setVisibility(View.GONE);
            dynamicHolder.mBinding.rvImg.setVisibility(View.GONE);
            if (smetaBean != null) {
                // A single URL goes to the large roundView; any other count, including zero, uses
                // the grid, which then shows that many cells.
                if (smetaBean.getUrl().getUrl() != null) {
                    //当图片为一张的时候
                    if (smetaBean.getUrl().getUrl().size() == 1) {
                        dynamicHolder.mBinding.roundView.setVisibility(View.VISIBLE);
                        dynamicHolder.mBinding.rvImg.setVisibility(View.GONE);
                        GlideUtil.getInstance().load(mContext, dynamicHolder.mBinding.roundView, smetaBean.getUrl().getUrl().get(0));

                    } else {
                        dynamicHolder.mBinding.roundView.setVisibility(View.GONE);
                        dynamicHolder.mBinding.rvImg.setVisibility(View.VISIBLE);
                    }
                    // The nested image adapter is created once per holder and wraps the holder's
                    // own data list. Later binds only refill that list and notify the adapter, so
                    // the grid is not rebuilt on each scroll.
                    if (dynamicHolder.mDynamicImgAdapter == null) {
                        dynamicHolder.mDynamicImgAdapter = new DynamicImgAdapter(mContext, dynamicHolder.data, mDynamicImgOnClickListener, position);
                        // A 3-column grid, so for example 5 images take two rows.
                        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                        dynamicHolder.mBinding.rvImg.setLayoutManager(manager);
                        dynamicHolder.mBinding.rvImg.setAdapter(dynamicHolder.mDynamicImgAdapter);
                        dynamicHolder.data.clear();
                        dynamicHolder.data.addAll(smetaBean.getUrl().getUrl());
                        dynamicHolder.mDynamicImgAdapter.notifyDataSetChanged();
                    } else {
                        dynamicHolder.data.clear();
                        dynamicHolder.data.addAll(smetaBean.getUrl().getUrl());
                        dynamicHolder.mDynamicImgAdapter.notifyDataSetChanged();
                    }
                    //点赞
                    DoubleClickHelper.click(dynamicHolder.mBinding.ivLove, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.loveClick(position);
                            }
                        }
                    });
                }
            }


            String str = item.getDescript();

            // Matches "@" followed by the shortest run of characters up to and including the next
            // space. For "hi @Amy and @Bob " this finds "@Amy " and "@Bob ". A mention at the very
            // end with no trailing space is not matched.
            Pattern pattern = Pattern.compile("[@]{1}.*? ");
            Matcher matcher = pattern.matcher(str);
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getDescript());
            // Mentions become spans only when the smeta lists re_users; otherwise the text is set
            // plain below.
            if (smetaBean != null && smetaBean.getRe_users() != null) {
                    while (matcher.find()) {
                        //获取表达式的的角标
                        String group = matcher.group();
                        // The span starts where this match starts, so a mention that appears twice
                        // is styled at each of its positions.
                        int mentionStart = matcher.start();
                        // Used only in the log line that follows.
                        String textBeforeMention = item.getDescript().substring(0, mentionStart);
                        Log.e("TAG", "setData: " + group + "===" + textBeforeMention);

                        //创建一个可点击的片段
                        TextClick textClick = new TextClick(group, smetaBean);
                        // The span covers the match including its trailing space. Because it is
                        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not added to it.
                        builder.setSpan(textClick, mentionStart, mentionStart + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    dynamicHolder.mBinding.tvContent.setText(builder);
                    //开启
                    dynamicHolder.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // LinkMovementMethod is what sends taps to ClickableSpans. The transparent
                    // highlight hides the default background shown while a span is pressed.
                    dynamicHolder.mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
            } else {
                    dynamicHolder.mBinding.tvContent.setText(item.getDescript());
            }

            // Opens the author's profile when logged in; otherwise starts the login flow.
            DoubleClickHelper.click(dynamicHolder.mBinding.circleView, view -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.personalInfoDetail(item.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });

            // Opens the preview at the first image; an empty or null list does nothing.
            dynamicHolder.mBinding.roundView.setOnClickListener(v -> {
                if (smetaBean.getUrl().getUrl() == null || smetaBean.getUrl().getUrl().size() == 0) {
                    return;
                } else {
                    ImagePreViewUtil.checkBigImg(mContext, false, false, smetaBean.getUrl().getUrl(), 0);
                }
            });


            // A tap on the row body opens the post detail with the item's id, and needs a login.
            DoubleClickHelper.click(dynamicHolder.mBinding.constant, view -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.dynamicDetail().withInt("id", item.getId()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            //更多按钮
            DoubleClickHelper.click(dynamicHolder.mBinding.ivMore, view -> {
                if (AppClient.getInstance().isLogin()) {
                    if (onDynamicMoreListener != null) {
                        onDynamicMoreListener.onClickMore(item, position);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            // Levels 1 to 3 each get their own icon. A nonzero value outside that range shows the
            // view with whatever background it already had.
            if (datas.get(position).getIs_vip() == 0) {
                dynamicHolder.mBinding.ivVipLevel.setVisibility(View.GONE);
            } else {
                dynamicHolder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
                if (datas.get(position).getIs_vip() == 1) {
                    dynamicHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
                } else if (datas.get(position).getIs_vip() == 2) {
                    dynamicHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
                } else if (datas.get(position).getIs_vip() == 3) {
                    dynamicHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
                }
            }
            // User type 2 shows the anchor badge; all other types hide it.
            if (datas.get(position).getUser_type() == 2) {
                dynamicHolder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                dynamicHolder.mBinding.ivAnchor.setVisibility(View.GONE);
            }

        } else if (holder instanceof VideoVideHolder) {
            // The video row repeats the header, mention and tap handling of the text row but has
            // no images; a player container and a thumbnail take their place.
            final DynamicAllBean.InfoBean bean = datas.get(position);
            VideoVideHolder videoviewHolder = (VideoVideHolder) holder;
            // Stored on the holder, which is also set as the itemView's tag, so code holding only
            // the view can find which row it shows.
            videoviewHolder.mPosition = position;
            if (bean.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, videoviewHolder.mBinding.ivLove, R.mipmap.icon_love);
            } else {
                GlideUtil.getInstance().loadLocal(mContext, videoviewHolder.mBinding.ivLove, R.mipmap.icon_unlove);
            }

            if (bean.getSex() == 0) {
                videoviewHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                videoviewHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }
            videoviewHolder.mBinding.tvMessage.setText(String.valueOf(bean.getComments()));
            videoviewHolder.mBinding.tvLove.setText(String.valueOf(bean.getThumbs()));
            GlideUtil.getInstance().load(mContext, videoviewHolder.mBinding.circleView, bean.getAvatar());
            //头饰
            setSvga(videoviewHolder.mBinding.svgaHead, null, null);
            if (bean.getEquips() != null) {
                for (EquipsBean equipsBean : bean.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(videoviewHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
            DoubleClickHelper.click(videoviewHolder.mBinding.circleView, view -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.personalInfoDetail(bean.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            videoviewHolder.mBinding.tvAuthor.setText(bean.getUser_nicename());
            videoviewHolder.mBinding.tvTime.setText(TimeHelper.descriptiveData(bean.getCreate_time()));
            videoviewHolder.mBinding.tvRoom.setVisibility(bean.getRoom_id() == 0 ? View.GONE : View.VISIBLE);
            if (bean.getCity() == null || bean.getCity().equals("")) {
                videoviewHolder.mBinding.tvLocation.setVisibility(View.GONE);
            } else {
                videoviewHolder.mBinding.tvLocation.setVisibility(View.VISIBLE);
                videoviewHolder.mBinding.tvLocation.setText(String.valueOf(bean.getCity()));
            }
            String smeta = "";
            if (bean.getSmeta() != null) {
                smeta = bean.getSmeta();
            }
            // Here the parsed smeta is used only to decide whether mentions get clickable spans.
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());
            String str = bean.getDescript();
            if (bean.getTitle() == null || bean.getTitle().equals("")) {
                videoviewHolder.mBinding.tvTag.setVisibility(View.GONE);
            } else {
                videoviewHolder.mBinding.tvTag.setText(String.valueOf(bean.getTitle()));
                videoviewHolder.mBinding.tvTag.setVisibility(View.VISIBLE);
            }


            // mThumb is the thumbnail image inside the PrepareView, found in the holder's
            // constructor.
            GlideUtil.getInstance().load(mContext, videoviewHolder.mThumb, bean.getThumb());
            Pattern pattern = Pattern.compile("[@]{1}.*? ");
            Matcher matcher = pattern.matcher(str);
            SpannableStringBuilder builder = new SpannableStringBuilder(bean.getDescript());
            if (smetaBean != null && smetaBean.getRe_users() != null) {
                    while (matcher.find()) {
                        //获取表达式的的角标
                        String group = matcher.group();
                        int mentionStart = matcher.start();
                        String textBeforeMention = bean.getDescript().substring(0, mentionStart);
                        Log.e("TAG", "setData: " + group + "===" + textBeforeMention);

                        //创建一个可点击的片段
                        TextClick textClick = new TextClick(group, smetaBean);
                        builder.setSpan(textClick, mentionStart, mentionStart + group.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    videoviewHolder.mBinding.tvContent.setText(builder);
                    //开启
                    videoviewHolder.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    videoviewHolder.mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
            } else {
                    videoviewHolder.mBinding.tvContent.setText(bean.getDescript());
            }


            //点赞
            DoubleClickHelper.click(videoviewHolder.mBinding.ivLove, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.loveClick(position);
                    }
                }
            });


            videoviewHolder.mPlayerContainer.setVisibility(View.VISIBLE);

            // The URL is read from datas when the tap happens and passed to the full-screen route.
            videoviewHolder.mPlayerContainer.setOnClickListener(v -> ArouteHelper.goFull(datas.get(position).getVideoUrl()).navigation());

            // The body tap opens the post detail only when logged in, the same as in the text row.
            DoubleClickHelper.click(videoviewHolder.mBinding.constant, view -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.dynamicDetail().withInt("id", bean.getId()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });


            //更多按钮
            DoubleClickHelper.click(videoviewHolder.mBinding.ivMore, view -> {
                if (AppClient.getInstance().isLogin()) {
                    if (onDynamicMoreListener != null) {
                        onDynamicMoreListener.onClickMore(bean, position);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            // Same level-to-icon mapping as the text row.
            if (datas.get(position).getIs_vip() == 0) {
                videoviewHolder.mBinding.ivVipLevel.setVisibility(View.GONE);
            } else {
                videoviewHolder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
                if (datas.get(position).getIs_vip() == 1) {
                    videoviewHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
                } else if (datas.get(position).getIs_vip() == 2) {
                    videoviewHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
                } else if (datas.get(position).getIs_vip() == 3) {
                    videoviewHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
                }
            }
            if (datas.get(position).getUser_type() == 2) {
                videoviewHolder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                videoviewHolder.mBinding.ivAnchor.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Re-applies the headwear whenever a holder is attached, so the animation is set up again when
     * a row scrolls back into view. Unlike bind, there is no null reset first, but setSvga clears
     * the view itself.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder can be attached while its item has been removed or is still pending, and
        // NO_POSITION (-1) would be an invalid index into datas.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (holder instanceof DynamicViewHolder) {
            DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
            DynamicAllBean.InfoBean item = datas.get(holder.getAdapterPosition());
            //头饰
            if (item.getEquips() != null) {
                for (EquipsBean equipsBean : item.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(dynamicHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
        } else if (holder instanceof VideoVideHolder) {
            VideoVideHolder videoHolder = (VideoVideHolder) holder;
            DynamicAllBean.InfoBean item = datas.get(holder.getAdapterPosition());
            //头饰
            if (item.getEquips() != null) {
                for (EquipsBean equipsBean : item.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(videoHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
        }


    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the caller must notify after changing
        // it.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 3 maps to the video layout; every other value, including unknown ones, falls
        // back to the content layout.
        if (datas.get(position).getType() == 3) {
            return TYPE_VIDEO;
        }
        return TYPE_CONTENT;
    }

    /**
     * An inner class so its bound views stay reachable. data belongs to this holder and backs the
     * nested image adapter, which is refilled on every bind.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private ItemDynamicAllBinding mBinding;
        private List<String> data = new ArrayList<>();
        private DynamicImgAdapter mDynamicImgAdapter;

        public DynamicViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Besides the data binding, it looks up the PrepareView by id, the thumbnail inside it and the
     * frame that hosts the player. Tagging itemView with the holder lets code that only has the
     * view get back to it.
     */
    public static class VideoVideHolder extends RecyclerView.ViewHolder {
        public ImageView mThumb;
        public int mPosition;
        public PrepareView mPrepareView;
        public FrameLayout mPlayerContainer;
        public ItemDynamicVideoBinding mBinding;

        public VideoVideHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            mPrepareView = itemView.findViewById(R.id.preview);
            mThumb = mPrepareView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.frame);
            itemView.setTag(this);
        }
    }


    /**
     * Called with the bound position when the heart icon is tapped in either layout.
     */
    public interface onLoveClickListener {
        void loveClick(int position);
    }


    /**
     * Always stops, clears and hides the view first (INVISIBLE keeps its space in the layout), so
     * a null or empty url just leaves the headwear hidden. Otherwise it tries a bundled asset
     * named after friend_svga, then a cached file keyed by the url, then a download. Loading is
     * asynchronous, and each callback starts playback at frame 0.
     */
    private void setSvga(SVGAImageView svgaHead, String url, String friend_svga) {
        svgaHead.stopAnimation();
        svgaHead.clear();
        svgaHead.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(url)) {
            svgaHead.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            // The asset name is the title plus ".svga": a title of "crown" looks for "crown.svga"
            // in assets, and a null title gives "null.svga".
            String svgaName = String.format("%s.svga", friend_svga);
            if (AssetsUtil.isAssetsExist(mContext, svgaName)) {
                parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // The asset path hands the entity straight to the view, while the cache
                        // and download path below wraps it in an SVGADrawable; both then play from
                        // the first frame.
                        Log.d("SVGA", "complete");
                        svgaHead.setVideoItem(videoItem);
                        svgaHead.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("SVGA", "error");
                    }
                });
            } else {
                SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaHead.setImageDrawable(drawable);
                        svgaHead.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                try {
                    // The cache path is the SVGA cache directory plus "/svga/" plus the url's
                    // cache key plus ".svga". If that file exists, it is decoded by key instead of
                    // being downloaded again.
                    File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(url) + ".svga");
                    if (file.exists()) {
                        Log.i("lhy", "已找到缓存");

                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(url), callback);

                    } else {
                        Log.i("lhy", "未找到缓存");
                        parser.decodeFromURL(new URL(url), callback);

                    }
                } catch (Exception e) {
                    // Errors here, such as a malformed url, are only printed, and the view stays
                    // visible but empty.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the matched mention text, including its "@" and trailing space, together with the
     * parsed smeta whose re_users it is checked against.
     */
    private class TextClick extends ClickableSpan {
        private String group;
        private SmetaBean smetaBean;

        public TextClick(String group, SmetaBean smetaBean) {
            this.group = group;
            this.smetaBean = smetaBean;
        }

        @Override
        public void onClick(@NonNull View view) {

            // Compares the matched text with "@" + nickname + " " for each re_user. For example,
            // "@Amy " matches a re_user named Amy and opens that user's profile. Every re_user
            // whose nickname matches triggers its own navigation.
            if (smetaBean.getRe_users() != null) {
                for (int i = 0; i < smetaBean.getRe_users().size(); i++) {
                    //判断被点击的名称是否是该用户
                    boolean isClicked = group.equals("@" + smetaBean.getRe_users().get(i).getUser_nicename() + " ");
                    if (isClicked) {
                        //跳转用户主页
                        ArouteHelper.personalInfoDetail(smetaBean.getRe_users().get(i).getId()).navigation();

                    }
                }
            }
        }

        //设置艾特名称的颜色
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the parent's draw state, then removes the link underline and applies the
            // mention colour.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(mContext, R.color.color_4CAEF3));
        }
    }
}
