/*
 * Binds a list of feed posts into a RecyclerView, using a video row for items whose type is 3 and
 * a text-and-image row for every other type. onBindViewHolder fills each row from a
 * DynamicAllBean.InfoBean: the avatar, a head decoration animation through setSvga, the author,
 * time, city, like state and counts, and a collapsible body whose @mentions become clickable
 * spans. Text rows also get a single image or a three-column image grid, both parsed from the
 * item's smeta JSON. Taps go out through the like, video-play and more listeners the host sets, or
 * through ArouteHelper navigation. onViewAttachedToWindow reapplies the head decoration when a row
 * comes back on screen.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

/**
 * 动态
 *
 */
public class DynamicAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference and shared with the caller. The adapter reads items by
     * position and writes the expand/collapse flag back into them, so the list must stay in step
     * with what the RecyclerView was notified of.
     */
    private List<DynamicAllBean.InfoBean> datas;
    /**
     * Logged-in user, read once in the constructor; a later login or logout does not update this
     * field.
     */
    private LoginInfoBean.InfoBean selfUser;
    private Context mContext;
    private BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
    private OnDynamicMoreListener onDynamicMoreListener;
    private onPlayerVideoListener mOnPlayerVideoListener;
    private ChooseCameraWindow chooseCameraWindow;
    /**
     * View type returned for items whose type is 3. It is public so other code can compare a row's
     * view type against it.
     */
    public static int TYPE_VIDEO = 3; //视频
    /**
     * View type for every non-video item. It is also the layout used when onCreateViewHolder
     * receives any other view type.
     */
    private int TYPE_DYTAMIC = 1; //动态
    /**
     * Handed to each DynamicImgAdapter so that taps on grid images reach the host.
     */
    private DynamicImgOnClickListener mDynamicImgOnClickListener;

    /**
     * The host supplies the data list and the grid image listener. The like, more and video
     * listeners are set separately and stay null until their setters run.
     */
    public DynamicAttentionAdapter(Context context, List<DynamicAllBean.InfoBean> datas, DynamicImgOnClickListener mDynamicImgOnClickListener) {
        mContext = context;
        this.datas = datas;
        this.mDynamicImgOnClickListener = mDynamicImgOnClickListener;
        selfUser = UserInfoHelper.getLoginUserInfo(mContext);
    }

    /**
     * Must be set before a logged-in user taps the more button, because that tap calls this
     * listener directly.
     */
    public void setOnDynamicMoreListener(OnDynamicMoreListener onDynamicMoreListener) {
        this.onDynamicMoreListener = onDynamicMoreListener;
    }

    /**
     * Optional; taps on a video row's player area do nothing while this is null.
     */
    public void setOnPlayerVideoListener(onPlayerVideoListener onPlayerVideoListener) {
        mOnPlayerVideoListener = onPlayerVideoListener;
    }

    /**
     * Picks the layout from the view type. Any type other than 1 or 3 also gets the text-and-image
     * layout, so an unexpected type still binds as a DynamicViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DYTAMIC) {
            return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_all, parent, false));
        }else if(viewType == TYPE_VIDEO){
            // Each new video holder is also stored in mVideoVideHolder, replacing the one stored
            // before it.
            mVideoVideHolder = new VideoVideHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_video, parent, false));
            return mVideoVideHolder;
        }else {
            return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_all, parent, false));
        }
    }

    /**
     * Last video holder created by onCreateViewHolder, which is not necessarily the last one bound
     * or the one on screen.
     */
    private VideoVideHolder mVideoVideHolder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Two parallel branches fill the same header fields. The text branch adds images, and the
        // video branch adds a cover image and a play container.
        if(holder instanceof DynamicViewHolder) {
            DynamicAllBean.InfoBean item = datas.get(position);
            GlideUtil.getInstance().load(mContext, ((DynamicViewHolder) holder).mBinding.circleView, item.getAvatar());
            // Clears the decoration first so a recycled row does not keep the previous item's
            // animation. If several equips have type 0, each call clears and restarts the view, so
            // the last one wins.
            setSvga(((DynamicViewHolder) holder).mBinding.svgaHead, null, null);
            if (item.getEquips() != null) {
                for (EquipsBean bean : item.getEquips()) {
                    if (bean.getType() == 0) {
                        setSvga(((DynamicViewHolder) holder).mBinding.svgaHead, bean.getEffect(), bean.getTitle());
                    }
                }
            }
            ((DynamicViewHolder) holder).mBinding.tvAuthor.setText(item.getUser_nicename());
            // Uses the member-name colour when the rights allow it and the default dark colour
            // otherwise. Both branches set a colour so that a recycled row is always reset.
            if (MemberRightsUtil.hasMemberName(item.getRights())) {
                ((DynamicViewHolder) holder).mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
            } else {
                ((DynamicViewHolder) holder).mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            ((DynamicViewHolder) holder).mBinding.tvTime.setText(TimeHelper.descriptiveData(item.getCreate_time()));
            ((DynamicViewHolder) holder).mBinding.tvRoom.setVisibility(item.getRoom_id() != 0 ? View.VISIBLE : View.GONE);
            // A null or empty city hides the location label.
            if (item.getCity() != null && !item.getCity().equals("")) {
                ((DynamicViewHolder) holder).mBinding.tvLocation.setVisibility(View.VISIBLE);
                ((DynamicViewHolder) holder).mBinding.tvLocation.setText(String.valueOf(item.getCity()));
            } else {
                ((DynamicViewHolder) holder).mBinding.tvLocation.setVisibility(View.GONE);
            }
            // The heart icon shows whether the current user has already liked the post.
            if (item.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, ((DynamicViewHolder) holder).mBinding.ivLove, R.mipmap.icon_love);
            } else {
                GlideUtil.getInstance().loadLocal(mContext, ((DynamicViewHolder) holder).mBinding.ivLove, R.mipmap.icon_unlove);
            }
            // Sex 0 shows the boy icon, and any other value shows the girl icon.
            if (item.getSex() == 0) {
                ((DynamicViewHolder) holder).mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                ((DynamicViewHolder) holder).mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }
            ((DynamicViewHolder) holder).mBinding.tvMessage.setText(String.valueOf(item.getComments()));
            ((DynamicViewHolder) holder).mBinding.tvLove.setText(String.valueOf(item.getThumbs()));
            ((DynamicViewHolder) holder).mBinding.ivLove.setOnClickListener(v -> {
                // Reports the position from bind time. The listener field is read at tap time, so
                // it can be set after binding.
                if (mListener != null) {
                    mListener.loveClick(position);
                }
            });
            ((DynamicViewHolder) holder).mBinding.tvContent.post(new Runnable() {
                // Runs after the text view has laid out, because getLineCount only gives a real
                // value once the text has been measured against the row width. Text of exactly
                // three lines also gets the 全文 toggle, since the check is >= 3.
                @Override
                public void run() {
                    if (((DynamicViewHolder) holder).mBinding.tvContent.getLineCount() >= 3) {
                        ((DynamicViewHolder) holder).mBinding.tvContent.setMaxLines(3);
                        ((DynamicViewHolder) holder).mBinding.tvAllArticle.setVisibility(View.VISIBLE);
                        // Marks the item as collapsed, so the first tap expands it.
                        item.setClick(true);
                        ((DynamicViewHolder) holder).mBinding.tvAllArticle.setText("全文");
                        ((DynamicViewHolder) holder).mBinding.tvAllArticle.setOnClickListener(v -> {
                            // When isClick is true, the next tap expands the text to full length
                            // and offers "收起". When it is false, the next tap limits the text to
                            // three lines and offers "全文". Every bind starts collapsed at three
                            // lines and sets the flag to true.
                            if (item.isClick()) {
                                // Writes the flag through datas at the bind position, which is the
                                // same object as item while the list is unchanged.
                                datas.get(position).setClick(false);
                                ((DynamicViewHolder) holder).mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                                ((DynamicViewHolder) holder).mBinding.tvAllArticle.setText("收起");
                            } else {
                                datas.get(position).setClick(true);
                                ((DynamicViewHolder) holder).mBinding.tvAllArticle.setText("全文");
                                ((DynamicViewHolder) holder).mBinding.tvContent.setMaxLines(3);
                            }
                        });
                    } else {
                        ((DynamicViewHolder) holder).mBinding.tvAllArticle.setVisibility(View.GONE);
                    }
                }
            });

            // A null smeta becomes an empty string, which Gson parses to null. Posts without
            // metadata therefore skip the image section and get no mention spans.
            String smeta = item.getSmeta() == null ? "" : item.getSmeta();
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());

            if (item.getTitle() != null && !item.getTitle().equals("")) {
                ((DynamicViewHolder) holder).mBinding.tvTag.setText(String.valueOf(item.getTitle()));
                ((DynamicViewHolder) holder).mBinding.tvTag.setVisibility(View.VISIBLE);
            } else {
                ((DynamicViewHolder) holder).mBinding.tvTag.setVisibility(View.GONE);
            }
            // A list with one URL shows the single large image, and any other size shows the grid.
            // An empty list takes the grid path with nothing in it.
            if (smetaBean != null && smetaBean.getUrl().getUrl() != null) {
                if (smetaBean.getUrl().getUrl().size() == 1) {
                    ((DynamicViewHolder) holder).mBinding.roundView.setVisibility(View.VISIBLE);
                    ((DynamicViewHolder) holder).mBinding.rvImg.setVisibility(View.GONE);
                    // The single image always comes from index 0 of the URL list.
                    GlideUtil.getInstance().load(mContext, ((DynamicViewHolder) holder).mBinding.roundView, smetaBean.getUrl().getUrl().get(0));
                } else {
                    ((DynamicViewHolder) holder).mBinding.roundView.setVisibility(View.GONE);
                    ((DynamicViewHolder) holder).mBinding.rvImg.setVisibility(View.VISIBLE);
                }
                // The grid adapter is created once per holder, over the holder's own data list.
                // Later binds only refill that list and call notify, so the adapter and layout
                // manager survive recycling.
                if (((DynamicViewHolder) holder).mDynamicImgAdapter == null) {
                    ((DynamicViewHolder) holder).mDynamicImgAdapter = new DynamicImgAdapter(mContext, ((DynamicViewHolder) holder).data, mDynamicImgOnClickListener, position);
                    // Three images per grid row.
                    final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                    ((DynamicViewHolder) holder).mBinding.rvImg.setLayoutManager(manager);
                    ((DynamicViewHolder) holder).mBinding.rvImg.setAdapter(((DynamicViewHolder) holder).mDynamicImgAdapter);
                    ((DynamicViewHolder) holder).data.clear();
                    ((DynamicViewHolder) holder).data.addAll(smetaBean.getUrl().getUrl());
                    ((DynamicViewHolder) holder).mDynamicImgAdapter.notifyDataSetChanged();
                } else {
                    ((DynamicViewHolder) holder).data.clear();
                    ((DynamicViewHolder) holder).data.addAll(smetaBean.getUrl().getUrl());
                    ((DynamicViewHolder) holder).mDynamicImgAdapter.notifyDataSetChanged();
                }
                ((DynamicViewHolder) holder).mBinding.ivLove.setOnClickListener(v -> {
                    // Same like handler as the one set earlier, assigned again on rows that have
                    // image metadata.
                    if (mListener != null) {
                        mListener.loveClick(position);
                    }
                });
            } else {
                ((DynamicViewHolder) holder).mBinding.roundView.setVisibility(View.GONE);
                ((DynamicViewHolder) holder).mBinding.rvImg.setVisibility(View.GONE);
            }
            // Matches '@' followed by the shortest run of characters up to and including the next
            // space. For "hi @Tom ok" it finds "@Tom " at index 3, spanning 3 to 8. A mention at
            // the very end of the text with no trailing space is not matched.
            Pattern pattern = Pattern.compile("[@]{1}.*? ");
            Matcher matcher = pattern.matcher(item.getDescript());
            SpannableStringBuilder style = new SpannableStringBuilder(item.getDescript());
            // Mention spans are built only when the metadata lists mentioned users; otherwise the
            // body is set as plain text.
            if (smetaBean != null && smetaBean.getRe_users() != null) {
                // Each find continues from the end of the previous match, so every mention in the
                // text gets its own span.
                while (matcher.find()) {
                    String mentions = matcher.group();
                    int startindex = matcher.start();
                    // Logs each matched mention together with the text that comes before it.
                    Log.e("TAG", "setData: " + matcher.group() + "===" + item.getDescript().substring(0, startindex));
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted
                    // at its edges.
                    style.setSpan(new TextClick(mentions, smetaBean), startindex, startindex + mentions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ((DynamicViewHolder) holder).mBinding.tvContent.setText(style);
                //设置点击事件
                ((DynamicViewHolder) holder).mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                ((DynamicViewHolder) holder).mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
            } else {
                ((DynamicViewHolder) holder).mBinding.tvContent.setText(item.getDescript());
            }
            ((DynamicViewHolder) holder).mBinding.circleView.setOnClickListener(v -> ArouteHelper.personalInfoDetail(item.getUser_id()).navigation());
            ((DynamicViewHolder) holder).mBinding.roundView.setOnClickListener(v -> {
                // Returns early on a missing or empty URL list; otherwise the preview opens the
                // whole list starting at index 0.
                if (smetaBean.getUrl().getUrl() == null || smetaBean.getUrl().getUrl().size() == 0)
                    return;
                ImagePreViewUtil.checkBigImg(mContext, false, false, smetaBean.getUrl().getUrl(), 0);
            });
            ((DynamicViewHolder) holder).mBinding.constant.setOnClickListener(v -> {
                // A tap on the row body opens the post detail screen, passing the post id as "id".
                ArouteHelper.dynamicDetail().withInt("id", item.getId()).navigation();
            });
            // A logged-in user gets the more callback with the item and position. Otherwise the
            // tap goes to ShanYanLoginUtil's shanyan call instead.
            DoubleClickHelper.click(((DynamicViewHolder) holder).mBinding.ivMore, v -> {
                if (AppClient.getInstance().isLogin()) {
                    onDynamicMoreListener.onClickMore(item, position);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
        }else if (holder instanceof VideoVideHolder){
            // Video rows repeat the text row's header binding and also record the bind position in
            // mPosition for player code that reads the holder.
            DynamicAllBean.InfoBean dynamicAttentionBean = datas.get(position);
            ((VideoVideHolder) holder).mPosition = position;
            if(dynamicAttentionBean.isHas_thumbed()){
                GlideUtil.getInstance().loadLocal(mContext, ((VideoVideHolder) holder).mBinding.ivLove, R.mipmap.icon_love);
            }else {
                GlideUtil.getInstance().loadLocal(mContext, ((VideoVideHolder) holder).mBinding.ivLove, R.mipmap.icon_unlove);
            }
            if (dynamicAttentionBean.getSex() == 0) {
                ((VideoVideHolder) holder).mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                ((VideoVideHolder) holder).mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }
            ((VideoVideHolder) holder).mBinding.tvMessage.setText(String.valueOf(dynamicAttentionBean.getComments()));
            ((VideoVideHolder) holder).mBinding.tvLove.setText(String.valueOf(dynamicAttentionBean.getThumbs()));
            GlideUtil.getInstance().load(mContext, ((VideoVideHolder) holder).mBinding.circleView, dynamicAttentionBean.getAvatar());
            // Same clear-then-apply decoration step as in the text row.
            setSvga(((VideoVideHolder) holder).mBinding.svgaHead, null, null);
            if (dynamicAttentionBean.getEquips() != null) {
                for (EquipsBean bean : dynamicAttentionBean.getEquips()) {
                    if (bean.getType() == 0) {
                        setSvga(((VideoVideHolder) holder).mBinding.svgaHead, bean.getEffect(), bean.getTitle());
                    }
                }
            }
            ((VideoVideHolder) holder).mBinding.tvAuthor.setText(dynamicAttentionBean.getUser_nicename());
            ((VideoVideHolder) holder).mBinding.tvTime.setText(TimeHelper.descriptiveData(dynamicAttentionBean.getCreate_time()));
            ((VideoVideHolder) holder).mBinding.tvRoom.setVisibility(dynamicAttentionBean.getRoom_id() != 0 ? View.VISIBLE : View.GONE);
            if (dynamicAttentionBean.getCity() != null && !dynamicAttentionBean.getCity().equals("")) {
                ((VideoVideHolder) holder).mBinding.tvLocation.setVisibility(View.VISIBLE);
                ((VideoVideHolder) holder).mBinding.tvLocation.setText(String.valueOf(dynamicAttentionBean.getCity()));
            } else {
                ((VideoVideHolder) holder).mBinding.tvLocation.setVisibility(View.GONE);
            }
            ((VideoVideHolder) holder).mBinding.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    // Same deferred three-line check and toggle as in the text row, applied to the
                    // video body.
                    if (((VideoVideHolder) holder).mBinding.tvContent.getLineCount() >= 3) {
                        ((VideoVideHolder) holder).mBinding.tvContent.setMaxLines(3);
                        ((VideoVideHolder) holder).mBinding.tvAllArticle.setVisibility(View.VISIBLE);
                        dynamicAttentionBean.setClick(true);
                        ((VideoVideHolder) holder).mBinding.tvAllArticle.setText("全文");
                        ((VideoVideHolder) holder).mBinding.tvAllArticle.setOnClickListener(v -> {
                            if (dynamicAttentionBean.isClick()) {
                                datas.get(position).setClick(false);
                                ((VideoVideHolder) holder).mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                                ((VideoVideHolder) holder).mBinding.tvAllArticle.setText("收起");
                            } else {
                                datas.get(position).setClick(true);
                                ((VideoVideHolder) holder).mBinding.tvAllArticle.setText("全文");
                                ((VideoVideHolder) holder).mBinding.tvContent.setMaxLines(3);
                            }
                        });
                    } else {
                        ((VideoVideHolder) holder).mBinding.tvAllArticle.setVisibility(View.GONE);
                    }
                }
            });

            // Here the metadata is used only for mention spans; video rows show no image grid.
            String smeta = dynamicAttentionBean.getSmeta() == null ? "" : dynamicAttentionBean.getSmeta();
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());

            if (dynamicAttentionBean.getTitle() != null && !dynamicAttentionBean.getTitle().equals("")) {
                ((VideoVideHolder) holder).mBinding.tvTag.setText(String.valueOf(dynamicAttentionBean.getTitle()));
                ((VideoVideHolder) holder).mBinding.tvTag.setVisibility(View.VISIBLE);
            } else {
                ((VideoVideHolder) holder).mBinding.tvTag.setVisibility(View.GONE);
            }
            // The cover comes from the item's thumb URL and is loaded into the image view inside
            // the PrepareView.
            GlideUtil.getInstance().load(mContext, ((VideoVideHolder) holder).mThumb, dynamicAttentionBean.getThumb());
            Pattern pattern = Pattern.compile("[@]{1}.*? ");
            Matcher matcher = pattern.matcher(dynamicAttentionBean.getDescript());
            SpannableStringBuilder style = new SpannableStringBuilder(dynamicAttentionBean.getDescript());
            // Mention spans are built only when mentioned users are listed, exactly as in the text
            // row.
            if (smetaBean != null && smetaBean.getRe_users() != null) {
                while (matcher.find()) {
                    String mentions = matcher.group();
                    int startindex = matcher.start();
                    Log.e("TAG", "setData: " + matcher.group() + "===" + dynamicAttentionBean.getDescript().substring(0, startindex));
                    style.setSpan(new TextClick(mentions, smetaBean), startindex, startindex + mentions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ((VideoVideHolder) holder).mBinding.tvContent.setText(style);
                //设置点击事件
                ((VideoVideHolder) holder).mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                ((VideoVideHolder) holder).mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
            } else {
                ((VideoVideHolder) holder).mBinding.tvContent.setText(dynamicAttentionBean.getDescript());
            }
            ((VideoVideHolder) holder).mBinding.ivLove.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.loveClick(position);
                }
            });
            ((VideoVideHolder) holder).mPlayerContainer.setVisibility(View.VISIBLE);
            ((VideoVideHolder) holder).mPlayerContainer.setOnClickListener(v -> {
                // Asks the host to play the video at the bind position; the adapter does not start
                // playback itself.
                if(mOnPlayerVideoListener != null){
                    mOnPlayerVideoListener.onPlayerVideo(position);
                }
            });
            ((VideoVideHolder) holder).mBinding.constant.setOnClickListener(v -> ArouteHelper.dynamicDetail().withInt("id", dynamicAttentionBean.getId()).navigation());
            // Same login check as the text row before the more callback runs.
            DoubleClickHelper.click(((VideoVideHolder) holder).mBinding.ivMore, v -> {
                if (AppClient.getInstance().isLogin()) {
                    onDynamicMoreListener.onClickMore(dynamicAttentionBean, position);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
        }
    }

    /**
     * Reapplies the head decoration when a row returns to the screen. Unlike binding, it does not
     * clear the view first, so a row whose item has no type-0 equip keeps whatever binding left in
     * it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Returns when the holder has no adapter position, so datas.get is never called with -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if(holder instanceof DynamicViewHolder){
            DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
            DynamicAllBean.InfoBean item = datas.get(holder.getAdapterPosition());
            if (item.getEquips() != null) {
                for (EquipsBean bean : item.getEquips()) {
                    if (bean.getType() == 0) {
                        setSvga(dynamicHolder.mBinding.svgaHead, bean.getEffect(), bean.getTitle());
                    }
                }
            }
        }
        // Same decoration step for video rows. The check runs separately, but a holder is only
        // ever one of the two types.
        if(holder instanceof VideoVideHolder){
            VideoVideHolder videoHolder = (VideoVideHolder) holder;
            DynamicAllBean.InfoBean item = datas.get(holder.getAdapterPosition());
            if (item.getEquips() != null) {
                for (EquipsBean bean : item.getEquips()) {
                    if (bean.getType() == 0) {
                        setSvga(videoHolder.mBinding.svgaHead, bean.getEffect(), bean.getTitle());
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the caller must notify the adapter
        // after changing that list.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Server type 3 selects the video layout; every other value, including 1, selects the text
        // layout.
        if(datas.get(position).getType() == 3){
            return TYPE_VIDEO;
        }else{
            return TYPE_DYTAMIC;
        }
    }

    /**
     * Callback for taps on a video row's player area; the int is the position from bind time.
     */
    public interface onPlayerVideoListener{
        void onPlayerVideo(int i);
    }

    /**
     * Static holder for video rows. Its public fields let player code reach the preview, the
     * cover, the container and the last bound position.
     */
    public static class VideoVideHolder extends RecyclerView.ViewHolder{

        private ItemDynamicVideoBinding mBinding;
        public PrepareView mPrepareView;
        public ImageView mThumb;
        public int mPosition;
        public FrameLayout mPlayerContainer;

        public VideoVideHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            mPrepareView = itemView.findViewById(R.id.preview);
            // The cover image is looked up inside the PrepareView, so the layout must place a view
            // with id thumb inside preview.
            mThumb = mPrepareView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.frame);
            // Tagging the item view with its holder lets code that only has the view get back
            // mPosition and the player views.
            itemView.setTag(this);
        }
    }

    /**
     * Holder for text-and-image rows. It is an inner class, so it belongs to this adapter
     * instance.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private ItemDynamicAllBinding mBinding;
        /**
         * Image URLs for this holder's grid. The list is refilled on every bind and is shared by
         * reference with mDynamicImgAdapter.
         */
        private List<String> data = new ArrayList<>();
        private DynamicImgAdapter mDynamicImgAdapter;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Like callback shared by both row types; while it is null, like taps do nothing.
     */
    private onLoveClickListener mListener;

    public onLoveClickListener getListener() {
        return mListener;
    }

    public void setListener(onLoveClickListener listener) {
        mListener = listener;
    }

    public interface onLoveClickListener {
        void loveClick(int position);
    }


    /**
     * Clickable span over one matched mention. It keeps the matched text and the post metadata so
     * it can find the user when tapped.
     */
    private class TextClick extends ClickableSpan {
        private String group;
        private SmetaBean smetaBean;

        public TextClick(String group, SmetaBean smetaBean) {
            this.group = group;
            this.smetaBean = smetaBean;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Compares the matched text with "@" + nickname + " " for each mentioned user. Every
            // match navigates, so two users with the same nickname each get their profile opened.
            if (smetaBean.getRe_users() != null) {
                for (int i = 0; i < smetaBean.getRe_users().size(); i++) {
                    if (group.equals("@" + smetaBean.getRe_users().get(i).getUser_nicename() + " ")) {
                        ArouteHelper.personalInfoDetail(smetaBean.getRe_users().get(i).getId()).navigation();
                    }
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

            // Applies the default link drawing first, then removes the underline and replaces the
            // colour.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去除下划线
            ds.setColor(ContextCompat.getColor(mContext, R.color.color_4CAEF3));//文字颜色
        }
    }

    /**
     * Shows a head decoration animation taken from name and url, or leaves the view hidden when
     * url is null or empty. A bundled asset named after name is tried first, then a cached file,
     * then a download from url.
     */
    private void setSvga(SVGAImageView imageView, String url, String name) {
        // Stops and clears first so a reused SVGAImageView does not keep playing the previous
        // animation.
        imageView.stopAnimation();
        imageView.clear();
        // INVISIBLE rather than GONE keeps the view's space in the layout while nothing is shown.
        imageView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            // Each call creates and initialises a new parser with the adapter's context.
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            // The asset file name is built from name; for example, a title of "crown" looks for
            // "crown.svga" in assets.
            String assetName = String.format("%s.svga", name);
            if (AssetsUtil.isAssetsExist(mContext, assetName)) {
                parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Log.d("SVGA", "complete");
                        imageView.setVideoItem(videoItem);
                        // Shows frame 0 and starts playing from there.
                        imageView.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("SVGA", "error");
                    }

                });
            } else {
                try {
                    // Remote path: a cache hit and a download both feed this same completion,
                    // which wraps the result in an SVGADrawable.
                    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    };
                    // The cache path is made of the cache root, an svga folder and a key built
                    // from the URL. Whether that file exists decides between decoding from the
                    // cache and downloading.
                    File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(url) + ".svga");
                    if (file.exists()) {
                        Log.i("lhy", "已找到缓存");
                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(url), parseCompletion);
                    } else {
                        Log.i("lhy", "未找到缓存");
                        parser.decodeFromURL(new URL(url), parseCompletion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
