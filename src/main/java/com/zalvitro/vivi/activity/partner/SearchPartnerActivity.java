/*
 * Lists partners for one skill id, with a sort and a sex filter each chosen from a single-choice
 * dialog. initData loads the list with both filters at 0. Each dialog choice stores its index and
 * reloads through getAnchors, which replaces the contents of the list shared with the adapter.
 * Tapping a partner opens the detail screen with this screen's name as its title.
 */
package com.zalvitro.vivi.activity.partner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talent.AnchorsAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySearchPartnerBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.paidan.PlayPartnerBean;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class SearchPartnerActivity extends BaseActivity {
    int id;
    String name;
    private ActivitySearchPartnerBinding mBinding;
    private AnchorsAdapter anchorsAdapter;
    private List<SkillsBean.InfoBean> playPartners;
    /**
     * first is the offset and LIMIT the page size for every request. first is never reassigned, so
     * each load fetches only the first ten results.
     */
    private int first = 0;
    private int LIMIT = 10;
    /**
     * The index within these arrays is what is sent as sort or sex, e.g. choosing "价格从高到低" sends
     * sort 2.
     */
    private String[] sortTypes = {"综合排序", "接单量优先", "价格从高到低"};
    private String[] sexTypes = {"不限性别", "只看男", "只看女"};
    private int sortType = 0;
    private int sexType = 0;

    @Override
    protected void initView() {

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_partner);

        mBinding.head.tvCenter.setText(name);

        playPartners = new ArrayList<>();
        anchorsAdapter = new AnchorsAdapter(this, playPartners);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvPartners, this, 1, anchorsAdapter);
    }

    @Override
    protected void initData() {
        // The literal zeros match the initial sortType and sexType.
        getAnchors(id, 0, 0, first, LIMIT);
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SearchPartnerActivity.this);
                // A checked item of -1 preselects nothing, so the dialog does not mark the current
                // choice.
                dialog.setSingleChoiceItems(sortTypes, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Picking a sort reloads the first page with both the current sex and sort choices.
                        sortType = i;
                        mBinding.tvSort.setText(sortTypes[i]);
                        dialogInterface.dismiss();
                        getAnchors(id, sexType, sortType, first, LIMIT);
                    }
                });
                dialog.create().show();
            }
        });
        mBinding.llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SearchPartnerActivity.this);
                dialog.setSingleChoiceItems(sexTypes, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Like the sort dialog, this reloads with both current choices, so the
                        // sort picked earlier is kept.
                        sexType = i;
                        mBinding.tvSex.setText(sexTypes[i]);
                        dialogInterface.dismiss();
                        getAnchors(id, sexType, sortType, first, LIMIT);
                    }
                });
                dialog.create().show();
            }
        });
        anchorsAdapter.setListener(new AnchorsAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Passes this screen's name as the detail title rather than a title from the item.
                ArouteHelper.goPartnerDetail(playPartners.get(position).getId(), playPartners.get(position).getUser_id(), name).navigation();
            }
        });
    }

    private void getAnchors(int skillId, int sex, int sort, int first, int limit) {
        showLoadingDialog();
        PaidanModel.getInstance().getAnchorsList(skillId, sex, sort, first, limit, new HttpAPIModel.HttpAPIListener<PlayPartnerBean>() {
            @Override
            public void onSuccessResponse(PlayPartnerBean object) {
                hideLoadingDialog();
                if (object.isRet()) {
                    // Replaces rather than appends. When ret is false the previous results stay,
                    // and the loading dialog is hidden on both success and failure.
                    playPartners.clear();
                    playPartners.addAll(object.getInfo());
                    anchorsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                SearchPartnerActivity.this.hideLoadingDialog();
                ToastKit.showShort(SearchPartnerActivity.this, msg);
            }
        });
    }
}
