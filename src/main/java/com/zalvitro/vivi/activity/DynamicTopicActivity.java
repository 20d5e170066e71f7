/*
 * Shows a paged list of posts for one topic, chosen by the injected title, inside a
 * pull-to-refresh layout. The refresh and load-more gestures both go through refresh(boolean),
 * which resets the offset only for a refresh and then calls getData. getData asks for 10 entries
 * from offset first, then either replaces or appends the rows, moves the offset forward and swaps
 * between the list and the empty-state text. Tapping a row's like control calls addThumb or
 * cancleThumb when the user is logged in, and each of these updates that one row in place on
 * success. initEvent uses mBinding and mAdapter built in initView, so it relies on initView having
 * run first.
 */
package com.zalvitro.vivi.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicAcTopicAdapter;
import com.zalvitro.vivi.adapter.dynamic.DynamicImgOnClickListener;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.BaseResponseBean;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.bean.DynamicAllBean;
import com.zalvitro.vivi.databinding.ActivityDynamicTopicBinding;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class DynamicTopicActivity extends BaseActivity implements DynamicImgOnClickListener {

    private ActivityDynamicTopicBinding mBinding;
    private DynamicAcTopicAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so it is cleared and filled in place
     * rather than replaced.
     */
    private List<DynamicAllBean.InfoBean> mBeanList;
    @Autowired
    String title;
    // offset of the next page to load
    private int first;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_topic);
        mBinding.head.tvCenter.setText("话题");
        mBeanList = new ArrayList<>();
        mAdapter = new DynamicAcTopicAdapter(this, mBeanList, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvTopic, this, 1, mAdapter);
    }

    /**
     * A load-more keeps the current offset, so the next request continues where the last page
     * ended.
     */
    private void refresh(boolean isRefresh) {
        if (isRefresh) {
            first = 0;
        }
        getData(isRefresh);
    }

    private void getData(boolean isRefresh) {
        // The page size is 10. For example, after two full pages first is 20, so a load-more asks
        // for entries 20 and up.
        DynamicModel.getInstance().getAllList(first, 10, -1, title, new HttpAPIModel.HttpAPIListener<DynamicAllBean>() {
            @Override
            public void onSuccessResponse(DynamicAllBean bean) {
                // A response with ret false or a null info leaves the list and the offset
                // unchanged and is handled as a failure.
                if (bean.isRet() && bean.getInfo() != null) {

                    // Only a refresh clears the old rows, so a load-more appends the new page
                    // below the existing ones.
                    if (isRefresh) {
                        mBeanList.clear();
                        mBinding.smart.finishRefresh(true);
                    } else {
                        mBinding.smart.finishLoadMore(true);
                    }
                    mBeanList.addAll(bean.getInfo());
                    mAdapter.notifyDataSetChanged();
                    if (bean.getInfo().size() > 0) {
                        // Worked example: if first is 20 and the page returns 3 entries, first
                        // becomes 23.
                        first = first + bean.getInfo().size();
                    }
                    // An empty list after this response, such as a refresh that returned nothing,
                    // shows the no-data text in place of the list.
                    if (mBeanList.size() == 0) {
                        mBinding.rvTopic.setVisibility(View.GONE);
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvTopic.setVisibility(View.VISIBLE);
                        mBinding.tvNoData.setVisibility(View.GONE);
                    }

                } else {
                    // This failure path keeps the rows already loaded and shows the server's
                    // message.
                    onFailResponse(bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message) {
                // This handler does not know which gesture started the request, so it ends both
                // the refresh and the load-more indicators.
                mBinding.smart.finishLoadMore(false);
                mBinding.smart.finishRefresh(false);
                if (mBeanList.size() == 0) {
                    mBinding.rvTopic.setVisibility(View.GONE);
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rvTopic.setVisibility(View.VISIBLE);
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
                ToastKit.showShort(DynamicTopicActivity.this, message);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });
        // getData is reached only through the refresh and load-more listeners, so the first page
        // depends on this automatic refresh reaching the listener set on the next line.
        mBinding.smart.autoRefresh();
        mBinding.smart.setOnRefreshListener(refreshLayout -> refresh(true));
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> refresh(false));

        mAdapter.setListener(new DynamicAcTopicAdapter.onLoveClickListener() {
            @Override
            public void loveClick(int position) {
                // A guest is sent to the login flow, and no like request is made.
                if (AppClient.getInstance().isLogin()) {
                    // The row's current liked state decides whether the tap adds or removes the
                    // like.
                    if (mBeanList.get(position).isHas_thumbed()) {
                        cancleThumb(mBeanList.get(position).getId(), position);
                    } else {
                        addThumb(mBeanList.get(position).getId(), position);
                    }
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(DynamicTopicActivity.this);

                }
            }
        });
    }

    private void addThumb(int id, int position) {
        showLoadingDialog();
        DynamicModel.getInstance().addThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                // When ret is false, the row stays unchanged and no message is shown. On success
                // the count goes up by one, for example from 5 to 6.
                if (bean.isRet()) {
                    mBeanList.get(position).setHas_thumbed(true);
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() + 1);
                    // Only the tapped row is redrawn, and the rest of the list stays as it is.
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailResponse(String message) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicTopicActivity.this, message);
            }
        });
    }

    private void cancleThumb(int id, int position) {
        showLoadingDialog();
        DynamicModel.getInstance().cancleThumb(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    mBeanList.get(position).setHas_thumbed(false);
                    // This mirrors addThumb: the count goes down by one, for example from 6 to 5,
                    // and the liked flag is cleared.
                    mBeanList.get(position).setThumbs(mBeanList.get(position).getThumbs() - 1);
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailResponse(String message) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicTopicActivity.this, message);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onImgClickListener(int position, int imgIndex) {

    }
}
