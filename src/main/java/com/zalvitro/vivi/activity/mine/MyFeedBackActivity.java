/*
 * Lets the user write feedback with a contact field, attach up to four pictures and submit it.
 * Picked pictures are checked by path, Base64-encoded and uploaded at once, building three
 * index-aligned lists: local paths for the grid adapter, encoded data, and the addresses the
 * upload returns. The header's right button sends the contact, the text and those addresses as a
 * JSON array, and the screen closes only on success. initView must run before initEvent, because
 * the listeners use the binding and adapter created there.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.AddPicAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMyFeedBackBinding;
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

public class MyFeedBackActivity extends BaseActivity {
    private static final int MY_READ_PHONE_STATE = 1;
    public static final int READ_CODE = 2;
    private static final int REQUEST_CODE_CHOOSE = 3;
    /**
     * Encoded picture data, one entry per path in imgUrl, each prefixed as a data URI before
     * upload.
     */
    private List<String> base64Url;
    /**
     * Local file paths of the picked pictures, the list handed to the adapter and shown in the
     * grid.
     */
    private List<String> imgUrl;
    /**
     * Addresses returned by the upload, sent with the feedback; filled only after an upload
     * succeeds.
     */
    private List<String> imgs;
    private AddPicAdapter mAddPicAdapter;
    private ActivityMyFeedBackBinding mBinding;

    @Override
    protected void initView() {
        this.mBinding = (ActivityMyFeedBackBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_feed_back);
        this.mBinding.head.tvCenter.setText("我的反馈");
        this.mBinding.head.barRightBtn.setText("提交");
        this.mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        this.imgUrl = new ArrayList();
        this.imgs = new ArrayList();
        this.base64Url = new ArrayList();
        // The notifyDataSetChanged calls below follow every change to imgUrl so the grid shows the
        // current pictures.
        this.mAddPicAdapter = new AddPicAdapter(this.imgUrl, this);
        this.mAddPicAdapter.setMAX_IMG(4);
        // Four columns, matching the four-picture limit, so a full set fits in one row.
        RecycleViewMangerUtil.setRecycleViewGrid(this.mBinding.rvPublishImg, this, 4, this.mAddPicAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        this.mBinding.head.llLeft.setOnClickListener(view -> finish());
        this.mBinding.etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches show the length over 300, e.g. 12 typed characters give "12/300".
                if (TextUtils.isEmpty(String.valueOf(editable)) && editable.length() == 0) {
                    MyFeedBackActivity.this.mBinding.tvCount.setText(String.valueOf(editable.length()) + "/300");
                } else {
                    MyFeedBackActivity.this.mBinding.tvCount.setText(String.valueOf(editable.length()) + "/300");
                }
            }
        });
        this.mAddPicAdapter.setOnUpImgClickListener(new AddPicAdapter.OnUpImgClickListener() {
            @Override
            public void upImgClickListener() {
                // Opens the picker only once read-storage permission is held; otherwise it asks
                // for it under READ_CODE.
                if (MyFeedBackActivity.this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE", READ_CODE)) {
                    MyFeedBackActivity.this.choiceImg();
                } else {
                    MyFeedBackActivity.this.requestPermission(READ_CODE, "android.permission.READ_EXTERNAL_STORAGE");
                }
            }
        });
        this.mAddPicAdapter.setOnDeleteClickListener(new AddPicAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int i) {
                // Removes the same position from all three lists so index i keeps meaning the same
                // picture in each.
                MyFeedBackActivity.this.imgUrl.remove(i);
                MyFeedBackActivity.this.base64Url.remove(i);
                MyFeedBackActivity.this.imgs.remove(i);
                MyFeedBackActivity.this.mAddPicAdapter.notifyDataSetChanged();
            }
        });
        this.mBinding.head.barRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is hidden in both callbacks, so every outcome of the request
                // dismisses it.
                MyFeedBackActivity.this.showLoadingDialog();
                ReportModel.getInstance().submitReport(MyFeedBackActivity.this.mBinding.etContact.getText().toString(), MyFeedBackActivity.this.mBinding.etFeedbackContent.getText().toString(), new Gson().toJson(MyFeedBackActivity.this.imgs), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onFailResponse(String msg, int code) {
                        MyFeedBackActivity.this.hideLoadingDialog();
                        // The screen stays open on failure, keeping the typed text and pictures
                        // for another try.
                        ToastKit.showShort(MyFeedBackActivity.this, "反馈失败");
                    }

                    @Override
                    public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                        MyFeedBackActivity.this.hideLoadingDialog();
                        ToastKit.showShort(MyFeedBackActivity.this, "反馈成功");
                        MyFeedBackActivity.this.finish();
                    }
                });
            }
        });
    }

    private void choiceImg() {
        // The picker limit is the room left, e.g. with 1 picture already added up to 3 more can be
        // chosen; any media type is offered, so the path check below filters it.
        Matisse.from(this).choose(MimeType.ofAll()).countable(true).maxSelectable(4 - this.imgUrl.size()).theme(R.style.Matisse_Zhihu).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).showPreview(false).forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == -1) {
            if (Matisse.obtainPathResult(data).size() == 0) {
                return;
            }
            // Rejects the whole batch rather than taking part of it when it would push the total
            // past four.
            if (this.imgUrl.size() + Matisse.obtainPathResult(data).size() > 4) {
                ToastKit.showShort(this, "请不要超过4张图片");
                return;
            }
            // Marks where this batch begins, e.g. 1 existing picture plus 2 picked gives start 1
            // and new entries at 1 and 2; used for rollback and the upload slice.
            final int start = this.imgUrl.size();
            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                // A plain substring test on the whole path, so the extension text may appear
                // anywhere in it.
                if (Matisse.obtainPathResult(data).get(i).contains("jpg") || Matisse.obtainPathResult(data).get(i).contains("png") || Matisse.obtainPathResult(data).get(i).contains("webp") || Matisse.obtainPathResult(data).get(i).contains("gif")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(i));
                    this.base64Url.add("data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap));
                    this.imgUrl.add(Matisse.obtainPathResult(data).get(i));
                } else {
                    // Trims imgUrl and base64Url back to start, dropping any pictures already
                    // added from this batch; imgs is untouched since nothing was uploaded yet.
                    this.imgUrl.subList(start, this.imgUrl.size()).clear();
                    this.base64Url.subList(start, this.base64Url.size()).clear();
                    ToastKit.showShort(this, "请选择正确的图片");
                    return;
                }
            }
            // Only this batch's slice of encoded data is uploaded, so earlier pictures are not
            // sent twice.
            showLoadingDialog();
            // Upload the encoded images; the returned addresses are sent with the feedback
            DynamicModel.getInstance().upImgList(new Gson().toJson(this.base64Url.subList(start, this.base64Url.size())), new HttpAPIModel.HttpAPIListener<PublishImgBean>() {
                @Override
                public void onSuccessResponse(PublishImgBean publishImgBean) {
                    MyFeedBackActivity.this.hideLoadingDialog();
                    // Returned addresses are appended after earlier ones, keeping imgs in the same
                    // order as imgUrl.
                    MyFeedBackActivity.this.imgs.addAll(publishImgBean.getInfo());
                    MyFeedBackActivity.this.mAddPicAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    MyFeedBackActivity.this.hideLoadingDialog();
                    // Clears all three lists, including pictures from earlier successful batches,
                    // so the grid starts empty.
                    MyFeedBackActivity.this.imgUrl.clear();
                    MyFeedBackActivity.this.base64Url.clear();
                    MyFeedBackActivity.this.imgs.clear();
                    MyFeedBackActivity.this.mAddPicAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
