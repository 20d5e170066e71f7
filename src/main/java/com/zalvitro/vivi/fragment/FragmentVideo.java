/*
 * Shows one user's videos in a three-column grid, eight per page, with pull-to-refresh and
 * load-more, and mirrors the progress of uploads running in UpLoadService. initData loads the
 * first page and binds the service. When the service connects, a callback is installed that, for
 * events of type 2, updates the adapter's upload thumbnail, progress and uploading flag, and
 * reloads the first page after a finished upload. onResume reloads the first page again, and
 * onDestroy unbinds the service.
 */
package com.zalvitro.vivi.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.video.VideoAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentVideoBinding;
import com.zalvitro.vivi.model.VideoModel;
import com.zalvitro.vivi.model.bean.VideoBean;
import com.zalvitro.vivi.server.CallBack;
import com.zalvitro.vivi.server.UpLoadService;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentVideo extends BaseFragment {
    private FragmentVideoBinding mBinding;
    private VideoAdapter videoAdapter;
    private List<VideoBean.InfoBean> data;
    private int first = 0;
    /**
     * Page size, while first holds the offset of the next page.
     */
    private final int LIMIT = 8;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder type to reach the service object and
            // hand it a callback. Events of any type other than 2 are ignored.
            final UpLoadService mService = ((UpLoadService.UpLoadBinder) service).getService();
            mService.setCallBack(new CallBack() {
                @Override
                public void onUpdateThumb(String thumb_url, int type) {
                    if (type == 2) {
                        videoAdapter.setThumb_url(thumb_url);
                    }
                }

                @Override
                public void onProgress(int progress, int type) {
                    Log.e("TAG", "onProgress: " + progress);
                    // Progress may arrive off the main thread, so adapter changes are posted to
                    // the UI thread. They are skipped once the activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (type == 2) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    videoAdapter.setProgress(progress);
                                    videoAdapter.setUploading(true);
                                    videoAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                }

                @Override
                public void onSuccess(int type) {
                    Log.e("TAG", "onSuccess: 成功了");
                    if (type == 2) {
                        videoAdapter.setUploading(false);
                        // false reloads from offset 0, so the newly uploaded video appears in a
                        // fresh first page.
                        getList(false);
                    }
                }

                @Override
                public void onFailed(String message, int type) {
                    Log.e("TAG", "onSuccess: 失败了" + message);
                    if (type == 2) {
                        videoAdapter.setUploading(false);
                        videoAdapter.notifyDataSetChanged();
                    }

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private int user_id;

    public static FragmentVideo newInstance(int position) {
        FragmentVideo fragment = new FragmentVideo();
        Bundle bundle = new Bundle();
        // The value stored under "id" is what getList sends as the user id.
        bundle.putInt("id",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View rootView) {
        mBinding = DataBindingUtil.bind(rootView);
        data = new ArrayList<>();
        videoAdapter = new VideoAdapter(getContext(), data);
        // A thumbnail saved under "upload_video_thumb" is passed to the adapter when it is not
        // empty, so an earlier upload still shows its picture before the service reports again.
        String thumb_url = SharedPreferencesUtils.getInstance().getString("upload_video_thumb", "");
        if (thumb_url != null && !thumb_url.equals("")) {
            videoAdapter.setThumb_url(thumb_url);
            videoAdapter.notifyDataSetChanged();
        }
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvList, getContext(), 3, videoAdapter);
    }

    @Override
    protected void initData() {
        getList(false);
        Intent intent = new Intent(getContext(), UpLoadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The callback is installed only
        // when onServiceConnected fires.
        getActivity().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getList(false);
    }

    private void getList(boolean loadmore) {
        int user_id = getArguments().getInt("id");
        if (!loadmore) {
            first = 0;
        }
        // The offset is captured before the async call, so the next offset is computed from the
        // page actually requested: a load-more sent at first = 8 sets first to 16 on success.
        final int offset = first;
        videoAdapter.setUser_id(user_id);
        VideoModel.getInstance().getVideoList(String.valueOf(user_id), first, LIMIT, new HttpAPIModel.HttpAPIListener<VideoBean>() {
            @Override
            public void onSuccessResponse(VideoBean body) {
                if (body.isRet()) {
                    // On refresh the old rows are cleared only when the reply is accepted, so a
                    // rejected or failed refresh keeps the current list on screen. The finish call
                    // that matches the gesture reports whether it succeeded.
                    if (!loadmore) {
                        data.clear();
                        mBinding.smart.finishRefresh(true);
                    } else {
                        mBinding.smart.finishLoadMore(true);
                    }
                    first = offset + LIMIT;
                    data.addAll(body.getInfo());
                    videoAdapter.notifyDataSetChanged();
                } else if (!loadmore) {
                    mBinding.smart.finishRefresh(false);
                } else {
                    mBinding.smart.finishLoadMore(false);
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(getContext(), message);
                if (!loadmore) {
                    mBinding.smart.finishRefresh(false);
                } else {
                    mBinding.smart.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mServiceConnection != null) {
            // Unbinds from the host activity, the same context that bound the service in initData.
            getActivity().unbindService(mServiceConnection);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void onLazyLoad() {

    }
}
