/*
 * Binds a user's feed posts into a RecyclerView laid out as one blank header row, the posts, and
 * one trailing row. Plain posts become DynamicViewHolder rows, and posts whose type is 3 become
 * VideoVideHolder rows. Both row kinds parse the post's smeta JSON for image URLs and mentioned
 * users, and turn each "@name " in the text into a clickable span. Likes, video taps and image
 * taps go out through the listeners the host sets. The "more" menu shares one popup field across
 * all rows: it deletes the viewer's own post or opens a report for anyone else's.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.view.playView.PrepareView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ItemDynamicAllBinding;
import com.zalvitro.vivi.databinding.ItemDynamicVideoBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SmetaBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImagePreViewUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.TimeHelper;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicPersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they are
     * instance fields, so both methods must read the same values.
     */
    private int TYPE_FOOT = 2;
    private int TYPE_HEAD = 1;
    private int TYPE_CONTENT = 3;
    private int TYPE_VIDEO = 4;
    Context mContext;
    List<DynamicAllBean.InfoBean> datas;
    /**
     * One header and one footer row are always counted, so adapter position p maps to data index p
     * - mHeader. For example, position 1 is datas.get(0).
     */
    private int mHeader = 1;
    private int mFoot = 1;
    /**
     * One popup is shared by every row's "more" button. It is created lazily and cleared to null
     * on dismiss, so the next tap builds a fresh one.
     */
    ChooseCameraWindow chooseCameraWindow;
    private DynamicImgOnClickListener mDynamicImgOnClickListener;
    private List<DynamicAllBean.TitlesBean> mTitlesBeans;
    /**
     * Read once in the constructor. Each "more" menu compares a post's author id with this user's
     * id to choose between delete and report.
     */
    LoginInfoBean.InfoBean selfUser;
    public DynamicPersonalAdapter(Context context, List<DynamicAllBean.InfoBean> datas, DynamicImgOnClickListener dynamicImgOnClickListener, List<DynamicAllBean.TitlesBean> titlesBeans) {
        this.mContext = context;
        this.datas = datas;
        this.mTitlesBeans = titlesBeans;
        mDynamicImgOnClickListener = dynamicImgOnClickListener;
        selfUser = UserInfoHelper.getLoginUserInfo(mContext);
    }

    /**
     * One confirm dialog instance is reused by every delete request.
     */
    BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();


    //点赞的监听
    public interface onLoveClickListener {
        /**
         * Receives the data index (adapter position minus the header), not the raw adapter
         * position.
         */
        void loveClick(int position);
    }

    private onLoveClickListener mListener;

    public onLoveClickListener getListener() {
        return mListener;
    }

    public void setListener(onLoveClickListener mListener) {
        this.mListener = mListener;
    }

    private onPlayerVideoListener mOnPlayerVideoListener;

    public onPlayerVideoListener getmOnPlayerVideoListener() {
        return mOnPlayerVideoListener;
    }

    public void setmOnPlayerVideoListener(onPlayerVideoListener mOnPlayerVideoListener) {
        this.mOnPlayerVideoListener = mOnPlayerVideoListener;
    }

    //视频播放
    public interface onPlayerVideoListener {
        /**
         * Called with the data index of the tapped video row, so the host can look the post up in
         * the same list.
         */
        void onPlayerVideo(int positon);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header uses the empty layout. When the list is empty, the footer also uses it, so a
        // blank row shows instead of the list footer.
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false));
        } else if (viewType == TYPE_FOOT) {
            if (datas.size() > 0) {
                return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_foot, parent, false));
            } else {
                return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false));
            }
        } else if (viewType == TYPE_CONTENT) {
            return new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_all, parent, false));
        } else if (viewType == TYPE_VIDEO) {
            return new VideoVideHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_video, parent, false));
        }
        // Only reached for a view type other than the four codes; getItemViewType only returns
        // those four.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The row type decides which branch binds it. Header and footer holders fall through and
        // get no binding.
        if (viewHolder instanceof DynamicViewHolder) {
            DynamicAllBean.InfoBean item = datas.get(position - mHeader);
            DynamicViewHolder holder = ((DynamicViewHolder) viewHolder);
            GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, item.getAvatar());
            holder.mBinding.tvAuthor.setText(item.getUser_nicename());
            // Member accounts get the member name colour. Everyone else is reset to the default so
            // a recycled row does not keep the member colour.
            if (MemberRightsUtil.hasMemberName(item.getRights())) {
                holder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
            } else {
                holder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

            }
            holder.mBinding.tvTime.setText(TimeHelper.descriptiveData(item.getCreate_time()));
            // The room badge shows only when the post carries a non-zero room id.
            holder.mBinding.tvRoom.setVisibility(item.getRoom_id() == 0 ? View.GONE : View.VISIBLE);
            if (item.getCity() != null && !item.getCity().equals("")) {
                holder.mBinding.tvLocation.setVisibility(View.VISIBLE);
                holder.mBinding.tvLocation.setText(String.valueOf(item.getCity()));
            } else {
                holder.mBinding.tvLocation.setVisibility(View.GONE);
            }
            if (item.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, holder.mBinding.ivLove, R.mipmap.icon_love);
            } else {
                GlideUtil.getInstance().loadLocal(mContext, holder.mBinding.ivLove, R.mipmap.icon_unlove);
            }
            if (item.getSex() == 0) {
                //男
                holder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                //女
                holder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);

            }
            holder.mBinding.tvMessage.setText(String.valueOf(item.getComments()));
            holder.mBinding.tvLove.setText(String.valueOf(item.getThumbs()));
            //点赞
            holder.mBinding.ivLove.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.loveClick(position - mHeader);
                }
            });

            // Text of "" or a single space hides the content view. Other blank text, such as two
            // spaces, still shows.
            if (item.getDescript() == null || item.getDescript().equals("") || item.getDescript().equals(" ")) {
                //发布的文字是空的
                holder.mBinding.tvContent.setVisibility(View.GONE);
            } else {
                holder.mBinding.tvContent.setVisibility(View.VISIBLE);
            }
            // The line limit is reset first because a recycled view may still be capped at 3
            // lines, which would make the line count below too small.
            holder.mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
            // The posted runnable runs after this bind returns and the text is set further down,
            // so getLineCount measures the final text.
            holder.mBinding.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    // Text longer than 3 lines starts collapsed to 3 with a "全文" toggle. Shorter
                    // text hides the toggle, which a recycled row might still show.
                    if (holder.mBinding.tvContent.getLineCount() > 3) {
                        holder.mBinding.tvContent.setMaxLines(3);
                        holder.mBinding.tvAllArticle.setVisibility(View.VISIBLE);
                        // The click flag means "currently collapsed". Every bind resets it to
                        // collapsed, so an expanded post collapses again when rebound.
                        item.setClick(true);
                        holder.mBinding.tvAllArticle.setText("全文");
                        //收起还是全文
                        holder.mBinding.tvAllArticle.setOnClickListener(v -> {
                            // Toggles between collapsed and expanded. Example: a 5-line post first
                            // shows 3 lines; one tap shows all 5 with "收起"; a second tap goes back
                            // to 3.
                            if (item.isClick()) {
                                //收起状态
                                datas.get(position - mHeader).setClick(false);
                                //全文
                                holder.mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                                holder.mBinding.tvAllArticle.setText("收起");
                            } else {
                                datas.get(position - mHeader).setClick(true);
                                holder.mBinding.tvAllArticle.setText("全文");
                                holder.mBinding.tvContent.setMaxLines(3);
                            }
                        });

                    } else {
                        holder.mBinding.tvAllArticle.setVisibility(View.GONE);
                    }
                }
            });

            // A missing smeta becomes "". Gson returns null for empty input, and the null branch
            // below then hides both image views.
            String smeta = item.getSmeta() == null ? "" : item.getSmeta();
            //原json
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                //有话题
                holder.mBinding.tvTag.setText(String.valueOf(item.getTitle()));
                holder.mBinding.tvTag.setVisibility(View.VISIBLE);
            } else {
                //无话题
                holder.mBinding.tvTag.setVisibility(View.GONE);
            }
            // The URL list picks the layout: 0 images hides both views, 1 image uses the single
            // rounded view, and 2 or more use a 3-column grid.
            if (smetaBean != null) {
                if (smetaBean.getUrl().getUrl() != null) {
                    // Calls getUrl() on the parsed bean with no null check, so this assumes smeta
                    // carries a url object whenever it parses.
                    if (smetaBean.getUrl().getUrl().size() == 0) {
                        //无图片
                        holder.mBinding.roundView.setVisibility(View.GONE);
                        holder.mBinding.rvImg.setVisibility(View.GONE);
                    } else if (smetaBean.getUrl().getUrl().size() == 1) {
                        //一张图片
                        holder.mBinding.roundView.setVisibility(View.VISIBLE);
                        holder.mBinding.rvImg.setVisibility(View.GONE);
                        GlideUtil.getInstance().load(mContext, holder.mBinding.roundView, smetaBean.getUrl().getUrl().get(0));
                    } else {
                        //多张图片
                        holder.mBinding.roundView.setVisibility(View.GONE);
                        holder.mBinding.rvImg.setVisibility(View.VISIBLE);
                        // The grid adapter and layout manager are built once per holder. Later
                        // binds only refill the holder's list and notify.
                        if (holder.mDynamicImgAdapter == null) {
                            holder.mDynamicImgAdapter = new DynamicImgAdapter(mContext, holder.data, mDynamicImgOnClickListener, position - mHeader);
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                            holder.mBinding.rvImg.setLayoutManager(layoutManager);
                            holder.mBinding.rvImg.setAdapter(holder.mDynamicImgAdapter);
                            // The list is filled after the adapter is attached, and the notify
                            // call makes the grid show the new URLs.
                            holder.data.clear();
                            holder.data.addAll(smetaBean.getUrl().getUrl());
                            holder.mDynamicImgAdapter.notifyDataSetChanged();
                        } else {
                            // The list is refilled in place rather than replaced, so the existing
                            // adapter is reused for the new post's images.
                            holder.data.clear();
                            holder.data.addAll(smetaBean.getUrl().getUrl());
                            holder.mDynamicImgAdapter.notifyDataSetChanged();
                        }
                    }
                    holder.mBinding.ivLove.setOnClickListener(v -> {
                        //点赞
                        if (mListener != null) {
                            mListener.loveClick(position - mHeader);
                        }
                    });
                } else {
                    //无图片
                    holder.mBinding.roundView.setVisibility(View.GONE);
                    holder.mBinding.rvImg.setVisibility(View.GONE);
                }
            } else {
                holder.mBinding.roundView.setVisibility(View.GONE);
                holder.mBinding.rvImg.setVisibility(View.GONE);
            }


