/*
 * Shows a paged list of posts for one topic, ordered by a sort code, with pull-to-refresh and
 * load-more on a smart refresh layout. newInstance stores the topic id and order code as
 * arguments; initData reads them and loads the first page, and the refresh and load-more listeners
 * re-read the topic id each time. The adapter is built on mBeanList, so every server reply changes
 * that list and then notifies the adapter. A post's "more" menu feeds a popup dialog whose buttons
 * open a chat, follow or unfollow the author, delete the post or open a report screen, while like
 * taps toggle the like state through DynamicModel.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicAcTopicAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentTopicBinding;
import com.zalvitro.vivi.dialog.DynamicPopupDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.listener.dynamic.OnAttentionUserListener;
import com.zalvitro.vivi.listener.dynamic.OnDynamicMoreListener;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.dynamic.IssueDynamicBean;
import com.zalvitro.vivi.rongcloud.util.RongIMUtil;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentTopic extends BaseFragment implements DynamicImgOnClickListener {
    private FragmentTopicBinding mBinding;
    /**
     * first is the offset of the next page sent to the server and LIMIT is the page size. A
     * refresh resets first to 0 and each accepted page adds 10, so requests run at offsets 0, 10,
     * 20 and so on.
     */
    private int first = 0, LIMIT = 10;
    /**
     * Shared with the adapter, which was given this same list, so items added, removed or changed
     * here appear once the adapter is notified.
     */
    private List<DynamicAllBean.InfoBean> mBeanList;
    private DynamicAcTopicAdapter mAdapter;
    /**
     * Logged-in user, read once in bind. Its id decides whether the popup treats a post as the
     * viewer's own and whether delete goes ahead.
     */
    private LoginInfoBean.InfoBean selfUser;
    private DynamicPopupDialog dynamicPopupDialog;
    private BroadcastYesNoDialog broadcastYesNoDialog;
    /**
     * Position of the post whose menu was opened last. The follow callbacks write the new follow
     * state back to this entry.
     */
    private int cur_position;
    /**
     * Sort code from the arguments. It is set in initData before the first request and sent with
     * every page request.
     */
    private int order_type;

    /**
     * Both values travel in the arguments bundle, so they are read back in initData and in the
     * refresh listeners rather than kept only in fields.
     */
    public static FragmentTopic newInstance(int title_id, int order_type) {
        FragmentTopic fragment = new FragmentTopic();
        Bundle bundle = new Bundle();
        bundle.putInt("title_id", title_id);
        bundle.putInt("order_type", order_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);
        mBeanList = new ArrayList<>();
        selfUser = UserInfoHelper.getLoginUserInfo(getContext());
        dynamicPopupDialog = new DynamicPopupDialog(getContext());
        broadcastYesNoDialog = new BroadcastYesNoDialog();
        // The adapter receives the list created above, which getDynamics later fills, and this
        // fragment as its image click listener.
        mAdapter = new DynamicAcTopicAdapter(getContext(), mBeanList, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvTopic, getContext(), 1, mAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        int title_id = bundle.getInt("title_id");
        order_type = bundle.getInt("order_type");
        // true clears the list and starts from offset 0.
        getDynamics(title_id, true);
    }

    @Override
    protected void initEvent() {
        // The topic id is taken from the arguments again, so both refresh and load-more always ask
        // for the topic given to newInstance.
        mBinding.smart.setOnRefreshListener(refreshLayout -> getDynamics(getArguments().getInt("title_id"), true));
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> getDynamics(getArguments().getInt("title_id"), false));
        mAdapter.setListener(position -> {
            // Chooses by the item's current like flag: a liked post sends a cancel request, and
            // any other post sends an add request. The flag only flips once the server accepts.
            if (mBeanList.get(position).isHas_thumbed()) {
                cancleThumb(mBeanList.get(position).getId(), position);
            } else {
                addThumb(mBeanList.get(position).getId(), position);
            }
        });
        mAdapter.setOnDynamicMoreListener(new OnDynamicMoreListener() {
            @Override
            public void onClickMore(DynamicAllBean.InfoBean bean, int position) {
                cur_position = position;
                dynamicPopupDialog.setData(bean);
                // Passes whether the post author's id equals the logged-in user's id, so the
                // dialog can treat the viewer's own posts differently.
                dynamicPopupDialog.setMe(bean.getUser_id() == selfUser.getId());
                dynamicPopupDialog.show();
            }
        });
        dynamicPopupDialog.setListener(new DynamicPopupDialog.OnButtonClickListener() {
            @Override
            public void onChat(String nickname, String key) {
                RongIMUtil.goConversationView(getContext(), nickname, key);
            }

            @Override
            public void onChangeAttention(int user_id, boolean isFav) {
                // isFav is the state before the tap: a post not yet followed sends addFav, and a
                // followed one sends delFav. Each listener gets the new state, refreshes the popup
                // and stores that state in the entry at cur_position.
                if (!isFav) {
                    addFav(user_id, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean isFav) {
                            ToastKit.showShort(getContext(), "关注成功");
                            dynamicPopupDialog.refreshUI(isFav);
                            mBeanList.get(cur_position).setIs_fav(isFav);
                        }
                    });
                } else {
                    delFav(user_id, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean isFav) {
                            ToastKit.showShort(getContext(), "取消关注成功");
                            dynamicPopupDialog.refreshUI(isFav);
                            mBeanList.get(cur_position).setIs_fav(isFav);
                        }
                    });
                }
            }

            @Override
            public void onDelete(DynamicAllBean.InfoBean item) {
                delete(item);
            }

            @Override
            public void onReport(int id) {
                ArouteHelper.report(1, id).navigation();
            }
        });
    }

    /**
     * Shows the loading dialog, posts the follow request, and calls the listener with true only
     * when the server accepts the reply. A rejected reply or a failed request only hides the
     * dialog and shows the message in a toast.
     */
    private void addFav(int broadcast_user_id, OnAttentionUserListener listener) {
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(broadcast_user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean body) {
                hideLoadingDialog();
                if (body.isRet()) {
                    listener.onAttentioned(true);
                } else {
                    ToastKit.showShort(getContext(), body.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    /**
     * Same flow as addFav but for unfollowing; the listener receives false on an accepted reply.
     */
    private void delFav(int broadcast_user_id, OnAttentionUserListener listener) {
        BroadcastModel.getInstance().delFav(broadcast_user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean body) {
                hideLoadingDialog();
                if (body.isRet()) {
                    listener.onAttentioned(false);
                } else {
                    ToastKit.showShort(getContext(), body.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    private void delete(DynamicAllBean.InfoBean item) {
        // Only the author may delete. For anyone else the call returns with no dialog; for the
        // author a confirmation dialog appears first, and the server request is sent only on
        // confirm.
        if (item.getUser_id() == selfUser.getId()) {
            broadcastYesNoDialog.show(getContext(), "提示", "确定要删除此动态吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    DynamicModel.getInstance().delComment(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean body) {
                            if (body.isRet()) {
                                // The post is removed by its item object rather than by position,
                                // so the right post goes even if the list has shifted since the
                                // menu opened. The whole list is then redrawn.
                                mBeanList.remove(item);
                                mAdapter.notifyDataSetChanged();
                                ToastKit.showShort(getContext(), "删除成功");
                            } else {
                                ToastKit.showShort(getContext(), body.getErrMsg());
                            }
                        }

                        @Override
                        public void onFailResponse(String message, int code) {
                            ToastKit.showShort(getContext(), message);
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
     * On an accepted reply the item is marked liked and its count rises by one (7 becomes 8), and
     * only that row is redrawn. A rejected reply changes nothing.
     */
    private void addThumb(int dynamic_id, int current_position) {
        showLoadingDialog();
        DynamicModel.getInstance().addThumb(dynamic_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean body) {
                hideLoadingDialog();
                if (body.isRet()) {
                    mBeanList.get(current_position).setHas_thumbed(true);
                    mBeanList.get(current_position).setThumbs(mBeanList.get(current_position).getThumbs() + 1);
                    mAdapter.notifyItemChanged(current_position);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    /**
     * Mirror of addThumb: an accepted reply clears the like flag and lowers the count by one, so 8
     * goes back to 7.
     */
    private void cancleThumb(int dynamic_id, int current_position) {
        showLoadingDialog();
        DynamicModel.getInstance().cancleThumb(dynamic_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean body) {
                hideLoadingDialog();
                if (body.isRet()) {
                    mBeanList.get(current_position).setHas_thumbed(false);
                    mBeanList.get(current_position).setThumbs(mBeanList.get(current_position).getThumbs() - 1);
                    mAdapter.notifyItemChanged(current_position);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    /**
     * A refresh empties the list and resets the offset before the request, so the rows vanish
     * while it runs; load-more keeps the list and asks from the current offset. On an accepted
     * reply the page is appended and first moves forward by LIMIT, whatever number of items came
     * back.
     */
    private void getDynamics(int title_id, boolean isRefresh) {
        if (isRefresh) {
            mBeanList.clear();
            first = 0;
        }
        showLoadingDialog();
        DynamicModel.getInstance().getListTitlesNew(title_id, order_type, first, LIMIT, new HttpAPIModel.HttpAPIListener<IssueDynamicBean>() {
            @Override
            public void onSuccessResponse(IssueDynamicBean body) {
                hideLoadingDialog();
                if (body.isRet()) {
                    mBeanList.addAll(body.getInfo());
                    mAdapter.notifyDataSetChanged();
                    first += LIMIT;
                }
                // The same call serves refresh and load-more, so both indicators are finished,
                // whether or not the server accepted it.
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                // On failure both indicators are stopped as well, so the layout does not stay
                // spinning, and the message is shown.
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Image taps from the adapter arrive here but lead nowhere.
     */
    @Override
    public void onImgClickListener(int NinePhotoPosition, int ImgPosition) {

    }
}
