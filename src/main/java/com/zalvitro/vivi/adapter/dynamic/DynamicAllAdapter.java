/*
 * Shows a scrolling feed in which adapter position 0 is a header holding a horizontal topic list,
 * and every later position p shows the feed entry at index p - 1 of the list given to the
 * constructor. Entries whose getType() is 3 use the video layout and all others use the
 * image-and-text layout. Binding fills the user details, a frame animation from the entry's
 * equips, a three-line collapsible body with tappable "@name " spans, child comment lists and the
 * images parsed from the entry's smeta JSON. Taps go to the registered listeners (like, play,
 * more) or open routes only while logged in, and show the login flow otherwise.
 * onViewAttachedToWindow reloads the head animation when a row comes back on screen, and
 * onViewRecycled resets the avatar.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zalvitro.vivi.databinding.ItemHeadDynamicTopicBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.listener.dynamic.OnDynamicMoreListener;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.DynamicDetailBean;
import com.zalvitro.vivi.model.bean.ExpBean;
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
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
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
 * Every index passed to a listener or used in datas is the adapter position minus one, because the
 * header takes position 0. Position 1 is datas.get(0).
 */
public class DynamicAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned by getItemViewType for feed entries whose getType() is 3. Any other entry
     * keeps the base adapter's default type, 0, which onCreateViewHolder sends to the
     * image-and-text layout.
     */
    public static int TYPE_VIDEO = 3;
    private  onLoveClickListener mListener;
    /**
     * View type used only for position 0, the topic header.
     */
    private int TYPE_HEAD = 1;
    private Context mContext;
    /**
     * The caller's list itself is kept, not a copy. Any change to it must be followed by a notify
     * call, because getItemCount and every bind read it directly.
     */
    private List<DynamicAllBean.InfoBean> datas;
    private onPlayerVideoListener mOnPlayerVideoListener;
    /**
     * Handed to DynamicTopicAdapter the first time a header holder is bound. After that this
     * adapter does not read it again.
     */
    private List<DynamicAllBean.TitlesBean> mTitlesBeans;
    /**
     * Set to each video holder as it is created, so getVideoVideHolder returns the most recently
     * created one, which is not necessarily the one on screen.
     */
    private VideoVideHolder mVideoVideHolder;
    private BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
    private OnDynamicMoreListener onDynamicMoreListener;
    private ChooseCameraWindow chooseCameraWindow;
    private LoginInfoBean.InfoBean selfUser;
    private DynamicImgOnClickListener mDynamicImgOnClickListener;


    /**
     * Keeps references to both lists and the image click listener, and reads the logged-in user
     * once at construction.
     */
    public DynamicAllAdapter(Context activity, List<DynamicAllBean.InfoBean> datas, DynamicImgOnClickListener mDynamicImgOnClickListener, List<DynamicAllBean.TitlesBean> titles) {
        mContext = activity;
        this.datas = datas;
        this.mTitlesBeans = titles;
        this.mDynamicImgOnClickListener = mDynamicImgOnClickListener;
        selfUser = UserInfoHelper.getLoginUserInfo(mContext);
    }

    public  onLoveClickListener getListener() {
        return mListener;
    }

    public void setOnDynamicMoreListener(OnDynamicMoreListener onDynamicMoreListener) {
        this.onDynamicMoreListener = onDynamicMoreListener;
    }

    public VideoVideHolder getVideoVideHolder() {
        return mVideoVideHolder;
    }
    public void setListener(onLoveClickListener listener) {
        mListener = listener;
    }

    /**
     * Cancels any pending avatar load and puts the placeholder back, so a reused row does not
     * briefly show the previous user's avatar while the new one loads.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder != null) {
            if (holder instanceof com.zalvitro.vivi.adapter.dynamic.DynamicAllAdapter.DynamicViewHolder) {
                com.zalvitro.vivi.adapter.dynamic.DynamicAllAdapter.DynamicViewHolder dynamicViewHolder = (com.zalvitro.vivi.adapter.dynamic.DynamicAllAdapter.DynamicViewHolder) holder;
                GlideUtil.getInstance().clearImage(mContext, dynamicViewHolder.mBinding.circleView);
                dynamicViewHolder.mBinding.circleView.setImageResource(R.mipmap.icon_take_photo_bg);
            } else if (holder instanceof DynamicViewHolder) {
                DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
                GlideUtil.getInstance().clearImage(mContext, dynamicViewHolder.mBinding.circleView);
                dynamicViewHolder.mBinding.circleView.setImageResource(R.mipmap.icon_take_photo_bg);
            } else if (holder instanceof VideoVideHolder) {
                VideoVideHolder videoHolder = (VideoVideHolder) holder;
                GlideUtil.getInstance().clearImage(mContext, videoHolder.mBinding.circleView);
                videoHolder.mBinding.circleView.setImageResource(R.mipmap.icon_take_photo_bg);
            }
        }
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            holder = new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_head_dynamic_topic, parent, false));
        } else if (viewType == TYPE_VIDEO) {
            mVideoVideHolder = new VideoVideHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_video, parent, false));
            holder = mVideoVideHolder;
        } else {
            holder = new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_all, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The topic adapter and its horizontal layout manager are built only on a header
            // holder's first bind. Later binds leave the list as it is.
            if (headViewHolder.mTopicAdapter == null) {
                headViewHolder.mTopicAdapter = new DynamicTopicAdapter(mTitlesBeans);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                headViewHolder.mTopicBinding.rvTopic.setLayoutManager(manager);
                headViewHolder.mTopicBinding.rvTopic.setAdapter(headViewHolder.mTopicAdapter);
            }
        } else if (holder instanceof DynamicViewHolder) {

            // Shift past the header. Position 1 reads datas.get(0), and position n reads
            // datas.get(n - 1).
            DynamicAllBean.InfoBean data = datas.get(position - 1);
            DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
            //头像
            GlideUtil.getInstance().load(mContext, dynamicViewHolder.mBinding.circleView, data.getAvatar());
            // Clears any animation left from the row's previous entry before looking at equips.
            // Each setSvga call stops and clears first, so when several equips have type 0 the
            // last one in the list is the one that stays.
            setSvga(dynamicViewHolder.mBinding.svgaHead, null, null);
            if (data.getEquips() != null && data.getEquips().size() != 0) {
                for (EquipsBean equipsBean : data.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(dynamicViewHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
            //名字
            dynamicViewHolder.mBinding.tvAuthor.setText(data.getUser_nicename());
            // Members with a name right get the member colour. Everyone else is reset to the
            // default colour, which is needed because the TextView may still carry the colour from
            // a previous bind.
            if (MemberRightsUtil.hasMemberName(data.getRights())) {
                dynamicViewHolder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
            } else {
                dynamicViewHolder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            if (data.getUser_type() == 2) {
                dynamicViewHolder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                dynamicViewHolder.mBinding.ivAnchor.setVisibility(View.GONE);
            }
            //时间
            dynamicViewHolder.mBinding.tvTime.setText(TimeHelper.descriptiveData(data.getCreate_time()));
            //房间号
            dynamicViewHolder.mBinding.tvRoom.setVisibility(data.getRoom_id() == 0 ? View.GONE : View.VISIBLE);
            //地址
            if (data.getCity() == null || data.getCity().equals("")) {
                dynamicViewHolder.mBinding.tvLocation.setVisibility(View.GONE);
            } else {
                dynamicViewHolder.mBinding.tvLocation.setVisibility(View.VISIBLE);
                dynamicViewHolder.mBinding.tvLocation.setText(String.valueOf(data.getCity()));
            }
            //是否点赞
            if (data.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, dynamicViewHolder.mBinding.ivLove, R.mipmap.icon_love);
            } else {
                GlideUtil.getInstance().loadLocal(mContext, dynamicViewHolder.mBinding.ivLove, R.mipmap.icon_unlove);
            }
            //性别
            if (data.getSex() == 0) {//性别
                dynamicViewHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                dynamicViewHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }

            //评论数量
            dynamicViewHolder.mBinding.tvMessage.setText(String.valueOf(data.getComments()));
            //点赞的数量
            dynamicViewHolder.mBinding.tvLove.setText(String.valueOf(data.getThumbs()));


            //点赞
            DoubleClickHelper.click(dynamicViewHolder.mBinding.ivLove, v -> {
                if (mListener != null) {
                    mListener.loveClick(position - 1);
                }
            });
            //内容
            if (data.getDescript() == null || data.getDescript().equals("") || data.getDescript().equals(" ")) {
                //内容隐藏
                dynamicViewHolder.mBinding.tvContent.setVisibility(View.GONE);
            } else {
                //内容显示
                dynamicViewHolder.mBinding.tvContent.setVisibility(View.VISIBLE);
            }
            //内容 文章过多展示收起全部
            dynamicViewHolder.mBinding.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (dynamicViewHolder.mBinding.tvContent.getLineCount() >= 3) {
                        dynamicViewHolder.mBinding.tvContent.setMaxLines(3);
                        dynamicViewHolder.mBinding.tvAllArticle.setVisibility(View.VISIBLE);
                        data.setClick(true);
                        dynamicViewHolder.mBinding.tvAllArticle.setText("全文");
                        dynamicViewHolder.mBinding.tvAllArticle.setOnClickListener(v -> {
                            if (data.isClick()) {
                                datas.get(position - 1).setClick(false);
                                dynamicViewHolder.mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                                dynamicViewHolder.mBinding.tvAllArticle.setText("收起");
                            } else {
                                datas.get(position - 1).setClick(true);
                                dynamicViewHolder.mBinding.tvAllArticle.setText("全文");
                                dynamicViewHolder.mBinding.tvContent.setMaxLines(3);
                            }
                        });
                    } else {
                        dynamicViewHolder.mBinding.tvAllArticle.setVisibility(View.GONE);
                    }
                }
            });
            //评论
            if (data.getComment_list().size() > 0) {
                dynamicViewHolder.mBinding.rvComments.setVisibility(View.VISIBLE);
                if (dynamicViewHolder.mCommentsAdapter == null) {
                    dynamicViewHolder.comments = new ArrayList<>();
                    dynamicViewHolder.mCommentsAdapter = new DynamicCommentsChildAdapter(dynamicViewHolder.comments);
                    dynamicViewHolder.comments.addAll(data.getComment_list());
                    RecycleViewMangerUtil.setRecycleViewLl(dynamicViewHolder.mBinding.rvComments, mContext, 1, dynamicViewHolder.mCommentsAdapter);
                } else {
                    dynamicViewHolder.comments.clear();
                    dynamicViewHolder.comments.addAll(data.getComment_list());
                    dynamicViewHolder.mCommentsAdapter.notifyDataSetChanged();
                }
            } else {
                dynamicViewHolder.mBinding.rvComments.setVisibility(View.GONE);
            }


            //取数据
            String smetaBaen = "";
            if (data.getSmeta() != null) {
                smetaBaen = data.getSmeta();
            }
            SmetaBean smetaBeans = new Gson().fromJson(smetaBaen, new TypeToken<SmetaBean>() {
            }.getType());

            //话题
            if (data.getTitle() != null && !data.getTitle().equals("")) {
                dynamicViewHolder.mBinding.tvTag.setText(String.valueOf(data.getTitle()));
                dynamicViewHolder.mBinding.tvTag.setVisibility(View.VISIBLE);
            } else {
                dynamicViewHolder.mBinding.tvTag.setVisibility(View.GONE);
            }
            //图片视频
            if (smetaBeans != null) {
                // Zero urls hide both views. One url shows the single rounded image. Two or more
                // show a 3-column grid, so 5 urls fill a row of 3 and a row of 2.
                if (smetaBeans.getUrl().getUrl() != null) {
                    if (smetaBeans.getUrl().getUrl().size() == 0) {
                        dynamicViewHolder.mBinding.roundView.setVisibility(View.GONE);
                        dynamicViewHolder.mBinding.rvImg.setVisibility(View.GONE);
                    } else if (smetaBeans.getUrl().getUrl().size() == 1) {
                        dynamicViewHolder.mBinding.roundView.setVisibility(View.VISIBLE);
                        dynamicViewHolder.mBinding.rvImg.setVisibility(View.GONE);
                        GlideUtil.getInstance().load(mContext, dynamicViewHolder.mBinding.roundView, smetaBeans.getUrl().getUrl().get(0));
                    } else {
                        dynamicViewHolder.mBinding.roundView.setVisibility(View.GONE);
                        dynamicViewHolder.mBinding.rvImg.setVisibility(View.VISIBLE);
                        // The grid adapter and its layout manager are created once per holder over
                        // the holder's url list. Both branches then refill that list and notify,
                        // so the grid always shows the current entry's urls.
                        if (dynamicViewHolder.mDynamicImgAdapter == null) {
                            dynamicViewHolder.mDynamicImgAdapter = new DynamicImgAdapter(mContext, dynamicViewHolder.data, mDynamicImgOnClickListener, position - 1);
                            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                            dynamicViewHolder.mBinding.rvImg.setLayoutManager(manager);
                            dynamicViewHolder.mBinding.rvImg.setAdapter(dynamicViewHolder.mDynamicImgAdapter);
                            dynamicViewHolder.data.clear();
                            dynamicViewHolder.data.addAll(smetaBeans.getUrl().getUrl());
                            dynamicViewHolder.mDynamicImgAdapter.notifyDataSetChanged();
                        } else {
                            dynamicViewHolder.data.clear();
                            dynamicViewHolder.data.addAll(smetaBeans.getUrl().getUrl());
                            dynamicViewHolder.mDynamicImgAdapter.notifyDataSetChanged();
                        }

                    }
                    DoubleClickHelper.click(dynamicViewHolder.mBinding.ivLove, v -> {
                        if (mListener != null) {
                            mListener.loveClick(position - 1);
                        }
                    });
                } else {
                    dynamicViewHolder.mBinding.roundView.setVisibility(View.GONE);
                    dynamicViewHolder.mBinding.rvImg.setVisibility(View.GONE);
                }
            } else {
                dynamicViewHolder.mBinding.roundView.setVisibility(View.GONE);
                dynamicViewHolder.mBinding.rvImg.setVisibility(View.GONE);
            }

            //内容@人span
            //匹配字符串内所有以@开头、以空格结尾的内容
            Pattern p = Pattern.compile("[@]{1}.*? ");
            // A null getDescript() is read as "" here, because Pattern.matcher and
            // SpannableStringBuilder both need a string. The lazy pattern takes the shortest run
            // from '@' up to and including the next space. In "hi @Ann and @Bo ok" it matches
            // "@Ann " and "@Bo ". A mention at the very end of the text, with no space after it,
            // is not matched.
            Matcher m = p.matcher(data.getDescript() == null ? "" : data.getDescript());
            // Built on the same string the matcher scans, so each match's start and end offsets
            // line up with the span's indices.
            SpannableStringBuilder span = new SpannableStringBuilder(data.getDescript() == null ? "" : data.getDescript());
            if (smetaBeans != null) {
                if (smetaBeans.getRe_users() != null) {
                    // Mention spans are attached only when smeta carries a re_users list. Every
                    // "@... " match gets a TextClick, and whether it names a real user is decided
                    // only when it is tapped.
                    while (m.find()) {
                        // 包含空格在内的
                        String group = m.group();
                        // 查找关键词在整个字符串内的开始位置
                        int start = m.start();
                        // getDescript() is non-null here, because a match can only be found in
                        // non-empty text.
                        Log.e("TAG", "setData: " + group + "===" + data.getDescript().substring(0, start));
                        // The span covers the whole match, including its trailing space. A match
                        // "@Ann " starting at 3 spans 3 to 8.
                        span.setSpan(new TextClick(group, smetaBeans), start, group.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    dynamicViewHolder.mBinding.tvContent.setText(span);
                    //可点击的tv的话，一定要有这个
                    dynamicViewHolder.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    dynamicViewHolder.mBinding.tvContent.setHighlightColor(0);
                } else {
                    dynamicViewHolder.mBinding.tvContent.setText(data.getDescript());
                }

            } else {
                dynamicViewHolder.mBinding.tvContent.setText(data.getDescript());
            }

            //去个人
            DoubleClickHelper.click(dynamicViewHolder.mBinding.circleView, v -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.personalInfoDetail(data.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }

            });
            //看图
            dynamicViewHolder.mBinding.roundView.setOnClickListener(v -> {
                if (smetaBeans.getUrl().getUrl() != null && smetaBeans.getUrl().getUrl().size() != 0) {
                    ImagePreViewUtil.checkBigImg(mContext, false, false, smetaBeans.getUrl().getUrl(), 0);
                }
            });
            //去动态详情
            DoubleClickHelper.click(dynamicViewHolder.mBinding.constant, v -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.dynamicDetail().withInt("id", data.getId()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }

            });
            // 更多
            DoubleClickHelper.click(dynamicViewHolder.mBinding.ivMore, v -> {
                if (AppClient.getInstance().isLogin()) {
                    onDynamicMoreListener.onClickMore(datas.get(position - 1), position - 1);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            //VIP等级
            if (data.getIs_vip() == 0) {
                dynamicViewHolder.mBinding.ivVipLevel.setVisibility(View.GONE);
            } else {
                dynamicViewHolder.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
                if (data.getIs_vip() == 1) {
                    dynamicViewHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
                } else if (data.getIs_vip() == 2) {
                    dynamicViewHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
                } else if (data.getIs_vip() == 3) {
                    dynamicViewHolder.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
                }
            }
            //主播标识
            if (data.getUser_type() == 2) {
                dynamicViewHolder.mBinding.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                dynamicViewHolder.mBinding.ivAnchor.setVisibility(View.GONE);
            }
        } else if (holder instanceof VideoVideHolder) {
            // The video branch repeats the same data index mapping and records that index in the
            // holder, so the external player code can tell which entry a holder shows.
            DynamicAllBean.InfoBean data = datas.get(position - 1);
            VideoVideHolder dynamicImgHolderVideo = (VideoVideHolder) holder;
            dynamicImgHolderVideo.mPosition = position - 1;
            if (data.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, dynamicImgHolderVideo.mBinding.ivLove, R.mipmap.icon_love);
            } else {
                GlideUtil.getInstance().loadLocal(mContext, dynamicImgHolderVideo.mBinding.ivLove, R.mipmap.icon_unlove);
            }
            if (data.getSex() == 0) {//性别
                dynamicImgHolderVideo.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                dynamicImgHolderVideo.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }

            //评论数量
            dynamicImgHolderVideo.mBinding.tvMessage.setText(String.valueOf(data.getComments()));
            //点赞的数量
            dynamicImgHolderVideo.mBinding.tvLove.setText(String.valueOf(data.getThumbs()));
            //头像
            GlideUtil.getInstance().load(mContext, dynamicImgHolderVideo.mBinding.circleView, data.getAvatar());
            // Same clear-then-apply order as the image branch, so the last type-0 equip decides
            // the head animation.
            setSvga(dynamicImgHolderVideo.mBinding.svgaHead, null, null);
            if (data.getEquips() != null && data.getEquips().size() != 0) {
                for (EquipsBean equipsBean : data.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(dynamicImgHolderVideo.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
            DoubleClickHelper.click(dynamicImgHolderVideo.mBinding.circleView, v -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.personalInfoDetail(data.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }

            });
            //名字
            dynamicImgHolderVideo.mBinding.tvAuthor.setText(data.getUser_nicename());
            //时间
            dynamicImgHolderVideo.mBinding.tvTime.setText(TimeHelper.descriptiveData(data.getCreate_time()));
            //房间号
            dynamicImgHolderVideo.mBinding.tvRoom.setVisibility(data.getRoom_id() == 0 ? View.GONE : View.VISIBLE);
            //地址
            if (data.getCity() == null || data.getCity().equals("")) {
                dynamicImgHolderVideo.mBinding.tvLocation.setVisibility(View.GONE);
            } else {
                dynamicImgHolderVideo.mBinding.tvLocation.setVisibility(View.VISIBLE);
                dynamicImgHolderVideo.mBinding.tvLocation.setText(String.valueOf(data.getCity()));
            }
            //取数据
            String smeta = "";
            if (data.getSmeta() != null) {
                smeta = data.getSmeta();
            }
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());
            //话题
            if (data.getTitle() != null && !data.getTitle().equals("")) {
                dynamicImgHolderVideo.mBinding.tvTag.setText(String.valueOf(data.getTitle()));
                dynamicImgHolderVideo.mBinding.tvTag.setVisibility(View.VISIBLE);
            } else {
                dynamicImgHolderVideo.mBinding.tvTag.setVisibility(View.GONE);
            }
            //内容
            if (data.getDescript() == null || data.getDescript().equals("")) {
                //内容隐藏
                dynamicImgHolderVideo.mBinding.tvContent.setVisibility(View.GONE);
            } else {
                //内容显示
                dynamicImgHolderVideo.mBinding.tvContent.setVisibility(View.VISIBLE);
            }
            // The cover image goes into the thumb view inside the PrepareView, not into the card
            // binding.
            GlideUtil.getInstance().load(mContext, dynamicImgHolderVideo.mThumb, data.getThumb());
            //内容@人span
            //匹配字符串内所有以@开头、以空格结尾的内容
            Pattern p = Pattern.compile("[@]{1}.*? ");
            // The same mention matching as the image branch, with a null body read as "".
            Matcher m = p.matcher(data.getDescript() == null ? "" : data.getDescript());
            SpannableStringBuilder span = new SpannableStringBuilder(data.getDescript() == null ? "" : data.getDescript());
            if (smetaBean != null) {
                if (smetaBean.getRe_users() != null) {
                    while (m.find()) {
                        // 包含空格在内的
                        String group = m.group();
                        // 查找关键词在整个字符串内的开始位置
                        int start = m.start();
                        Log.e("TAG", "setData: " + group + "===" + data.getDescript().substring(0, start));
                        span.setSpan(new TextClick(group, smetaBean), start, group.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    dynamicImgHolderVideo.mBinding.tvContent.setText(span);
                    //可点击的tv的话，一定要有这个
                    dynamicImgHolderVideo.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    dynamicImgHolderVideo.mBinding.tvContent.setHighlightColor(0);
                } else {
                    dynamicImgHolderVideo.mBinding.tvContent.setText(data.getDescript());
                }
            } else {
                dynamicImgHolderVideo.mBinding.tvContent.setText(data.getDescript());
            }

            //点赞
            DoubleClickHelper.click(dynamicImgHolderVideo.mBinding.ivLove, v -> {
                if (mListener != null) {
                    mListener.loveClick(position - 1);
                }
            });
            //视频
            dynamicImgHolderVideo.mPlayerContainer.setVisibility(View.VISIBLE);
            dynamicImgHolderVideo.mPlayerContainer.setOnClickListener(v -> {
                if (mOnPlayerVideoListener != null) {
                    mOnPlayerVideoListener.onPlayerVideo(position - 1);
                }
            });
            //去动态详情
            DoubleClickHelper.click(dynamicImgHolderVideo.mBinding.constant, v -> {
                if (AppClient.getInstance().isLogin()) {
                    ArouteHelper.dynamicDetail().withInt("id", data.getId()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            // 更多
            DoubleClickHelper.click(dynamicImgHolderVideo.mBinding.ivMore, v -> {
                if (AppClient.getInstance().isLogin()) {
                    // Here the captured entry is passed directly, while the image branch reads
                    // datas again at click time.
                    onDynamicMoreListener.onClickMore(data, position - 1);
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            //VIP等级
            if (data.getIs_vip() == 0) {
                dynamicImgHolderVideo.mBinding.ivVipLevel.setVisibility(View.GONE);
            } else {
                dynamicImgHolderVideo.mBinding.ivVipLevel.setVisibility(View.VISIBLE);
                if (data.getIs_vip() == 1) {
                    dynamicImgHolderVideo.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv1);
                } else if (data.getIs_vip() == 2) {
                    dynamicImgHolderVideo.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv2);
                } else if (data.getIs_vip() == 3) {
                    dynamicImgHolderVideo.mBinding.ivVipLevel.setBackgroundResource(R.mipmap.icon_lv3);
                }
            }
            //主播标识
            if (data.getUser_type() == 2) {
                dynamicImgHolderVideo.mBinding.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                dynamicImgHolderVideo.mBinding.ivAnchor.setVisibility(View.GONE);
            }
            //评论
            if (data.getComment_list().size() > 0) {
                dynamicImgHolderVideo.mBinding.rvComments.setVisibility(View.VISIBLE);
                if (dynamicImgHolderVideo.mCommentsAdapter == null) {
                    dynamicImgHolderVideo.comments = new ArrayList<>();
                    dynamicImgHolderVideo.mCommentsAdapter = new DynamicCommentsChildAdapter(dynamicImgHolderVideo.comments);
                    dynamicImgHolderVideo.comments.addAll(data.getComment_list());
                    RecycleViewMangerUtil.setRecycleViewLl(dynamicImgHolderVideo.mBinding.rvComments, mContext, 1, dynamicImgHolderVideo.mCommentsAdapter);
                } else {
                    dynamicImgHolderVideo.comments.clear();
                    dynamicImgHolderVideo.comments.addAll(data.getComment_list());
                    dynamicImgHolderVideo.mCommentsAdapter.notifyDataSetChanged();
                }
            } else {
                dynamicImgHolderVideo.mBinding.rvComments.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (holder instanceof DynamicViewHolder) {
            DynamicAllAdapter.DynamicViewHolder dynamicViewHolder = (DynamicAllAdapter.DynamicViewHolder) holder;
            // getAdapterPosition is at least 1 here, because the header at 0 is not a
            // DynamicViewHolder.
            DynamicAllBean.InfoBean data = datas.get(holder.getAdapterPosition() - 1);
            if (data.getEquips() != null && data.getEquips().size() != 0) {
                for (EquipsBean equipsBean : data.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(dynamicViewHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }
        }
        if (holder instanceof VideoVideHolder) {
            DynamicAllAdapter.VideoVideHolder videoHolder = (DynamicAllAdapter.VideoVideHolder) holder;
            DynamicAllBean.InfoBean data = datas.get(holder.getAdapterPosition() - 1);
            if (data.getEquips() != null && data.getEquips().size() != 0) {
                for (EquipsBean equipsBean : data.getEquips()) {
                    if (equipsBean.getType() == 0) {
                        setSvga(videoHolder.mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                    }
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (position == 0) {
            type = TYPE_HEAD;
        } else if (datas.get(position - 1).getType() == 3) {
            type = TYPE_VIDEO;
        }
        return type;
    }

    public void setOnPlayerVideoListener(onPlayerVideoListener onPlayerVideoListener) {
        mOnPlayerVideoListener = onPlayerVideoListener;
    }

    private class TextClick extends ClickableSpan {
        private String group;
        private SmetaBean smetaBean;

        public TextClick(String group, SmetaBean smetaBeans) {
            this.group = group;
            smetaBean = smetaBeans;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (smetaBean.getRe_users() != null) {
                for (int i = 0; i < smetaBean.getRe_users().size(); i++) {
                    if (group.equals("@" + smetaBean.getRe_users().get(i).getUser_nicename() + " ")) {
                        ArouteHelper.personalInfoDetail(smetaBean.getRe_users().get(i).getId()).navigation();
                    }
                }
            }

        }

        /**
         * 去掉超链接的下划线并设置颜色
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // Uses the adapter's context for the mention colour, which is why TextClick is an
            // inner class.
            ds.setColor(ContextCompat.getColor(mContext, R.color.color_4CAEF3));
        }
    }

    /**
     * Returns the icon of the first entry whose level equals the one asked for, or null when no
     * entry has it. The list itself must not be null.
     */
    private String getExpIconUrl(List<ExpBean.InfoBean.IconBean> iconBeans, int level) {
        String iconUrl = null;
        for (ExpBean.InfoBean.IconBean iconBean : iconBeans) {
            if (iconBean.getLevel() == level) {
                iconUrl = iconBean.getIcon();
                break;
            }
        }
        return iconUrl;
    }
    /**
     * Always stops, clears and hides the view first, so a null or empty svga leaves it INVISIBLE,
     * keeping its space in the layout. Otherwise it loads from the bundled asset named after the
     * title if one exists, then from the on-disk cache keyed by the url, and finally from the
     * network. Every path starts playing from frame 0 when decoding finishes.
     */
    private void setSvga(SVGAImageView svgaImageView, String svga, String fileName) {
        svgaImageView.stopAnimation();
        svgaImageView.clear();
        svgaImageView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(svga)) {
            svgaImageView.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            // String.format turns a null title into "null.svga", which then simply fails the asset
            // check and falls through to the url paths.
            String assetName =  String.format("%s.svga", fileName);
            if (AssetsUtil.isAssetsExist(mContext, assetName)){
                parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        Log.d("SVGA", "complete");
                        // The asset path sets the decoded entity directly, while the remote paths
                        // below wrap it in an SVGADrawable. Both then call stepToFrame(0, true) to
                        // start playback from the first frame.
                        svgaImageView.setVideoItem(svgaVideoEntity);
                        svgaImageView.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("SVGA", "error");
                    }
                });
            }else {
                try {
                    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    };
                    // The cache file path and the key passed to _decodeFromCacheKey both come from
                    // SVGAUtil.buildCacheKey(svga), so the existence check and the load refer to
                    // the same file.
                    File cacheFile = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(svga) + ".svga");
                    if (cacheFile.exists()) {
                        Log.i("SvgaCache", "已找到缓存");
                        //从本地取缓存中加载
                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svga), parseCompletion);
                    } else {
                        Log.i("SvgaCache", "未找到缓存");
                        //网络加载
                        parser.decodeFromURL(new URL(svga), parseCompletion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
    /**
     * Holder for image-and-text entries. It owns the lists that its lazily created child adapters
     * read, which is why binds change those lists in place rather than replacing the adapters.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private ItemDynamicAllBinding mBinding;
        private DynamicImgAdapter mDynamicImgAdapter;
        /**
         * Url list shared with the grid adapter. It is cleared and refilled on each bind with two
         * or more images.
         */
        private List<String> data = new ArrayList<>();
        private DynamicCommentsChildAdapter mCommentsAdapter;
        /**
         * Set here and replaced once more when the comment adapter is first created. That second
         * list is the one the adapter reads from then on.
         */
        private List<DynamicDetailBean.CommentsBean.ReBean> comments;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            comments = new ArrayList<>();
        }

    }

    /**
     * Header holder. The topic adapter starts null and is created on the first bind.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private ItemHeadDynamicTopicBinding mTopicBinding;
        private DynamicTopicAdapter mTopicAdapter;

        public HeadViewHolder(View itemView) {
            super(itemView);
            mTopicBinding = DataBindingUtil.bind(itemView);

        }
    }

    /**
     * Static and public, so the external player code can use the preview, cover image, container
     * and mPosition without the adapter. The tag set on itemView lets code that holds only the
     * view get back to this holder.
     */
    public static class VideoVideHolder extends RecyclerView.ViewHolder {
        public PrepareView mPrepareView;
        public int mPosition;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        private ItemDynamicVideoBinding mBinding;
        private DynamicCommentsChildAdapter mCommentsAdapter;
        private List<DynamicDetailBean.CommentsBean.ReBean> comments;
        public VideoVideHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

            // The cover image view is looked up inside the PrepareView, and the player container
            // is found separately in the row layout.
            mPrepareView = itemView.findViewById(R.id.preview);
            //封面图
            mThumb = mPrepareView.findViewById(R.id.thumb);
            //视频容器
            mPlayerContainer = itemView.findViewById(R.id.frame);
            itemView.setTag(this);
            comments = new ArrayList<>();
        }

    }

    /**
     * pos is the data index, which is the adapter position minus one.
     */
    public interface onPlayerVideoListener {
        void onPlayerVideo(int pos);
    }

    /**
     * pos is the data index into the feed list, not the adapter position, so callers index datas
     * with it directly.
     */
    public interface onLoveClickListener {
        void loveClick(int pos);
    }
}
