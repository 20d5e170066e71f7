/*
 * Shows a paged feed of posts fetched with getAllListFav, with pull-to-refresh and load-more, and
 * lets the user like or unlike a post, follow or unfollow its author, open a chat, report it, or
 * delete their own post. mBeanList is the one list the adapter renders, and every callback reads
 * or edits it in place. first counts the rows loaded since the last refresh and is the offset for
 * the next load-more. cur_position remembers which row opened the popup, so a follow result is
 * written back to that row. onResume reloads from offset 0 when the user is logged in; otherwise
 * it shows the empty view and turns off both gestures.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicAttentionAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentDynamicFavBinding;
import com.zalvitro.vivi.dialog.DynamicPopupDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.listener.dynamic.OnAttentionUserListener;
import com.zalvitro.vivi.listener.dynamic.OnDynamicMoreListener;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.rongcloud.util.RongIMUtil;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentDynamicFav extends BaseFragment implements DynamicImgOnClickListener, DynamicAttentionAdapter.onPlayerVideoListener {

    private FragmentDynamicFavBinding mBinding;
    /**
     * Rows appended since the last refresh, used as the load-more offset: a refresh that returns
     * 20 rows sets it to 20, so the next load-more asks for offset 20.
     */
    private int first = 0;
    private DynamicAttentionAdapter mAdapter;
    private List<DynamicAllBean.InfoBean> mBeanList;
    /**
     * Read once in bind; its id is compared with each post's user_id to put the popup in "me" mode
     * and to decide whether delete goes ahead.
     */
    private LoginInfoBean.InfoBean selfUser;
    private BroadcastYesNoDialog broadcastYesNoDialog;
    private DynamicPopupDialog dynamicPopupDialog;
    /**
     * Index of the row whose "more" popup was opened last; the follow and unfollow callbacks write
     * the new follow state into this row.
     */
    private int cur_position;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic_fav;
    }

    @Override
    protected void bind(View view) {
        // The list, dialogs and adapter made here are the objects initEvent later attaches
        // listeners to.
        mBinding = DataBindingUtil.bind(view);
        mBeanList = new ArrayList<>();
        selfUser = UserInfoHelper.getLoginUserInfo(getContext());
        broadcastYesNoDialog = new BroadcastYesNoDialog();
        dynamicPopupDialog = new DynamicPopupDialog(getContext());
        mAdapter = new DynamicAttentionAdapter(getContext(), mBeanList, this);
        mAdapter.setOnPlayerVideoListener(this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvAttention, getContext(), 1, mAdapter);
        // With no item animator, notifyItemChanged after a like redraws the row without the
        // default change animation.
        mBinding.rvAttention.setItemAnimator(null);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // A refresh always asks for offset 0; a load-more asks for offset first.
        mBinding.smart.setOnRefreshListener(refreshlayout -> getData(true));
        mBinding.smart.setOnLoadMoreListener(refreshlayout -> getData(false));
        // The like button toggles: the row's current has_thumbed flag decides whether to cancel or
        // add the like.
        mAdapter.setListener(pos -> {
            if (mBeanList.get(pos).isHas_thumbed()) {
                cancleThumb(mBeanList.get(pos).getId(), pos);
            } else {
                addThumb(mBeanList.get(pos).getId(), pos);
            }
        });
        mAdapter.setOnDynamicMoreListener(new OnDynamicMoreListener() {
            @Override
            public void onClickMore(DynamicAllBean.InfoBean bean, int position) {
                cur_position = position;
                dynamicPopupDialog.setData(bean);
                // The popup is in "me" mode only when the post author's id equals the logged-in
                // user's id.
                dynamicPopupDialog.setMe(bean.getUser_id() == selfUser.getId());
                dynamicPopupDialog.show();
            }
        });
        dynamicPopupDialog.setListener(new DynamicPopupDialog.OnButtonClickListener() {
            @Override
            public void onChat(String uid, String nick) {
                RongIMUtil.goConversationView(getContext(), uid, nick);
            }

            @Override
            public void onChangeAttention(int userId, boolean isAttention) {
                // isAttention is the current state, so false leads to a follow request and true to
                // an unfollow request.
                if (!isAttention) {
                    addFav(userId, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean isAttentioned) {
                            ToastKit.showShort(getContext(), "关注成功");
                            dynamicPopupDialog.refreshUI(isAttentioned);
                            mBeanList.get(cur_position).setIs_fav(isAttentioned);
                        }
                    });
                } else {
                    delFav(userId, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean isAttentioned) {
                            ToastKit.showShort(getContext(), "取消关注成功");
                            dynamicPopupDialog.refreshUI(isAttentioned);
                            mBeanList.get(cur_position).setIs_fav(isAttentioned);
                        }
                    });
                }
            }

            @Override
            public void onDelete(DynamicAllBean.InfoBean bean) {
                delete(bean);
            }

            @Override
            public void onReport(int id) {
                ArouteHelper.report(1, id).navigation();
            }
        });
    }

    private void getData(boolean clear) {
        // The offset is fixed before the request is sent; with clear set, the list is emptied only
        // once a response arrives, so a failed refresh keeps the old rows.
        final int offset = clear ? 0 : first;
        showLoadingDialog();
        DynamicModel.getInstance().getAllListFav(offset, 20, new HttpAPIModel.HttpAPIListener<DynamicAllBean>() {
            @Override
            public void onSuccessResponse(DynamicAllBean baseResponseBean) {
                hideLoadingDialog();
                if (clear) {
                    mBeanList.clear();
                    // first is reset before the page size is added, so after a refresh it equals
                    // the number of rows in that page.
                    first = 0;
                    mBinding.smart.finishRefresh(true);
                }

                // finishLoadMore runs for refreshes too, which ends whichever gesture started the
                // request.
                mBinding.smart.finishLoadMore(true);
                for (DynamicAllBean.InfoBean bean : baseResponseBean.getInfo()) {
                    // Each description goes through CharsetUtil.unicodeToString before the rows
                    // reach the list and the adapter.
                    bean.setDescript(CharsetUtil.unicodeToString(bean.getDescript()));
                }
                mBeanList.addAll(baseResponseBean.getInfo());
                mAdapter.notifyDataSetChanged();
                // An empty page leaves first as it is, so the next load-more asks for the same
                // offset again.
                if (baseResponseBean.getInfo().size() > 0) {
                    first = first + baseResponseBean.getInfo().size();
                }
                // The empty view is chosen from the whole list, not from this page: an empty
                // load-more page after 20 rows still shows the list.
                if (mBeanList.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.rvAttention.setVisibility(View.GONE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                    mBinding.rvAttention.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorCode) {
                hideLoadingDialog();
                // On failure no rows are removed; visibility depends only on whether any rows were
                // already loaded.
                if (mBeanList.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.rvAttention.setVisibility(View.GONE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                    mBinding.rvAttention.setVisibility(View.VISIBLE);
                }
                mBinding.smart.finishRefresh(false);
                mBinding.smart.finishLoadMore(false);
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }

    @Override
    public void onImgClickListener(int pos, int imgPos) {

    }

    /**
     * Shows the loading dialog and calls BroadcastModel.addFav; the listener gets true only when
     * the response's ret flag is set, otherwise the server's error message is shown.
     */
    private void addFav(int userid, OnAttentionUserListener listener) {
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(userid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    listener.onAttentioned(true);
                } else {
                    ToastKit.showShort(getContext(), baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }

    /**
     * Calls BroadcastModel.delFav and reports false to the listener when ret is set; on a false
     * ret or a failure it only shows a message.
     */
    private void delFav(int userid, OnAttentionUserListener listener) {
        BroadcastModel.getInstance().delFav(userid, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    listener.onAttentioned(false);
                } else {
                    ToastKit.showShort(getContext(), baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), failMsg);

            }
        });
    }

    /**
     * Goes ahead only when the post belongs to the logged-in user; for anyone else's post nothing
     * happens. After the user confirms, delComment is sent with the post id.
     */
    private void delete(DynamicAllBean.InfoBean item) {
        if (item.getUser_id() == selfUser.getId()) {
            broadcastYesNoDialog.show(getContext(), "提示", "确定要删除此动态吗？",
                    new BroadcastYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            DynamicModel.getInstance().delComment(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                @Override
                                public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                                    if (baseResponseBean.isRet()) {
                                        // The item is removed by object rather than by index, so
                                        // the right row goes even if positions changed while the
                                        // dialog was open.
                                        mBeanList.remove(item);
                                        mAdapter.notifyDataSetChanged();
                                        ToastKit.showShort(getContext(), "删除成功");
                                    } else {
                                        ToastKit.showShort(getContext(), baseResponseBean.getErrMsg());
                                    }

                                }

                                @Override
                                public void onFailResponse(String failMsg, int errorCode) {
                                    ToastKit.showShort(getContext(), failMsg);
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
     * On ret true the row is marked as liked, its like count goes up by one and only that row is
     * redrawn; on ret false nothing changes and no message is shown.
     */
    private void addThumb(int id, int position) {
        showLoadingDialog();
        DynamicModel.getInstance().addThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    mBeanList.get(position).setHas_thumbed(true);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() + 1);
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }

    /**
     * Mirrors addThumb: on ret true the flag is cleared, the count goes down by one and only that
     * row is redrawn.
     */
    private void cancleThumb(int id, int position) {
        showLoadingDialog();
        DynamicModel.getInstance().cancleThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    mBeanList.get(position).setHas_thumbed(false);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() - 1);
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), failMsg);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes with a logged-in user, the feed is reloaded from offset 0
        // and both gestures are turned on.
        if (AppClient.getInstance().isLogin()) {
            getData(true);
            mBinding.smart.setEnableRefresh(true);
            mBinding.smart.setEnableLoadMore(true);
        } else {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
            mBinding.rvAttention.setVisibility(View.GONE);
            mBinding.smart.setEnableRefresh(false);
            mBinding.smart.setEnableLoadMore(false);
        }
    }

    @Override
    public void onPlayerVideo(int pos) {
        // Opens full-screen playback with the video URL of the tapped row.
        ArouteHelper.goFull(mBeanList.get(pos).getVideoUrl()).navigation();
    }
}
