/*
 * Lets the user report an item identified by the injected type and id. The user picks one of five
 * reasons, writes up to 300 characters and attaches up to 4 images, then sends the report with the
 * header button. The user picks images with Matisse, and each batch is base64-encoded and uploaded
 * at once. The addresses the server returns are collected in imgs, and that list is what the
 * report sends. Three lists track the images: imgUrl holds the local paths the thumbnail grid
 * shows, base64Url holds the encoded data at the same indexes, and imgs fills only after an upload
 * succeeds. The confirm button sends whatever imgs holds at the moment it is tapped.
 */
package com.zalvitro.vivi.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.ReportAdapter;
import com.zalvitro.vivi.adapter.publish.AddPicAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.BaseResponseBean;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.bean.PublishImgBean;
import com.zalvitro.vivi.databinding.ActivityReportBinding;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.ReportModel;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
    private ActivityReportBinding mBinding;
    private ReportAdapter mReportAdapter;
    List<String> reportList;
    /**
     * It starts as the first reason in reportList, so a report can be sent without tapping a
     * reason. It is only ever set to one of the reportList entries.
     */
    private String reportString="污秽色情";
    @Autowired(name = "type")
    int type;
    @Autowired(name = "id")
    int id;
    /**
     * onActivityResult matches this code to recognise the result of the image picker.
     */
    private final static int REQUEST_CODE_CHOOSE = 3;
    public final static int READ_CODE = 2;
    private AddPicAdapter mAddPicAdapter;
    /**
     * imgUrl holds local paths for the thumbnails, base64Url holds the encoded image at the same
     * index, and imgs holds the addresses returned by uploads.
     */
    private List<String> imgUrl, base64Url, imgs;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        mBinding.head.tvCenter.setText("举报");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.head.barRightBtn.setText("确定");

        reportList = new ArrayList<>();
        reportList.add("污秽色情");
        reportList.add("垃圾广告");
        reportList.add("谩骂骚扰");
        reportList.add("政治敏感");
        reportList.add("其他");

        mReportAdapter = new ReportAdapter(this, reportList);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvReport, this, 4, mReportAdapter);

        imgUrl = new ArrayList<>();
        base64Url = new ArrayList<>();
        imgs = new ArrayList<>();
        mAddPicAdapter = new AddPicAdapter(imgUrl, this);
        // The limit of 4 matches the remaining-slot count in choiceImg and the over-limit check in
        // onActivityResult.
        mAddPicAdapter.setMAX_IMG(4);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvPublishImg, this, 4, mAddPicAdapter);

        mBinding.etFeedbackContent.setMaxEms(300);
        // The length filter stops input at 300 characters, which matches the "/300" counter.
        mBinding.etFeedbackContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
    }

    @Override
    protected void initEvent() {


        mBinding.head.llLeft.setOnClickListener(v -> {
            onBackPressed();
        });

        mBinding.head.barRightBtn.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(reportString)){

                showLoadingDialog();
                // The text is trimmed, and the images go as a JSON array of uploaded addresses;
                // with no images attached Gson sends "[]".
                ReportModel.getInstance().report(type, id, reportString,mBinding.etFeedbackContent.getText().toString().trim(), new Gson().toJson(imgs), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        // Only a successful report closes the screen. When ret is false, the
                        // server's message is shown and the user's input stays in place.
                        if(bean.isRet()){
                            ToastKit.showShort(ReportActivity.this,"举报成功");
                            ReportActivity.this.finish();
                        }else {
                            ToastKit.showShort(ReportActivity.this,bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailResponse(String message) {
                        hideLoadingDialog();
                        ToastKit.showShort(ReportActivity.this,message);

                    }
                });
            }else {
                ToastKit.showShort(ReportActivity.this,"请选择举报原因");

            }
        });

        mBinding.etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every branch shows the same form, for example "0/300" or "12/300".
                if (s.length() == 0) {
                    if (TextUtils.isEmpty(s)) {
                        mBinding.tvCount.setText(String.valueOf(s.length() + "/300"));
                    } else {
                        mBinding.tvCount.setText(String.valueOf(s.length()) + "/300");

                    }
                } else {
                    mBinding.tvCount.setText(String.valueOf(s.length()) + "/300");
                }

            }
        });
        mReportAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // setPosition and the full redraw move the selection mark to the tapped reason.
            reportString=reportList.get(position);
            mReportAdapter.setPosition(position);
            mReportAdapter.notifyDataSetChanged();
        });
        mAddPicAdapter.setOnUpImgClickListener(new AddPicAdapter.OnUpImgClickListener() {
            @Override
            public void upImgClickListener() {
                // Without the read permission this tap only requests it; choiceImg runs only when
                // the check passes.
                if (!checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE",READ_CODE)){
                    requestPermission(READ_CODE,"android.permission.READ_EXTERNAL_STORAGE");
                }else {
                    choiceImg();
                }
            }
        });
        mAddPicAdapter.setOnDeleteClickListener(new AddPicAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The same index is removed from both parallel lists so that the paths and the
                // encodings stay aligned.
                imgUrl.remove(position);
                base64Url.remove(position);
                // imgs holds only the addresses uploads have returned, so it may be shorter.
                if (position < imgs.size()) {
                    imgs.remove(position);
                }
                mAddPicAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void choiceImg() {
        Matisse.from(ReportActivity.this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(4 - imgUrl.size())
                .theme(R.style.Matisse_Zhihu)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            // Cancelling or picking nothing leaves every list unchanged.
            if (Matisse.obtainPathResult(data).size() == 0) {
                return;
            }
            // For example, 3 attached plus 2 picked makes 5, which is over 4, so the whole pick is
            // refused.
            if (imgUrl.size() + Matisse.obtainPathResult(data).size() > 4) {
                ToastKit.showShort(ReportActivity.this, "请不要超过4张图片");
                return;
            }
            // start marks where this batch begins, so the batch can be rolled back and only its
            // entries get uploaded.
            int start = imgUrl.size();
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                // A file counts as an image when its path contains one of these four extensions.
                // If any file fails the test, the whole batch is dropped, including the files from
                // it already added. For example, with 2 attached, picking an image and then an
                // .mp4 adds the image, removes it again and leaves 2.
                if (!Matisse.obtainPathResult(data).get(i).contains("jpg")&&
                        !Matisse.obtainPathResult(data).get(i).contains("png")&&
                        !Matisse.obtainPathResult(data).get(i).contains("webp")&&
                        !Matisse.obtainPathResult(data).get(i).contains("gif")){
                    ToastKit.showShort(ReportActivity.this,"请选择正确的图片");
                    imgUrl.subList(start, imgUrl.size()).clear();
                    base64Url.subList(start, base64Url.size()).clear();
                    return;
                }
                // images are uploaded as base64 data URIs
                Bitmap bitmap = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(i));
                // The data URI prefix always says png, whatever format the source file has.
                base64Url.add("data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap));
                imgUrl.add(Matisse.obtainPathResult(data).get(i));
            }

            showLoadingDialog();
            // The encoded images from this selection are uploaded as one JSON array. The server's
            // results are appended to imgs.
            DynamicModel.getInstance().upImgList(new Gson().toJson(new ArrayList<>(base64Url.subList(start, base64Url.size()))), new HttpAPIModel.HttpAPIListener<PublishImgBean>() {
                @Override
                public void onSuccessResponse(PublishImgBean bean) {
                    hideLoadingDialog();
                    // Returned addresses are added after the earlier ones, so imgs matches imgUrl
                    // index by index as long as each upload returns one address per image.
                    imgs.addAll(bean.getInfo());
                    mAddPicAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailResponse(String message) {
                    hideLoadingDialog();
                    // A failed upload clears all three lists, which also drops images from earlier
                    // batches that uploaded successfully.
                    imgUrl.clear();
                    base64Url.clear();
                    imgs.clear();
                    mAddPicAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
