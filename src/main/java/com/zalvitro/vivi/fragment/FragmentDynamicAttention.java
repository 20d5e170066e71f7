/*
 * Shows a paged, pull-to-refresh feed of posts fetched from the attention list endpoint. From the
 * feed the user can like or unlike posts, follow or unfollow authors, delete their own posts,
 * report, chat and open videos full screen. bind builds the adapter over the shared mBeanList and
 * creates the dialogs once, and initEvent then wires the refresh layout, adapter callbacks and
 * popup buttons to the network helpers. Each successful server reply edits mBeanList in place and
 * then notifies the adapter, so the list handed to the adapter must stay the same instance. Data
 * loads on resume and on lazy load only while logged in; otherwise refresh and load-more are
 * disabled and the empty view shows.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicAttentionAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentDynamicAttentionBinding;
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

public class FragmentDynamicAttention extends BaseFragment implements DynamicImgOnClickListener, DynamicAttentionAdapter.onPlayerVideoListener {
    private FragmentDynamicAttentionBinding mBinding;
    private DynamicAttentionAdapter mAdapter;
    /**
     * Backing list handed to the adapter in bind; it is only cleared, appended to or edited, never
     * reassigned, so adapter notifications keep matching what is drawn.
     */
    private List<DynamicAllBean.InfoBean> mBeanList;
    /**
     * Offset for the next load-more request, equal to the number of rows received since the last
     * successful refresh. For example, a refresh returning 20 rows followed by a load-more
     * returning 7 leaves it at 27.
     */
    private int first=0;
    private BroadcastYesNoDialog broadcastYesNoDialog;
    private LoginInfoBean.InfoBean selfUser;
    private DynamicPopupDialog dynamicPopupDialog;
    /**
     * Row index of the post whose popup was last opened; the follow and unfollow callbacks use it
     * to update that row's is_fav flag.
     */
    private int cur_position;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic_attention;
    }

    @Override
    protected void bind(View parentView) {
        // Binds to the layout already inflated from getContentViewId. selfUser is read once here
        // and later compared with post owners to decide ownership.
        mBinding= DataBindingUtil.bind(parentView);
        selfUser= UserInfoHelper.getLoginUserInfo(getContext());
        mBeanList=new ArrayList<>();
        mAdapter=new DynamicAttentionAdapter(getContext(),mBeanList,this);
        mAdapter.setOnPlayerVideoListener(this);
        broadcastYesNoDialog=new BroadcastYesNoDialog();
        dynamicPopupDialog=new DynamicPopupDialog(getContext());
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvAttention,getContext(), RecyclerView.VERTICAL,mAdapter);
        // With no item animator, notifyItemChanged after a like redraws the row in place instead
        // of running the default change animation.
        mBinding.rvAttention.setItemAnimator(null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        // Refresh restarts from offset 0, while load-more continues from first.
        mBinding.smart.setOnRefreshListener(refreshLayout -> {
            getData(true);
        });
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> {
            getData(false);
        });
        mAdapter.setListener(position -> {
            // The row's current has_thumbed state picks the request: a liked post is unliked,
            // otherwise it is liked. The row itself changes only after the server confirms.
            if (mBeanList.get(position).isHas_thumbed()){
               cancleThumb(mBeanList.get(position).getId(),position);
            }else {
                addThumb(mBeanList.get(position).getId(),position);
            }
        });

        mAdapter.setOnDynamicMoreListener(new OnDynamicMoreListener() {
            @Override
            public void onClickMore(DynamicAllBean.InfoBean bean, int position) {
                cur_position=position;
                dynamicPopupDialog.setData(bean);
                // The popup is told whether the post's owner id equals the logged-in user's id.
                dynamicPopupDialog.setMe(bean.getUser_id() == selfUser.getId() ? true : false);
                dynamicPopupDialog.show();
            }
        });

        dynamicPopupDialog.setListener(new DynamicPopupDialog.OnButtonClickListener() {
            @Override
            public void onChat(String user_id, String nickname) {
                RongIMUtil.goConversationView(getContext(), user_id, nickname);
            }

            @Override
            public void onChangeAttention(int id, boolean has_pay) {
                // has_pay carries the current follow state here: false sends a follow request and
                // true sends an unfollow. On success both the popup button and the stored row flag
                // are updated, the flag to true after a follow and to false after an unfollow.
                if (!has_pay){
                    addFav(id, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean success) {
                            ToastKit.showShort(getContext(),"关注成功");
                            dynamicPopupDialog.refreshUI(success);
                            mBeanList.get(cur_position).setIs_fav(success);
                        }
                    });
                }else {
                    delFav(id, new OnAttentionUserListener() {
                        @Override
                        public void onAttentioned(boolean success) {
                            ToastKit.showShort(getContext(),"取消关注成功");
                            dynamicPopupDialog.refreshUI(success);
                            mBeanList.get(cur_position).setIs_fav(success);

                        }
                    });
                }
            }

            @Override
            public void onDelete(DynamicAllBean.InfoBean item) {
                delete(item);
            }

            @Override
            public void onReport(int comment_id) {
                // Opens the report screen, passing 1 as the first argument and the post id as the
                // second.
                ArouteHelper.report(1, comment_id).navigation();
            }
        });


    }

    private void getData(boolean isRefresh){
        // A refresh asks from 0. The list and the offset are reset when the response arrives, so a
        // failed refresh keeps the old rows on screen.
        final int offset = isRefresh ? 0 : first;
        // The loading dialog is hidden in both the success and failure callbacks.
        showLoadingDialog();
        DynamicModel.getInstance().getAllListAttention(offset, 20, new HttpAPIModel.HttpAPIListener<DynamicAllBean>() {
            @Override
            public void onSuccessResponse(DynamicAllBean bean) {
                hideLoadingDialog();
                if (isRefresh)
                {
                    mBeanList.clear();
                    first=0;
                    // finishRefresh runs only for a refresh, but finishLoadMore runs either way,
                    // ending any load-more spinner that is still pending.
                    mBinding.smart.finishRefresh(true);
                }
                mBinding.smart.finishLoadMore(true);
                // Each description is converted with unicodeToString in place before the rows are
                // added and drawn.
                for (DynamicAllBean.InfoBean infoBean :bean.getInfo()) {
                    infoBean.setDescript(CharsetUtil.unicodeToString(infoBean.getDescript()));
                }
                mBeanList.addAll(bean.getInfo());
                mAdapter.notifyDataSetChanged();
                // An empty page leaves the offset unchanged, so the next load-more asks for the
                // same offset again.
                if (bean.getInfo().size() > 0){
                    first+=bean.getInfo().size();
                }
                // The empty view appears only when the whole list is empty, not merely when the
                // latest page came back empty.
                if (mBeanList.size() == 0){
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.rvAttention.setVisibility(View.GONE);
                }else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                    mBinding.rvAttention.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                // Rows already on screen are kept on failure, and visibility follows whatever the
                // list holds.
                if (mBeanList.size() == 0){
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.rvAttention.setVisibility(View.GONE);
                }else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                    mBinding.rvAttention.setVisibility(View.VISIBLE);
                }
                mBinding.smart.finishRefresh(false);
                mBinding.smart.finishLoadMore(false);
                ToastKit.showShort(getContext(),msg);
            }
        });
    }

    /**
     * The listener is called only when the reply's ret is true. A false ret shows the server's
     * error message instead and leaves the popup and the row unchanged.
     */
    private void addFav(int user_id, OnAttentionUserListener listener){
        showLoadingDialog();
        BroadcastModel.getInstance().addFav(user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()){
                    listener.onAttentioned(true);
                }else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    /**
     * Works like addFav but reports false to the listener on success, which marks the author as no
     * longer followed.
     */
    private void delFav(int user_id, OnAttentionUserListener listener){
        BroadcastModel.getInstance().delFav(user_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()){
                    listener.onAttentioned(false);
                }else {
                    ToastKit.showShort(getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    private void delete(DynamicAllBean.InfoBean item) {
        // Deletion is offered only for the user's own posts; for any other post this method does
        // nothing.
        if (item.getUser_id() == selfUser.getId()) {
            broadcastYesNoDialog.show(getContext(), "提示", "确定要删除此动态吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    DynamicModel.getInstance().delComment(item.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean bean) {
                            if (bean.isRet()) {
                                // The row is removed by object rather than by cur_position, and
                                // then the whole list is redrawn.
                                mBeanList.remove(item);
                                mAdapter.notifyDataSetChanged();
                                ToastKit.showShort(getContext(), "删除成功");
                            } else {
                                ToastKit.showShort(getContext(), bean.getErrMsg());
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            ToastKit.showShort(getContext(), msg);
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
     * On a true ret the row is marked liked and its count rises by one locally instead of being
     * reloaded, so 5 thumbs become 6. A false ret only hides the loading dialog.
     */
    private void addThumb(int comment_id,int position){
        showLoadingDialog();
        DynamicModel.getInstance().addThumb(comment_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()){
                    mBeanList.get(position).setHas_thumbed(true);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs()+1);
                    mAdapter.notifyItemChanged(position);
                }
            }
            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(),msg);
            }
        });
    }

    /**
     * Mirrors addThumb: on a true ret the row is marked unliked and its count drops by one, so 6
     * thumbs become 5.
     */
    private void cancleThumb(int comment_id,int position){
        showLoadingDialog();
        DynamicModel.getInstance().cancleThumb(comment_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()){
                    mBeanList.get(position).setHas_thumbed(false);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs()-1);
                    mAdapter.notifyItemChanged(position);
                }
            }
            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(),msg);
            }
        });
    }

    @Override
    public void onImgClickListener(int position, int item) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // While logged in, every resume reloads from offset 0, and first is reset once the reply
        // arrives.
        if (AppClient.getInstance().isLogin()){
            getData(true);
            mBinding.smart.setEnableRefresh(true);
            mBinding.smart.setEnableLoadMore(true);
        }else {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
            mBinding.rvAttention.setVisibility(View.GONE);
            mBinding.smart.setEnableRefresh(false);
            mBinding.smart.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onLazyLoad() {
        // Applies the same login check as onResume, loading the first page or disabling refresh
        // and load-more and showing the empty view.
        if (AppClient.getInstance().isLogin()){
            getData(true);
            mBinding.smart.setEnableRefresh(true);
            mBinding.smart.setEnableLoadMore(true);
        }else {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
            mBinding.rvAttention.setVisibility(View.GONE);
            mBinding.smart.setEnableRefresh(false);
            mBinding.smart.setEnableLoadMore(false);
        }
    }

    @Override
    public void onPlayerVideo(int position) {
        // Opens the full-screen player with the video URL of the tapped row.
        ArouteHelper.goFull(mBeanList.get(position).getVideoUrl()).navigation();
    }
}
