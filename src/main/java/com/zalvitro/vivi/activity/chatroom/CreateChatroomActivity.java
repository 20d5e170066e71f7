/*
 * Creates a group chat from a name, a summary, an optional cover image and a join-review switch,
 * then opens the new group's conversation. The cover comes from the camera or gallery through the
 * inherited take-photo flow. takeSuccess encodes the compressed file as a base64 data URI, and
 * upLoad sends it and stores the returned url in thumb_url. The create button reads thumb_url at
 * tap time, so a cover only counts if its upload has succeeded before the tap.
 */
package com.zalvitro.vivi.activity.chatroom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityCreateChatroomBinding;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.UpImgBean;
import com.zalvitro.vivi.model.bean.im_group.CreateGroupBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.devio.takephoto.model.TResult;

/**
 * 创建群聊
 */
public class CreateChatroomActivity extends TakePhotoActivity {
    private ActivityCreateChatroomBinding mBinding;
    /**
     * Logged-in user, read in initData; its uni_id is sent with the create request.
     */
    private LoginInfoBean.InfoBean infoBean;
    /**
     * Stays null until an upload succeeds, so a group created without a cover sends null; a later
     * failed upload keeps the previous url.
     */
    private String thumb_url=null;
    /**
     * Created lazily on a thumbnail tap and cleared on dismiss, so each tap after a dismiss builds
     * a fresh window.
     */
    ChooseCameraWindow mChooseCameraWindow;
    private Bitmap bitmap;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_chatroom);
        mBinding.head.tvCenter.setText("创建群聊");
    }

    @Override
    protected void initData() {
        infoBean= UserInfoHelper.getLoginUserInfo(this);
    }

    @Override
    protected void initEvent() {
        mBinding.head.barLeftImg.setOnClickListener(v -> finish());

        // The review switch is sent as 1 when checked and 0 otherwise.
        mBinding.btnCreate.setOnClickListener(v -> ImGroupModel.getInstance().createGroup(mBinding.edtGroupName.getText().toString(), infoBean.getUni_id(), mBinding.edtGroupSummary.getText().toString(), thumb_url, mBinding.switchApply.isChecked() ? 1 : 0, new HttpAPIModel.HttpAPIListener<CreateGroupBean>() {
            @Override
            public void onSuccessResponse(CreateGroupBean responseObject) {
                if (responseObject.isRet()) {
                    ToastKit.showShort(CreateChatroomActivity.this, "创建成功");
                    // This form finishes before the conversation starts, so backing out of the
                    // conversation does not return here; the group's unique_id is the conversation
                    // target.
                    CreateChatroomActivity.this.finish();
                    Conversation.ConversationType conversationType= Conversation.ConversationType.GROUP;
                    String targetId=""+responseObject.getInfo().getUnique_id();
                    String title=responseObject.getInfo().getTitle();
                    RongIM.getInstance().startConversation(CreateChatroomActivity.this,conversationType,targetId,title,null);
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorNo) {
                ToastKit.showShort(CreateChatroomActivity.this, failMsg);
            }
        }));

        mBinding.ivThumb.setOnClickListener(v -> {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            if (mChooseCameraWindow == null) {
                mChooseCameraWindow = new ChooseCameraWindow(CreateChatroomActivity.this, tintManager.getConfig().getNavigationBarHeight());
            }
            // Listeners are attached again on every tap, including to a window that is being
            // reused.
            mChooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChooseCameraWindow.toBright();
                    mChooseCameraWindow = null;
                }
            });
            // Only the camera and photo items act, and any other id is ignored; the camera call
            // passes true to the take-photo helper.
            mChooseCameraWindow.setOnPopItemClick(v1 -> {
                switch (v1.getId()) {
                    case R.id.camera_tv:
                        openCamera(getTakePhoto(), true);
                        break;
                    case R.id.photo_tv:
                        openPick(getTakePhoto());
                        break;
                }
            });
            mChooseCameraWindow.showAtLocation(mBinding.ivThumb, Gravity.NO_GRAVITY, 0, 0);
        });

        // The label follows the switch: checked shows that join review is on, unchecked that it is
        // off.
        mBinding.switchApply.setOnClickListener(v -> mBinding.tvApply.setText(mBinding.switchApply.isChecked() ? "开启加群审核" : "关闭加群审核"));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Decodes the compressed image rather than the original, so the smaller file is what gets
        // uploaded.
        bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        String content ="data:image/png;base64,"+ ImgUtils.bitmap2Base64(bitmap);
        // The preview loads its own bitmap from the same path, which is why the decoded bitmap can
        // be recycled right after encoding without blanking the thumbnail.
        mBinding.ivThumb.setImageBitmap(FileUtil.getLoacalBitmap(result.getImage().getCompressPath()));
        bitmap.recycle();
        upLoad(content);
    }

    private void upLoad(String bitmap64) {
        showLoadingDialog();
        // The loading dialog is hidden in both callbacks; a response with ret false leaves
        // thumb_url unchanged and shows no message.
        UserModel.getInstance().upImg(bitmap64, new HttpAPIModel.HttpAPIListener<UpImgBean>() {
            @Override
            public void onSuccessResponse(UpImgBean responseObject) {
                hideLoadingDialog();
                if (responseObject.isRet()) {
                    thumb_url=responseObject.getInfo();
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errorNo) {
                hideLoadingDialog();
                ToastKit.showShort(CreateChatroomActivity.this, failMsg+", 上传图片失败，请重新上传");
            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }
}
