/*
 * Collects identity photos plus a typed name and ID number for a manual identity check, uploading
 * each photo as soon as it is taken and sending the text fields in a separate call at the end.
 * Tapping one of four image slots records the slot in KEY_PHOTO and opens a camera-or-gallery
 * popup, and the photo library then calls takeSuccess, which Base64-encodes the image and uploads
 * it through authArtificialPhoto. A successful upload shows the returned image in its slot,
 * remembers the encoded photo and re-runs changePostBtn, which the two text watchers also call to
 * decide whether submit is enabled. Submit calls authArtificial with only the name and number.
 */
package com.zalvitro.vivi.activity.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityAuthArtificialBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.PhotoUpBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import org.devio.takephoto.model.TResult;

public class AuthArtificialActivity extends TakePhotoActivity {
    private Context mContext;
    private ActivityAuthArtificialBinding mBinding;
    private ChooseCameraWindow chooseCameraWindow;
    /**
     * Each holds the encoded data string that was uploaded for its slot, not the server's reply;
     * changePostBtn reads frontPhoto and backPhoto.
     */
    private String frontPhoto;
    private String backPhoto;
    private String handheldPhoto;
    private String halfBodyPhoto;
    /**
     * Slot of the photo being taken: 0 front (ivIdcard, frontPhoto), 1 back (ivIdcardBack,
     * backPhoto), 2 ivIdcardBansheng (handheldPhoto), 3 ivBansheng (halfBodyPhoto). It is read in
     * takeSuccess to pick the upload argument and again in the upload reply to pick the ImageView
     * to fill.
     */
    private int KEY_PHOTO=0;
    @Override
    protected void initView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_auth_artificial);
        StyleConfig.setAndroidNativeLightStatusBar(this,true);

        SpannableString spannableString = new SpannableString("拍摄时，请确保身份证：边框完整、字体清晰、亮度均匀");
        // The string is 25 characters long, so the range 10 to 25 colors everything from the 11th
        // character to the end; INCLUSIVE_EXCLUSIVE only matters if text is later inserted at the
        // span's edges.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8835F3")),10, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvHint.setText(spannableString);
    }
    @Override
    protected void initData() {
        // mContext stays null until this runs, and the toasts, image loads and dialogs in the
        // callbacks below all use it.
        mContext=this;
    }
    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both watchers re-check the submit rule after every edit, so typing into or clearing
        // either field toggles the button at once.
        mBinding.etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                changePostBtn();
            }
        });
        mBinding.etIdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                changePostBtn();
            }
        });
        // All four slots open the same chooser; the index stored first is the only thing that
        // tells takeSuccess which upload argument to fill.
        mBinding.ivIdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KEY_PHOTO=0;
                showUpLoadChoose();
            }
        });
        mBinding.ivIdcardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KEY_PHOTO=1;
                showUpLoadChoose();
            }
        });
        mBinding.ivIdcardBansheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KEY_PHOTO=2;
                showUpLoadChoose();
            }
        });
        mBinding.ivBansheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KEY_PHOTO=3;
                showUpLoadChoose();
            }
        });
        // Both fields are read untrimmed at tap time and passed on as they are.
        mBinding.tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName=mBinding.etRealName.getText().toString();
                String cardId=mBinding.etIdCardNumber.getText().toString();
                authArtificial(realName,cardId);
            }
        });
    }
    /**
     * Creates the chooser popup on first use, sized with the navigation bar height, and
     * re-attaches both listeners on every call. Dismissing it calls toBright and clears the field,
     * so the next tap builds a new window. It is always shown over ivIdcard at offset 0,0 with
     * NO_GRAVITY, whichever slot was tapped.
     */
    private void showUpLoadChoose() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        if (chooseCameraWindow == null) {
            chooseCameraWindow = new ChooseCameraWindow(this, tintManager.getConfig().getNavigationBarHeight());
        }
        chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseCameraWindow.toBright();
                chooseCameraWindow = null;
            }
        });
        chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
            @Override
            public void onPopItemClick(View v) {
                // Camera and gallery both go through the TakePhotoActivity helpers with
                // getTakePhoto(); the result comes back through takeSuccess, takeFail or
                // takeCancel, and any other view id does nothing.
                switch (v.getId()) {
                    case R.id.camera_tv:
                        openCamera(getTakePhoto(),true);
                        break;
                    case R.id.photo_tv:
                        openPick(getTakePhoto());
                        break;
                    default:
                        break;
                }
            }
        });
        chooseCameraWindow.showAtLocation(mBinding.ivIdcard, Gravity.NO_GRAVITY, 0, 0);
    }
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed copy made by the photo library, decodes it and prefixes the Base64
        // text with a PNG data URI header; the Bitmap is recycled right after encoding because
        // only the string is kept.
        String compress = result.getImage().getCompressPath();
        Bitmap bitmap = BitmapFactory.decodeFile(compress);
        String base64 = "data:image/png;base64,"+ImgUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        // Exactly one of the four upload arguments carries the data and the rest are empty
        // strings, e.g. KEY_PHOTO 1 sends ("", data, "", "").
        switch (KEY_PHOTO){
            case 0:
                // frontPhoto, backPhoto, handheldPhoto and halfBodyPhoto are set only once the
                // upload reply confirms the photo.
                authArtificialPhoto(base64,"","","");
                break;
            case 1:
                authArtificialPhoto("",base64,"","");
                break;
            case 2:
                authArtificialPhoto("","",base64,"");
                break;
            case 3:
                authArtificialPhoto("","","",base64);
                break;
            default:break;
        }
    }
    /**
     * Failure and cancel only delegate, so the slot image, its field and KEY_PHOTO stay as they
     * were.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Uploads one photo through UserModel.authArtificial with name and number left empty and one
     * image argument filled. The loading dialog is hidden on every reply path. On success the
     * ImageView chosen by KEY_PHOTO loads the returned info string; a refused reply toasts the
     * server message and a network failure toasts the tip, both leaving every field unchanged.
     */
    private void authArtificialPhoto(final String idcard,final String idCardBack,final String handheld,final String bsidcard){
        showLoadingDialog();
        UserModel.getInstance().authArtificial("","",idcard,idCardBack,handheld,bsidcard, new HttpAPIModel.HttpAPIListener<PhotoUpBean>() {
            @Override
            public void onSuccessResponse(PhotoUpBean response) {
                hideLoadingDialog();
                if (response.isRet()){
                    switch (KEY_PHOTO){
                        case 0:
                            GlideUtil.getInstance().load(mContext,mBinding.ivIdcard,response.getInfo());
                            break;
                        case 1:
                            GlideUtil.getInstance().load(mContext,mBinding.ivIdcardBack,response.getInfo());
                            break;
                        case 2:
                            GlideUtil.getInstance().load(mContext,mBinding.ivIdcardBansheng,response.getInfo());
                            break;
                        case 3:
                            GlideUtil.getInstance().load(mContext,mBinding.ivBansheng,response.getInfo());
                            break;
                        default:break;
                    }
                    // Only the argument that carried data is non-empty, so one field is replaced,
                    // and a retake of the same slot overwrites it.
                    if (!TextUtils.isEmpty(idcard)) frontPhoto=idcard;
                    if (!TextUtils.isEmpty(idCardBack)) backPhoto=idCardBack;
                    if (!TextUtils.isEmpty(handheld)) handheldPhoto=handheld;
                    if (!TextUtils.isEmpty(bsidcard)) halfBodyPhoto=bsidcard;
                    // Re-checked here because a finished upload, not only text input, can complete
                    // the submit requirements.
                    changePostBtn();
                }else{
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }
            @Override
            public void onFailResponse(String tip, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext,tip);
            }
        });
    }

    /**
     * Sends the typed name and ID number with all four image arguments empty, since the photos
     * were already sent by authArtificialPhoto. A refused reply or network failure toasts and
     * keeps the screen open for another try; success shows a one-button dialog whose confirm
     * closes the activity.
     */
    private void authArtificial(String name,String num){
        showLoadingDialog();
        UserModel.getInstance().authArtificial(name,num,"","","","", new HttpAPIModel.HttpAPIListener<PhotoUpBean>() {
            @Override
            public void onSuccessResponse(PhotoUpBean response) {
                hideLoadingDialog();
                if (response.isRet()){
                    BroadcastYesDialog broadcastYesDialog=new BroadcastYesDialog();
                    broadcastYesDialog.show(mContext, "提示","已提交认证，请等待认证通过", new BroadcastYesDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() { finish(); }
                    });
                }else{
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }
            @Override
            public void onFailResponse(String tip, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext,tip);
            }
        });
    }
    /**
     * Submission needs only the first two photos (frontPhoto, backPhoto) plus a non-empty name and
     * ID number. Slots 2 and 3 do not gate it. The thin background marks the disabled state.
     */
    public void changePostBtn(){
        // TextUtils.isEmpty does not trim, so a field holding only spaces counts as filled.
        if (TextUtils.isEmpty(frontPhoto)||TextUtils.isEmpty(backPhoto)||TextUtils.isEmpty(mBinding.etRealName.getText().toString())||TextUtils.isEmpty(mBinding.etIdCardNumber.getText().toString())){
            mBinding.tvAuth.setEnabled(false);
            mBinding.tvAuth.setBackgroundResource(R.drawable.layout_corner_24dp_purple_thin_bg);
        }else {
            mBinding.tvAuth.setEnabled(true);
            mBinding.tvAuth.setBackgroundResource(R.drawable.layout_corner_24dp_purple_bg);
        }
    }
    /**
     * Started without extras, so each new instance begins with all four photo fields null and
     * submit gated off until changePostBtn passes.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AuthArtificialActivity.class));
    }
}
