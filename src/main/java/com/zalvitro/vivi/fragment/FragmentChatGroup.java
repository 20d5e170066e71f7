/*
 * Lists chat groups in a pull-to-refresh layout, with the source chosen by the "type" argument.
 * Type 2 fetches the groups through getMyList in one unpaged request, while any other type is
 * paged through getList, LIMIT items at a time. initData makes the first load, and initEvent
 * connects pull-to-refresh, load-more and the enter button. Pressing enter calls joinGroup, and
 * the response either opens a RongIM group chat or marks the group as applied.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.chatroom.ChatRoomAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentChatSquareBinding;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.im_group.GroupListBean;
import com.zalvitro.vivi.rongcloud.helper.IMCacheHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组
 */
public class FragmentChatGroup extends BaseFragment{

    private FragmentChatSquareBinding mBinding;
    /**
     * Offset for the next getList page. It is reset to 0 on refresh and moved forward by LIMIT
     * after each successful page; type 2 does not use it.
     */
    private int first = 0;
    private final int LIMIT = 10;
    private ChatRoomAdapter adapter;
    private List<GroupListBean.InfoBean> list;

    public static FragmentChatGroup newInstance(int type) {
        FragmentChatGroup fragment = new FragmentChatGroup();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected void bind(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);
        list = new ArrayList<>();
        adapter = new ChatRoomAdapter(getContext(),list);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvAll,getContext(),1,adapter);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void getData(boolean isRefresh) {
        int type = getArguments().getInt("type");
        showLoadingDialog();
        if (isRefresh) {
            first = 0;
            // A refresh turns load-more back on, because an earlier short page may have turned it
            // off.
            mBinding.smart.setEnableLoadMore(true);
        }
        // Type 2 turns load-more off even after the line above, because getMyList returns the
        // whole list in one response.
        if (type == 2) {
            mBinding.smart.setEnableLoadMore(false);
            ImGroupModel.getInstance().getMyList(new HttpAPIModel.HttpAPIListener<GroupListBean>() {
                @Override
                public void onSuccessResponse(GroupListBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        if (isRefresh){
                            list.clear();
                        }
                        list.addAll(bean.getInfo());
                        // Every entry from getMyList is flagged as joined.
                        for (GroupListBean.InfoBean infoBean : list) {
                            infoBean.setHas_joined(true);
                        }
                        adapter.notifyDataSetChanged();
                        // Only the refresh is finished here, since load-more is off for this type.
                        mBinding.smart.finishRefresh();
                    } else {
                        mBinding.smart.finishRefresh();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    mBinding.smart.finishRefresh();
                    ToastKit.showShort(getContext(),msg);
                }
            });
        } else {
            ImGroupModel.getInstance().getList(null, type, first, LIMIT, new HttpAPIModel.HttpAPIListener<GroupListBean>() {
                @Override
                public void onSuccessResponse(GroupListBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        if (isRefresh){
                            list.clear();
                        }
                        list.addAll(bean.getInfo());
                        adapter.notifyDataSetChanged();
                        // For example, after the first page first goes from 0 to 10, so the next
                        // load-more asks for offset 10.
                        first = first + LIMIT;
                        mBinding.smart.finishRefresh();
                        mBinding.smart.finishLoadMore();
                        // A page shorter than 10 (the same as LIMIT) is taken as the last one. For
                        // example, 7 items turn load-more off until the next refresh turns it back
                        // on.
                        if (bean.getInfo().size() < 10) {
                            mBinding.smart.setEnableLoadMore(false);
                        }
                    } else {
                        // Both spinners are finished even when ret is false, so the layout does
                        // not stay stuck in a loading state.
                        mBinding.smart.finishRefresh();
                        mBinding.smart.finishLoadMore();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    mBinding.smart.finishRefresh();
                    mBinding.smart.finishLoadMore();
                    ToastKit.showShort(getContext(),msg);
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        adapter.setOnEnterListener(new ChatRoomAdapter.OnEnterListener() {
            @Override
            public void onEnter(GroupListBean.InfoBean data) {
                showLoadingDialog();
                ImGroupModel.getInstance().joinGroup(data.getUnique_id(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            // Code 1 opens the group chat at once, and any other code marks the
                            // group as applied and shows a success toast. When ret is false
                            // nothing happens after the dialog is hidden.
                            if (bean.getCode()==1) {
                                // Public groups are also recorded in IMCacheHelper before the chat
                                // opens.
                                if (data.isIs_public()) {
                                    IMCacheHelper.addPublicGroup(getContext(),data.getUnique_id());
                                }
                                RongIM.getInstance().startGroupChat(getContext(), data.getUnique_id(), data.getTitle());
                            } else {
                                data.setHas_applied(true);
                                adapter.notifyDataSetChanged();
                                ToastKit.showShort(getContext(),"申请成功");
                            }
                        }
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        hideLoadingDialog();
                        ToastKit.showShort(getContext(),msg);
                    }
                });
            }
        });
        // Pull-to-refresh reloads from the first page, and load-more appends the next one.
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_square;
    }

}
