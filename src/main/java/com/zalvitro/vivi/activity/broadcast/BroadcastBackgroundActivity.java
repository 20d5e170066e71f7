/*
 * Lets the user pick a broadcast background from a server list shown in a 3-column grid, add one
 * from the camera or gallery, or delete one, then hand the chosen item back to the caller.
 * initData reads the preselected id, binds the adapter to the shared dataList and calls
 * getData(true). Each load replaces the list and appends an empty placeholder entry at the end.
 * Tapping with a null bean opens the camera/gallery chooser, and a taken photo goes to
 * takeSuccess, which uploads it. A successful upload or delete reloads with getData(false), which
 * selects the last server item. The right bar button is shown only while the selected item has
 * type 1.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastBackgroundAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastBackgroundBinding;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.BroadcastBackgroundBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

public class BroadcastBackgroundActivity extends TakePhotoActivity {
    private ActivityBroadcastBackgroundBinding mBinding;
    private Context mContext;
    private List<BroadcastBackgroundBean.InfoBean> dataList = new ArrayList<>();
    private BroadcastBackgroundAdapter adapter;

    public static final String KEY_BG_DATA = "KEY_BG_DATA";
    public static final String KEY_SELECT_ID = "KEY_SELECT_ID";
    /**
     * Id of the background preselected by the caller. It is read once in initData, defaults to 1,
     * and is not changed by later reloads.
     */
    private int selectId = 1;
    /**
     * Result code sent back with the chosen background when the user confirms.
     */
    public static final int RESULT_CODE = 210;
    /**
     * Built lazily on the first tap of the add entry and set back to null on dismiss, so each
     * opening builds a fresh window.
     */
    ChooseCameraWindow chooseCameraWindow;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_background);
    }

    @Override
    protected void initData() {
        mContext = this;
        selectId = getIntent().getIntExtra(KEY_SELECT_ID, 1);
        adapter = new BroadcastBackgroundAdapter(mContext, dataList);
        // Three backgrounds per row.
        mBinding.rvBgList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvBgList.setAdapter(adapter);
        // Label for the right bar button, whose click deletes the selected background.
        mBinding.barRightTv.setText("删除");
        // Passing true makes the first selection follow selectId instead of the last item.
        getData(true);
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so the caller's own extras come back together with
                // KEY_BG_DATA.
                Intent intent = getIntent();
                intent.putExtra(KEY_BG_DATA, adapter.getSelectBackground());
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        mBinding.barRightTv.setOnClickListener(view -> {
            // Deletes whichever background the adapter currently has selected. A successful delete
            // reloads the list.
            del(adapter.getSelectBackground().getId());
        });

        adapter.setOnItemClickListener((view, bean) -> {
            if (bean != null) {
                // Only type 1 backgrounds can be deleted, so the delete button is shown for them
                // and hidden for every other type.
                if (bean.getType() == 1) {
                    mBinding.barRightTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.barRightTv.setVisibility(View.GONE);
                }
            } else {
                // The trailing empty item opens the camera / gallery chooser
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(BroadcastBackgroundActivity.this);

                // The status bar helper is only needed here for the navigation bar height, which
                // is passed to the popup window.
                if (chooseCameraWindow == null) {
                    chooseCameraWindow = new ChooseCameraWindow(BroadcastBackgroundActivity.this, systemBarTintManager.getConfig().getNavigationBarHeight());
                }
                // Listeners are attached again on every tap. On dismiss, brightness is restored
                // and the field is cleared so the next tap builds a new window.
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
                        switch (v.getId()) {
                            case R.id.camera_tv:
                                // Camera and gallery results both come back through takeSuccess,
                                // takeFail or takeCancel.
                                openCamera(getTakePhoto(), false);
                                break;
                            case R.id.photo_tv:
                                openPick(getTakePhoto(), false);
                                break;
                        }
                    }
                });
                // Anchored to the tapped view with zero offsets and no gravity.
                chooseCameraWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    /**
     * Fetches the background list and rebuilds dataList from it. When isFirst is true, selection
     * follows selectId; otherwise the last server item is selected. For example, if the server
     * returns ids [2, 5, 9] and isFirst is false, 9 is selected and the grid then shows four
     * entries, including the placeholder. A loading dialog covers the request until either
     * callback fires.
     */
    private void getData(boolean isFirst) {
        showLoadingDialog();
        BroadcastModel.getInstance().getBackgroundList(new HttpAPIModel.HttpAPIListener<BroadcastBackgroundBean>() {
            @Override
            public void onSuccessResponse(BroadcastBackgroundBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    // Clearing first means a reload replaces the previous entries, including the
                    // old placeholder, instead of adding to them.
                    dataList.clear();
                    dataList.addAll(response.getInfo());

                    // Sets the delete button's visibility from the item whose id matches selectId.
                    // If no item matches, the visibility is left unchanged.
                    for (BroadcastBackgroundBean.InfoBean infoBean : dataList) {
                        if (infoBean.getId() == selectId) {
                            if (infoBean.getType() == 1) {
                                mBinding.barRightTv.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.barRightTv.setVisibility(View.GONE);
                            }
                        }
                    }

                    if (isFirst) {
                        // The selection is passed as an id, not as a grid index.
                        adapter.setSelectPosition(selectId);
                    } else {
                        // This reads the last element before the placeholder is appended, so it is
                        // always the last real server item.
                        adapter.setSelectPosition(dataList.get(dataList.size() - 1).getId());
                    }
                    // Empty placeholder item used as the "add" entry
                    BroadcastBackgroundBean.InfoBean bean = new BroadcastBackgroundBean.InfoBean();
                    // The placeholder must be added after the selection is set and must stay last,
                    // so that it follows all real backgrounds in the grid.
                    dataList.add(bean);
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure, dataList and the grid keep their previous
                    // contents.
                    ToastKit.showShort(mContext, response.getErrMsg());
                }

            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Sends the image as a base64 data URI string. On success the list is reloaded and the last
     * item is selected.
     */
    private void upload(String img) {
        showLoadingDialog();
        BroadcastModel.getInstance().uploadBackground(img, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    ToastKit.showShort(mContext, "上传成功");
                    getData(false);
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Deletes a background by id. On success the list is reloaded with the last remaining server
     * item selected.
     */
    private void del(int id) {
        showLoadingDialog();
        BroadcastModel.getInstance().delBackground(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    ToastKit.showShort(mContext, "删除成功");
                    getData(false);
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Decodes the compressed copy of the picked or captured image, not the original file.
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        // Adds the PNG data URI prefix in front of the base64 text before uploading.
        String imgString = "data:image/png;base64," + ImgUtils.bitmap2Base64(bitmap);
        // The bitmap is no longer needed once it has been encoded, so its pixel memory is released
        // before the upload starts.
        bitmap.recycle();
        upload(imgString);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }
}
