/*
 * Searchable list of songs found on the device through MusicUtils.queryMusic. Tapping a song
 * stores its id in a comma-separated string kept by SaveDataUtil. It reuses the server music-list
 * layout but switches off pull-to-refresh and load-more, because the whole query result is loaded
 * at once in initData and again on each search. Back behaves as in MusicListActivity: it returns
 * RESULT_CODE with the launching intent.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.MusicLocationListAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityMusicListBinding;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.music.MusicUtils;
import com.zalvitro.vivi.util.music.info.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicLocationListActivity extends BaseActivity {

    private ActivityMusicListBinding mBinding;
    private MusicLocationListAdapter musicListAdapter;
    private Context mContext;
    /**
     * Backing list held by the adapter. A search refills it in place, so the adapter keeps working
     * on the same list object.
     */
    public List<MusicInfo> musicPaths = new ArrayList<MusicInfo>();
    private String keywords = "";
    public static final int RESULT_CODE = 201;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
    }

    @Override
    protected void initData() {
        mContext = this;
        // The first query runs with an empty keyword.
        musicPaths.addAll(MusicUtils.queryMusic(this, keywords));
        musicListAdapter = new MusicLocationListAdapter(mContext, 1, musicPaths);
        mBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvMusicList.setAdapter(musicListAdapter);
        mBinding.smartRefresh.setEnableRefresh(false);
        mBinding.smartRefresh.setEnableLoadMore(false);
        musicListAdapter.notifyDataSetChanged();
        refreshUI();
    }

    @Override
    protected void initEvent() {
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.barRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each search replaces the whole list with a fresh device query for the typed
                // text.
                keywords = mBinding.etSearch.getText().toString();
                musicPaths.clear();
                musicPaths.addAll(MusicUtils.queryMusic(mContext, keywords));
                musicListAdapter.notifyDataSetChanged();
                refreshUI();
            }
        });
        // This registers on the adapter built in initData, so initEvent must run after initData.
        musicListAdapter.setOnItemClickListener(new MusicLocationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MusicInfo musicInfo) {
                // The stored value holds ids, each followed by a comma, e.g. "12,40,". Splitting
                // gives "12" and "40", so a tap on song 40 stops here with the already-exists
                // toast.
                String data = SaveDataUtil.getMusicList(mContext);
                String[] split = data.split(",");
                for (String s : split) {
                    if (s.equals(String.valueOf(musicInfo.songId))) {
                        ToastKit.showShort(mContext, getResources().getString(R.string.music_data_exist_hint));
                        return;
                    }
                }
                // The new id is appended with its trailing comma, so "12,40," becomes "12,40,57,".
                // Which toast appears depends on the boolean that saveMusicList returns.
                if (SaveDataUtil.saveMusicList(mContext, data + musicInfo.songId + ",")) {
                    ToastKit.showShort(mContext, getResources().getString(R.string.add_friend_success));
                } else {
                    ToastKit.showShort(mContext, getResources().getString(R.string.add_friend_fail));
                }

            }
        });
    }

    private void refreshUI() {
        // Uses the adapter's item count rather than the size of musicPaths.
        if (musicListAdapter.getItemCount() > 0) {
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
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CODE, getIntent());
        finish();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MusicLocationListActivity.class);
        context.startActivity(intent);
    }

}
