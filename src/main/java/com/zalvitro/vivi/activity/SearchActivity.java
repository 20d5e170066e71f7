/*
 * A search screen with a text field, a clear icon, a search button and a grid of broadcast
 * categories in the theme area. initView builds the category adapter around the shared mInfoBeans
 * list and creates a SearchHelp. SearchHelp receives the fragment manager, the tab indicator, the
 * view pager and the theme layout. initData fills the category list from the server. A typed
 * search or a category tap hides the theme area and calls searchHelp.getKeyWords. Clearing the
 * field brings the theme area back and calls searchHelp.clearData.
 */
package com.zalvitro.vivi.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastCatsAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.bean.broadcast.BroadcastCastBean;
import com.zalvitro.vivi.databinding.ActivitySearchBinding;
import com.zalvitro.vivi.fragment.FragmentSearchRoom;
import com.zalvitro.vivi.help.SearchHelp.SearchHelp;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements FragmentSearchRoom.ThemeGoneListener{

    private ActivitySearchBinding mBinding;
    private BroadcastCatsAdapter mBroadcastCatsAdapter;
    /**
     * The adapter holds this same list, so initData adds categories to it in place and then
     * notifies the adapter.
     */
    private List<BroadcastCastBean.InfoBean> mInfoBeans;
    private SearchHelp searchHelp;


    @Override
    protected void initEvent() {
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
            }
        });
        mBinding.barLeftImg.setOnClickListener(view -> {
            finish();
        });
        mBinding.barRightBtn.setOnClickListener(view -> {
            // Both conditions hold for any non-empty text, so a query made only of spaces is still
            // searched.
            if (!mBinding.edit.getText().toString().equals("") && mBinding.edit.getText().toString().length() != 0) {
                mBinding.llTheme.setVisibility(View.GONE);
                // A typed search passes 0 as the second argument, while a category tap passes 1.
                searchHelp.getKeyWords(mBinding.edit.getText().toString(),0, true);
            } else {
                ToastKit.showShort(SearchActivity.this, "请输入搜索内容");
            }
        });

        mBinding.ivClear.setOnClickListener(v -> {
            // Emptying the field also fires the text watcher, which hides the clear icon.
            mBinding.edit.setText("");
            mBinding.llTheme.setVisibility(View.VISIBLE);
            searchHelp.clearData(false);
        });

        mBroadcastCatsAdapter.setOnItemClickListener(new BroadcastCatsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastCastBean.InfoBean bean) {
                mBinding.llTheme.setVisibility(View.GONE);
                // The category name is put into the field, so the watcher shows the clear icon and
                // the field shows what is being searched.
                mBinding.edit.setText(String.valueOf(bean.getName()));
                searchHelp.getKeyWords(bean.getName() ,1, true);
            }
        });
    }

    @Override
    protected void initData() {
        BroadcastModel.getInstance().getBroadcastCats(new HttpAPIModel.HttpAPIListener<BroadcastCastBean>() {
            @Override
            public void onSuccessResponse(BroadcastCastBean bean) {
                // If ret is false or the request fails, the category grid simply stays empty and
                // no message is shown.
                if (bean.isRet()) {
                    mInfoBeans.addAll(bean.getInfo());
                    mBroadcastCatsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message) {

            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mBinding.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.barRightBtn.setText(getString(R.string.main_search));
        mInfoBeans = new ArrayList<>();
        mBroadcastCatsAdapter = new BroadcastCatsAdapter(this, mInfoBeans);
        mBroadcastCatsAdapter.setSearch(true);
        mBinding.rvRoomTheme.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rvRoomTheme.setAdapter(mBroadcastCatsAdapter);
        mBinding.rvRoomTheme.setNestedScrollingEnabled(false);
        searchHelp = new SearchHelp();
        // SearchHelp is given the same theme layout that this activity shows and hides.
        searchHelp.getTalk(this, getSupportFragmentManager(), mBinding.magic, mBinding.viewPager, mBinding.llTheme);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }



    /**
     * This lets the results fragment hide the theme area through the same view this activity
     * toggles.
     */
    @Override
    public void onThemeGoneListener() {
        mBinding.llTheme.setVisibility(View.GONE);
    }
}
