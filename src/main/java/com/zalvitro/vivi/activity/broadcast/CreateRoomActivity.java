/*
 * Lets the user create a new broadcast room or edit an existing one. It fills the form from the
 * intent extras, loads the room categories from the server, and takes a cover image from the
 * camera or album. The background is chosen in a separate activity. Each input is checked before
 * the form goes to the create or modify request. initData uses the binding that initView sets up,
 * and initEvent uses the adapter that initData creates. The chosen category, the encoded cover and
 * the background id are fields shared between the listeners, the callbacks and post.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastCatsAdapter;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityCreateRoomBinding;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.interfaces.OnPopItemClick;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.BroadcastBackgroundBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastCastBean;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.SystemBarTintManager;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.window.ChooseCameraWindow;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * 创建房间
 */

public class CreateRoomActivity extends TakePhotoActivity {
    /**
     * Request code for the background picker. onActivityResult reads the chosen background only
     * when it sees this code.
     */
    private static final int REQUEST_CODE = 250;

    /**
     * Sent back with the launching intent after a modification succeeds. Creating a room sets no
     * result.
     */
    public static final int RESULT_CODE = 205;
    /**
     * Extra keys: a boolean that selects modification mode, and the serialized room info used to
     * prefill the form.
     */
    public static final String KEY_IS_MODIFICATION = "KEY_IS_MODIFICATION";
    public static final String KEY_BROADCAST_DATA = "KEY_BROADCAST_DATA";
    private ActivityCreateRoomBinding mBinding;
    private BroadcastCatsAdapter broadcastCatsAdapter;
    /**
     * The adapter holds this same list instance. getBroadcastCats clears and refills it in place,
     * so the grid updates after notifyDataSetChanged.
     */
    private List<BroadcastCastBean.InfoBean> broadcastCasts = new ArrayList<>();
    private Context mContext;
    private boolean isModification = false;//是否是修改房间
    private BroadcastBean.InfoBean broadcastInfo;
    /**
     * Cover image as a data URI string. It stays null until takeSuccess runs. In create mode post
     * refuses to submit while it is null. In modify mode a null value is passed through as the
     * cover.
     */
    private String baseData;
    /**
     * The chosen category, set by a grid tap or by the default selection in getBroadcastCats. post
     * stops with a toast while it is null.
     */
    private BroadcastCastBean.InfoBean selBroadcastCastBean;
    /**
     * Kept only while the popup exists. Its dismiss listener clears it, so the next tap on the
     * cover builds a new window.
     */
    private ChooseCameraWindow chooseCameraWindow;

