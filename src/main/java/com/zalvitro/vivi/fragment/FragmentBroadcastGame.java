/*
 * Shows one game's thumbnail from a GameListBean.InfoBean passed in through the arguments and
 * reports taps on it to a listener supplied by the owner. newInstance stores the bean, initData
 * reads it back and loads the thumb with Glide, and initEvent connects the image click to
 * OnItemClickListener.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentBroadcastGameBinding;
import com.zalvitro.vivi.model.bean.broadcast.GameListBean;

public class FragmentBroadcastGame extends BaseFragment {

    private FragmentBroadcastGameBinding mBinding;
    private Context mContext;

    private static final String KEY_INFO = "KEY_INFO";
    private GameListBean.InfoBean gameInfo;

    /**
     * Returns a new fragment carrying the bean under KEY_INFO; the fragment it is called on is not
     * changed.
     */
    public FragmentBroadcastGame newInstance(GameListBean.InfoBean infoBean) {
        FragmentBroadcastGame fragment = new FragmentBroadcastGame();
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, infoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_game;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
    }

    @Override
    protected void initData() {
        mContext = getContext();

        gameInfo = (GameListBean.InfoBean) getArguments().getSerializable(KEY_INFO);

        // icon_take_photo_bg is shown while the image loads and again if the load fails; a null
        // gameInfo from missing arguments would throw before Glide runs.
        Glide.with(mContext)
                .load(gameInfo.getThumb())
                .error(R.mipmap.icon_take_photo_bg)
                .placeholder(R.mipmap.icon_take_photo_bg)
                .into(mBinding.ivGame);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {
        mBinding.ivGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener is set; the callback passes no data, so the
                // owner must already know which game this page shows.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick();
                }
            }
        });
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
