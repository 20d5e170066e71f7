/*
 * Lets the user pick one local video, check its length, preview its first frame, enter a
 * description and hand everything to UpLoadService. Selection goes through Matisse.
 * onActivityResult rejects clips of VIDEO_DURATION milliseconds or longer; otherwise it keeps the
 * path in urlVideo and a base64 PNG data URI of the first frame in urlImg. The title counter
 * enables the right header button. Pressing it validates the inputs, derives a file type from the
 * path and requests an upload token from SupportModel. Only when the token arrives is an
 * UpLoadBean built and the service started, after which the activity finishes.
 */
package com.zalvitro.vivi.activity.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityVideoBinding;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.UpLoadBean;
import com.zalvitro.vivi.model.bean.qny.TokenBean;
import com.zalvitro.vivi.server.UpLoadService;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.VideoUtil;
import com.zalvitro.vivi.util.agutil.ConstantApp;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传视频
 */
public class VideoActivity extends BaseActivity {

    private ActivityVideoBinding mBinding;
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    private ArrayList<String> mImagePaths;
    private String urlVideo;
    private String urlImg;
    /**
     * Limit in milliseconds, compared against checkDuration; with 16000 the rejection message
     * reads 16000/1000 - 1 = 15 seconds.
     */
    private int VIDEO_DURATION = 16000;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(VideoActivity.this, R.layout.activity_video);
        mBinding.head.barRightBtn.setText("上传");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.head.barRightBtn.setClickable(false);
        mBinding.head.barRightBtn.setTextColor(Color.parseColor("#FFFFFF"));
        mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_unpublish);
        // Asks for external storage write permission when the screen opens.
        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        mBinding.rlAdd.setOnClickListener(view -> {
            // The picker returns to onActivityResult, which handles any result carrying data the
            // same way.
            Matisse.from(VideoActivity.this)
                    .choose(MimeType.ofVideo())       //选择mime的类型--视频
                    .countable(true)                  //true:选中后显示数字;false:选中后显示对号
                    .maxSelectable(1)                 //可选择的照片的数量--视频1
                    .theme(R.style.Matisse_Zhihu)     //主题，暗色调可用Dracula
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)   //屏幕方向-未指定
                    .thumbnailScale(0.85f)
                    .imageEngine( new GlideEngine())
                    .showPreview(false)    //是否显示预览图
                    .forResult(66);                   //请求码
        });
        mBinding.head.barRightBtn.setOnClickListener(view -> {
            // The button checks both inputs itself, since urlVideo stays null until a clip passes
            // the duration check.
            if (urlVideo == null) {
                ToastKit.showShort(VideoActivity.this, "请选择视频");
                return;
            }
            if (TextUtils.isEmpty(mBinding.editTitle.getText().toString())) {
                ToastKit.showShort(VideoActivity.this, "请输入标题");
                return;
            }
            String type = "";
            // Takes the last three characters of the path as the type, for example
            // /sdcard/clip.mp4 gives mp4; paths of five characters or fewer fall back to mp4.
            if (urlVideo.length() > 5 && !TextUtils.isEmpty(urlVideo)) {
                type = urlVideo.substring(urlVideo.length() - 3);
            } else {
                type = "mp4";
            }
            //拿服务器返回的token
            getToken(type);


        });
        // Only hides the preview and shows the add icon again; urlVideo and urlImg keep the last
        // accepted clip.
        mBinding.ivClose.setOnClickListener(view -> {
            mBinding.ivClose.setVisibility(View.GONE);
            mBinding.ivImg.setVisibility(View.GONE);
            mBinding.ivAdd.setVisibility(View.VISIBLE);
        });
        // Enables the upload button whenever the title has at least one character; for example, 12
        // characters show 12/50.
        mBinding.editTitle.setOnKeyCountListener(count -> {
            mBinding.tvTitleCount.setText(count + "/50");
            if (count >0){
                notifyRelease(true);
            }else {
                notifyRelease(false);
            }

        });
    }

    /**
     * Requests an upload token for the given type. On success it packs the unicode-escaped title
     * as the description, an empty title, the token's key and token, the thumbnail and the local
     * path into an UpLoadBean, starts UpLoadService and finishes. Failure only dismisses the
     * dialog, leaving the inputs in place for another try.
     */
    private void getToken(String type) {
        showLoadingDialog();
        SupportModel.getInstance().getToken(type, new HttpAPIModel.HttpAPIListener<TokenBean>() {
            @Override
            public void onSuccessResponse(TokenBean data) {
                hideLoadingDialog();
                //传视频服务器
                UpLoadBean upLoadBean = new UpLoadBean();
                upLoadBean.setDescript(CharsetUtil.stringToUnicode(mBinding.editTitle.getText().toString().trim()));
                upLoadBean.setTitle("");
                upLoadBean.setKey(data.getInfo().getKey());
                upLoadBean.setToken(data.getInfo().getToken());
                upLoadBean.setUrlImg(urlImg);
                upLoadBean.setUrlVideo(urlVideo);
                UpLoadService.startService(upLoadBean, VideoActivity.this, 2);
                finish();
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
            }
        });
    }


    @Override
    protected void initData() {


    }

    /**
     * Resolves the file through the app's FileProvider authority and parses VideoUtil's duration
     * string as an int, which the caller treats as milliseconds; a non-numeric string makes
     * Integer.valueOf throw NumberFormatException.
     */
    private int checkDuration(String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(VideoActivity.this, "com.zalvitro.vivi.FileProvider", file);
        String videoDuration = VideoUtil.getVideoDuration(VideoActivity.this, uri);
        return Integer.valueOf(videoDuration);
    }

    /**
     * Sets both clickability and the background drawable, so the button's look matches whether it
     * responds.
     */
    private void notifyRelease(boolean flag) {
        if (flag) {
            mBinding.head.barRightBtn.setClickable(true);
            mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_publish);
        } else {
            mBinding.head.barRightBtn.setClickable(false);
            mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_unpublish);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // An empty selection leaves the previous urlVideo and preview unchanged.
            if ((Matisse.obtainPathResult(data).size()) == 0) {

            } else {
                // Example: a 15.5 s clip returns 15500, below 16000, and is accepted; a clip of
                // exactly 16 s is rejected.
                if (checkDuration(Matisse.obtainPathResult(data).get(0)) >= VIDEO_DURATION) {
                    //大于或等于限制时长
                    ToastKit.showShort(VideoActivity.this, "只能上传" + (VIDEO_DURATION/1000 - 1) + "秒以内的视频");
                    Matisse.obtainPathResult(data).clear();

                } else {
                    urlVideo = Matisse.obtainPathResult(data).get(0);
                    //获取第一帧
                    Bitmap bitmap = VideoUtil.getVideoThumb(VideoActivity.this,
                            FileProvider.getUriForFile(VideoActivity.this,
                                    "com.zalvitro.vivi.FileProvider", new File(urlVideo)));
                    Log.e("TAG", "onActivityResult: " + bitmap);
                    // The thumbnail travels as a data URI string rather than a file, ready for
                    // UpLoadBean.setUrlImg.
                    String img = ImgUtils.bitmap2Base64(bitmap);
                    urlImg = "data:image/png;base64," + img;
                    mBinding.ivAdd.setVisibility(View.GONE);
                    mBinding.ivImg.setVisibility(View.VISIBLE);
                    mBinding.ivClose.setVisibility(View.VISIBLE);
                    mBinding.ivImg.setImageBitmap(bitmap);
                }
            }
        }
    }




}
