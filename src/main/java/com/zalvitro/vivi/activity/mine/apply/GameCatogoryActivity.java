/*
 * Lists all game categories in a vertical RecyclerView, fetched once through
 * PaidanModel.getCatList from initData. A response with ret true replaces the contents of the list
 * shared with OrderGamesAdapter and notifies the adapter. A failure shows the server message as a
 * toast and leaves the list as it was.
 */
package com.zalvitro.vivi.activity.mine.apply;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talent.OrderGamesAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityGameCatogoryBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class GameCatogoryActivity extends BaseActivity {

    private ActivityGameCatogoryBinding mBinding;
    /**
     * This is the same list instance given to the adapter, so it is refilled in place with clear
     * and addAll instead of being reassigned.
     */
    private List<GamesBean.InfoBean> datas;
    private OrderGamesAdapter adapter;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_game_catogory);

        datas = new ArrayList<>();
        adapter = new OrderGamesAdapter(this,datas,false);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview,this,RecyclerView.VERTICAL,adapter);

        mBinding.head.tvCenter.setText("全部分类");
    }

    @Override
    protected void initData() {
        // Loaded once per activity instance; returning to this screen does not refresh the
        // categories.
        getData();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    private void getData(){
        PaidanModel.getInstance().getCatList(new HttpAPIModel.HttpAPIListener<GamesBean>() {
            @Override
            public void onSuccessResponse(GamesBean bean) {
                // A ret false response is ignored, so the list keeps whatever it showed before.
                if (bean.isRet()){
                    // Clearing first keeps a repeated call from appending duplicates of categories
                    // already shown.
                    datas.clear();
                    datas.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(GameCatogoryActivity.this,message);
            }
        });
    }

}
