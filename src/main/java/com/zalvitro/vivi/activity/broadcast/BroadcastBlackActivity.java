/*
 * Shows the user's blacklist, fetched from the server, in a vertical list. When the list is empty,
 * a hint view is shown instead. Tapping an entry removes it on the server and then reloads the
 * whole list. The back bar button returns RESULT_CODE with the launching intent. actionStart is a
 * helper that launches the screen with a room id.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastBlackAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastBlackBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBlackListBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class BroadcastBlackActivity extends BaseActivity {
    private ActivityBroadcastBlackBinding mBinding;
    private BroadcastBlackAdapter broadcastBlackAdapter;
    private Context mContext;
    private List<BroadcastBlackListBean.InfoBean> beanList = new ArrayList<>();
    /**
     * Room id taken from the intent, or derived from the configured channel when the extra is
     * absent.
     */
    private int room_id;

    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    /**
     * Result code set when the user leaves through the back bar button.
     */
    public static final int RESULT_CODE = 203;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_black);
    }

    @Override
    protected void initData() {
        mContext = this;
        // When KEY_ROOM_ID is absent, the default comes from config().mChannel. For example, a
        // channel of "12" gives 12, and an empty or null channel gives -1.
        room_id = getIntent().getIntExtra(KEY_ROOM_ID, TextUtils.isEmpty(config().mChannel) ? -1 : Integer.parseInt(config().mChannel));
        broadcastBlackAdapter = new BroadcastBlackAdapter(mContext, beanList);
        mBinding.rvBlackList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvBlackList.setAdapter(broadcastBlackAdapter);

        getBroadcastBlackList();
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the launching intent unchanged, so the caller receives RESULT_CODE with
                // its own extras.
                Intent intent = getIntent();
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        broadcastBlackAdapter.setOnItemClickListener(new BroadcastBlackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastBlackListBean.InfoBean bean) {
                // A tap removes the entry straight away, using the bean's id.
                delBlackList(bean.getId());
            }
        });
    }

    /**
     * Runs without a loading dialog. On success the list is fetched again from the server rather
     * than having the entry removed locally.
     */
    private void delBlackList(int id) {
        BroadcastModel.getInstance().delBlackList(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                if (response.isRet()) {
                    getBroadcastBlackList();
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    private void getBroadcastBlackList() {
        showLoadingDialog();
        BroadcastModel.getInstance().getBlackList(new HttpAPIModel.HttpAPIListener<BroadcastBlackListBean>() {
            @Override
            public void onSuccessResponse(BroadcastBlackListBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    // Clearing before addAll means a reload replaces the list instead of appending
                    // duplicates.
                    beanList.clear();
                    beanList.addAll(response.getInfo());
                    broadcastBlackAdapter.notifyDataSetChanged();

                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
                // This runs after both branches, so when the server reports failure, the previous
                // contents decide whether the list or the hint is shown.
                if (beanList.size() > 0) {
                    mBinding.rvBlackList.setVisibility(View.VISIBLE);
                    mBinding.tvHint.setVisibility(View.GONE);
                } else {
                    mBinding.rvBlackList.setVisibility(View.GONE);
                    mBinding.tvHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                // On a network failure only a toast is shown, and the list and hint visibility
                // stay as they were.
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Uses startActivity, so the result set by the back bar button is not delivered to a caller
     * launched this way.
     */
    public static void actionStart(Context context, int roomId) {
        Intent intent = new Intent(context, BroadcastBlackActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        context.startActivity(intent);
    }
}
