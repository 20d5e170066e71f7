/*
 * Shows the user's own skill categories in a vertical list, reloading them from
 * PaidanModel.getMySKillCats every time the screen resumes. Results are copied into the one list
 * the adapter was built with, and then the adapter is notified. A failed request only shows the
 * server message as a toast.
 */
package com.zalvitro.vivi.activity.mine.apply;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talent.ChooseTalentAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityChooseTalentBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class ChooseTalentActivity extends BaseActivity {

    private ActivityChooseTalentBinding mBinding;
    /**
     * Shared by reference with the adapter, so it must be cleared and refilled in place, never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<GamesBean.InfoBean> data;
    private ChooseTalentAdapter adapter;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_choose_talent);

        data = new ArrayList<>();
        adapter = new ChooseTalentAdapter(this,data,true);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview,this,RecyclerView.VERTICAL,adapter);

        mBinding.head.tvCenter.setText("资质申请");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the list on every return to this
        // screen.
        getData();
    }

    private void getData(){
        PaidanModel.getInstance().getMySKillCats(new HttpAPIModel.HttpAPIListener<GamesBean>() {
            @Override
            public void onSuccessResponse(GamesBean bean) {
                // A response with ret false leaves the current list untouched and shows nothing.
                if (bean.isRet()){
                    // Clearing first keeps a repeated reload from appending duplicates of the
                    // entries already shown.
                    data.clear();
                    data.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(ChooseTalentActivity.this,message);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
