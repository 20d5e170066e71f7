/*
 * Runs the search screen. A 4-column grid of broadcast categories is loaded from BroadcastModel,
 * and result pages are handed to SearchHelp, which initView sets up on the tab bar, view pager and
 * theme panel. A typed search or a category tap hides the theme panel and calls
 * searchHelp.getKeyWords with the keyword. Clearing the text shows the panel again and resets
 * SearchHelp's data. initEvent and initData use the binding, adapter and list created in initView,
 * so initView has to run first.
 */
package com.zalvitro.vivi.activity.other;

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
import com.zalvitro.vivi.databinding.ActivitySearchBinding;
import com.zalvitro.vivi.fragment.FragmentSearchRoom;
import com.zalvitro.vivi.help.SearchHelp.SearchHelp;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastCastBean;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements FragmentSearchRoom.ThemeGoneListener {

    private ActivitySearchBinding mBinding;
    private BroadcastCatsAdapter mBroadcastCatsAdapter;
    /**
     * The adapter holds this same list, and the categories are appended to it in place, so it must
     * not be replaced after initView.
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
                // The clear icon is shown only while the field holds text.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
            }
        });
        mBinding.barLeftImg.setOnClickListener(view -> finish());
        mBinding.barRightBtn.setOnClickListener(view -> {
            // Both checks reject only empty text; whitespace-only input such as " " is still
            // searched.
            if (!mBinding.edit.getText().toString().equals("") && mBinding.edit.getText().toString().length() != 0) {
                mBinding.llTheme.setVisibility(View.GONE);
                // Typed searches pass 0 here, while category taps pass 1.
                searchHelp.getKeyWords(mBinding.edit.getText().toString(), 0, true);
            } else {
                ToastKit.showShort(this, "请输入搜索内容");
            }
        });
        mBinding.ivClear.setOnClickListener(view -> {
            // Emptying the field also fires afterTextChanged, which hides the clear icon.
            mBinding.edit.setText("");
            mBinding.llTheme.setVisibility(View.VISIBLE);
            searchHelp.clearData(false);
        });

        mBroadcastCatsAdapter.setOnItemClickListener(new BroadcastCatsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BroadcastCastBean.InfoBean data) {
                mBinding.llTheme.setVisibility(View.GONE);
                // Setting the text fires the watcher, so the clear icon appears for category
                // searches too.
                mBinding.edit.setText(String.valueOf(data.getName()));
                searchHelp.getKeyWords(data.getName(), 1, true);
            }
        });
    }

    @Override
    protected void initData() {
        BroadcastModel.getInstance().getBroadcastCats(new HttpAPIModel.HttpAPIListener<BroadcastCastBean>() {
            @Override
            public void onSuccessResponse(BroadcastCastBean bean) {
                // A failed request, or one with isRet false, leaves the category grid empty; the
                // failure callback does nothing.
                if (bean.isRet()) {
                    mInfoBeans.addAll(bean.getInfo());
                    mBroadcastCatsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(SearchActivity.this, R.layout.activity_search);
        mBinding.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.barRightBtn.setText(getString(R.string.main_search));

        mInfoBeans = new ArrayList<>();
        mBroadcastCatsAdapter = new BroadcastCatsAdapter(this, mInfoBeans);
        mBroadcastCatsAdapter.setSearch(true);
        mBinding.rvRoomTheme.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rvRoomTheme.setAdapter(mBroadcastCatsAdapter);
        // Turning off nested scrolling lets the grid scroll with its parent rather than on its
        // own.
        mBinding.rvRoomTheme.setNestedScrollingEnabled(false);
        searchHelp = new SearchHelp();
        searchHelp.getTalk(this, getSupportFragmentManager(), mBinding.magic, mBinding.viewPager, mBinding.llTheme);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    /**
     * Lets FragmentSearchRoom hide the theme panel, with the same effect as starting a search.
     */
    @Override
    public void onThemeGoneListener() {
        mBinding.llTheme.setVisibility(View.GONE);
    }

}
