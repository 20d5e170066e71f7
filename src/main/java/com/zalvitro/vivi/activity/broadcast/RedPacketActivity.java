/*
 * Lets the user compose a red packet of diamonds for a room, send it, and return the server's
 * reply to the caller as an activity result. initData reads the launch extras, fills the parallel
 * picker lists and starts two requests. One request writes the wallet balance into tvDiamondNum
 * and the other sets the ratio field. The send click reads both of these back, so until they
 * answer the cost equals the raw amount, and the click refetches the balance whenever tvDiamondNum
 * doesn't hold an int. The two text watchers keep tvCost and the send button in step with the
 * input, and a confirmed send goes through senRedPacket, whose success result carries a
 * RedPacketDetailsBean under KEY_INFO.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.CustomizationOptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityRedPacketBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketRatioBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包
 */

public class RedPacketActivity extends BaseActivity {

    /**
     * xml
     */
    private ActivityRedPacketBinding mBinding;
    /**
     * 发送直播获得时间
     */
    private List<String> getDate = new ArrayList<>();
    /**
     * 发送直播间获得时间
     */
    private List<Integer> getDateInt = new ArrayList<>();
    /**
     * 可获得条件
     */
    private List<String> getCondition = new ArrayList<>();
    /**
     * 获得时间
     */
    private int getDateOptions = 0;
    /**
     * 获取条件
     */
    private int getConditionOptions = 0;
    /**
     * 比例
     */
    private double ratio = 0.0;
    /**
     * 用户信息
     */
    private LoginInfoBean.InfoBean userBean;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 房间号
     */
    private String room_id;
    /**
     * 红包类型
     */
    private int from;

    /**
     * Intent extra for the red packet type. It is read into from, which decides how the room id
     * extra is read and is passed on unchanged to sendRedPacket.
     */
    public static final String KEY_FROM = "KEY_FROM";
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    /**
     * Result extra under which a successful send stores its RedPacketDetailsBean.
     */
    public static final String KEY_INFO = "KEY_INFO";
    /**
     * Result code passed to setResult after a successful send; this is the only place setResult is
     * called here.
     */
    public static final int RESULT_CODE = 220;

    @Override
    protected void initView() {
        // Every later view access goes through mBinding, so it must be set before initData or
        // initEvent touch any view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        from = getIntent().getIntExtra(KEY_FROM, 0);
        // When from is 1 or the channel string is empty, the room id is read as a String extra.
        // Otherwise it is read as an int extra and turned into a string, with the channel parsed
        // as an int as the default. For example, channel "1234" and no extra give room_id "1234".
        if(from == 1 || config().mChannel.equals("")) {
            room_id = getIntent().getStringExtra(KEY_ROOM_ID);
        } else {
            room_id = "" + getIntent().getIntExtra(KEY_ROOM_ID, Integer.parseInt(config().mChannel));
        }
        //发红包到达时间
        getDate.add(getString(R.string.red_bag_immediately));
        getDate.add(getString(R.string.one_minute));
        getDate.add(getString(R.string.three_minute));
        getDate.add(getString(R.string.five_minute));
        //发红包到达时间int
        getDateInt.add(0);
        getDateInt.add(1);
        getDateInt.add(3);
        getDateInt.add(5);
        //发红包获得条件
        getCondition.add(getString(R.string.null_str));
        getCondition.add(getString(R.string.attention_user));

        // The header shows the logged-in sender's nickname and avatar. The two requests that
        // follow run asynchronously and fill in the balance and the ratio later.
        userBean = UserInfoHelper.getLoginUserInfo(mContext);

        //当前由谁发送红包
        mBinding.tvUserName.setText(userBean.getUser_nicename());
        GlideUtil.getInstance().load(mContext, mBinding.ivUserAvatar, userBean.getAvatar());

        //获得拥有钻石
        getMyResource();
        //获得红包比例
        getRatio();
    }

