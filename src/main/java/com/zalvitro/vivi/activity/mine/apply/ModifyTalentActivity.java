/*
 * Shows one existing skill's title, summary and price, and lets the user remove it, reopen the
 * packaging or photo screens for it, or pick a new price. Its package-visible fields are filled
 * from launch extras by the companion injector class. A price change takes two network calls.
 * getSkillPriceList fetches the allowed prices for cat_id and shows them in a single-choice
 * dialog, and the chosen entry is then sent to modifySkill, which updates the label on success.
 * Removal asks for confirmation first and closes the screen only when the server reports success.
 */
package com.zalvitro.vivi.activity.mine.apply;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityModifyTalentBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.paidan.SkillPriceBean;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.List;

public class ModifyTalentActivity extends BaseActivity {
    private ActivityModifyTalentBinding mBinding;
    int id;
    String title;
    String summary;
    String audioUrl;
    String img64;
    /**
     * Price amount shown before the slash. A demond of 30 displays as "30/" followed by the label
     * PriceTypeUtil returns for price_type.
     */
    int demond;
    int price_type;
    /**
     * Category sent to getSkillPriceList to fetch the prices this skill may choose from.
     */
    int cat_id;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_talent);
        mBinding.head.tvCenter.setText(title);
        mBinding.tvSummary.setText(summary);
        mBinding.tvPrice.setText(demond + "/" + PriceTypeUtil.getType(this, price_type));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.btnRemove.setOnClickListener(view -> new BroadcastYesNoDialog().show(this, "提示", "你确定要移除该技能吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                removeTalent();
            }

            @Override
            public void onCancel() {

            }
        }));

        // The summary and audio rows both open the same packaging screen with an empty photo
        // string and mode 1. TalentAuthActivity instead passes the chosen photo and mode 0.
        mBinding.clSummary.setOnClickListener(view -> ArouteHelper.goFillPacking(id, "", 1).navigation());

        mBinding.clAudio.setOnClickListener(view -> ArouteHelper.goFillPacking(id, "", 1).navigation());

        mBinding.clPhoto.setOnClickListener(view -> ArouteHelper.goTalentAuth(id, 1).navigation());


        mBinding.clPrice.setOnClickListener(view -> getSkillPriceList());

        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    /**
     * Parallel to prices. The dialog index which selects priceLabels[which] for display and
     * prices.get(which) for the request, so both must be filled from the same response.
     */
    private String[] priceLabels;
    private List<SkillPriceBean.InfoBean> prices;

    /**
     * Runs only from the price row. It shows a chooser of server-provided prices and sends the
     * pick to modifySkill.
     */
    private void getSkillPriceList() {
        showLoadingDialog();
        PaidanModel.getInstance().getSkillPriceList(cat_id, new HttpAPIModel.HttpAPIListener<SkillPriceBean>() {
            @Override
            public void onSuccessResponse(SkillPriceBean model) {
                hideLoadingDialog();
                // When ret is false the loader is hidden and nothing else happens: no dialog and
                // no message.
                if (model.isRet()) {
                    int i = 0;
                    // The array is sized to the list so each label index matches its InfoBean. An
                    // empty list gives a dialog with no choices.
                    priceLabels = new String[model.getInfo().size()];
                    prices = model.getInfo();
                    for (SkillPriceBean.InfoBean bean : model.getInfo()) {
                        priceLabels[i] = bean.getPrice() + "/" + PriceTypeUtil.getType(ModifyTalentActivity.this, bean.getPrice_type());
                        i++;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(ModifyTalentActivity.this);
                    // -1 means no item starts checked, so any tap is a real selection.
                    builder.setSingleChoiceItems(priceLabels, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chooser is dismissed before the request, so a second tap cannot
                            // start another request from the same dialog.
                            dialog.dismiss();
                            showLoadingDialog();
                            PaidanModel.getInstance().modifySkill(id, "", "", "", prices.get(which).getPrice(), prices.get(which).getPrice_type(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                @Override
                                public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                                    hideLoadingDialog();
                                    // A false ret hides the loader but shows no message and keeps
                                    // the old price label.
                                    if (baseResponseBean.isRet()) {
                                        // Rebuilds the label in the same price/type format that
                                        // initView uses.
                                        mBinding.tvPrice.setText(prices.get(which).getPrice() + "/" + PriceTypeUtil.getType(ModifyTalentActivity.this, prices.get(which).getPrice_type()));
                                        ToastKit.showShort(ModifyTalentActivity.this, "修改成功");
                                    }
                                }

                                @Override
                                public void onFailResponse(String msg, int showType) {
                                    hideLoadingDialog();
                                    ToastKit.showShort(ModifyTalentActivity.this, msg);
                                }
                            });

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }

            @Override
            public void onFailResponse(String msg, int showType) {
                // A failed list fetch only hides the loader. Unlike the other calls here, it shows
                // no message.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Called only from the confirm button of the removal dialog. On a true ret it shows a toast
     * and finishes the activity. On a false ret it stays open without a message.
     */
    final void removeTalent() {
        showLoadingDialog();
        PaidanModel.getInstance().removeSkill(id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(ModifyTalentActivity.this, "该技能已移除");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String msg, int showType) {
                hideLoadingDialog();
                ToastKit.showShort(ModifyTalentActivity.this, msg);
            }
        });
    }
}
