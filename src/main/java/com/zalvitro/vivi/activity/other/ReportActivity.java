/*
 * Runs the report screen, which collects a reason, an optional text of up to 300 characters and up
 * to 4 images, then sends them with the injected type and id. Reason taps update reportString, and
 * the confirm button posts everything through ReportModel. Picked images flow from Matisse through
 * onActivityResult. There they are checked, base64-encoded and uploaded one batch at a time. Three
 * parallel lists share image state by index: imgUrl holds local paths, base64Url holds encoded
 * data and imgs holds upload results. The add and delete listeners and the upload callbacks must
 * keep these lists aligned.
 */
package com.zalvitro.vivi.activity.other;

import android.Manifest;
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

import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.ReportAdapter;
import com.zalvitro.vivi.adapter.publish.AddPicAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityReportBinding;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.ReportModel;
import com.zalvitro.vivi.model.bean.PublishImgBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报页
 */
public class ReportActivity extends BaseActivity {

    // injected by ReportActivity$$ARouter$$Autowired
    int type;
    /**
     * Both stay 0 when no extra is supplied and are passed unchanged as the first two arguments of
     * the report request.
     */
    int id;

    /**
     * Request code for the storage permission check and request made through BaseActivity before
     * opening the picker.
     */
    public static final int READ_CODE = 2;

    private ActivityReportBinding mBinding;

    /**
     * Reason labels in display order; an adapter position is used directly as an index here.
     */
    List<String> reportList;

    private ReportAdapter mReportAdapter;

    /**
     * Starts equal to the first label, so the confirm button can send without any reason being
     * tapped.
     */
    private String reportString = "污秽色情";

