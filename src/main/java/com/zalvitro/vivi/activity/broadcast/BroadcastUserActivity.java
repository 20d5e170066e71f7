/*
 * Lists the users of a room that getBroadcastUsersList returns and hands back the one tapped.
 * initData reads the room and seat from the launching Intent, binds userList and rewardList to a
 * BroadcastUserAdapter, and fetches both lists. A tap puts the chosen user and the seat onto the
 * launching Intent, sets RESULT_CODE and finishes. initEvent registers its item listener on the
 * adapter built in initData, so initData has to run first.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastUserAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastUserBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class BroadcastUserActivity extends BaseActivity {

    /**
     * Input extras, written by actionStart and read in initData.
     */
    public final static String KEY_ROOM_ID = "KEY_ROOM_ID";
    public final static String KEY_SEAT_NO = "KEY_SEAT_NO";
    /**
     * Passed to setResult instead of RESULT_OK, so a caller has to compare the result code against
     * this constant.
     */
    public final static int RESULT_CODE = 200;
    /**
     * Extras that carry the picked item and the seat back in the result Intent.
     */
    public final static String KEY_BROADCAST_USER = "KEY_BROADCAST_USER";
    public final static String KEY_BROADCAST_SEAT_NO = "KEY_BROADCAST_SEAT_NO";

    private ActivityBroadcastUserBinding mBinding;
    private Context mContext;
    /**
     * Both lists go to the adapter's constructor and are refreshed in place with clear and addAll,
     * never reassigned.
     */
    private List<BroadcastUserBean.InfoBean> userList = new ArrayList<>();
    private List<RewardGridBean.InfoBean> rewardList = new ArrayList<>();
    private BroadcastUserAdapter broadcastUserAdapter;
    private int room_id;
    private int seat_no;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_user);
    }

    @Override
    protected void initData() {
        mContext = this;
        // Falls back to config().mChannel parsed as an int when no room extra is present; the
        // parse is evaluated even when the extra exists, so a non-numeric channel throws
        // NumberFormatException either way.
        room_id = getIntent().getIntExtra(KEY_ROOM_ID, Integer.parseInt(config().mChannel));
        // Defaults to 0 and is only echoed back in the result.
        seat_no = getIntent().getIntExtra(KEY_SEAT_NO, 0);
        broadcastUserAdapter = new BroadcastUserAdapter(mContext, userList, rewardList);
        mBinding.rvUserList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvUserList.setAdapter(broadcastUserAdapter);
        getBroadcastUserList();
    }

    @Override
    protected void initEvent() {

        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        broadcastUserAdapter.setOnItemClickListener(new BroadcastUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastUserBean.InfoBean item) {
                // Reuses the launching Intent, so the result also keeps any extras it arrived
                // with, such as KEY_ROOM_ID and KEY_SEAT_NO.
                Intent intent = getIntent();
                intent.putExtra(KEY_BROADCAST_USER, item);
                intent.putExtra(KEY_BROADCAST_SEAT_NO, seat_no);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }


    private void getBroadcastUserList() {
        showLoadingDialog();
        BroadcastModel.getInstance().getBroadcastUsersList(
                room_id,
                new HttpAPIModel.HttpAPIListener<BroadcastUserBean>() {
                    @Override
                    public void onSuccessResponse(BroadcastUserBean broadcastUserBean) {
                        hideLoadingDialog();
                        // On isRet false both lists and the adapter keep their previous contents,
                        // and only getErrMsg is shown.
                        if (broadcastUserBean.isRet()) {
                            userList.clear();
                            userList.addAll(broadcastUserBean.getInfo());
                            rewardList.clear();
                            rewardList.addAll(broadcastUserBean.getRewards());
                            broadcastUserAdapter.notifyDataSetChanged();
                        } else {
                            ToastKit.showShort(mContext, broadcastUserBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailResponse(String failMessage, int errorCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(mContext, failMessage);
                    }
                }
        );
    }

    /**
     * Puts the room and seat under the keys initData reads; a room id given here takes precedence
     * over the mChannel fallback.
     */
    public static void actionStart(Context context, int room_id, int seat_no) {
        Intent intent = new Intent(context, BroadcastUserActivity.class);
        intent.putExtra(KEY_ROOM_ID, room_id);
        intent.putExtra(KEY_SEAT_NO, seat_no);
        context.startActivity(intent);
    }


}
