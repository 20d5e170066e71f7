/*
 * Shows a live room's user list and administrator list side by side, and lets the operator grant
 * or revoke administrator rights from either list. Both lists are refetched from BroadcastModel on
 * every onResume and after every successful change. A successful change also posts an EventBus
 * event carrying the affected user id. The room id comes from the launch intent, or from the
 * numeric config channel when no extra is given. It is passed on to the search screen, which
 * changes administrators the same way.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastAdministratorAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastAdministratorBinding;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BroadcastAdministratorActivity extends BaseActivity {

    /**
     * Intent extra key for the int room id; actionStart writes it and initData reads it.
     */
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";

    /**
     * Result code set when the user leaves through the back arrow; the intent that launched this
     * screen is returned unchanged as the result data.
     */
    public static final int RESULT_CODE = 202;

    private ActivityBroadcastAdministratorBinding mBinding;
    private Context mContext;

    /**
     * Two instances of the same adapter class; the last constructor argument is 0 for the user
     * list and 1 for the administrator list.
     */
    private BroadcastAdministratorAdapter broadcastAdministratorAdapter, broadcastUserAdapter;

    //直播间ID
    private int room_id;

    /**
     * 用户列表
     */
    private List<BroadcastUserBean.InfoBean> userList = new ArrayList<>();

    /**
     * 管理员列表
     */
    private List<BroadcastUserBean.InfoBean> administratorList = new ArrayList<>();

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_administrator);
    }

    @Override
    protected void initData() {
        mContext = this;

        // Without the extra, config().mChannel is parsed as an int, so that string must be numeric
        // or Integer.parseInt throws NumberFormatException.
        room_id = getIntent().hasExtra(KEY_ROOM_ID)
                ? getIntent().getIntExtra(KEY_ROOM_ID, 0)
                : Integer.parseInt(config().mChannel);

        // The adapter keeps a reference to userList; the fetch methods clear and refill this same
        // list object and then notify, so the field must not be reassigned.
        broadcastUserAdapter = new BroadcastAdministratorAdapter(mContext, userList, 0);
        mBinding.rvUserList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvUserList.setAdapter(broadcastUserAdapter);

        broadcastAdministratorAdapter = new BroadcastAdministratorAdapter(mContext, administratorList, 1);
        mBinding.rvAdministratorList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvAdministratorList.setAdapter(broadcastAdministratorAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        broadcastUserAdapter.setOnItemClickListener(new BroadcastAdministratorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastUserBean.InfoBean infoBean) {
                // A user row with type 1 is treated as an administrator, so a click toggles it:
                // type 1 requests 0 (revoke) and any other type requests 1 (grant).
                if (infoBean.getType() == 1) {
                    //取消管理员
                    setRoomAdministrator(infoBean.getUser_id(), 0);
                } else {
                    //设置管理员
                    setRoomAdministrator(infoBean.getUser_id(), 1);
                }
            }
        });

        broadcastAdministratorAdapter.setOnItemClickListener(new BroadcastAdministratorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastUserBean.InfoBean infoBean) {
                // Every click in the administrator list requests removal (type 0).
                setRoomAdministrator(infoBean.getUser_id(), 0);
            }
        });

        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets the same room id. Changes made there show up here on
                // return because onResume refetches both lists.
                BroadcastAdministratorSearchActivity.actionStart(mContext,room_id);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are reloaded each time the screen comes to the front, including the first
        // time after initData.
        getBroadcastUserList();
        getBroadcastAdministrator();
    }

    /**
     * 设置为管理员or取消管理员
     * type = 1 为设置管理员
     * type = 0 为取消管理员
     */
    private void setRoomAdministrator(final int userId, final int type) {
        showLoadingDialog();
        // The request carries only the user id and the type; room_id is not part of this call.
        BroadcastModel.getInstance().setRoomAdministrator(userId, type, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean();
                    broadcastMessageBean.setUid(userId);
                    // The event is posted to the default EventBus under a string key, and only the
                    // uid is set on the message.
                    EventBus.getDefault().post(new BaseEventBusEvent<>("SEND_USER_REFRESH_BROADCAST_EVENT", broadcastMessageBean));
                    //刷新列表
                    getBroadcastUserList();
                    // Both lists are refetched so that their rows and counts show the server state
                    // after the change.
                    getBroadcastAdministrator();
                } else {
                    // When ret is false, the server's error text is shown in a long toast and both
                    // lists stay as they were.
                    ToastKit.showLong(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showLong(mContext, errorMsg);
            }
        });
    }

    /**
     * 获取直播间用户列表
     */
    private void getBroadcastUserList() {
        showLoadingDialog();
        BroadcastModel.getInstance().getBroadcastUsersList(room_id, new HttpAPIModel.HttpAPIListener<BroadcastUserBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserBean broadcastUserBean){
                hideLoadingDialog();
                if (broadcastUserBean.isRet()) {
                    userList.clear();
                    // The list is replaced rather than appended, so repeated refreshes never
                    // duplicate rows.
                    userList.addAll(broadcastUserBean.getInfo());
                    // The count text fills the room_online_number format with the list size as a
                    // string; for example, 12 users gives "12" in the first format slot.
                    mBinding.tvUserNum.setText(String.format(getResources().getString(R.string.room_online_number), String.valueOf(userList.size())));
                    broadcastUserAdapter.notifyDataSetChanged();
                } else {
                    // When ret is false, only a toast is shown; the list and the count text keep
                    // their previous values.
                    ToastKit.showShort(mContext, broadcastUserBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 获取直播间管理员列表
     */
    private void getBroadcastAdministrator() {
        showLoadingDialog();
        BroadcastModel.getInstance().getBroadcastAdministratorList(room_id, new HttpAPIModel.HttpAPIListener<BroadcastUserBean>() {
            @Override
            public void onSuccessResponse(BroadcastUserBean broadcastUserBean) {
                hideLoadingDialog();
                if (broadcastUserBean.isRet()) {
                    administratorList.clear();
                    administratorList.addAll(broadcastUserBean.getInfo());
                    // Same as the user count, using room_administrators_number and the
                    // administrator list size.
                    mBinding.tvAdministratorsNum.setText(String.format(getResources().getString(R.string.room_administrators_number), String.valueOf(administratorList.size())));
                    broadcastAdministratorAdapter.notifyDataSetChanged();
                } else {
                    ToastKit.showShort(mContext, broadcastUserBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });
    }
    /**
     * Starts this screen with a plain startActivity call, carrying the room id under KEY_ROOM_ID.
     */
    public static void actionStart(Context activity, int room_id) {
        Intent intent = new Intent(activity, BroadcastAdministratorActivity.class);
        intent.putExtra(BroadcastAdministratorActivity.KEY_ROOM_ID, room_id);
        activity.startActivity(intent);
    }
}
