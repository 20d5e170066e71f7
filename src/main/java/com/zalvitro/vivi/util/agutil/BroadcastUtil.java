/*
 * Routes the user into voice rooms. Each public entry point first checks the record-audio
 * permission, then loads room data from BroadcastModel and asks for confirmation or a password
 * through dialogs. It finally calls enterBroadcast, whose success hands the room info to
 * goToLiveRoomActivity. One shared instance holds a single loading dialog, which every request
 * shows before its network call and hides in both callbacks. Leaving the current room is signalled
 * by posting LEAVE_ROOM on the default EventBus before the new room is fetched, and joining by
 * posting JOIN_ROOM with the room info.
 */
package com.zalvitro.vivi.util.agutil;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.CreateRoomActivity;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.dialog.broadcast.BroadcastEditTextYesNoDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

public class BroadcastUtil {
    /**
     * Created lazily on the first getInstance call and reused after that, so every caller shares
     * the loading dialog below.
     */
    private static BroadcastUtil instance;
    /**
     * Holds at most one dialog, bound to the context it was built with.
     */
    protected Dialog loadingDialog;

    public static BroadcastUtil getInstance() {
        if(instance == null) {
            instance = new BroadcastUtil();
        }
        return instance;
    }

    protected void showLoadingDialog(Context context) {
        // A dialog built for a different context is dismissed and replaced, so the spinner appears
        // over the caller's screen; a dialog already built for the same context is reused.
        if (loadingDialog == null || !context.equals(loadingDialog.getContext())) {
            hideLoadingDialog();
            loadingDialog = new Dialog(context, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing guard means overlapping requests do not show the same dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        // Does nothing when no dialog has been built yet or it is already hidden.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void getRoomInfo(Context context,int roomId) {
        // hasPermission returns true when the permission is missing. In that case both permissions
        // are requested and the room is not loaded, so the caller must run this again after the
        // user grants them.
        if(hasPermission(context,Manifest.permission.RECORD_AUDIO)) {
            checkSelfPermission(context,Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);
            checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
        } else {
            showLoadingDialog(context);
            BroadcastModel.getInstance().getInfo(roomId, new HttpAPIModel.HttpAPIListener<RoomInfoBean>() {
                @Override
                public void onSuccessResponse(RoomInfoBean result) {
                    hideLoadingDialog();
                    if (result.isRet()) {
                        // An is_private value of 1 marks the room as locked, which enterRoom uses
                        // to decide whether to ask for a password.
                        enterRoom(context, result.getInfo().getId(), result.getInfo().getMaster_id(), result.getInfo().getIs_private() == 1);
                    } else {
                        ToastKit.showShort(context, result.getErrMsg());
                    }
                }
                @Override
                public void onFailResponse(String error, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(context, error);
                }
            });
        }
    }
    /**
     * 进入自己房间
     */
    public void enterMyRoom(Context context) {
        if(hasPermission(context,Manifest.permission.RECORD_AUDIO)){
            checkSelfPermission(context,Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);
            checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
        }else{
            // Returns silently when no login info is stored.
            LoginInfoBean.InfoBean info = UserInfoHelper.getLoginUserInfo(context);
            if (info == null) {
                return;
            }
            // A real_authed value of 0 opens the verification screen instead of a room.
            if (info.getReal_authed()==0){
                AuthMainActivity.actionStart(context);
                return;
            }
            String mChannel = AppClient.getInstance().getWorkerThread().getEngineConfig().mChannel;
            boolean isOneselfChannel = AppClient.getInstance().getWorkerThread().getEngineConfig().isOneselfChannel;
            // An empty channel means the engine is not in a room, so the user's own room is
            // fetched at once. Otherwise the user must first confirm leaving the current room.
            if (TextUtils.isEmpty(mChannel)) {
                getMyBroadcast(context);
            }else {
                new BroadcastYesNoDialog().show(context, "提示", "您确定要切换房间吗", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // LEAVE_ROOM is posted before the fetch so that subscribers can leave the
                        // current room before the user's own room is requested.
                        EventBus.getDefault().post(new BaseEventBusEvent<>("LEAVE_ROOM", null));
                        getMyBroadcast(context);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * 切换房间
     */
    public void enterRoom(Context context, int roomId, int uId, boolean hasPassword) {
        String mChannel = AppClient.getInstance().getWorkerThread().getEngineConfig().mChannel;
        // Guests get their stored guest info. If neither kind of info is available, the method
        // does nothing.
        LoginInfoBean.InfoBean userInfo = AppClient.getInstance().isLogin() ? UserInfoHelper.getLoginUserInfo(context) :  UserInfoHelper.getGuestLoginUserInfo(context);
        if(userInfo != null) {
            if (TextUtils.isEmpty(mChannel)) {
                // The room owner is never asked for a password. For example, uId 42 with a current
                // user id of 42 enters with an empty password even when hasPassword is true.
                if (uId == userInfo.getId()) {
                    enterBroadcast(context, roomId, "");
                } else {
                    if (hasPassword) {
                        showEnterPassword(context, roomId);
                    } else {
                        enterBroadcast(context, roomId, "");
                    }
                }
            }else {
                // The same owner and password decision runs only after the user confirms the
                // switch; cancelling leaves the current room untouched.
                new BroadcastYesNoDialog().show(context, "提示", "您确定要切换房间吗", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().post(new BaseEventBusEvent<>("LEAVE_ROOM", null));
                        if (uId == userInfo.getId()) {
                            enterBroadcast(context, roomId, "");
                        } else {
                            if (hasPassword) {
                                showEnterPassword(context, roomId);
                            } else {
                                enterBroadcast(context, roomId, "");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    private void showEnterPassword(Context context, int roomId) {
        new BroadcastEditTextYesNoDialog().show(context, "房间已上锁", "请输入4位密码", new BroadcastEditTextYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm(String result) {
                // The typed text is sent unchanged as the password, and the server's response
                // decides whether entry succeeds.
                enterBroadcast(context, roomId, result);
            }
            @Override
            public void onCancel() {
            }
        });
    }

    private void enterBroadcast(Context context, int broadcastId, String password) {
        showLoadingDialog(context);
        // Owners and unlocked rooms pass an empty password here.
        BroadcastModel.getInstance().enterBroadcast(broadcastId, password, new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean result) {
                hideLoadingDialog();
                // Only a ret of true moves on to the room; otherwise the server's error message is
                // shown.
                if(result.isRet()) {
                    goToLiveRoomActivity(context, result.getInfo());
                }else{
                    ToastKit.showShort(context, result.getErrMsg());
                }
            }
            @Override
            public void onFailResponse(String error, int code) {
                hideLoadingDialog();
                ToastKit.showShort(context, error);
            }
        });
    }

    private void getMyBroadcast(Context context) {
        showLoadingDialog(context);
        BroadcastModel.getInstance().getMyBroadcast(new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean result) {
                hideLoadingDialog();
                if(result.isRet()) {
                    // A successful response with no info means the user has no room yet, so the
                    // create-room screen opens instead.
                    if(result.getInfo() != null) {
                        enterBroadcast(context, result.getInfo().getId(),"");
                    }else{
                        CreateRoomActivity.actionStart(context);
                    }
                }else{
                    ToastKit.showShort(context, result.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String error, int code) {
                hideLoadingDialog();
                ToastKit.showShort(context, error);
            }
        });
    }

    public void goToLiveRoomActivity(Context context,BroadcastBean.InfoBean broadcastBean) {
        // MainActivity is opened with argument 0 before JOIN_ROOM is posted. The entry is logged
        // only when room info is present, but JOIN_ROOM is posted even with null info.
        MainActivity.gotoMain(context,0);
        Log.i("devlog","发出JOIN_ROOM通知");
        EventBus.getDefault().post(new BaseEventBusEvent<>("JOIN_ROOM", broadcastBean));
        if (broadcastBean != null){
            log(broadcastBean.getId());
        }
    }

    // 缺少该权限时返回true
    public boolean hasPermission(Context context,String path){
        // For example, a denied RECORD_AUDIO permission gives true here.
        return ContextCompat.checkSelfPermission(context,path) != PackageManager.PERMISSION_GRANTED;
    }
    // 获取麦克风权限和文件读取权限
    public boolean checkSelfPermission(Context context,String permission, int requestCode) {
        // The context must be an Activity, because it is cast for the request. The user's answer
        // arrives later in that Activity's onRequestPermissionsResult with the given request code,
        // and false is returned in the meantime.
        if (ContextCompat.checkSelfPermission(context,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{permission},
                    requestCode);
            return false;
            // 已经获取权限
        } else {
            return true;
        }
    }


    // 记录进入房间的日志
    private void log(int broadcastId){
        // Both callbacks are empty, so a failed log call has no effect on entering the room.
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_ENTER_ROOM, broadcastId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {

            }

            @Override
            public void onFailResponse(String error, int code) {

            }
        });
    }
}
