/*
 * Shows one store category as a three-column grid. A tap selects the item, reports it to the host
 * and previews it according to the category. The host context must implement OnFragmentIListener,
 * or onAttach throws. initData reads the category from the arguments into type and loads the items
 * into the list the adapter holds. initEvent then uses type to pick the preview dialog mode and
 * the preview shown on each click.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.sotre.StoreAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentStoreBinding;
import com.zalvitro.vivi.dialog.ShowAnimationDialog;
import com.zalvitro.vivi.model.StoreModel;
import com.zalvitro.vivi.model.bean.StoreBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentStore extends BaseFragment {

    private FragmentStoreBinding mBinding;

    private StoreAdapter mStoreAdapter;

    /**
     * Set from the host in onAttach or through setListener, and set to null in onDetach, so every
     * call on it is guarded.
     */
    public OnFragmentIListener mListener;

    public void setListener(OnFragmentIListener mListener) {

        this.mListener = mListener;

    }

    private List<StoreBean.InfoBean> mInfoBeans;

    /**
     * Index of the last tapped item.
     */
    private int position;

    /**
     * Store category id taken from the arguments. It drives both the request and the preview
     * branch.
     */
    private int type;

    private ShowAnimationDialog dialog;

    /**
     * Position -1 clears the adapter's highlighted item.
     */
    public void clear() {
        if (mStoreAdapter != null) {
            mStoreAdapter.setPosition(-1);
            mStoreAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends id -1 with null data, the same "nothing selected" report onAttach makes.
     */
    public void notifyType() {

        if (mListener != null) {
            mListener.onFragmentInteraction(-1, null);
        }

    }

    /**
     * store_id is what initData reads as the category. It defaults to 0 when missing.
     */
    public static FragmentStore newInstance(String type_id, int store_id) {

        FragmentStore fragment = new FragmentStore();

        Bundle args = new Bundle();

        args.putInt("store_type_store_id", store_id);

        args.putString("store_type_id", type_id);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnFragmentIListener throws a
        // RuntimeException.
        if (context instanceof OnFragmentIListener) {
            mListener = (OnFragmentIListener) context;
            // The host is told at once that nothing is selected.
            mListener.onFragmentInteraction(-1, null);
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        mInfoBeans = new ArrayList<>();
        mStoreAdapter = new StoreAdapter(getContext(), mInfoBeans);
        getArguments();

        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvStore, getContext(), 3, mStoreAdapter);

    }

    @Override
    protected void initData() {

        showLoadingDialog();
        Bundle bundle = getArguments();

        if (bundle != null) {
            type = bundle.getInt("store_type_store_id", 0);

        }

        StoreModel.getInstance().getList(type, new HttpAPIModel.HttpAPIListener<StoreBean>() {
            @Override
            public void onSuccessResponse(StoreBean bean) {
                hideLoadingDialog();

                if (bean.isRet()) {

                    // Items are appended, so the list grows on each successful load. Failure shows
                    // a toast and leaves it empty.
                    mInfoBeans.addAll(bean.getInfo());
                    mStoreAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });

    }

    @Override
    protected void initEvent() {
        // The dialog is built in mode 1 for the float-screen and car categories and in mode 0 for
        // all others.
        if (type == Constant.STORE_TYPE_FLOATSCREEN || type == Constant.STORE_TYPE_CAR) {
            dialog = new ShowAnimationDialog(getContext(), 1);
        } else {
            dialog = new ShowAnimationDialog(getContext(), 0);
        }

        // A click highlights the item and reports its id and bean to the host. It then previews by
        // category: head passes the effect to onHeadSelectedListener, bubble shows the thumbnail,
        // car shows the effect, background and title, and any other category plays the effect as
        // an animation file.
        mStoreAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            FragmentStore.this.position = position;

            mStoreAdapter.setPosition(position);
            mStoreAdapter.notifyDataSetChanged();

            if (mListener != null) {
                mListener.onFragmentInteraction(mInfoBeans.get(position).getId(), mInfoBeans.get(position));
            }

            if (type == Constant.STORE_TYPE_HEAD) {
                onHeadSelectedListener.onHeadSelected(mInfoBeans.get(position).getEffect());
            } else if (type == Constant.STORE_TYPE_BUBBLE) {
                dialog.setImgUrl(mInfoBeans.get(position).getThumb());
                dialog.setInfoBean(mInfoBeans.get(position));
                dialog.show();
            } else if (type == Constant.STORE_TYPE_CAR) {
                dialog.setVehicle(mInfoBeans.get(position).getEffect(), mInfoBeans.get(position).getBackground(), mInfoBeans.get(position).getTitle(), true);

                dialog.show();

            } else {

                dialog.setAnimationFileName(mInfoBeans.get(position).getEffect());

                dialog.show();

            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The preview dialog is dismissed when the fragment is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the effect path of a tapped item in the head category.
     */
    public interface OnHeadSelectedListener {
        void onHeadSelected(String path);

    }

    public OnHeadSelectedListener onHeadSelectedListener;

    public void setOnHeadSelectedListener(OnHeadSelectedListener onHeadSelectedListener) {
        this.onHeadSelectedListener = onHeadSelectedListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * An id of -1 with null data means no item is selected; otherwise it gives the tapped item's
     * id and bean.
     */
    public interface OnFragmentIListener {

        void onFragmentInteraction(int id, StoreBean.InfoBean data);

    }
}