//@显示名字
            Pattern p = Pattern.compile("[@]{1}.*? ");
            //正则表达式
            String descriptText = item.getDescript() == null ? "" : item.getDescript();
            // The pattern matches "@" and then the shortest run of characters up to and including
            // the first space. In "hi @Ann ok", the match is "@Ann " at offset 3, spanning 3 to 8.
            // A mention at the very end with no trailing space is not matched.
            Matcher m = p.matcher(descriptText);
            SpannableStringBuilder builder = new SpannableStringBuilder(descriptText);
            // Spans are built only when the post lists mentioned users. Otherwise the raw text is
            // set without clickable parts.
            if (smetaBean != null && smetaBean.getRe_users() != null) {
                while (m.find()) {
                    String group = m.group();
                    int start = m.start();
                    // Debug log of each match and the text before its first occurrence.
                    // Pattern.quote keeps characters in the name from acting as regex syntax.
                    Log.e("TAG", "setData: " + group + "===" + descriptText.split(Pattern.quote(group), -1)[0]);
                    TextClick textClick = new TextClick(group, smetaBean);
                    // The span covers the match including its trailing space, which is what
                    // TextClick compares against when it resolves the user.
                    builder.setSpan(textClick, start, start + group.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.mBinding.tvContent.setText(builder);
                // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
                holder.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // A fully transparent highlight, so a tapped mention does not flash a background
                // colour.
                holder.mBinding.tvContent.setHighlightColor(Color.parseColor("#00000000"));//点击后的颜色为透明，
            } else {
                //无@
                holder.mBinding.tvContent.setText(item.getDescript());
            }


            //头像
            DoubleClickHelper.click(holder.mBinding.circleView, view -> {
                //登录后跳转到个人资料
                if (AppClient.getInstance().isLogin()) {
                    // Opens the author's profile when logged in. When logged out, it hands off to
                    // ShanYanLoginUtil with this context instead.
                    ArouteHelper.personalInfoDetail(item.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });

            //帖子内容图片查看大图
            holder.mBinding.roundView.setOnClickListener(v -> {
                // This repeats the URL checks because the view can be tapped even when the bind
                // hid it. Preview opens at index 0 of the URL list.
                if (smetaBean != null && smetaBean.getUrl().getUrl() != null && smetaBean.getUrl().getUrl().size() != 0) {
                    //放大图片
                    ImagePreViewUtil.checkBigImg(mContext, false, false, smetaBean.getUrl().getUrl(), 0);

                }
            });

            //跳转到动态详情
            DoubleClickHelper.click(holder.mBinding.constant, view -> {
                // Tapping the post body opens its detail page, passing the post id as "id".
                if (AppClient.getInstance().isLogin()) {
                    //登录
                    ArouteHelper.dynamicDetail().withInt("id", item.getId()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });

            //更多
            DoubleClickHelper.click(holder.mBinding.ivMore, view -> {
                // Logged-out users get the login flow and no menu.
                if (!AppClient.getInstance().isLogin()) {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                    return;
                }
                // The cast requires mContext to be an Activity; any other Context throws
                // ClassCastException when "more" is tapped.
                SystemBarTintManager mSystemBarTintManager = new SystemBarTintManager((Activity) mContext);
                // A popup left over from an earlier tap that was not dismissed is reused rather
                // than built again.
                if (null == this.chooseCameraWindow) {
                    this.chooseCameraWindow = new ChooseCameraWindow((Activity) mContext, mSystemBarTintManager.getConfig().getNavigationBarHeight());
                }
                // The second menu item reads "删除动态" on the viewer's own post and "举报" on anyone
                // else's. The same id comparison decides the action below.
                chooseCameraWindow.setItemName2(item.getUser_id() == selfUser.getId() ? "删除动态" : "举报");
                chooseCameraWindow.setGone(0);
                // On dismiss, toBright runs and the shared field is nulled, so the next "more" tap
                // builds a new window.
                this.chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        chooseCameraWindow.toBright();
                        chooseCameraWindow = null;
                    }
                });
                this.chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
                    @Override
                    public void onPopItemClick(View v) {
                        if (v.getId() == R.id.photo_tv) {
                            // Own post: ask for confirmation, then delete on the server. Another
                            // user's post: open the report page with kind 1 and the post id.
                            if (item.getUser_id() == selfUser.getId()) {
                                //删除动态
                                broadcastYesNoDialog.show(mContext, "提示", "确定要删除此动态吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        DynamicModel.getInstance().delComment(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                            @Override
                                            public void onSuccessResponse(BaseResponseBean responseData) {
                                                // The item is removed by identity only when the
                                                // server reports success, and a full refresh rebinds
                                                // every row so the captured positions shift with it.
                                                // A failure only shows the server message.
                                                if (responseData.isRet()) {
                                                    datas.remove(item);
                                                    notifyDataSetChanged();
                                                    ToastKit.showShort(mContext, "删除成功");
                                                }
                                            }

                                            @Override
                                            public void onFailResponse(String msg, int code) {
                                                ToastKit.showShort(mContext, msg);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ArouteHelper.report(1, item.getId()).navigation();
                            }
                        }
                    }
                });
                // Shows the popup with gravity 0 and no offset, anchored to this row's view.
                this.chooseCameraWindow.showAtLocation(holder.itemView, 0, 0, 0);

            });

        } else if (viewHolder instanceof VideoVideHolder) {
            final DynamicAllBean.InfoBean bean = datas.get(position - mHeader);
            VideoVideHolder holder = ((VideoVideHolder) viewHolder);
            // The data index is stored on the holder so player code that holds the holder can find
            // the post.
            holder.mPosition = position - mHeader;
            if (bean.isHas_thumbed()) {
                GlideUtil.getInstance().loadLocal(mContext, holder.mBinding.ivLove, R.mipmap.icon_love);
            } else {
                GlideUtil.getInstance().loadLocal(mContext, holder.mBinding.ivLove, R.mipmap.icon_unlove);
            }
            if (bean.getSex() == 0) {
                //男
                holder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                //女
                holder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }
            holder.mBinding.tvMessage.setText(String.valueOf(bean.getComments()));
            holder.mBinding.tvLove.setText(String.valueOf(bean.getThumbs()));
            GlideUtil.getInstance().load(mContext, holder.mBinding.circleView, bean.getAvatar());
            //跳转个人中心
            DoubleClickHelper.click(holder.mBinding.circleView, view -> {
                //登录后跳转到个人资料
                if (AppClient.getInstance().isLogin()) {
                    //登录
                    ArouteHelper.personalInfoDetail(bean.getUser_id()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
            holder.mBinding.tvAuthor.setText(bean.getUser_nicename());
            holder.mBinding.tvTime.setText(TimeHelper.descriptiveData(bean.getCreate_time()));
            holder.mBinding.tvRoom.setVisibility(bean.getRoom_id() == 0 ? View.GONE : View.VISIBLE);
            if (bean.getCity() != null && !bean.getCity().equals("")) {
                holder.mBinding.tvLocation.setVisibility(View.VISIBLE);
                holder.mBinding.tvLocation.setText(String.valueOf(bean.getCity()));
            } else {
                holder.mBinding.tvLocation.setVisibility(View.GONE);
            }

            // Same parsing as the plain row. Empty smeta becomes a null bean, which turns off
            // mention spans.
            String smeta = bean.getSmeta() == null ? "" : bean.getSmeta();
            //原json
            SmetaBean smetaBean = new Gson().fromJson(smeta, new TypeToken<SmetaBean>() {
            }.getType());
            if (bean.getTitle() != null && !bean.getTitle().equals("")) {
                //有话题
                holder.mBinding.tvTag.setText(String.valueOf(bean.getTitle()));
                holder.mBinding.tvTag.setVisibility(View.VISIBLE);
            } else {
                //无话题
                holder.mBinding.tvTag.setVisibility(View.GONE);
            }
            // Unlike the plain row, a single-space text is not treated as empty here.
            if (bean.getDescript() != null && !bean.getDescript().equals("")) {
                holder.mBinding.tvContent.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.tvContent.setVisibility(View.GONE);
            }

            //封面
            GlideUtil.getInstance().load(mContext, holder.mThumb, bean.getThumb());


//@显示名字
            Pattern p = Pattern.compile("[@]{1}.*? ");
            //正则表达式
            String descriptText = bean.getDescript() == null ? "" : bean.getDescript();
            Matcher m = p.matcher(descriptText);
            SpannableStringBuilder builder = new SpannableStringBuilder(descriptText);
            // Same mention handling as the plain row. Each "@name " match becomes a TextClick span
            // when the post lists mentioned users.
            if (smetaBean != null && smetaBean.getRe_users() != null) {
                while (m.find()) {
                    String group = m.group();
                    int start = m.start();
                    Log.e("TAG", "setData: " + group + "===" + descriptText.split(Pattern.quote(group), -1)[0]);
                    TextClick textClick = new TextClick(group, smetaBean);
                    builder.setSpan(textClick, start, start + group.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.mBinding.tvContent.setText(builder);
                holder.mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                holder.mBinding.tvContent.setHighlightColor(Color.parseColor("#00000000"));//点击后的颜色为透明，
            } else {
                //无@
                holder.mBinding.tvContent.setText(bean.getDescript());
            }

            //点赞
            holder.mBinding.ivLove.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.loveClick(position - mHeader);
                }
            });


            // The player area is always made visible, and a tap reports the data index to the
            // host.
            holder.mPlayerContainer.setVisibility(View.VISIBLE);
            holder.mPlayerContainer.setOnClickListener(v -> {
                if (mOnPlayerVideoListener != null) {
                    mOnPlayerVideoListener.onPlayerVideo(position - mHeader);
                }
            });
            //进入详情
            DoubleClickHelper.click(holder.mBinding.constant, v -> {
                if (AppClient.getInstance().isLogin()) {
                    //登录
                    ArouteHelper.dynamicDetail().withInt("id", bean.getId()).navigation();
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });

            // 更多
            DoubleClickHelper.click(holder.mBinding.ivMore, view -> {
                if (!AppClient.getInstance().isLogin()) {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                    return;
                }
                SystemBarTintManager mSystemBarTintManager = new SystemBarTintManager((Activity) mContext);
                // Same shared-popup handling as the plain row. It also needs mContext to be an
                // Activity.
                if (null == this.chooseCameraWindow) {
                    this.chooseCameraWindow = new ChooseCameraWindow((Activity) mContext, mSystemBarTintManager.getConfig().getNavigationBarHeight());
                }
                chooseCameraWindow.setItemName2(bean.getUser_id() == selfUser.getId() ? "删除动态" : "举报");
                chooseCameraWindow.setGone(0);
                this.chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        chooseCameraWindow.toBright();
                        chooseCameraWindow = null;
                    }
                });
                this.chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
                    @Override
                    public void onPopItemClick(View v) {
                        if (v.getId() == R.id.photo_tv) {
                            if (bean.getUser_id() == selfUser.getId()) {
                                //删除动态
                                broadcastYesNoDialog.show(mContext, "提示", "确定要删除此动态吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        DynamicModel.getInstance().delComment(bean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                            @Override
                                            public void onSuccessResponse(BaseResponseBean responseData) {
                                                if (responseData.isRet()) {
                                                    // Removes this post by identity on success, then
                                                    // refreshes every row so indices stay aligned with
                                                    // the shrunk list.
                                                    datas.remove(bean);
                                                    notifyDataSetChanged();
                                                    ToastKit.showShort(mContext, "删除成功");
                                                }
                                            }

                                            @Override
                                            public void onFailResponse(String msg, int code) {
                                                ToastKit.showShort(mContext, msg);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                            } else {
                                ArouteHelper.report(1, bean.getId()).navigation();
                            }
                        }
                    }
                });
                // Anchored to the video row's view; this holder was already known to be a
                // VideoVideHolder when the branch was entered.
                this.chooseCameraWindow.showAtLocation(((VideoVideHolder) viewHolder).itemView, 0, 0, 0);

            });

        }
    }

    @Override
    public int getItemCount() {
        // Data rows plus the header and footer. An empty list still reports 2 rows.
        return datas.size() + mFoot + mHeader;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header.
        if (mHeader != 0 && position < mHeader) {
            return TYPE_HEAD;
        } else if (mFoot != 0 && position >= (datas.size() + mHeader)) {
            // The last position is the footer. An empty list uses the empty header layout for it.
            return datas.size() > 0 ? TYPE_FOOT : TYPE_HEAD;
        } else {
            // Uses position - 1 directly; this matches data index p - mHeader only while mHeader
            // is 1. Type 3 selects the video row.
            if (datas.get(position - 1).getType() == 3) {
                return TYPE_VIDEO;
            } else {
                return TYPE_CONTENT;
            }
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private DynamicImgAdapter mDynamicImgAdapter;
        /**
         * Holds the image URLs for this row's grid. It is refilled on every bind of a multi-image
         * post.
         */
        private List<String> data = new ArrayList<>();
        private ItemDynamicAllBinding mBinding;

        public DynamicViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }


    /**
     * Static and public so player code outside the adapter can hold it.
     */
    public static class VideoVideHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public PrepareView mPrepareView;
        public ItemDynamicVideoBinding mBinding;

        public VideoVideHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);

            mPrepareView = view.findViewById(R.id.preview);
            // The cover image lives inside the PrepareView, not directly in the row layout.
            mThumb = mPrepareView.findViewById(R.id.thumb);
            mPlayerContainer = view.findViewById(R.id.frame);
            // Stores the holder on its root view so code holding only the view can get the holder
            // back.
            view.setTag(this);
        }
    }

    private class TextClick extends ClickableSpan {
        private String group;
        private SmetaBean smetaBean;

        public TextClick(String group, SmetaBean smetaBean) {
            this.group = group;
            this.smetaBean = smetaBean;

        }

        @Override
        public void onClick(@NonNull View widget) {
            // Resolves the tapped text to a user by rebuilding "@" + nickname + " " for each
            // mentioned user. Every exact match opens that user's profile, so two users with the
            // same nickname both navigate.
            if (smetaBean.getRe_users() != null) {
                for (int i = 0; i < smetaBean.getRe_users().size(); i++) {
                    String mention = "@" + smetaBean.getRe_users().get(i).getUser_nicename() + " ";
                    if (group.equals(mention)) {
                        ArouteHelper.personalInfoDetail(smetaBean.getRe_users().get(i).getId()).navigation();
                    }
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the default link underline and uses the app's mention colour instead.
            ds.setUnderlineText(false); //去掉下划线
            ds.setColor(ContextCompat.getColor(mContext, R.color.color_4CAEF3));


        }
    }
}
