/*
 * Lets the user choose one topic from a list loaded once at start. Tapping a row's child view
 * posts a sticky TopicEvent with the topic name and closes the screen. Because the event is
 * sticky, EventBus keeps it, and a subscriber that registers later still receives the last chosen
 * name.
 */
package com.zalvitro.vivi.activity.dynamic;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.TopicAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityTopicBinding;
import com.zalvitro.vivi.event.TopicEvent;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.TopicBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择话题
 */
public class TopicActivity extends BaseActivity {

    private ActivityTopicBinding mBinding;
    private TopicAdapter mTopicAdapter;
    /**
     * Created with the field so the adapter built in initView gets a non-null list.
     */
    private List<TopicBean.InfoBean> mTopicBeans = new ArrayList<>();

    @Override
    protected void initEvent() {
        // This listener fires only for child views the adapter registers for clicks. position
        // indexes mTopicBeans directly, so the adapter's positions must match this list one to
        // one.
        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EventBus.getDefault().postSticky(new TopicEvent(mTopicBeans.get(position).getName()));
            finish();
        });
        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        DynamicModel.getInstance().getListTitles("", new HttpAPIModel.HttpAPIListener<TopicBean>() {
            @Override
            public void onSuccessResponse(TopicBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    // Appends without clearing: the list starts empty, and any further load adds
                    // its rows after the existing ones.
                    mTopicBeans.addAll(result.getInfo());
                    mTopicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(TopicActivity.this, msg);
            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_topic);
        mBinding.head.tvCenter.setText(getString(R.string.choice_topic));
        mTopicAdapter = new TopicAdapter(this, mTopicBeans);
        // Vertical linear layout, so topics are stacked one per row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvTopic.setLayoutManager(manager);
        mBinding.rvTopic.setAdapter(mTopicAdapter);
    }
}
