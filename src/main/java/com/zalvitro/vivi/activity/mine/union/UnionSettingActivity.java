/*
 * Settings screen for a union the user leads: it shows the union's thumbnail, its name and a red
 * tip when applications are pending, all taken from routed extras. Rows open the
 * pending-application list and the name editor. Tapping the avatar opens a camera-or-gallery
 * popup, and the chosen photo is sent to the server as a base64 data URI under the field "thumb".
 * Name changes come back through a ModifyUnionEvent on the default EventBus. The activity
 * registers for it in initView and unregisters in onDestroy.
 */
package com.zalvitro.vivi.activity.mine.union;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityUnionSettingBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.union.ModifyUnionEvent;
import com.zalvitro.vivi.model.UnionModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公会设置
 */
public class UnionSettingActivity extends TakePhotoActivity {

    private ActivityUnionSettingBinding mBinding;

    // Filled in by UnionSettingActivity$$ARouter$$Autowired
    String url;
    String name;
    int apply_count;
    int union_id;

    /**
     * Created on the first tap and set back to null on dismiss, so the next tap after a dismiss
     * builds a new popup.
     */
    ChooseCameraWindow mChooseCameraWindow;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_union_setting);
        // Needed for getModifyName to get events; it pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        GlideUtil.getInstance().load(this, mBinding.circleView, url);
        mBinding.head.tvCenter.setText("设置");
        mBinding.tvName.setText(name);
        // apply_count comes only from the launch extras and is not refreshed on this screen.
        if (apply_count>0){
            mBinding.ivRedTips.setVisibility(View.VISIBLE);
        }else {
            mBinding.ivRedTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());

        mBinding.llApply.setOnClickListener(v -> {
            ArouteHelper.goApplyUnion(union_id).navigation();
        });

        // Passes the name currently shown, which getModifyName keeps up to date, so the editor
        // starts from the latest name.
        mBinding.llName.setOnClickListener(v ->
                ArouteHelper.goEditUnionName(union_id, mBinding.tvName.getText().toString()).navigation()
        );

        mBinding.circleView.setOnClickListener(v -> {
            SystemBarTintManager tintManager = new SystemBarTintManager(UnionSettingActivity.this);
            if (mChooseCameraWindow == null) {
                // The navigation bar height is read from the system bar config and handed to the
                // popup.
                mChooseCameraWindow = new ChooseCameraWindow(UnionSettingActivity.this, tintManager.getConfig().getNavigationBarHeight());
            }
            // The listener is set again on every tap; on dismiss it calls toBright and drops the
            // reference.
            mChooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChooseCameraWindow.toBright();
                    mChooseCameraWindow = null;
                }
            });
            // Only the camera and photo items start a take; clicks on any other view id are
            // ignored.
            mChooseCameraWindow.setOnPopItemClick((View v1) -> {
                switch (v1.getId()) {
                    case R.id.camera_tv:
                        openCamera(getTakePhoto(), true);
                        break;
                    case R.id.photo_tv:
                        openPick(getTakePhoto());
                        break;
                }
            });
            // NO_GRAVITY with offsets 0,0 places the popup at the top-left of the window that
            // holds circleView.
            mChooseCameraWindow.showAtLocation(mBinding.circleView, Gravity.NO_GRAVITY, 0, 0);
        });

        mBinding.btnDismiss.setOnClickListener(v->{
            // Dissolving is not requested from the server; the dialog only shows a message, and
            // confirming does nothing.
            new BroadcastYesDialog().show(this, "提示", "请联系工作人员进行解散公会", new BroadcastYesDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // recycle below applies only to bitmap, the one decoded here for encoding. The view is given
        // the bitmap returned by FileUtil.
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        // This full data-URI string, prefix included, is the value that upLoad sends.
        String imageDataUri = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        mBinding.circleView.setImageBitmap(FileUtil.getLoacalBitmap(result.getImage().getCompressPath()));
        bitmap.recycle();
        // The preview is set and the encoding bitmap released before the upload starts, so the
        // view changes even if the request later fails.
        upLoad(imageDataUri);
    }

    /**
     * 上传修改头像
     */
    private void upLoad(String base64) {
        showLoadingDialog();
        // Sends field "thumb" with the data URI as its value for this union_id.
        UnionModel.getInstance().modifyUnion(union_id, "thumb", base64, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                // isRet() is not checked here, so any successful response shows the success toast.
                ToastKit.showShort(UnionSettingActivity.this, "修改成功");
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(UnionSettingActivity.this, msg);
            }
        });

    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyName(ModifyUnionEvent name) {
        mBinding.tvName.setText(name.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
