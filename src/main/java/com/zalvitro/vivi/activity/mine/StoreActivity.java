/*
 * Dress-up store screen that shows the logged-in user's gold and diamond balances and hosts the
 * store tabs built by StoreHelp. From it the user can buy the selected item or send it to a
 * friend. The fragment callback onFragmentInteraction records the chosen item in type and mInfo,
 * and both the buy and send paths read those fields. A purchase goes through a confirm dialog,
 * then checkResource against the cached balances, then buyEquipment, while gifts arrive as
 * EventBus events handled by onGiveFriendGift. Balances are fetched from the wallet in initData
 * and reduced locally after each successful purchase or gift.
 */
package com.zalvitro.vivi.activity.mine;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityStoreBinding;
import com.zalvitro.vivi.dialog.PayDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.fragment.FragmentStore;
import com.zalvitro.vivi.help.StoreHelp.StoreHelp;
import com.zalvitro.vivi.model.RucksackModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.StoreBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.pay.PayManager;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 装扮
 */
public class StoreActivity extends BaseActivity implements FragmentStore.OnFragmentIListener {

    private ActivityStoreBinding mBinding;
    /**
     * Item last picked in a store fragment; it is set only by onFragmentInteraction and holds the
     * id and prices used for buying and gifting.
     */
    StoreBean.InfoBean mInfo;
    /**
     * A value of -1 means nothing has been chosen yet, and the buy and send buttons refuse to act
     * while it stays -1.
     */
    private int type = -1;

