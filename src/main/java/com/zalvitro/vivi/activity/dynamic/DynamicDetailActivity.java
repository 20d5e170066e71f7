/*
 * Shows one post and its comments, likes, gifts and follow state, all loaded by the route-injected
 * id. initView creates the binding, lists, adapters and dialogs that initEvent and initData
 * dereference, so it has to run first. initData fetches the detail with the current sort, keeps it
 * in mDetailBean, and renders it through setData. Most actions then patch local state and views in
 * place: isLove, count, comment entries and mDetailBean flags. Posting a comment, toggling the
 * sort, and a resume after a CommentDetailEvent call initData again. Successful edits post a
 * sticky PublishEvent.
 */
package com.zalvitro.vivi.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.adapter.dynamic.DynamicCommentsAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicGiftAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityDynamicDetailBinding;
import com.zalvitro.vivi.dialog.DynamicGiftDialog;
import com.zalvitro.vivi.dialog.DynamicPopupDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.CommentDetailEvent;
import com.zalvitro.vivi.event.PublishEvent;
import com.zalvitro.vivi.listener.dynamic.OnAttentionUserListener;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.DynamicDetailBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SmetaBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.rongcloud.util.RongIMUtil;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImagePreViewUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.TimeHelper;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.zalvitro.vivi.widget.emoji.DisplayRules;
import com.zalvitro.vivi.widget.emoji.Emojicon;
import com.zalvitro.vivi.widget.emoji.Faceicon;
import com.zalvitro.vivi.widget.emoji.OnOperationListener;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailActivity extends BaseActivity {

    private ActivityDynamicDetailBinding mBinding;
    /**
     * Mirrors the server's has_thumbed for the post. It selects whether the like button cancels or
     * adds, and only a successful response flips it.
     */
    private boolean isLove;
    private SmetaBean smeta;
    private ChooseCameraWindow chooseCameraWindow;
    private Context mContext;
    /**
     * The same list instance the comments adapter renders. It is refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<DynamicDetailBean.CommentsBean> mCommentsBeans;
    private DynamicCommentsAdapter mDynamicCommentsAdapter;
    /**
     * Image URLs shown by the grid adapter. Like mCommentsBeans, it is shared with the adapter and
     * only cleared and refilled.
     */
    private List<String> imgBean;
    private DynamicImgAdapter mDynamicImgAdapter;
    /**
     * Displayed like count, seeded from the server's thumbs in setData and adjusted by one on each
     * successful like or unlike.
     */
    private int count;
    private DynamicDetailBean mDetailBean;
    /**
     * 是否全文
     */
    private boolean isClick;

    private DynamicPopupDialog dynamicPopupDialog;
    private LoginInfoBean.InfoBean selfUser;

    private DynamicGiftAdapter dynamicGiftAdapter;
    private List<DynamicDetailBean.GiftsBean> gifts;
    private DynamicGiftDialog dynamicGiftDialog;
    private BroadcastYesNoDialog broadcastYesNoDialog;

    /**
     * 排序规则
     * desc asc
     */
    private String sort = "desc";

    /**
     * True while sort is "desc". The two always flip together in the sort click handler.
     */
    private boolean isSort = true;

    /**
     * Set by a CommentDetailEvent and not cleared anywhere, so every onResume after the first
     * event reloads the detail.
     */
    private boolean isRefresh;

    /**
     * The thumbnail ImageView inside the video preview layout, looked up in initView.
     */
    public ImageView mThumb;

    /**
     * 动态id，由路由参数注入
     */
    int id;

    @Override
    protected void initEvent() {
        // Back button in the header closes the activity.
        mBinding.head.llLeft.setOnClickListener(view -> finish());

        //更多
        mBinding.head.llRight.setOnClickListener(view -> {
            // The popup needs only these four fields, so a DynamicAllBean.InfoBean is built from
            // the detail info. Nothing happens until mDetailBean is loaded.
            if (mDetailBean == null) {
                // Returns before the first successful load, when mDetailBean is still null.
                return;
            }
            DynamicAllBean.InfoBean infoBean = new DynamicAllBean.InfoBean();
            infoBean.setIs_fav(mDetailBean.getInfo().isIs_fav());
            infoBean.setUser_id(mDetailBean.getInfo().getUser_id());
            infoBean.setId(mDetailBean.getInfo().getId());
            infoBean.setUser_nicename(mDetailBean.getInfo().getUser_nicename());
            dynamicPopupDialog.setData(infoBean);
            // Flags the popup as the viewer's own post when the logged-in user's id equals the
            // author's id.
            dynamicPopupDialog.setMe(selfUser.getId() == mDetailBean.getInfo().getUser_id());
            dynamicPopupDialog.show();
        });

        //点赞
        mBinding.ivLove.setOnClickListener(view -> {
            // The loading dialog opened here is hidden in each callback of cancleThumb and
            // addThumb.
            showLoadingDialog();
            //true取消点赞  反之点赞
            if (isLove) {
                cancleThumb();
            } else {
                addThumb();
            }
        });

        //评论点赞
        mDynamicCommentsAdapter.setOnLoveClickListener(thumbIndex -> {
            showLoadingDialog();
            // thumbIndex is an adapter position. It indexes mCommentsBeans directly because the
            // adapter shows that very list.
            if (mCommentsBeans.get(thumbIndex).isHas_thumbed()) {
                cancleChildThumb(mCommentsBeans.get(thumbIndex).getId(), thumbIndex);
            } else {
                addChildThumb(mCommentsBeans.get(thumbIndex).getId(), thumbIndex);
            }
        });

        mBinding.kjchat.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                Log.e("TAG", "send: " + content);
                if (!TextUtils.isEmpty(content)) {
                    //发送
                    String s = SensitiveWordsUtils.replaceSensitiveWord(content, '*');
                    // The masked text is encoded with CharsetUtil.stringToUnicode before upload.
                    // setData decodes descriptions with unicodeToString, the matching call.
                    String stringToUnicode = CharsetUtil.stringToUnicode(s);
                    if (mDetailBean.getInfo() != null) {
                        showLoadingDialog();
                        DynamicModel.getInstance().addComment(mDetailBean.getInfo().getId(), 0, "", stringToUnicode, "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                                hideLoadingDialog();
                                //评论成功
                                mBinding.rvAllComments.smoothScrollToPosition(0);
                                //收回表情
                                mBinding.kjchat.hideLayout();
                                // After a successful comment, the order is reset to "desc", its
                                // initial value, and the whole detail is fetched again so the list
                                // shows server data.
                                sort = "desc";
                                initData();
                                // Sticky, so a subscriber registered later still receives the last
                                // PublishEvent.
                                EventBus.getDefault().postSticky(new PublishEvent());
                            }

                            @Override
                            public void onFailResponse(String message, int errorCode) {
                                hideLoadingDialog();
                                ToastKit.showShort(DynamicDetailActivity.this, message);
                            }
                        });
                    }
                } else {
                    ToastKit.showShort(DynamicDetailActivity.this, "请输入内容");
                }
            }

            @Override
            public void selectedFace(Faceicon content) {
            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                // Appends the emoji's value at the end of the edit box, not at the cursor.
                mBinding.kjchat.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(mBinding.kjchat.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {

            }
        });

        // An empty list, so the face panel is given no face entries.
        ArrayList<String> list = new ArrayList<String>();

        //设置表情
        mBinding.kjchat.setFaceData(list);
        mBinding.tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSort starts true, matching sort starting as "desc". The first tap therefore
                // switches to "asc", and later taps alternate. Every tap reloads the whole detail.
                if (isSort) {
                    isSort = false;
                    mBinding.ivNew.setImageResource(R.mipmap.icon_desc);
                    sort = "asc";
                } else {
                    isSort = true;
                    mBinding.ivNew.setImageResource(R.mipmap.icon_sort);
                    sort = "desc";
                }
                initData();
            }
        });
        // Avatar tap opens the author's profile once the detail is loaded.
        mBinding.circleView.setOnClickListener(view -> {
            if (mDetailBean != null) {
                ArouteHelper.personalInfoDetail(Integer.valueOf(mDetailBean.getInfo().getUser_id())).navigation();
            }
        });

        mBinding.ivAttention.setOnClickListener(view -> {
            if (mDetailBean == null) {
                return;
            }
            // Uses the post's has_faved flag and the post id. The popup's follow action uses the
            // separate is_fav flag and the author's user id.
            if (!mDetailBean.getInfo().isHas_faved()) {
                addDynamicAttention(mDetailBean.getInfo().getId());
            } else {
                delDynamicAttention(mDetailBean.getInfo().getId());
            }
        });

        dynamicPopupDialog.setListener(new DynamicPopupDialog.OnButtonClickListener() {
            @Override
            public void onChat(String targetId, String nickName) {
                RongIMUtil.goConversationView(DynamicDetailActivity.this, targetId, nickName);
            }

            @Override
            public void onChangeAttention(int userId, boolean hasFollowed) {
                // hasFollowed is the current state, so false means follow. Each callback receives
                // the new state and writes it to is_fav, which the next popup open copies in.
                if (!hasFollowed) {
                    addFav(userId, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean followed) {
                            ToastKit.showShort(DynamicDetailActivity.this, "关注成功");
                            dynamicPopupDialog.refreshUI(followed);
                            mDetailBean.getInfo().setIs_fav(followed);
                        }
                    });
                } else {
                    delFav(userId, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean followed) {
                            ToastKit.showShort(DynamicDetailActivity.this, "取消关注成功");
                            dynamicPopupDialog.refreshUI(followed);
                            mDetailBean.getInfo().setIs_fav(followed);
                        }
                    });
                }
            }

            @Override
            public void onDelete(DynamicAllBean.InfoBean item) {
                // The dialog hands back the InfoBean built in the "more" handler, so item carries
                // only is_fav, user_id, id and nickname.
                delete(item);
            }

            @Override
            public void onReport(int dynamicId) {
                // Opens the report screen with type 1 and this post's id.
                ArouteHelper.report(1, dynamicId).navigation();
            }
        });

        mBinding.clGiftHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailBean == null) {
                    return;
                }
                // Opens the gift list for this post, passing the post id as a string.
                ArouteHelper.goDynamicGiftList(mDetailBean.getInfo().getId() + "").navigation();

            }
        });
    }

    /**
     * Calls the listener with true only when the response's ret is true. Otherwise it toasts the
     * server's errMsg, and on a transport failure it toasts the failure message.
     */
    private void addFav(int userId, OnAttentionUserListener listener) {
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    listener.onAttentioned(true);
                } else {
                    ToastKit.showShort(DynamicDetailActivity.this, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    /**
     * Mirrors addFav but reports false to the listener on success.
     */
    private void delFav(int userId, OnAttentionUserListener listener) {
        BroadcastModel.getInstance().delFav(userId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    listener.onAttentioned(false);
                } else {
                    ToastKit.showShort(DynamicDetailActivity.this, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    private void delete(DynamicAllBean.InfoBean item) {
        // Acts only when the viewer owns the post; for anyone else the call does nothing. After
        // confirmation it sends the post id to delComment, then closes the popup and finishes the
        // activity on success.
        if (item.getUser_id() == selfUser.getId()) {
            broadcastYesNoDialog.show(this, "提示", "确定要删除此动态吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    DynamicModel.getInstance().delComment(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                            // A response with ret false gives no toast and leaves the screen open.
                            if (baseResponseBean.isRet()) {
                                ToastKit.showShort(DynamicDetailActivity.this, "删除成功");
                                dynamicPopupDialog.cancel();
                                finish();
                            }
                        }

                        @Override
                        public void onFailResponse(String message, int errorCode) {
                            ToastKit.showShort(DynamicDetailActivity.this, message);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 关注
     *
     * @param id
     */
    private void addDynamicAttention(int id) {
        // On success the attention icon and has_faved are updated locally; no reload follows.
        showLoadingDialog();
        DynamicModel.getInstance().addAttention(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(DynamicDetailActivity.this, "关注成功");
                    mBinding.ivAttention.setBackgroundResource(R.mipmap.icon_has_favs);
                    mDetailBean.getInfo().setHas_faved(true);
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param id
     */
    private void delDynamicAttention(int id) {
        // The inverse of addDynamicAttention: it restores icon_favs and clears has_faved on
        // success.
        showLoadingDialog();
        DynamicModel.getInstance().delAttention(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(DynamicDetailActivity.this, "取消关注成功");
                    mBinding.ivAttention.setBackgroundResource(R.mipmap.icon_favs);
                    mDetailBean.getInfo().setHas_faved(false);
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });

    }

    /**
     * 子评论点赞
     *
     * @param id      评论id
     * @param postion 哪一条评论
     */
    private void addChildThumb(int id, int postion) {
        // Requires the loading dialog to be already shown; the caller in initEvent opens it. On
        // success the comment is marked liked and its count raised by one, e.g. 4 becomes 5, then
        // only that row is redrawn.
        DynamicModel.getInstance().addChildThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    mCommentsBeans.get(postion).setHas_thumbed(true);
                    mCommentsBeans.get(postion).setThumb_times(mCommentsBeans.get(postion).getThumb_times() + 1);
                    mDynamicCommentsAdapter.notifyItemChanged(postion);
                    EventBus.getDefault().postSticky(new PublishEvent());
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    /**
     * 取消点赞子评论
     *
     * @param id
     * @param postion
     */
    private void cancleChildThumb(int id, int postion) {
        // Counterpart of addChildThumb: a count of 5 becomes 4 and has_thumbed turns false.
        DynamicModel.getInstance().cancleChildThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                // The state and count change only when the response reports success.
                if (baseResponseBean.isRet()) {
                    mCommentsBeans.get(postion).setHas_thumbed(false);
                    mCommentsBeans.get(postion).setThumb_times(mCommentsBeans.get(postion).getThumb_times() - 1);
                    mDynamicCommentsAdapter.notifyItemChanged(postion);
                    EventBus.getDefault().postSticky(new PublishEvent());
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    /*点赞*/
    private void addThumb() {
        // Sends the route id, not mDetailBean's id. The label shows count + 1 before count itself
        // is incremented, so with count 5 the label reads 6 and count becomes 6.
        DynamicModel.getInstance().addThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    isLove = true;
                    GlideUtil.getInstance().loadLocal(DynamicDetailActivity.this, mBinding.ivLove, R.mipmap.icon_love);
                    mBinding.tvLove.setText(String.valueOf(count + 1));
                    EventBus.getDefault().postSticky(new PublishEvent());
                    count++;
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    /*取消点赞*/
    private void cancleThumb() {
        // With count 6 the label reads 5 and count then becomes 5, keeping the label and count
        // equal.
        DynamicModel.getInstance().cancleThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    isLove = false;
                    GlideUtil.getInstance().loadLocal(DynamicDetailActivity.this, mBinding.ivLove, R.mipmap.icon_unlove);
                    mBinding.tvLove.setText(String.valueOf(count - 1));
                    EventBus.getDefault().postSticky(new PublishEvent());
                    count--;
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    /**
     * Reports the post identified by the route id with type 1. The success toast appears whatever
     * the response's ret flag holds.
     */
    private void reportAdd() {
        showLoadingDialog();
        DynamicModel.getInstance().reportAdd(id,1,"","",new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this,"举报成功");
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this,message);
            }
        });
    }

    @Override
    protected void initData() {
        // The SVGA parser and the top-up Intents use mContext, so it must be set before setData
        // runs.
        mContext = this;
        if (selfUser == null) {
            // The logged-in user is read once and reused on later reloads. The ownership checks in
            // the popup and delete compare against it.
            selfUser = UserInfoHelper.getLoginUserInfo(this);
        }
        showLoadingDialog();
        // sort is sent with the id, so the server returns comments in the chosen order.
        DynamicModel.getInstance().get(id, sort, new HttpAPIModel.HttpAPIListener<DynamicDetailBean>() {
            @Override
            public void onSuccessResponse(DynamicDetailBean dynamicDetailBean) {
                hideLoadingDialog();
                if (dynamicDetailBean.isRet()) {
                    // Assigned before setData because setData reads mDetailBean, for the room id
                    // and in the gift click handler.
                    mDetailBean = dynamicDetailBean;
                    setData(dynamicDetailBean);
                    // The comment and gift lists are cleared and refilled in place because their
                    // adapters hold these exact instances from initView.
                    mCommentsBeans.clear();
                    mCommentsBeans.addAll(dynamicDetailBean.getComments());
                    mDynamicCommentsAdapter.notifyDataSetChanged();

                    gifts.clear();
                    gifts.addAll(dynamicDetailBean.getGifts());
                    dynamicGiftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    private void setData(DynamicDetailBean bean) {
        // Heat and gift count are numbers, turned into text by concatenating with an empty string.
        mBinding.tvHot.setText(bean.getGift_stat().getHeat() + "");
        mBinding.tvGiveGift.setText(bean.getGift_stat().getGift_count() + "");

        DynamicDetailBean.InfoBean infoBean = bean.getInfo();
        GlideUtil.getInstance().load(this, mBinding.circleView, infoBean.getAvatar());
        // Only type-0 equips drive the avatar SVGA. Each call resets the view first, so a later
        // type-0 entry replaces an earlier one's setup.
        if (bean.getEquips() != null) {
            for (EquipsBean equipsBean : bean.getEquips()) {
                if (equipsBean.getType() == 0) {
                    setSvga(mBinding.svgaHead, equipsBean.getEffect(), equipsBean.getTitle());
                }
            }
        }
        mBinding.tvAuthor.setText(TextUtils.isEmpty(infoBean.getUser_nicename()) ? "" : infoBean.getUser_nicename());
        // Authors with the member-name right get the member color; all others get color_333333.
        if (MemberRightsUtil.hasMemberName(infoBean.getRights())) {
            mBinding.tvAuthor.setTextColor(ContextCompat.getColor(this, R.color.color_member_name));
        } else {
            mBinding.tvAuthor.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        mBinding.tvTime.setText(String.valueOf(TimeHelper.descriptiveData(infoBean.getCreate_time())));

        /*信息显示*/
        if (infoBean.getCity() != null && !TextUtils.isEmpty(infoBean.getCity())) {
            mBinding.tvLocation.setVisibility(View.VISIBLE);
            mBinding.tvLocation.setText(infoBean.getCity());
        } else {
            mBinding.tvLocation.setVisibility(View.GONE);
        }
        if (infoBean.getTitle() != null && !infoBean.getTitle().equals("")) {
            mBinding.tvTag.setText(String.valueOf(infoBean.getTitle()));
            mBinding.tvTag.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTag.setVisibility(View.GONE);
        }
        // Sex 0 selects the boy badge and icons; any other value selects the girl ones. The same
        // test repeats below for ivSex.
        if (infoBean.getSex() == 0) {
            mBinding.llAge.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_boy));
            mBinding.ivAge.setImageResource(R.mipmap.icon_boy);
        } else {
            mBinding.llAge.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_girl));
            mBinding.ivAge.setImageResource(R.mipmap.icon_girl);
        }
        mBinding.tvAge.setText(infoBean.getAge());

        // A room id of 0 hides the room entry; any other value shows it.
        mBinding.tvRoom.setVisibility(mDetailBean.getRoom_id() == 0 ? View.GONE : View.VISIBLE);

        mBinding.tvMessage.setText(String.valueOf(infoBean.getComments()));
        mBinding.tvLove.setText(String.valueOf(infoBean.getThumbs()));

        /*是否点赞过*/
        isLove = infoBean.isHas_thumbed();
        if (isLove) {
            GlideUtil.getInstance().loadLocal(this, mBinding.ivLove, R.mipmap.icon_love);
        } else {
            GlideUtil.getInstance().loadLocal(this, mBinding.ivLove, R.mipmap.icon_unlove);
        }
        if (infoBean.getSex() == 0) {
            mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
        } else {
            mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
        }
        count = infoBean.getThumbs();
        // A null decode result is replaced by "", so the content view is hidden and the mention
        // loop below finds nothing.
        String text = CharsetUtil.unicodeToString(infoBean.getDescript());
        if (text == null) {
            text = "";
        }

        /*文字信息*/
        if (text == null || text.length() == 0) {
            mBinding.tvContent.setVisibility(View.GONE);
        } else {
            mBinding.tvContent.setVisibility(View.VISIBLE);
        }
        // Matches "@" followed by the shortest run up to and including the next space. In "hi @Ann
        // and @Bo ok" it yields "@Ann " at index 3 and "@Bo " at index 12. A mention at the very
        // end with no trailing space is not matched.
        Pattern p = Pattern.compile("[@]{1}.*? ");
        Matcher m = p.matcher(text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);

        // Gson returns null for a null description metadata string. The image block and TextClick
        // then see smeta as null.
        smeta = new Gson().fromJson(infoBean.getSmeta(), new TypeToken<SmetaBean>() {
        }.getType());
        while (m.find()) {
            String name = m.group();
            // The span start is the position of this match, so a mention that appears twice is
            // spanned at each of its positions.
            int start = m.start();
            String[] partsAroundMention = text.split(Pattern.quote(name), -1);
            Log.e("TAG", "setData: " + name + "===" + partsAroundMention[0]);
            TextClick textClick = new TextClick(name);
            stringBuilder.setSpan(textClick, start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvContent.setText(stringBuilder);
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
        // The line count is known only after the TextView is laid out, so the check is posted to
        // run after layout.
        mBinding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                // Beyond three lines the text is collapsed to three and the toggle is shown. Text
                // of three lines or fewer never gets the toggle listener.
                if (mBinding.tvContent.getLineCount() > 3) {
                    mBinding.tvContent.setMaxLines(3);
                    mBinding.tvAllArticle.setVisibility(View.VISIBLE);
                    mBinding.tvAllArticle.setOnClickListener(v -> {
                        //展开||收起
                        if (isClick) {
                            isClick = false;
                            mBinding.tvContent.setMaxLines(3);
                            mBinding.tvAllArticle.setText("全文");
                        } else {
                            isClick = true;
                            mBinding.tvAllArticle.setText("收起");
                            mBinding.tvContent.setMaxLines(Integer.MAX_VALUE);
                        }
                    });
                }
            }
        });

        /*图片*/
        if (smeta != null) {
            if (smeta.getUrl() != null) {
                if (smeta.getUrl().getUrl() != null) {
                    // Exactly one URL uses the single rounded image, which previews at index 0. A
                    // list of any other size, including zero, goes to the three-column grid.
                    if (smeta.getUrl().getUrl().size() == 1) {
                        mBinding.roundView.setVisibility(View.VISIBLE);
                        mBinding.rvImg.setVisibility(View.GONE);
                        GlideUtil.getInstance().load(this, mBinding.roundView, smeta.getUrl().getUrl().get(0));
                        mBinding.roundView.setOnClickListener(v -> {
                            ImagePreViewUtil.checkBigImg(this, false, false, smeta.getUrl().getUrl(), 0);
                        });
                    } else {
                        mBinding.roundView.setVisibility(View.GONE);
                        mBinding.rvImg.setVisibility(View.VISIBLE);
                        imgBean.clear();
                        imgBean.addAll(smeta.getUrl().getUrl());
                        mDynamicImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        /*视频*/
        if (infoBean.getType() == 3) {
            mBinding.frame.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().load(this, mThumb, infoBean.getThumb());
            mBinding.preview.setOnClickListener(view -> {
                ArouteHelper.goFull(infoBean.getVideo_url()).navigation();
            });
        }
        /*是否关注过*/
        if (infoBean.isHas_faved()) {
            mBinding.ivAttention.setBackgroundResource(R.mipmap.icon_has_favs);
        } else {
            mBinding.ivAttention.setBackgroundResource(R.mipmap.icon_favs);
        }

        // Listeners are reattached on every setData, replacing the previous ones, so they always
        // read the latest mDetailBean.
        mBinding.ivGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamicGiftDialog.showDialog(getSupportFragmentManager(), mDetailBean.getInfo().getUser_id(), mDetailBean.getInfo().getUser_nicename());
            }
        });

        dynamicGiftDialog.setOnBroadcastGiftListener(new DynamicGiftDialog.OnBroadcastGiftListener() {
            @Override
            public void onTopUp(int resourceType) {
                //-1 去任务中心，其余去对应资源页
                if (resourceType == -1) {
                    Intent intent = new Intent(mContext, TaskCenterActivity.class);
                    startActivityForResult(intent, 230);
                } else {
                    Intent intent = new Intent(mContext, MyResourceActivity.class);
                    intent.putExtra("resource_type", resourceType);
                    startActivityForResult(intent, 230);
                }
            }

            @Override
            public void onGiveGift(GiftListBean.InfoBean.GiftsBean gift, int num, DynamicGiftDialog.OnGiveSuccessListener listener) {
                // A gift from the knapsack is sent with type 1; any other gift is sent with type
                // 0.
                int type = gift.isKnapsack() ? 1 : 0;
                giveGift(gift, num, type, listener);
            }

            @Override
            public void onGiveAll(String propCounts, String propTypes) {
                // Only the post id is sent to the one-key give call.
                oneKeyGiveAllGift();
            }
        });

        mBinding.tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BroadcastUtil.getInstance().getRoomInfo(DynamicDetailActivity.this, infoBean.getRoom_id());
            }
        });
    }

    private void giveGift(GiftListBean.InfoBean.GiftsBean giftsBean, int giftNum, int typeNum, DynamicGiftDialog.OnGiveSuccessListener listener) {
        showLoadingDialog();
        // Gift id and post id are sent as strings. listener lets the gift dialog react only when
        // ret is true.
        DynamicModel.getInstance().giveGift(giftsBean.getId() + "", mDetailBean.getInfo().getId() + "", giftNum, typeNum, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(DynamicDetailActivity.this, "赠送成功");
                    listener.onGiveSuccess();
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    private void oneKeyGiveAllGift() {
        showLoadingDialog();
        DynamicModel.getInstance().oneKeyGiveGift(mDetailBean.getInfo().getId() + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(DynamicDetailActivity.this, "赠送成功");
                    dynamicGiftDialog.dismiss();
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicDetailActivity.this, message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with "desc" and resets no other sort state, so ivNew and isSort keep their last
        // values.
        if (isRefresh) {
            sort = "desc";
            initData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /*初始化*/
    @Override
    protected void initView() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_detail);
        // Registered here and unregistered in onDestroy, so getCommentDetailEvent can fire for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        dynamicPopupDialog = new DynamicPopupDialog(this);
        dynamicGiftDialog = new DynamicGiftDialog();
        broadcastYesNoDialog = new BroadcastYesNoDialog();

        gifts = new ArrayList<>();
        dynamicGiftAdapter = new DynamicGiftAdapter(gifts, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvGift, this, 0, dynamicGiftAdapter);
        mBinding.head.tvCenter.setText("动态详情");
        mBinding.head.barRightImg.setVisibility(View.VISIBLE);
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_three_point);

        imgBean = new ArrayList<>();
        mCommentsBeans = new ArrayList<>();
        // Adapters are built on the lists just created. Later loads must mutate these lists rather
        // than assign new ones.
        mDynamicImgAdapter = new DynamicImgAdapter(this, imgBean);
        mDynamicCommentsAdapter = new DynamicCommentsAdapter(mCommentsBeans, this);
        //动态评论
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvAllComments, this, 1, mDynamicCommentsAdapter);

        //图片
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvImg, this, 3, mDynamicImgAdapter);

        //屏蔽动画效果
        mBinding.rvAllComments.setItemAnimator(null);
        // The preview layout holds the thumb view that setData fills for video posts.
        mThumb = mBinding.preview.findViewById(R.id.thumb);

        // The length filter caps input at 200 characters, typed or pasted.
        mBinding.kjchat.getEditTextBox().setMaxEms(200);
        mBinding.kjchat.getEditTextBox().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommentDetailEvent(CommentDetailEvent event) {
        // Only marks the detail for reload. The fetch itself runs in onResume, when the user
        // returns here.
        isRefresh = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an open emoji panel and consumes the key. Only a second press
        // reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.kjchat.isShow()) {
            mBinding.kjchat.hideLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 头像
     *
     * @param svgaImageView
     * @param effect
     * @param title
     */
    private void setSvga(SVGAImageView svgaImageView, String effect, String title) {
        // Stops, clears and hides the view before loading, so an empty effect leaves it hidden
        // with no old animation.
        svgaImageView.stopAnimation();
        svgaImageView.clear();
        svgaImageView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(effect)) {
            svgaImageView.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            // A bundled asset named after the title wins first. Otherwise an on-disk cache file
            // keyed by the effect URL is tried, and finally the URL is downloaded.
            String playName = String.format("%s.svga", title);
            if (AssetsUtil.isAssetsExist(mContext, playName)) {
                parser.decodeFromAssets(playName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Log.d("SVGA", "complete");
                        svgaImageView.setVideoItem(videoItem);
                        svgaImageView.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("SVGA", "error");
                    }
                });
            } else {
                try {
                    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    };
                    // The cache file path is the cache directory plus "/svga/" plus the key from
                    // buildCacheKey(effect) plus ".svga". When that file exists, decoding uses the
                    // key.
                    if (new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(effect) + ".svga").exists()) {
                        Log.i("svgaCache", "已找到缓存");
                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(effect), parseCompletion);
                    } else {
                        Log.i("svgaCache", "未找到缓存");
                        // A malformed effect string makes new URL throw. The catch below logs it,
                        // and the view stays visible but empty.
                        parser.decodeFromURL(new URL(effect), parseCompletion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class TextClick extends ClickableSpan {

        private String group;

        public TextClick(String group) {
            this.group = group;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Mentions are drawn in color_BE7EFF without the default link underline.
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(DynamicDetailActivity.this, R.color.color_BE7EFF));
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the profile of every re_user whose "@" + nickname + " " equals the span text.
            // When none match, the tap does nothing.
            for (int i = 0; i < smeta.getRe_users().size(); i++) {
                if (group.equals("@" + smeta.getRe_users().get(i).getUser_nicename() + " ")) {
                    ArouteHelper.personalInfoDetail(smeta.getRe_users().get(i).getId()).navigation();
                }
            }
        }
    }


}