    /**
     * Local file paths shown by AddPicAdapter; its size is what the 4-image limit is measured
     * against.
     */
    private List<String> imgUrl;
    private AddPicAdapter mAddPicAdapter;
    private static final int REQUEST_CODE_CHOOSE = 3;
    /**
     * One data-URI string per entry of imgUrl, at the same index.
     */
    private List<String> base64Url;
    /**
     * Strings returned by the upload service; their JSON array is sent with the report.
     */
    private List<String> imgs;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(ReportActivity.this, R.layout.activity_report);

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
        // Four columns hold the five reasons in two rows.
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvReport, this, 4, mReportAdapter);

        imgUrl = new ArrayList<>();
        base64Url = new ArrayList<>();
        imgs = new ArrayList<>();
        mAddPicAdapter = new AddPicAdapter(imgUrl, this);
        // The same limit of 4 is hard-coded in choiceImg and onActivityResult, so all three must
        // change together.
        mAddPicAdapter.setMAX_IMG(4);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvPublishImg, this, 4, mAddPicAdapter);

        // setMaxEms only limits the view's width; the LengthFilter is what caps input at 300
        // characters, matching the "/300" counter.
        mBinding.etFeedbackContent.setMaxEms(300);
        mBinding.etFeedbackContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(300)
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            onBackPressed();
        });

        mBinding.head.barRightBtn.setOnClickListener(view -> {

            if (TextUtils.isEmpty(reportString)) {
                ToastKit.showShort(ReportActivity.this, "请选择举报原因");
                return;
            }

            showLoadingDialog();
            // Only addresses already returned by uploads are in imgs, so images whose upload has
            // not finished or has failed are not sent.
            ReportModel.getInstance().report(type
                    , id
                    , reportString
                    , mBinding.etFeedbackContent.getText().toString().trim()
                    , new Gson().toJson(imgs)
                    , new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean bean) {
                            hideLoadingDialog();
                            // When isRet is false, the server's message is shown and the screen
                            // stays open, so the user can try again.
                            if (bean.isRet()) {
                                ToastKit.showShort(ReportActivity.this, "举报成功");
                                finish();
                            } else {
                                ToastKit.showShort(ReportActivity.this, bean.getErrMsg());
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            hideLoadingDialog();
                            ToastKit.showShort(ReportActivity.this, msg);
                        }
                    });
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
                // Both branches produce the same text, "<length>/300"; for example, 12 characters
                // show "12/300" and empty input shows "0/300".
                if (s.length() == 0 && TextUtils.isEmpty(s)) {
                    mBinding.tvCount.setText(String.valueOf(s.length() + "/300"));
                } else {
                    mBinding.tvCount.setText(String.valueOf(s.length()) + "/300");
                }
            }
        });

        mReportAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The tapped position indexes reportList. The adapter is then given that position and
            // fully refreshed, so the old and new selections both redraw.
            reportString = reportList.get(position);
            mReportAdapter.setPosition(position);
            mReportAdapter.notifyDataSetChanged();

        });

        mAddPicAdapter.setOnUpImgClickListener(new AddPicAdapter.OnUpImgClickListener() {
            @Override
            public void upImgClickListener() {
                // When the permission is missing, only the request is made; the picker is not
                // opened on this tap.
                if (!checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_CODE)) {
                    requestPermission(READ_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    choiceImg();
                }

            }
        });

        mAddPicAdapter.setOnDeleteClickListener(new AddPicAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes the same index from the three lists. imgs holds only the addresses
                // that uploads have returned, so it may be shorter.
                imgUrl.remove(position);
                base64Url.remove(position);
                if (position < imgs.size()) {
                    imgs.remove(position);
                }
                mAddPicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The selectable count shrinks with images already added; for example, 1 existing image allows
     * at most 3 more.
     */
    private void choiceImg() {
        Matisse.from(this)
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
        // Results from other requests, and cancelled picks, are ignored here.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            // Marks where this batch begins in imgUrl and base64Url; it is used both to roll the
            // batch back and to slice out what gets uploaded.
            int start = imgUrl.size();
            if (Matisse.obtainPathResult(data).size() == 0) {
                return;
            } else if (imgUrl.size() + Matisse.obtainPathResult(data).size() > 4) {
                ToastKit.showShort(ReportActivity.this, "请不要超过4张图片");
                return;
            } else {

                for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                    // A path passes if it contains any of these substrings anywhere, not only as
                    // its extension; on the first failing path the paths added earlier in this
                    // batch are removed again and the method returns without uploading.
                    if (!Matisse.obtainPathResult(data).get(i).contains("jpg") && !Matisse.obtainPathResult(data).get(i).contains("png") && !Matisse.obtainPathResult(data).get(i).contains("webp") && !Matisse.obtainPathResult(data).get(i).contains("gif")) {
                        ToastKit.showShort(ReportActivity.this, "请选择正确的图片");
                        imgUrl.subList(start, imgUrl.size()).clear();
                        base64Url.subList(start, base64Url.size()).clear();
                        return;
                    } else {
                        // Each file is decoded into a full Bitmap before encoding. The data-URI
                        // prefix always says image/png, whatever the file's own format.
                        Bitmap bitmap = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(i));
                        base64Url.add("data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap));
                        imgUrl.add(Matisse.obtainPathResult(data).get(i));
                    }
                }
            }

            // The dialog is hidden again in both upload callbacks.
            showLoadingDialog();

            // Sends only the images encoded in this batch.
            DynamicModel.getInstance().upImgList(
                    new Gson().toJson(base64Url.subList(start, base64Url.size()))
                    , new HttpAPIModel.HttpAPIListener<PublishImgBean>() {
                        @Override
                        public void onSuccessResponse(PublishImgBean bean) {
                            hideLoadingDialog();
                            // Returned addresses are appended in response order, so imgs lines up
                            // with imgUrl only while every batch succeeds.
                            imgs.addAll(bean.getInfo());
                            mAddPicAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailResponse(String s, int i) {
                            // A failed upload drops every image, including those from earlier
                            // batches that had already uploaded.
                            hideLoadingDialog();
                            // All three lists are cleared so they stay aligned.
                            imgUrl.clear();
                            base64Url.clear();
                            imgs.clear();
                            mAddPicAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }


}
