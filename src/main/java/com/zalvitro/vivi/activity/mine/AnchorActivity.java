/*
 * Shows a fixed web page with an apply button for becoming an anchor. A tap first checks the
 * logged-in user's real-auth flag locally: 0 opens the auth flow, and any other value asks the
 * server for the current application status. getApply maps that status to one dialog or back to
 * the auth flow, and only the not-yet-applied dialog can lead on to apply, which submits the
 * request and reports the result in a toast. A loading dialog wraps each of the two network calls
 * and is hidden on both success and failure.
 */
package com.zalvitro.vivi.activity.mine;

import android.text.format.DateUtils;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityAnchorBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.AnchorModel;
import com.zalvitro.vivi.model.bean.anchor.AnchorInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;

public class AnchorActivity extends BaseActivity {

    private ActivityAnchorBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_anchor);
        mBinding.head.tvCenter.setText("成为主播");
    }

    @Override
    protected void initData() {
        // The page address is a constant; nothing from the user or from a response goes into it.
        mBinding.webview.loadUrl("http://api.vendor.example/web/be_talker");
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        //取消上拉刷新
        mBinding.webview.setLoadedRefreshEnable(false);
        mBinding.clApply.setOnClickListener(view -> {
            // Only the locally stored flag is read here; a user who passes this check can still
            // get status -2 from the server, which also leads to the auth screen.
            if (UserInfoHelper.getLoginUserInfo(this).getReal_authed() == 0) {
                AuthMainActivity.actionStart(this);
            } else {
                getApply();
            }
        });
    }

    /**
     * Description:获取申请信息
     */
    private void getApply() {
        showLoadingDialog();
        AnchorModel.getInstance().getApply(new HttpAPIModel.HttpAPIListener<AnchorInfoBean>() {
            @Override
            public void onSuccessResponse(AnchorInfoBean response) {
                hideLoadingDialog();
                // A false ret, or any status other than the five handled below, just hides the
                // loader and shows nothing.
                if (response.isRet()) {
                    if (response.getStatus() == -1) {//未申请
                        showNoApplyDialog();
                    } else if (response.getStatus() == 0) {//申请中
                        showApplingDialog(response.getCreate_date());
                    } else if (response.getStatus() == 1) {//申请成功
                        showApplySuccessDialog();
                    } else if (response.getStatus() == 2) { //被拒绝
                        showRefuceDialog();
                    } else if (response.getStatus() == -2) { //未认证
                        AuthMainActivity.actionStart(AnchorActivity.this);
                    }
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                hideLoadingDialog();
                ToastKit.showShort(AnchorActivity.this, failInfo);
            }
        });
    }

    /**
     * Description:拒绝
     */
    private void showRefuceDialog() {
        BroadcastYesDialog dialog = new BroadcastYesDialog();
        // The confirm callback is empty, so confirming adds no action beyond the dialog's own
        // handling.
        dialog.show(this, "您的申请已驳回，请联系客服", "", new BroadcastYesDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
            }
        });
    }

    /**
     * Description:审核成功
     */
    private void showApplySuccessDialog() {
        BroadcastYesDialog dialog = new BroadcastYesDialog();
        dialog.show(this, "您已经是主播了^_^", "", new BroadcastYesDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * Description:申请中
     */
    private void showApplingDialog(long time) {
        BroadcastYesDialog dialog = new BroadcastYesDialog();
        // create_date is passed to formatDateTime as epoch milliseconds, and FORMAT_SHOW_DATE
        // prints the date without the time; the requirement list follows after two blank lines.
        dialog.show(this, "您的申请正在审核中", "申请时间：" + DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_DATE) + "\n\n审核要求：\n1、口齿清晰、声音有辨识度\n2、善于交流、语言表达能力强\n3、能电台、唱歌等才艺", new BroadcastYesDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
            }
        });
        dialog.setAlign(Gravity.LEFT);
    }

    /**
     * Description:显示确认申请弹框
     */
    private void showNoApplyDialog() {
        BroadcastYesNoDialog dialog = new BroadcastYesNoDialog();
        dialog.show(this, "提示", "是否申请成为主播，提交申请后请耐心等待工作人员审核。", new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                // This confirm path is the only caller of apply, so a submission is made only
                // after the server reported status -1.
                apply();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Description:申请
     */
    private void apply() {
        showLoadingDialog();
        AnchorModel.getInstance().apply(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                // A false ret gets a generic failure toast, while a transport failure appends the
                // failInfo text to it.
                if (response.isRet()) {
                    ToastKit.showShort(AnchorActivity.this, "申请成功");
                } else {
                    ToastKit.showShort(AnchorActivity.this, "申请失败");
                }
            }

            @Override
            public void onFailResponse(String failInfo, int requestTag) {
                hideLoadingDialog();
                ToastKit.showShort(AnchorActivity.this, "申请失败：" + failInfo);
            }
        });
    }
}
