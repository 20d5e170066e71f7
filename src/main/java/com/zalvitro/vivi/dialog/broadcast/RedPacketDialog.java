/*
 * Shows a popup for a red packet carried by a broadcast message. The constructor builds the dialog
 * and its layout binding once, and showDialog reuses them: it fills in the sender's avatar, name
 * and diamond amount, sets the click handlers, then shows the popup. The claim button either
 * starts login or calls getRedPicket, which keeps a loading dialog up while BroadcastModel makes
 * the request. The result either switches the layout to a claimed state or shows a toast. Because
 * one layout is reused, showDialog first restores the visibilities that a previous claim changed.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.RedPacketGetDetailsActivity;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.DialogRedPacketBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastMessageBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketGetBean;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

public class RedPacketDialog {
    private Activity activity;
    private Dialog dialog;
    protected Dialog loadingDialog;
    /**
     * Stays -1 when the one-argument constructor is used; only the login branch of the claim
     * button reads it.
     */
    private int room_id=-1;

    public RedPacketDialog(Activity activity) {
        this.activity = activity;

        if (dialog == null) {
            // Tapping outside or pressing back cancels the popup; binding is assigned here because
            // showDialog and getRedPicket use it without a null check.
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_red_packet, null);
            dialog = new Dialog(activity, R.style.NoTitleDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(layout);
            binding = DataBindingUtil.bind(layout);
        }
    }
    public RedPacketDialog(Activity activity,int room_id) {
        this.activity = activity;
        this.room_id = room_id;
        if (dialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_red_packet, null);
            dialog = new Dialog(activity, R.style.NoTitleDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(layout);
            binding = DataBindingUtil.bind(layout);
        }
    }

    private DialogRedPacketBinding binding;
    /** Visibilities of hint, details, button and background as inflated, restored on each show. */
    private int[] initialVisibility;

    /**
     * The bean's getReadPickerBean() is dereferenced without a check, so it must be non-null.
     * Repeated calls reuse the same dialog and views.
     */
    public void showDialog(BroadcastMessageBean bean, int room_id, String roomHash) {
        // Captured only on the first call, before any claim has changed the views. Later calls can
        // then undo the claimed state that getRedPicket sets.
        if (initialVisibility == null) {
            initialVisibility = new int[]{binding.tvHint.getVisibility(), binding.tvGetDetails.getVisibility(),
                    binding.btnGet.getVisibility(), binding.ivDiamondNumBg.getVisibility()};
        }
        binding.tvHint.setVisibility(initialVisibility[0]);
        binding.tvGetDetails.setVisibility(initialVisibility[1]);
        binding.btnGet.setVisibility(initialVisibility[2]);
        binding.ivDiamondNumBg.setVisibility(initialVisibility[3]);
        Glide.with(activity).load(bean.getUser_avatar()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(binding.ivUserAvatar);
        binding.tvUserName.setText(bean.getUser_name());
        // Formatting with "%s" turns whatever getDemonds returns into text; for example 100 is
        // shown as "100".
        binding.tvDiamondNum.setText(String.format("%s", bean.getReadPickerBean().getDemonds()));
        // Listeners are replaced on every show, so they capture this call's bean, room_id and
        // roomHash. The login branch uses the constructor's room id field instead, which may be
        // -1.
        binding.btnGet.setOnClickListener((View v) -> {
            if (AppClient.getInstance().isLogin()) {
                getRedPicket(bean.getReadPickerBean().getRed_id(), bean.getReadPickerBean().getRed_hash(), room_id, roomHash);
            } else {
                ShanYanLoginUtil.getInstance().shanyan(activity, RedPacketDialog.this.room_id);
            }
        });
        binding.tvGetDetails.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, RedPacketGetDetailsActivity.class);
            intent.putExtra("KEY_RED_PACKET_ID", bean.getReadPickerBean().getRed_id());
            intent.putExtra("KEY_RED_PACKET_HASH", bean.getReadPickerBean().getRed_hash());
            // Both launches use request code 150, so any result is delivered to the host activity,
            // not to this class.
            activity.startActivityForResult(intent, 150);
        });
        binding.ivUserAvatar.setOnClickListener((v) -> {
            Intent intent = new Intent(activity, PersonalInfoDetailActivity.class);
            intent.putExtra("id", bean.getUid());
            activity.startActivityForResult(intent, 150);
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Puts up the loading dialog before the request. Both callbacks hide it first, so it comes
     * down on success, refusal and failure alike.
     */
    private void getRedPicket(int red_id, String red_hash, int room_id, String roomHash) {
        showLoadingDialog();
        BroadcastModel.getInstance().getRedPacket(red_id, red_hash, room_id, roomHash, new HttpAPIModel.HttpAPIListener<RedPacketGetBean>() {
            @Override
            public void onSuccessResponse(RedPacketGetBean bean) {
                hideLoadingDialog();
                // On success the response's info replaces the shown amount and the details link
                // appears. The button becomes INVISIBLE, which keeps its layout space but can no
                // longer be tapped.
                if (bean.isRet()) {
                    binding.tvDiamondNum.setText(String.format("%s", bean.getInfo()));
                    binding.tvHint.setVisibility(View.VISIBLE);
                    binding.tvGetDetails.setVisibility(View.VISIBLE);
                    binding.btnGet.setVisibility(View.INVISIBLE);
                    binding.ivDiamondNumBg.setVisibility(View.VISIBLE);
                    // setFlags replaces all of the paint's flags with underline alone, rather than
                    // adding it to them.
                    binding.tvGetDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    // When the server refuses, the layout is left as it was, so the button stays
                    // and the user can try again.
                    ToastKit.showShort(activity, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(activity, failMsg);
            }
        });

    }

    /**
     * Does nothing if the popup is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Created once and then reused; only touch-outside is disabled, so the back key can still
     * cancel it. The isShowing check stops repeated taps from showing it twice.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity, R.style.Transparent_Dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
