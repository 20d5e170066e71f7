/*
 * Shows who received a single red packet, selected by the id and hash from the launch extras. One
 * request fills the sender header, the received-of-total count and the list of receivers. The
 * adapter is created once in initData over receiversBeanList, and getData refills that same list
 * object and notifies the adapter rather than building a new one.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketGetDetailsAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityRedPacketGetDetailsBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketGetListBean;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.TimeHelper;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class RedPacketGetDetailsActivity extends BaseActivity {

    /**
     * xml
     */
    private ActivityRedPacketGetDetailsBinding mBinding;
    /**
     * 红包ID
     */
    private int redPacketId;
    /**
     * 红包 hash
     */
    private String redPacketHash;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 红包数据适配器
     */
    private RedPacketGetDetailsAdapter adapter;
    /**
     * 收到的成员 list
     */
    private List<RedPacketGetListBean.InfoBean.ReceiversBean> receiversBeanList = new ArrayList<>();

    /**
     * A missing id extra reads as 0 and a missing hash as null, and both are passed straight to
     * the request.
     */
    public static final String KEY_RED_PACKET_ID = "KEY_RED_PACKET_ID";
    public static final String KEY_RED_PACKET_HASH = "KEY_RED_PACKET_HASH";

    @Override
    protected void initView() {
        //xml
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_get_details);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        redPacketId = getIntent().getIntExtra(KEY_RED_PACKET_ID, 0);
        redPacketHash = getIntent().getStringExtra(KEY_RED_PACKET_HASH);
        // The adapter is built on the field list, which has to stay the same object because
        // getData refills it in place.
        adapter = new RedPacketGetDetailsAdapter(mContext, receiversBeanList);
        mBinding.rvRedPacketGetDetail.setAdapter(adapter);
        mBinding.rvRedPacketGetDetail.setLayoutManager(new LinearLayoutManager(mContext));

        //请求网络
        getData();
    }

    @Override
    protected void initEvent() {
        //返回
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获得数据
    private void getData() {
        showLoadingDialog();
        BroadcastModel.getInstance().getRedPacketGetList(redPacketId, redPacketHash, new HttpAPIModel.HttpAPIListener<RedPacketGetListBean>() {
            @Override
            public void onSuccessResponse(RedPacketGetListBean returnBean) {
                // The loading dialog opened before the request is hidden first on both the success
                // and the failure path.
                hideLoadingDialog();
                if (returnBean.isRet()) {
                    Glide.with(mContext).load(returnBean.getInfo().getAvatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(mBinding.ivUserAvatar);
                    mBinding.tvUserName.setText(String.valueOf(returnBean.getInfo().getUser_nicename()));
                    mBinding.tvTime.setText(TimeHelper.transferLongToDate(Long.valueOf(returnBean.getInfo().getCreate_date())));
                    mBinding.tvDiamondNum.setText(String.format(getString(R.string.red_bag_diamond_number), String.valueOf(returnBean.getInfo().getDemonds())));
                    // The detail line shows the received count over the total after the label: 3
                    // receivers of a 10-packet red packet shows "3/10".
                    mBinding.tvDetail.setText(getString(R.string.red_bag_already_received) + returnBean.getInfo().getReceivers().size() + "/" + returnBean.getInfo().getCount());
                    // Clearing before addAll replaces the rows instead of appending, so a repeated
                    // call doesn't duplicate receivers. notifyDataSetChanged then redraws the
                    // whole list.
                    receiversBeanList.clear();
                    receiversBeanList.addAll(returnBean.getInfo().getReceivers());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastKit.showShort(mContext, returnBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext,errMsg);
            }
        });
    }
}
