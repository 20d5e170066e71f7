/*
 * Loads one user's skill list and shows it in a vertical RecyclerView. When an item asks to be
 * ordered, it opens an OrderDialog. The user id comes from the arguments set by newInstance.
 * getData fetches the list through PaidanModel and runs from both initData and onLazyLoad. The
 * fragment also registers itself with the shared AudioHelper and passes that helper to the
 * adapter, but its own audio callbacks do nothing.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talent.SkillAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentSkillsBinding;
import com.zalvitro.vivi.dialog.OrderDialog;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentSkills extends BaseFragment implements AudioHelper.OnAudioListener {

    private FragmentSkillsBinding mBinding;
    /**
     * Last successful response, stored whole.
     */
    private SkillsBean bean;
    /**
     * Backing list that the adapter was created with, so it is changed in place.
     */
    private List<SkillsBean.InfoBean> data;
    private SkillAdapter adapter;
    private AudioHelper audioHelper;
    private OrderDialog orderDialog;

    @Override
    protected void bind(View view) {

        mBinding = DataBindingUtil.bind(view);

        data = new ArrayList<>();
        adapter = new SkillAdapter(getContext(), data);

        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview, getContext(), RecyclerView.VERTICAL, adapter);

        // AudioHelper is obtained with getInstance, and this fragment is set as its listener.
        audioHelper = AudioHelper.getInstance();
        audioHelper.setAudioListener(this);
        adapter.setAudioHelper(audioHelper);

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // -1 is sent as the user id when the fragment has no arguments.
        int user_id = -1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            user_id = bundle.getInt("user_id");
        }
        PaidanModel.getInstance().getAnchorSkillsList(user_id, new HttpAPIModel.HttpAPIListener<SkillsBean>() {
            @Override
            public void onSuccessResponse(SkillsBean bean) {
                if (bean.isRet()) {
                    // The list is cleared and then refilled, so each successful load replaces the
                    // entries instead of adding to them, even when both initData and onLazyLoad
                    // run. A response whose ret flag is false changes nothing.
                    FragmentSkills.this.bean = bean;
                    data.clear();
                    data.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                // Failure only shows the message as a toast and keeps the current list.
                ToastKit.showShort(getContext(), message);
            }
        });
    }


    /**
     * Stores the user id whose skills getData will request.
     */
    public static FragmentSkills newInstance(int user_id) {
        FragmentSkills fragment = new FragmentSkills();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvent() {
        adapter.setOnCreateOrderListener(new SkillAdapter.OnCreateOrderListener() {
            @Override
            public void onCreate(SkillsBean.InfoBean bean) {
                // Price text is demond, "/" and the unit text from PriceTypeUtil. For example, 30
                // with some price type becomes "30/" followed by that unit.
                String price = bean.getDemond() + "/" + PriceTypeUtil.getType(getContext(), bean.getPrice_type());
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                // Built for each request with the current time to the minute, a fixed 1 and the
                // current user's demond balance, and kept in orderDialog.
                orderDialog = new OrderDialog(getContext(),
                        bean.getTitle(),
                        bean.getDemond(),
                        price,
                        time,
                        1,
                        UserInfoHelper.getDemond(getContext()),
                        bean.getId(),
                        bean.getUser_id());

                orderDialog.show();

            }
        });

    }

    @Override
    protected void onLazyLoad() {
        getData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_skills;
    }

    /**
     * Empty, so duration reports from AudioHelper have no effect here.
     */
    @Override
    public void onDuration(int duration) {

    }

    /**
     * Empty, so the end of playback changes nothing here.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Empty, so the start of playback changes nothing here.
     */
    @Override
    public void onPlay() {

    }
}
