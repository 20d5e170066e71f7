/*
 * Shows the messages fetched with the arguments 5, 0 and 10 in a vertical list, with a label when
 * there are none. initView creates the list object the adapter holds, and initData's response
 * appends into it and redraws; the header's left area closes the screen.
 */
package com.zalvitro.vivi.activity.message;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.message.AtMeAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityAtMeBinding;
import com.zalvitro.vivi.model.MessageModel;
import com.zalvitro.vivi.model.bean.MessageBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.ArrayList;
import java.util.List;

public class AtMeActivity extends BaseActivity {

    private ActivityAtMeBinding mBinding;
    private AtMeAdapter atMeAdapter;
    private List<MessageBean.InfoBean> infoBean;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_at_me);
        mBinding.head.tvCenter.setText("与我相关");
        infoBean = new ArrayList<>();
        atMeAdapter = new AtMeAdapter(this, infoBean);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvList, this, RecyclerView.VERTICAL, atMeAdapter);
    }

    @Override
    protected void initData() {
        MessageModel.getInstance().getMessageList(5, 0, 10, new HttpAPIModel.HttpAPIListener<MessageBean>() {
            @Override
            public void onSuccessResponse(MessageBean response) {
                if (response.isRet()) {
                    // Rows are appended without clearing first, so a second call would show them
                    // twice; a false ret changes nothing on screen.
                    infoBean.addAll(response.getInfo());
                    refresh();
                    if (infoBean.size() > 0) {
                        mBinding.tvEmpty.setVisibility(View.GONE);
                    } else {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                // The label follows whatever the list already holds; on a first load it is still
                // empty, because rows are only added on success, so the label is shown.
                mBinding.tvEmpty.setVisibility(infoBean.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    private void refresh() {
        atMeAdapter.notifyDataSetChanged();
    }

}
