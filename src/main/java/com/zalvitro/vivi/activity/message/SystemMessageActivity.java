/*
 * Loads the messages returned for the arguments 0, 0 and 10 into a vertical list and shows an
 * empty label when there are none. The datas list is created once in initView and handed to the
 * adapter, so initData's response only has to append to it and call notifyDataSetChanged. A tap on
 * the header's left area finishes the activity.
 */
package com.zalvitro.vivi.activity.message;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.message.SystemMessageAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySystemMessageBinding;
import com.zalvitro.vivi.model.MessageModel;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    private ActivitySystemMessageBinding mBinding;
    private List<MessageBean.InfoBean> datas;
    private SystemMessageAdapter mAdapter;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_system_message);
        mBinding.head.tvCenter.setText("系统消息");
        datas = new ArrayList<>();
        mAdapter = new SystemMessageAdapter(this, datas);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvList, this, RecyclerView.VERTICAL, mAdapter);
    }

    @Override
    protected void initData() {
        MessageModel.getInstance().getMessageList(0, 0, 10, new HttpAPIModel.HttpAPIListener<MessageBean>() {
            @Override
            public void onSuccessResponse(MessageBean response) {
                if (response.isRet()) {
                    // Appends without clearing; when ret is false the list, the adapter and the
                    // label are all left untouched.
                    datas.addAll(response.getInfo());
                    mAdapter.notifyDataSetChanged();
                    if (datas.size() > 0) {
                        mBinding.tvEmpty.setVisibility(View.GONE);
                    } else {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                // Only a failure before any row has loaded shows the empty label; rows already
                // present keep it hidden.
                mBinding.tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);

            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
