/*
 * Searches topics by text and lists the matches; tapping a match opens that topic by its id
 * through ArouteHelper. One search runs on start with an empty string. Another runs each time the
 * keyboard's search or enter action fires. Each successful response replaces the whole list and
 * shows the empty-state text when no rows come back. The data list and adapter are created in
 * initView and must exist before any response arrives.
 */
package com.zalvitro.vivi.activity.dynamic;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.IssueAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySearchTopicBinding;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.dynamic.IssueBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索话题
 */
public class SearchTopicActivity extends BaseActivity implements IssueAdapter.OnClickItem {

    private ActivitySearchTopicBinding mBinding;
    private IssueAdapter issueAdapter;
    private List<IssueBean.InfoBean> data;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_topic);
        data = new ArrayList<>();
        issueAdapter = new IssueAdapter(this, data, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview, SearchTopicActivity.this, LinearLayoutManager.VERTICAL, issueAdapter);
    }

    @Override
    protected void initData() {
        getData("");
    }

    @Override
    protected void initEvent() {
        mBinding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL is the action id sent for the enter key, so both the search key and
                // enter run a search. Returning true consumes the action.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_NULL) {
                    // The text is sent exactly as typed, including surrounding spaces.
                    getData(mBinding.edit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mBinding.btnCancel.setOnClickListener(view -> finish());
        // Clearing only empties the field; the current results stay until the next search.
        mBinding.ivClear.setOnClickListener(view -> mBinding.edit.setText(""));
    }

    /**
     * 搜索话题接口
     */
    private void getData(String issue) {
        showLoadingDialog();
        DynamicModel.getInstance().searchIssue(issue, new HttpAPIModel.HttpAPIListener<IssueBean>() {
            @Override
            public void onSuccessResponse(IssueBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    // Clearing before addAll makes each search replace the rows instead of
                    // appending. getInfo() must be non-null, or addAll throws a
                    // NullPointerException.
                    data.clear();
                    data.addAll(result.getInfo());
                    issueAdapter.notifyDataSetChanged();
                    // The hint is updated only on success, so a failed request leaves the previous
                    // rows and hint in place.
                    showNoData(data.size() == 0);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(SearchTopicActivity.this, msg);
            }
        });
    }

    private void showNoData(boolean isShow) {
        mBinding.tvNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(IssueBean.InfoBean bean) {
        // Builds the route with the tapped topic's id and starts it.
        ArouteHelper.dynamicTopic(bean.getId()).navigation();
    }
}
