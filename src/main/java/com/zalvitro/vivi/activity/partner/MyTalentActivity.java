/*
 * Lists the user's skills and lets each row switch its open flag. The list is reloaded from
 * getSkillList on every resume, so skills added through the choose-talent screen opened by the
 * more button appear on return. Each reload replaces the list contents in place. Toggling sends
 * the flipped flag to openSkill, and the local row is flipped only when the server answers with
 * ret true.
 */
package com.zalvitro.vivi.activity.partner;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.partner.MyTalentAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMyTalentBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.TalentBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的技能列表
 */
public class MyTalentActivity extends BaseActivity {

    private ActivityMyTalentBinding mBinding;
    private MyTalentAdapter adapter;
    private List<TalentBean.InfoBean> data;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_talent);
        mBinding.head.tvCenter.setText("我的技能");
        data = new ArrayList<>();
        adapter = new MyTalentAdapter(this,data);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview,this,1,adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * The list is cleared only after a successful response, so a failed reload leaves the previous
     * rows on screen and shows a toast.
     */
    private void getData(){
        showLoadingDialog();
        PaidanModel.getInstance().getSkillList(new HttpAPIModel.HttpAPIListener<TalentBean>() {
            @Override
            public void onSuccessResponse(TalentBean talentBean) {
                hideLoadingDialog();
                if (talentBean.isRet()){
                    data.clear();
                    data.addAll(talentBean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(MyTalentActivity.this,msg);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        adapter.setListener(position -> {
            showLoadingDialog();
            // For a flag of 0 or 1, one minus is_open flips it: 1 sends 0 and 0 sends 1.
            PaidanModel.getInstance().openSkill( data.get(position).getId(),1-data.get(position).getIs_open(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean movieDetailBean) {
                    hideLoadingDialog();
                    if (movieDetailBean.isRet()){
                        // The flip is computed again from the row's current value, so the local
                        // state matches what was sent provided the row was not changed in between.
                        data.get(position).setIs_open(1-data.get(position).getIs_open());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String msg, int errorCode) {
                    hideLoadingDialog();
                    ToastKit.showShort(MyTalentActivity.this,msg);
                }
            });
        });
        mBinding.btnMore.setOnClickListener(view -> {
            ArouteHelper.goChooseTalent().navigation();
        });
    }
}