    @Override
    protected void initEvent() {
        //返回
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //红包记录
        mBinding.barRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPacketRecordActivity.actionStart(mContext);
            }
        });

        //充值
        mBinding.tvTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the top-up route through ArouteHelper with argument 1; the
                // insufficient-balance dialog below opens the same route.
                ArouteHelper.resource(1).navigation();
            }
        });

        //发送红包
        mBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeSenBtn enables the button whenever both fields are non-empty, so both
                // fields and the balance set by getMyResource are checked before parsing.
                if (!isLegal(mBinding.etMoney.getText().toString()) || !isLegal(mBinding.etRedPacketNumber.getText().toString())) {
                    return;
                }
                // tvDiamondNum holds the balance written by getMyResource. If it isn't an int yet,
                // this click only refetches the balance and sends nothing, so the user has to tap
                // again.
                if (!isLegal(mBinding.tvDiamondNum.getText().toString())) {
                    getMyResource();
                    return;
                }
                int demonds = Integer.parseInt(mBinding.etMoney.getText().toString());
                int count = Integer.parseInt(mBinding.etRedPacketNumber.getText().toString());
                // The ratio-adjusted cost, as shown in tvCost, is compared against the balance.
                int cost = (int) Math.ceil(demonds * (1 + ratio));
                // Worked example with ratio 0.5: an amount of 7 costs ceil(10.5) = 11, so a
                // balance of 10 opens the top-up dialog instead of sending.
                if (cost > Integer.parseInt(mBinding.tvDiamondNum.getText().toString())) {
                    BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
                    broadcastYesNoDialog.setPositiveBtnString(getString(R.string.go_to_top_up));
                    broadcastYesNoDialog.show(mContext, getString(R.string.tips_str), getString(R.string.red_bag_diamond_hint), new BroadcastYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ArouteHelper.resource(1).navigation();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (demonds < count) {
                    ToastKit.showShort(mContext, "至少每人1钻石");
                } else {
                    // A request goes out only here, after both fields, the balance and the
                    // per-packet minimum have all passed.
                    senRedPacket(demonds, count);
                }
            }
        });

        /**
         * 输入监听
         */

        //红包金额
        mBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the amount field, and the count field's watcher does
                // the same, so tvCost and the send button stay current.
                checkPacket();
            }
        });

        //红包数量
        mBinding.etRedPacketNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPacket();
            }
        });

        //发送时间
        mBinding.llGetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizationOptionsPickerView dateOptions = new CustomizationOptionsPickerView.Builder(mContext, new CustomizationOptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen index is kept so the picker reopens on it through
                        // setSelectOptions, and so senRedPacket can look up the matching delay in
                        // getDateInt.
                        getDateOptions = options1;
                        mBinding.tvGetDate.setText(getDate.get(options1));

                    }
                }).setContentTextSize(18).setOutTextSize(18)//选项文字大小
                        .setCancelText(getString(R.string.cancel_str))//取消按钮文字
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setDividerColor(Color.parseColor("#00000000"))
                        .setOutSideCancelable(true)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setSubmitColor(Color.parseColor("#8835F3"))
                        .setBottomBgColor(Color.WHITE)
                        .setTitleColor(Color.BLACK)
                        .setTitleSize(18)
                        .setTextColorCenter(Color.BLACK)
                        .setSelectOptions(getDateOptions)
                        .setLineSpacingMultiplier(3.0f)
                        .isCenterLabel(false)
                        .setBackgroundId(0x66000000)
                        .build();
                dateOptions.setPicker(getDate);
                dateOptions.show();
            }
        });

        //可获取条件
        mBinding.llGetCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizationOptionsPickerView dateOptions = new CustomizationOptionsPickerView.Builder(mContext, new CustomizationOptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Same pattern as the delay picker, but this index is sent unchanged as
                        // the condition.
                        getConditionOptions = options1;
                        mBinding.tvGetCondition.setText(getCondition.get(options1));
                    }
                }).setContentTextSize(18).setOutTextSize(18)//选项文字大小
                        .setCancelText(getString(R.string.cancel_str))//取消按钮文字
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setDividerColor(Color.parseColor("#00000000"))
                        .setOutSideCancelable(true)
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(Color.WHITE)
                        .setSubmitColor(Color.parseColor("#8835F3"))
                        .setBottomBgColor(Color.WHITE)
                        .setTitleColor(Color.BLACK)
                        .setTitleSize(18)
                        .setTextColorCenter(Color.BLACK)
                        .setSelectOptions(getConditionOptions)
                        .setLineSpacingMultiplier(3.0f)
                        .isCenterLabel(false)
                        .setBackgroundId(0x66000000)
                        .build();
                dateOptions.setPicker(getCondition);
                dateOptions.show();
            }
        });

    }

    //检查红包
    private void checkPacket() {
        // tvCost is rewritten only when both fields parse as ints; otherwise it keeps its last
        // value while the button state below is still updated. The cost is the amount times (1 +
        // ratio), rounded up: 20 with ratio 0.5 gives 30.
        if (isLegal(mBinding.etMoney.getText().toString()) && isLegal(mBinding.etRedPacketNumber.getText().toString())) {
            Double d = Double.valueOf(Integer.valueOf(mBinding.etMoney.getText().toString()));
            d = d * (1 + ratio);
            mBinding.tvCost.setText("" + (int) Math.ceil(d));
        }
        changeSenBtn();
    }

    //输入是否合法
    private boolean isLegal(String temp) {
        // Returns true only when the whole string parses as a decimal int within int range, so "",
        // "12a" and "3000000000" all return false.
        try {
            Integer.valueOf(temp);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //改变发送按钮样式
    private void changeSenBtn() {
        // The button is enabled as soon as both fields are non-empty, not when they hold valid
        // numbers; the click handler does the numeric checks. The thin background marks the
        // disabled state.
        if (TextUtils.isEmpty(mBinding.etMoney.getText().toString()) || TextUtils.isEmpty(mBinding.etRedPacketNumber.getText().toString())) {
            mBinding.tvSend.setEnabled(false);
            mBinding.tvSend.setBackgroundResource(R.drawable.layout_corner_4dp_red_thin_bg);
        } else {
            mBinding.tvSend.setEnabled(true);
            mBinding.tvSend.setBackgroundResource(R.drawable.layout_corner_4dp_red_bg);
        }
    }

    //获得拥有钻石
    private void getMyResource() {
        // Writes the diamond balance into tvDiamondNum asynchronously, and the send click later
        // reads it back from there. A reply with ret false leaves the field unchanged and shows no
        // message.
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean returnBean) {
                if (returnBean.isRet()) {
                    mBinding.tvDiamondNum.setText(String.valueOf(returnBean.getInfo().getDemond()));
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(RedPacketActivity.this, errMsg);
            }
        });
    }

    //发送红包
    private void senRedPacket(final int demonds, int count) {
        showLoadingDialog();
        // The delay sent is the getDateInt entry at the chosen picker index, and the condition is
        // the picker index itself. A loading dialog covers the call and is hidden on both success
        // and failure.
        BroadcastModel.getInstance().sendRedPacket(room_id, demonds, count, getDateInt.get(getDateOptions), getConditionOptions, from, new HttpAPIModel.HttpAPIListener<RedPacketBean>() {
            @Override
            public void onSuccessResponse(RedPacketBean returnBean) {
                hideLoadingDialog();
                if (returnBean.isRet()) {
                    RedPacketDetailsBean redPacketDetailsBean = new RedPacketDetailsBean();
                    redPacketDetailsBean.setDemonds(demonds);
                    redPacketDetailsBean.setRed_id(returnBean.getInfo().getId());
                    redPacketDetailsBean.setRed_hash(returnBean.getInfo().getHash());
                    // The bean's delay is the same minute value sent in the request; the id, hash
                    // and times come from the server's reply.
                    redPacketDetailsBean.setDelay(getDateInt.get(getDateOptions));
                    redPacketDetailsBean.setCurrent_time(returnBean.getInfo().getCreate_date());
                    redPacketDetailsBean.setStart_receive_time(returnBean.getInfo().getStart_receive_date());
                    // The result reuses the launch intent, so it still carries KEY_FROM and
                    // KEY_ROOM_ID alongside KEY_INFO. The extra is put on the same Intent object
                    // already given to setResult, before finish is called.
                    Intent intent = getIntent();
                    RedPacketActivity.this.setResult(RESULT_CODE, intent);
                    intent.putExtra(KEY_INFO, redPacketDetailsBean);
                    finish();
                } else {
                    ToastKit.showShort(mContext, returnBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errMsg);
            }
        });

    }

    //获得红包比例
    private void getRatio() {
        // ratio stays 0.0 until this call succeeds, so any cost computed earlier equals the raw
        // amount. checkPacket isn't rerun here, so tvCost keeps its earlier value until the next
        // edit.
        BroadcastModel.getInstance().getRatio(new HttpAPIModel.HttpAPIListener<RedPacketRatioBean>() {
            @Override
            public void onSuccessResponse(RedPacketRatioBean returnBean) {
                if (returnBean.isRet()) {
                    ratio = returnBean.getInfo();
                    // The ratio is shown as a percentage by plain double concatenation, so 0.5
                    // becomes "50.0%".
                    mBinding.tvExplainDetail.setText(String.format(getString(R.string.text_red_packet_explain_detail), ratio * 100 + "%"));
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                ToastKit.showShort(RedPacketActivity.this, errMsg);
            }
        });
    }

}