    private PayDialog mPayDialog;
    private PayManager mPayManager;
    /**
     * Local copies of the wallet balances, filled in initData; checkResource compares item prices
     * against these cached values rather than asking the server again.
     */
    private int gold = 0;
    private int diamond = 0;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_store);
        // Registering here pairs with the unregister in onDestroy, and it is what lets
        // onGiveFriendGift receive events.
        EventBus.getDefault().register(this);

        mBinding.tvCenter.setText("装扮商城");
        mBinding.tvCenter.getPaint().setFakeBoldText(true);
        mBinding.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.barRightBtn.setText("背包");

        mBinding.barRightBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.tvCenter.setTextColor(ContextCompat.getColor(this, R.color.white));

        StyleConfig.setAndroidNativeLightStatusBar(this, false);

        // StoreHelp wires the tab indicator to the pager; when a head frame is selected in a tab,
        // its SVGA address is passed to initHead so the frame animates over the avatar.
        new StoreHelp().getStore(this, this.getSupportFragmentManager(),
                mBinding.magic, mBinding.viewPager, new FragmentStore.OnHeadSelectedListener() {
                    @Override
                    public void onHeadSelected(String svga) {
                        initHead(svga);
                    }
                });

        // Created up front so that onDestroy can dismiss it.
        mPayDialog = new PayDialog(this);
        mPayManager = new PayManager(this);
    }

    @Override
    protected void initData() {
        // The static avatar sits under the animated frame that initHead plays.
        GlideUtil.getInstance().load(this, mBinding.circleView, UserInfoHelper.getLoginUserInfo(this).getAvatar());
        showLoadingDialog();
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean response) {
                hideLoadingDialog();
                // When ret is false, gold and diamond keep their current values, which start at 0,
                // and no message is shown.
                if (response.isRet()) {
                    gold = response.getInfo().getGold();
                    // getDemond is the diamond count, shown in tvZs.
                    diamond = response.getInfo().getDemond();
                    mBinding.tvMoney.setText(String.valueOf(gold));
                    mBinding.tvZs.setText(String.valueOf(diamond));
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(StoreActivity.this, msg);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.llLeft.setOnClickListener(v -> finish());
        mBinding.barRightBtn.setOnClickListener(v -> ArouteHelper.rucksack().navigation());
        mBinding.tvBuy.setOnClickListener(v -> {
            if (type == -1) {
                ToastKit.showShort(this, "请选择商品");
                return;
            }
            BroadcastYesNoDialog mBroadcastYesNoDialog = new BroadcastYesNoDialog();
            mBroadcastYesNoDialog.show(this, "提示", "是否购买该商品", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    // checkResource shows its own recharge dialog when a balance is short, so a
                    // false result simply ends the purchase here.
                    if (checkResource())
                        buyEquipment(mInfo.getId());
                }

                @Override
                public void onCancel() {
                }
            });
        });
        mBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == -1) {
                    ToastKit.showShort(StoreActivity.this, "请选择商品");
                    return;
                }
                // No item is passed along; any later gift uses whatever mInfo holds when
                // onGiveFriendGift runs.
                ArouteHelper.giveFriend().navigation();
            }
        });
        mBinding.llZs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resource(1) is the same route checkResource opens when diamonds run short.
                ArouteHelper.resource(1).navigation();
            }
        });
        mBinding.llMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArouteHelper.task().navigation();
            }
        });
    }

    /**
     * Gold is checked before diamonds, so when both are short only the gold dialog appears. For
     * example, an item priced at 100 gold against a balance of 80 shows the gold dialog and
     * returns false. The positive button is relabelled as a recharge button before either dialog
     * is shown.
     */
    final boolean checkResource() {
        BroadcastYesNoDialog mBroadcastYesNoDialog = new BroadcastYesNoDialog();
        mBroadcastYesNoDialog.setPositiveBtnString("去充值");
        if (mInfo.getGold() > gold) {
            mBroadcastYesNoDialog.show(StoreActivity.this, "提示", "金币不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    ArouteHelper.resource(2).navigation();
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        } else if (mInfo.getDemond() > diamond) {
            mBroadcastYesNoDialog.show(StoreActivity.this, "提示", "钻石不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    ArouteHelper.resource(1).navigation();
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        }
        return true;
    }

    /**
     * On success, the item's prices are subtracted from the cached balances instead of fetching
     * the wallet again. For example, 500 gold minus a price of 120 displays 380.
     */
    final void buyEquipment(int goodId) {
        showLoadingDialog();
        RucksackModel.getInstance().buyEquipment(goodId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                if (response.isRet()) {
                    ToastKit.showShort(StoreActivity.this, "购买成功");
                    gold = gold - mInfo.getGold();
                    diamond = diamond - mInfo.getDemond();
                    mBinding.tvMoney.setText(String.valueOf(gold));
                    mBinding.tvZs.setText(String.valueOf(diamond));
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(StoreActivity.this, msg);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Works like buyEquipment, but sends a quantity of 1 to userId and applies the same local
     * deduction.
     */
    private void giveFriendGift(int goodId, int userId) {
        showLoadingDialog();
        RucksackModel.getInstance().giveGift(goodId, userId, 1, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                if (response.isRet()) {
                    ToastKit.showShort(StoreActivity.this, "赠送成功");
                    gold = gold - mInfo.getGold();
                    diamond = diamond - mInfo.getDemond();
                    mBinding.tvMoney.setText(String.valueOf(gold));
                    mBinding.tvZs.setText(String.valueOf(diamond));
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(StoreActivity.this, msg);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Runs on the main thread because it opens dialogs and updates views. The tag picks the path
     * and any other tag is ignored: for GIVE_FRIEND_GIFT the data is the recipient's user id,
     * while GIVE_FRIEND_BUY asks the user to confirm a purchase of the current item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiveFriendGift(BaseEventBusEvent<Integer> event) {
        if (event.getTag().equals("GIVE_FRIEND_GIFT")) {
            int userId = event.getData();
            if (checkResource()) {
                giveFriendGift(mInfo.getId(), userId);
            }
        } else if (event.getTag().equals("GIVE_FRIEND_BUY")) {
            BroadcastYesNoDialog mBroadcastYesNoDialog = new BroadcastYesNoDialog();
            mBroadcastYesNoDialog.show(StoreActivity.this, "提示", "是否购买该商品", new BroadcastYesNoDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    if (checkResource()) {
                        buyEquipment(mInfo.getId());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    // 初始化动态头像
    private void initHead(String svga) {
        // The shared parser must be given a context through init before it can decode.
        SVGAImageView mSVGAImageView = findViewById(R.id.svga_head);
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(this);

        SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                mSVGAImageView.setVideoItem(svgaVideoEntity);
                // stepToFrame with true jumps to the first frame and starts playback.
                mSVGAImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
                ToastKit.showShort(StoreActivity.this, "加载动态资源失败");
            }
        };

        try {
            // The cache file name comes from SVGAUtil's key for the URL. When that file exists, it
            // is decoded by key and no download is needed.
            File cache = new File(SVGAUtil.getCacheAbsoluteDest(this) + "/svga/" + SVGAUtil.buildCacheKey(svga) + ".svga");
            if (cache.exists()) {
                Log.i("StoreActivity", "已找到缓存");
                parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(svga), parseCompletion);
            } else {
                Log.i("StoreActivity", "未找到缓存");
                parser.decodeFromURL(new URL(svga), parseCompletion);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The pay dialog is dismissed so its window does not outlive the activity, and
        // unregistering stops events from reaching a finished screen.
        super.onDestroy();
        if (mPayDialog != null) {
            mPayDialog.dismiss();
            mPayDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentInteraction(int id, StoreBean.InfoBean infoBean) {
        // Any id, including 0, counts as a selection, because the code only ever compares type
        // with -1.
        type = id;
        mInfo = infoBean;
    }
}
