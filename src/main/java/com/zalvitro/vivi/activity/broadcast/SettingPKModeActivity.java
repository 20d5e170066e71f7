/*
 * Screen for choosing a room's PK mode, win mode and duration, then saving them or closing PK
 * through BroadcastModel. room_id and the three int settings can be written by the ARouter
 * injector above, and are shown once listPKs returns the option lists held in pkSettingBean. The
 * three picker dialogs overwrite them. The confirm button sends the current values with modifyPK;
 * on success it posts ChangePKModeEvent and finishes. The close button calls openPK and posts
 * ClosePKEvent. initEvent and fillView use mBinding, so initView must run first.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityPkModeBinding;
import com.zalvitro.vivi.event.broadcast.ChangePKModeEvent;
import com.zalvitro.vivi.event.broadcast.ClosePKEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.PKSettingBean;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

public class SettingPKModeActivity extends BaseActivity {
    /**
     * Room whose PK settings are read and changed; passed unchanged to both modifyPK and openPK.
     */
    String room_id;

    /**
     * Mode type code, matched against ModeTypesBean.getType() to find its label; replaced by a
     * pick in showPKModeList.
     */
    int pkMode;

    int winMode;

    /**
     * PK length in minutes; 1 to 30 when picked in showPKRangeList, otherwise the launch value is
     * kept.
     */
    int pkRange;

    private ActivityPkModeBinding mBinding;

    /**
     * Option lists from listPKs. The field stays null until a response arrives with isRet true,
     * and the mode and win pickers show nothing while it is null.
     */
    private PKSettingBean pkSettingBean;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pk_mode);
    }

    @Override
    protected void initData() {
        BroadcastModel.getInstance().listPKs(new HttpAPIModel.HttpAPIListener<PKSettingBean>() {
            @Override
            public void onSuccessResponse(PKSettingBean bean) {
                // A response with isRet false is dropped without a message, so the labels are not
                // filled and the mode and win pickers stay inert.
                if (bean.isRet()) {
                    pkSettingBean = bean;
                    fillView();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(SettingPKModeActivity.this, message);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is hidden in both callbacks. A success with isRet false
                // leaves the screen open with no toast.
                showLoadingDialog();
                BroadcastModel.getInstance().modifyPK(room_id, pkRange, pkMode, winMode, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            // The event carries the same three values that were just saved.
                            EventBus.getDefault().post(new ChangePKModeEvent(pkMode, winMode, pkRange));
                            finish();
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        hideLoadingDialog();
                        ToastKit.showShort(SettingPKModeActivity.this, message);
                    }
                });
            }
        });

        mBinding.btnClosePk.setOnClickListener(view -> {
            showLoadingDialog();
            // Sends the same current settings plus a fixed 3 to openPK; success posts ClosePKEvent
            // instead of ChangePKModeEvent.
            BroadcastModel.getInstance().openPK(room_id, pkRange, 3, pkMode, winMode, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        EventBus.getDefault().post(new ClosePKEvent());
                        finish();
                    }
                }

                @Override
                public void onFailResponse(String message, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(SettingPKModeActivity.this, message);
                }
            });
        });

        mBinding.clPkMode.setOnClickListener(view -> {
            showPKModeList();
        });
        mBinding.clWinMode.setOnClickListener(view -> {
            showWinModeList();
        });
        mBinding.clPkTime.setOnClickListener(view -> {
            showPKRangeList();
        });
    }

    private void fillView() {
        // Each label is the name of the type whose code equals the current value. If several
        // match, the last one wins; if none match, the text view keeps whatever it showed before.
        for (PKSettingBean.InfoBean.ModeTypesBean bean : pkSettingBean.getInfo().getMode_types()) {
            if (bean.getType() == pkMode){
                mBinding.tvPkMode.setText(bean.getName());
            }
        }
        for (PKSettingBean.InfoBean.WinTypesBean bean : pkSettingBean.getInfo().getWin_types()) {
            if (bean.getType() == winMode){
                mBinding.tvWinMode.setText(bean.getName());
            }
        }

        // The range label is built from the number alone, e.g. pkRange 5 shows "5分钟 >".
        mBinding.tvPkRange.setText(pkRange + "分钟 >");
    }

    private void showPKModeList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("PK模式");

        // Returns before showing the dialog when the list has not loaded or listPKs failed.
        if (pkSettingBean == null) {
            return;
        }
        // Dialog rows follow the server list order, so the clicked index i maps straight back to
        // the same ModeTypesBean.
        String[] strings = new String[pkSettingBean.getInfo().getMode_types().size()];
        for (int i = 0; i < pkSettingBean.getInfo().getMode_types().size(); i++) {
            strings[i] = pkSettingBean.getInfo().getMode_types().get(i).getName();
        }

        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PKSettingBean.InfoBean.ModeTypesBean bean = pkSettingBean.getInfo().getMode_types().get(i);
                // Only the local field and label change here; the server receives the value when
                // confirm is pressed.
                pkMode = bean.getType();
                mBinding.tvPkMode.setText(pkSettingBean.getInfo().getMode_types().get(i).getName());
            }
        });
        builder.create();
        builder.show();
    }

    private void showWinModeList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("胜利模式");

        if (pkSettingBean == null) {
            return;
        }
        String[] strings = new String[pkSettingBean.getInfo().getWin_types().size()];
        for (int i = 0; i < pkSettingBean.getInfo().getWin_types().size(); i++) {
            strings[i] = pkSettingBean.getInfo().getWin_types().get(i).getName();
        }

        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PKSettingBean.InfoBean.WinTypesBean bean = pkSettingBean.getInfo().getWin_types().get(i);
                // Same index-to-bean mapping as the mode picker, using the win_types list.
                winMode = bean.getType();
                mBinding.tvWinMode.setText(pkSettingBean.getInfo().getWin_types().get(i).getName());
            }
        });
        builder.create();
        builder.show();
    }

    private void showPKRangeList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("胜利模式");

        // Range choices are built locally rather than from the server: index 0 is 1 minute, up to
        // index 29 for 30 minutes.
        String[] list = new String[30];

        for (int i = 0; i < 30; i++) {
            list[i] = (i + 1) + "分钟";
        }

        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The index is offset by one, e.g. tapping the fifth row (i = 4) sets pkRange to
                // 5.
                pkRange = i + 1;
                mBinding.tvPkRange.setText(list[i]);
            }
        });
        builder.create();
        builder.show();
    }
}
