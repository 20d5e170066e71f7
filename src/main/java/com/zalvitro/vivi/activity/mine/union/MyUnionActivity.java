/*
 * Shows the logged-in user's union and its member list, and lets the user quit the union or, as
 * its president, open its settings and kick members. The user counts as president only when the
 * logged-in user's id equals presidentId; the header button label and the click action both depend
 * on that test. Each onResume reloads the union info into unionMemberBean, and fillView copies it
 * into the header views and into the list the adapter shows. The quit and kick actions each first
 * ask for confirmation in a yes/no dialog, then call the server, and change local state only when
 * the response's isRet() is true.
 */
package com.zalvitro.vivi.activity.mine.union;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.union.UnionMemberAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMyUnionBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.UnionModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.union.UnionMemberBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的公会
 */
public class MyUnionActivity extends BaseActivity implements UnionMemberAdapter.OnKickListener {

    private ActivityMyUnionBinding mBinding;

    // Filled in by MyUnionActivity$$ARouter$$Autowired
    String id;

    /**
     * Compared with the logged-in user's id to decide the president role, and passed to the
     * adapter when it is built.
     */
    int presidentId;

    private UnionMemberAdapter adapter;
    /**
     * The adapter holds this same instance, so fillView and onKick change it in place and then
     * notify, never replacing it.
     */
    private List<UnionMemberBean.MembersBean> data;

    /**
     * Null until the first successful load; the right button ignores clicks while it is null, and
     * the quit, settings and kick paths all read the union id from it.
     */
    UnionMemberBean unionMemberBean;

    /**
     * A copy of the login info taken once in initView; the role test in initEvent reuses it rather
     * than re-reading.
     */
    private LoginInfoBean.InfoBean infoBean;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_union);
        mBinding.head.tvCenter.setText("我的公会");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);

        infoBean = UserInfoHelper.getLoginUserInfo(this);
        // A non-president gets the quit label and a president gets settings; the click handler
        // below repeats the same comparison to choose the action.
        if (infoBean.getId() != presidentId) {
            mBinding.head.barRightBtn.setText("退出公会");
        } else {
            mBinding.head.barRightBtn.setText("设置");
        }

        data = new ArrayList<>();
        adapter = new UnionMemberAdapter(this, data, presidentId, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvUnion, this, RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when coming back from the settings screen opened
        // below, so changes made there appear here.
        getData();
    }


    private void getData() {
        showLoadingDialog();
        UnionModel.getInstance().getUnionInfo(id, new HttpAPIModel.HttpAPIListener<UnionMemberBean>() {
            @Override
            public void onSuccessResponse(UnionMemberBean bean) {
                hideLoadingDialog();
                // When isRet() is false the dialog is hidden silently and the screen keeps
                // whatever it showed before.
                if (bean.isRet()) {
                    unionMemberBean = bean;
                    fillView();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(MyUnionActivity.this, msg);
            }
        });
    }

    private void fillView() {
        GlideUtil.getInstance().load(this, mBinding.ivThumb, unionMemberBean.getInfo().getThumb());
        mBinding.tvName.setText(unionMemberBean.getInfo().getName());
        mBinding.tvCount.setText(unionMemberBean.getInfo().getMembers() + "人");
        // Values above 10000 are shown in units of ten thousand with a "W" suffix, e.g. 25000
        // gives "消费值 2.50W". Exactly 10000 is not strictly greater, so it gives "消费值 10000.00".
        mBinding.tvConsume.setText("消费值 " + (unionMemberBean.getInfo().getTotal_demond() > 10000 ?
                (new DecimalFormat("0.00").format(unionMemberBean.getInfo().getTotal_demond() / 10000.0) + "W") :
                new DecimalFormat("0.00").format(unionMemberBean.getInfo().getTotal_demond())));
        // The count text set above comes from the server's members field, while the list comes
        // from getMembers().
        data.clear();
        data.addAll(unionMemberBean.getMembers());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());

        mBinding.head.llRight.setOnClickListener(v -> {
                    // Guards against clicks before the first successful getData, since both
                    // branches read unionMemberBean.
                    if (unionMemberBean == null) {
                        return;
                    }
                    if (infoBean.getId() != presidentId) {
                        new BroadcastYesNoDialog().show(this, "提示", "确定要退出公会吗？",
                                new BroadcastYesNoDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        showLoadingDialog();
                                        UnionModel.getInstance().quit(unionMemberBean.getInfo().getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                            @Override
                                            public void onSuccessResponse(BaseResponseBean bean) {
                                                hideLoadingDialog();
                                                if (bean.isRet()) {
                                                    // Clears the union from the saved login info before
                                                    // leaving, so screens reading that cache no longer
                                                    // see the old union.
                                                    clearUnionCache();
                                                    ToastKit.showShort(MyUnionActivity.this, "退出成功");
                                                    finish();
                                                    // The current screen finishes first, then the
                                                    // all-union screen is opened with argument 0.
                                                    ArouteHelper.goAllUnion(0).navigation();
                                                }
                                            }

                                            @Override
                                            public void onFailResponse(String msg, int code) {
                                                hideLoadingDialog();
                                                ToastKit.showShort(MyUnionActivity.this, msg);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        // Passes thumb, name, apply_count and union id, which
                        // UnionSettingActivity's injector reads as the extras url, name,
                        // apply_count and union_id.
                        ArouteHelper.goSettingUnion(unionMemberBean.getInfo().getThumb(), unionMemberBean.getInfo().getName(), unionMemberBean.getApply_count(), unionMemberBean.getInfo().getId()).navigation();
                    }
                }
        );
    }

    @Override
    public void onKick(UnionMemberBean.MembersBean membersBean) {
        new BroadcastYesNoDialog().show(this, "踢出成员", "是否将" + membersBean.getUser_nicename() + "移除公会？",
                new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showLoadingDialog();
                        // The member id is turned into a string by concatenation, e.g. 42 becomes
                        // "42".
                        UnionModel.getInstance().kickMember(unionMemberBean.getInfo().getId(), "" + membersBean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean bean) {
                                hideLoadingDialog();
                                if (bean.isRet()) {
                                    ToastKit.showShort(MyUnionActivity.this, "踢出成功");
                                    // Removes the same object the adapter handed to onKick;
                                    // tvCount is not touched here and only changes on the next
                                    // getData.
                                    data.remove(membersBean);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailResponse(String msg, int code) {
                                hideLoadingDialog();
                                ToastKit.showShort(MyUnionActivity.this, msg);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Reads a fresh copy of the login info rather than the infoBean field, sets its union to null
     * and saves it back.
     */
    final void clearUnionCache() {
        LoginInfoBean.InfoBean bean = UserInfoHelper.getLoginUserInfo(this);
        bean.setUnion(null);
        UserInfoHelper.saveLoginUserInfo(this, bean);
    }

}
