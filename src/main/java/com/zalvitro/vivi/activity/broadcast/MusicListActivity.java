/*
 * Paged, searchable list of songs fetched from the server; tapping a song asks the server to add
 * it. getData drives every load. A refresh empties musicListBeans and so requests from offset 0,
 * while load-more uses the current list size as the offset and asks for LIMIT rows at a time.
 * keywords changes only when the search button is pressed, and later refresh and load-more calls
 * reuse it. Both the success and the failure path stop the pull-to-refresh animations and call
 * refreshUI, which switches between the list and the empty hint.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicListAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMusicListBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.MusicListBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class MusicListActivity extends BaseActivity {

    /**
     * Page size. With 23 rows loaded, the next load-more asks for up to 10 rows starting at offset
     * 23.
     */
    private static final int LIMIT = 10;

    private ActivityMusicListBinding mBinding;
    private MusicListAdapter musicListAdapter;
    private Context mContext;
    private List<MusicListBean.InfoBean> musicListBeans = new ArrayList<>();
    /**
     * Starts empty, so the first load sends an empty keyword.
     */
    private String keywords = "";
    /**
     * Result code returned by onBackPressed, with the launching intent attached.
     */
    public static final int RESULT_CODE = 201;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
    }

    @Override
    protected void initData() {
        mContext = this;
        // initEvent registers listeners on this adapter, so it must run after initData.
        musicListAdapter = new MusicListAdapter(mContext, 1, musicListBeans);
        mBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvMusicList.setAdapter(musicListAdapter);
        getData(true);
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // Both click callbacks add the song by the item's own id. The songId and flag arguments of
        // the second callback are not used, and onDelete does nothing on this screen.
        musicListAdapter.setOnItemClickListener(new MusicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MusicListBean.InfoBean infoBean) {
                addMusic(infoBean.getId());
            }
        });
        musicListAdapter.setOnMusicItemClickListener(new MusicListAdapter.OnMusicItemClickListener() {
            @Override
            public void onItemClick(int songId, int biaoshi,MusicListBean.InfoBean infoBean) {
                addMusic(infoBean.getId());
            }

            @Override
            public void onDelete(int songId,MusicListBean.InfoBean infoBean) {

            }
        });
        mBinding.barRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored and loading restarts from the first page. Editing the field
                // without pressing search changes nothing.
                keywords = mBinding.etSearch.getText().toString();
                getData(true);
            }
        });

    }

    /**
     * Clearing before the request makes musicListBeans.size() zero, and that size is the offset
     * sent for a refresh.
     */
    private void getData(boolean isRefresh){
        if (isRefresh){
            musicListBeans.clear();
            musicListAdapter.notifyDataSetChanged();
        }
        showLoadingDialog();
            BroadcastModel.getInstance().getMusicList(keywords, musicListBeans.size(), LIMIT, new HttpAPIModel.HttpAPIListener<MusicListBean>() {
                @Override
                public void onSuccessResponse(MusicListBean musicListBean) {
                    hideLoadingDialog();
                    // Both finish calls run whichever gesture started the load, so whichever
                    // animation is running stops.
                    mBinding.smartRefresh.finishRefresh();
                    mBinding.smartRefresh.finishLoadMore();
                    if (musicListBean.isRet()) {
                        // Results are appended. After a refresh the list was emptied first, so
                        // they become the first page.
                        musicListBeans.addAll(musicListBean.getInfo());
                        musicListAdapter.notifyDataSetChanged();
                    } else {
                        ToastKit.showShort(mContext, musicListBean.getErrMsg());
                    }
                    refreshUI();
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                    hideLoadingDialog();
                    mBinding.smartRefresh.finishRefresh();
                    mBinding.smartRefresh.finishLoadMore();
                    ToastKit.showShort(mContext, errMsg);
                    refreshUI();
                }
            });
    }

    /**
     * Adding only reports the outcome in a toast; the shown list is not changed.
     */
    private void addMusic(int songId) {
        showLoadingDialog();
            BroadcastModel.getInstance().addMusic(songId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                    hideLoadingDialog();
                    if (baseResponseBean.isRet()) {
                        ToastKit.showShort(mContext, getResources().getString(R.string.add_friend_success));
                    } else {
                        ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                    }
                }

                @Override
                public void onFailResponse(String errMsg, int errCode) {
                    hideLoadingDialog();
                    ToastKit.showShort(mContext, errMsg);
                }
            });
    }

    /**
     * Visibility follows the backing list's size, so an empty search result or a failed first load
     * shows the hint instead of the list.
     */
    private void refreshUI() {
        if (musicListBeans.size() > 0) {
            mBinding.rvMusicList.setVisibility(View.VISIBLE);
            mBinding.tvHint.setVisibility(View.GONE);
        } else {
            mBinding.rvMusicList.setVisibility(View.GONE);
            mBinding.tvHint.setVisibility(View.VISIBLE);
        }
        musicListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, and it goes through onBackPressed so
        // the result gets set. Repeated events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {
        // The result carries the original launching intent with no new extras.
        setResult(RESULT_CODE, getIntent());
        finish();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MusicListActivity.class);
        context.startActivity(intent);
    }

}
