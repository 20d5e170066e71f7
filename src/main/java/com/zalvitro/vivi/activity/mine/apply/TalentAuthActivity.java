/*
 * Collects a skill photo, either as the first step of an application or to replace the photo of an
 * existing skill. On start it loads a sample image for the skill id. Tapping the photo area opens
 * a camera-or-gallery popup, and takeSuccess turns the chosen compressed image into a data URI
 * string in base64. The Next button branches on entryType: 0 forwards id and base64 to the
 * packaging screen and closes, while any other value sends base64 straight to modifySkill.
 */
package com.zalvitro.vivi.activity.mine.apply;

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
import com.zalvitro.vivi.databinding.ActivityTalentAuthBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.base.BaseUploadRespBean;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import org.devio.takephoto.model.TResult;

public class TalentAuthActivity extends TakePhotoActivity {
    private ActivityTalentAuthBinding mBinding;
    ChooseCameraWindow mChooseCameraWindow;
    int entryType;//入口类型，如果是0，就是走申请流程
    int id;
    /**
     * Data URI built in takeSuccess. It is null until a photo is taken, which blocks the
     * application path but not modify().
     */
    private String base64;
    private Bitmap bitmap;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_talent_auth);
        // Greys steps two and three so the indicator shows this as the first step.
        mBinding.step.ivNo2.setBackgroundResource(R.drawable.bg_solid_circle_grey);
        mBinding.step.ivNo3.setBackgroundResource(R.drawable.bg_solid_circle_grey);
        mBinding.step.head.tvCenter.setText("技能认证");
    }

    @Override
    protected void initData() {
        getSamplePic();
    }

    private void getSamplePic() {
        PaidanModel.getInstance().getSamplePic(id, new HttpAPIModel.HttpAPIListener<BaseUploadRespBean>() {
            @Override
            public void onSuccessResponse(BaseUploadRespBean model) {
                if (model.isRet()) {
                    // The sample image is loaded from info. On a false ret nothing is shown and no
                    // message appears.
                    GlideUtil.getInstance().load(TalentAuthActivity.this, mBinding.ivExample, model.getInfo());
                }
            }

            @Override
            public void onFailResponse(String msg, int showType) {
                ToastKit.showShort(TalentAuthActivity.this, msg);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.ivTakePhoto.setOnClickListener(view -> {
            SystemBarTintManager mSystemBarTintManager = new SystemBarTintManager(TalentAuthActivity.this);
            // Reuses an open popup. The dismiss listener below clears the field, so the next tap
            // builds a new one with the current navigation bar height.
            if (mChooseCameraWindow == null) {
                mChooseCameraWindow =
                        new ChooseCameraWindow(TalentAuthActivity.this, mSystemBarTintManager.getConfig().getNavigationBarHeight());
            }
            mChooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Calls toBright on the closing popup before dropping the reference.
                    mChooseCameraWindow.toBright();
                    mChooseCameraWindow = null;
                }
            });
            mChooseCameraWindow.setOnPopItemClick(view1 -> {
                switch (view1.getId()) {
                    case R.id.camera_tv:
                        // Either choice reaches takeSuccess when the photo library returns an
                        // image.
                        openCamera(getTakePhoto(), false);
                        break;
                    case R.id.photo_tv:
                        openPick(getTakePhoto(), false);
                        break;
                }
            });
            // NO_GRAVITY with offsets 0,0 anchors the popup at the window's top-left corner. The
            // anchor view only supplies the window.
            mChooseCameraWindow.showAtLocation(mBinding.ivTakePhoto, Gravity.NO_GRAVITY, 0, 0);
        });

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entryType == 0) {
                    // Treats null and empty alike, so the check passes only after takeSuccess has
                    // set base64.
                    if (base64 == null || base64.equals("")) {
                        ToastKit.showShort(TalentAuthActivity.this, "请上传照片再点击下一步");
                        return;
                    }
                    // Finishing right after navigating removes this step from the back stack, so
                    // Back from the packaging screen does not return here.
                    ArouteHelper.goFillPacking(id, base64, 0).navigation();
                    finish();
                } else {
                    // Any nonzero entryType edits the existing skill directly, even if no new
                    // photo was taken.
                    modify();
                }
            }
        });

        mBinding.step.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        mBinding.ivTakePhoto.setImageBitmap(FileUtil.getLoacalBitmap(result.getImage().getCompressPath()));
        // The preview and the base64 string come from two separate decodes of the same compressed
        // file.
        bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        // Prepending the data URI header to the output of bitmap2Base64 makes base64 a complete
        // data URI string.
        base64 = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        mBinding.tvUpload.setVisibility(View.GONE);
    }

    private void modify() {
        showLoadingDialog();
        // Passes -1 for price and price type. ModifyTalentActivity sends real values in those
        // positions when changing the price.
        PaidanModel.getInstance().modifySkill(id, "", "", base64, -1, -1, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(TalentAuthActivity.this, "修改成功");
                    finish();
                } else {
                    ToastKit.showShort(TalentAuthActivity.this, "修改失败");
                }
            }

            @Override
            public void onFailResponse(String msg, int showType) {
                hideLoadingDialog();
                ToastKit.showShort(TalentAuthActivity.this, msg);
            }
        });
    }
}