    /**
     * Background id sent with the room. It starts at 1 and is replaced by the existing room's
     * value or by the background picker's result.
     */
    private int background = 1;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_room);
        mBinding.barTitle.setText(getResources().getString(R.string.room_data));
        mBinding.barRightBtn.setText(getResources().getString(R.string.room_data_save));
        // Limits the announcement to 400 characters.
        mBinding.etRoomAnnounce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected void initData() {
        mContext = this;
        // The flag and the room data are read separately. The modify path in post reads
        // broadcastInfo.getId(), so a caller that sets this flag must also pass
        // KEY_BROADCAST_DATA.
        isModification = getIntent().getBooleanExtra(KEY_IS_MODIFICATION, false);

        //获取初始化数据
        broadcastInfo = (BroadcastBean.InfoBean) getIntent().getSerializableExtra(KEY_BROADCAST_DATA);
        broadcastCatsAdapter = new BroadcastCatsAdapter(mContext,broadcastCasts);
        mBinding.rvRoomTheme.setAdapter(broadcastCatsAdapter);
        // Shows the categories in a five-column grid.
        mBinding.rvRoomTheme.setLayoutManager(new GridLayoutManager(mContext,5));
        mBinding.rvRoomTheme.setNestedScrollingEnabled(false);

        // The form is prefilled only when room data was passed. Otherwise the fields stay empty
        // and background keeps its default of 1.
        if (null != broadcastInfo) {
            background = broadcastInfo.getBackground();

            mBinding.tvBackgroundTitle.setText(broadcastInfo.getBackground_title());
            mBinding.etRoomName.setText(broadcastInfo.getTitle());
            mBinding.etRoomAnnounce.setText(broadcastInfo.getAnnounce());
            Glide.with(this).load(broadcastInfo.getThumb()).into(mBinding.ivRoomImg);
            // An is_private value of 1 means the room is locked, so the switch and the password
            // row are set to match it.
            if (broadcastInfo.getIs_private() == 1) {
                mBinding.switchRoomLock.setChecked(true);
                mBinding.llRoomPassword.setVisibility(View.VISIBLE);
                mBinding.etRoomLock.setText(broadcastInfo.getPassword());
            } else {
                mBinding.switchRoomLock.setChecked(false);
                mBinding.llRoomPassword.setVisibility(View.GONE);
            }
        }


        // Runs after broadcastInfo is read because the default category choice compares each
        // category name against the room's tags.
        getBroadcastCats();
    }


    @Override
    protected void initEvent() {
        // A tap replaces the selection used by post. It does not change the state flags that
        // getBroadcastCats set.
        broadcastCatsAdapter.setOnItemClickListener(new BroadcastCatsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastCastBean.InfoBean infoBean) {
               selBroadcastCastBean = infoBean;
            }
        });

        //房间封面图片
        mBinding.ivRoomImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpLoadChoose();
            }
        });

        //返回
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //提交
        mBinding.barRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });

        //房间上锁
        mBinding.switchRoomLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the lock off also empties the password. post reads and sends the
                // password even when the switch is off, so an old value would otherwise go out
                // with is_private 0.
                if (isChecked) {
                    mBinding.llRoomPassword.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llRoomPassword.setVisibility(View.GONE);
                    mBinding.etRoomLock.setText("");
                }
            }
        });

        //设置管理
        mBinding.llRoomAdministrators.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The admin screen and the blacklist screen both need an existing room id. Without
                // room data they only show a hint toast.
                if(broadcastInfo!=null){
                    BroadcastAdministratorActivity.actionStart(mContext, broadcastInfo.getId());
                }else{
                    ToastKit.showShort(mContext, getResources().getString(R.string.please_create_room_hint));
                }
            }
        });

        //房间拉黑
        mBinding.llRoomBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(broadcastInfo!=null){
                    BroadcastBlackActivity.actionStart(mContext, broadcastInfo.getId());
                }else{
                    ToastKit.showShort(mContext, getResources().getString(R.string.please_create_room_hint));
                }
            }
        });

        //直播间背景
        mBinding.llRoomBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BroadcastBackgroundActivity.class);
                // The current background id goes to the picker under KEY_SELECT_ID.
                intent.putExtra("KEY_SELECT_ID", background);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }


    /**
     * 选择上传图片
     */
    private void showUpLoadChoose() {
        // The navigation bar height is passed to the popup window.
        SystemBarTintManager manager = new SystemBarTintManager(this);
        if(chooseCameraWindow==null){
            chooseCameraWindow=new ChooseCameraWindow(this,manager.getConfig().getNavigationBarHeight());
        }
        // The dismiss listener restores brightness and drops the reference, so the next call
        // creates a fresh window.
        chooseCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseCameraWindow.toBright();
                chooseCameraWindow=null;
            }
        });
        chooseCameraWindow.setOnPopItemClick(new OnPopItemClick() {
            @Override
            public void onPopItemClick(View v) {
                switch (v.getId()) {
                    case R.id.camera_tv://拍照
                        // Both the camera and album choices go through TakePhoto. A successful
                        // pick arrives in takeSuccess.
                        openCamera(getTakePhoto(), true);
                        break;
                    case R.id.photo_tv://相册选择
                        openPick(getTakePhoto());
                        break;
                }
            }
        });
        chooseCameraWindow.showAtLocation(mBinding.ivRoomImg, Gravity.NO_GRAVITY,0,0);


    }


    /**
     * 提交房间信息
     */
    private void post() {
        // Sensitive words in the name and announcement are masked with '*' before the checks
        // below. The password is not filtered.
        String name = SensitiveWordsUtils.replaceSensitiveWord( mBinding.etRoomName.getText().toString(),'*');
        String announce =SensitiveWordsUtils.replaceSensitiveWord( mBinding.etRoomAnnounce.getText().toString(),'*');
        String password = mBinding.etRoomLock.getText().toString();


        // Checks run in order: name, announcement, category, password when locked, then cover in
        // create mode only. The first failure shows a toast and stops submission.
        if (TextUtils.isEmpty(name)) {
            ToastKit.showShort(mContext, getResources().getString(R.string.please_enter_room_name_hint));
            return;
        }

        if (TextUtils.isEmpty(announce)) {
            ToastKit.showShort(mContext, getResources().getString(R.string.please_enter_room_announce_hint));
            return;
        }
        if (selBroadcastCastBean==null) {
            ToastKit.showShort(mContext, getResources().getString(R.string.please_enter_room_theme_hint));
            return;
        }

        if (mBinding.switchRoomLock.isChecked() && TextUtils.isEmpty(password)) {
            ToastKit.showShort(mContext, getResources().getString(R.string.please_enter_room_password_hint));
            return;
        }
        // In modification mode the cover is optional. If no new image was taken, baseData is null
        // when it reaches modifyBroadcast.
        if (!isModification && baseData == null) {
            ToastKit.showShort(mContext, getResources().getString(R.string.please_enter_room_cover_picture_hint));
            return;
        }
        // The category is sent by id, but getBroadcastCats matches the existing room's tags by
        // name.
        int tags = selBroadcastCastBean.getId();
        int is_private = mBinding.switchRoomLock.isChecked() ? 1 : 0;

        if (isModification) {//修改
            modifyBroadcast(broadcastInfo.getId(), name, announce, tags, is_private,password, baseData,background);
        } else {//创建
            openBroadcast(name, announce, tags, is_private,password, baseData,background);
        }

    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // The compressed file is decoded, Base64-encoded and recycled, then prefixed as a PNG data
        // URI. For example, an encoding of "abc" becomes "data:image/png;base64,abc".
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getCompressPath());
        String base64 = ImgUtils.bitmap2Base64(bitmap);
        bitmap.recycle();
        baseData = "data:image/png;base64," + base64;
        // The preview is loaded from the same compressed file, not from the encoded string.
        Glide.with(this).load(FileUtil.getLoacalBitmap(result.getImage().getCompressPath())).into(mBinding.ivRoomImg);

    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 获取类型
     */
    private void getBroadcastCats() {
        // Fetches the categories. On success the list is replaced and a default category is
        // chosen. On failure a toast shows the error.
        BroadcastModel.getInstance().getBroadcastOpenCats(new HttpAPIModel.HttpAPIListener<BroadcastCastBean>() {
            @Override
            public void onSuccessResponse(BroadcastCastBean response) {
                if(response.isRet()){
                    broadcastCasts.clear();
                    broadcastCasts.addAll(response.getInfo());
                    // With room data, the first category whose name equals the room's tags is
                    // marked with state 1 and selected. If nothing matches, index 0 is marked when
                    // the loop reaches the last index. For example, with three categories and a
                    // match at index 1, index 1 is selected at i=1. With no match, index 0 is
                    // selected at i=2. An empty list selects nothing, so post will ask for a
                    // theme.
                    for (int i=0;i<broadcastCasts.size();i++){

                        if(broadcastInfo!=null){
                            if (broadcastCasts.get(i).getName().equals(broadcastInfo.getTags())){
                                broadcastCasts.get(i).setState(1);
                                selBroadcastCastBean =broadcastCasts.get(i);
                                // The early return skips the notify after the loop, so the adapter
                                // is notified here instead.
                                broadcastCatsAdapter.notifyDataSetChanged();
                                return;
                            }else{
                                if(i==broadcastCasts.size()-1){
                                    broadcastCasts.get(0).setState(1);
                                    selBroadcastCastBean =broadcastCasts.get(0);
                                }
                            }
                        }else{
                            if(i==broadcastCasts.size()-1){
                                broadcastCasts.get(0).setState(1);
                                selBroadcastCastBean =broadcastCasts.get(0);
                            }
                        }
                    }
                    broadcastCatsAdapter.notifyDataSetChanged();
                }else{
                    ToastKit.showShort(mContext,response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errMsg, int failCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * 修改房间信息
     */
    private void modifyBroadcast(int broadcast_id, String title, String announce,
                                 int tags, int is_private, String password,String cover,int background) {
        // The loading dialog is shown before the request and hidden in both callbacks.
        showLoadingDialog();
        BroadcastModel.getInstance().modifyBroadcast(broadcast_id, title, announce, tags, is_private,password, cover, background,new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean response) {
                hideLoadingDialog();
                if(response.isRet()){
                    // On success the activity returns its own launching intent with RESULT_CODE
                    // and closes.
                    Intent intent = getIntent();
                    setResult(RESULT_CODE,intent);
                    finish();
                }else{
                    ToastKit.showShort(mContext,response.getErrMsg());
                }

            }

            @Override
            public void onFailResponse(String errMsg, int failCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errMsg);
            }
        });
    }


    /**
     * 创建房间信息
     */
    private void openBroadcast(String title, String announce,
                               int tags, int is_private, String password,String cover,int background) {
        showLoadingDialog();
        BroadcastModel.getInstance().openBroadcast(title, announce, tags, is_private,password, cover, background,new HttpAPIModel.HttpAPIListener<BroadcastBean>() {
            @Override
            public void onSuccessResponse(BroadcastBean response) {
                hideLoadingDialog();
                if(response.isRet()){
                    // On success the activity posts a "JOIN_MY_ROOM" event carrying the returned
                    // room info, then closes without setting a result.
                    EventBus.getDefault().post(new BaseEventBusEvent<>("JOIN_MY_ROOM", response.getInfo()));
                    finish();
                }else{
                    ToastKit.showShort(mContext,response.getErrMsg());
                }

            }

            @Override
            public void onFailResponse(String errMsg, int failCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the background picker request is handled here. Other requests go only to the
        // superclass.
        switch (requestCode) {
            case REQUEST_CODE:

                // Only the picker's own RESULT_CODE is accepted. Any other result, such as a back
                // press, leaves the background and its title unchanged.
                if (resultCode == BroadcastBackgroundActivity.RESULT_CODE) {
                    BroadcastBackgroundBean.InfoBean infoBean = (BroadcastBackgroundBean.InfoBean) data.getSerializableExtra("KEY_BG_DATA");
                    background = infoBean.getId();
                    mBinding.tvBackgroundTitle.setText(infoBean.getTitle());
                }

        }
    }

    /**
     * Starts the activity with no extras, so it opens in create mode with an empty form.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        context.startActivity(intent);
    }
}
