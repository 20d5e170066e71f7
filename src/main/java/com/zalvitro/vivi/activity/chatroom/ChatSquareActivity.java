/*
 * Shows the group chat square: a title, a search icon that routes to group search, a tabbed list
 * area filled by ChatSquareHelp through the fragment manager, and a banner carousel loaded from
 * the server. Tapping the create button first checks the user's group chat membership right and
 * real-name authentication. Failing either check shows a requirements dialog. Passing both shows
 * the proxy dialog, whose confirm routes to the create chat room screen. Banner taps are routed by
 * the prefix of each banner's goto url.
 */
package com.zalvitro.vivi.activity.chatroom;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.ImageAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityChatSquareBinding;
import com.zalvitro.vivi.dialog.CreateProxyDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastTipsYesDialog;
import com.zalvitro.vivi.help.ChatSquareHelp.ChatSquareHelp;
import com.zalvitro.vivi.model.TakeModel;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

/**
 * 聊天广场
 */
public class ChatSquareActivity extends BaseActivity {
    private ActivityChatSquareBinding mBinding;
    /**
     * Built once in initView and reused for every create tap; its confirm listener is attached in
     * initEvent.
     */
    private CreateProxyDialog createProxyDialog;
    private ChatSquareHelp chatSquareHelp;


    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_square);
        mBinding.head.tvCenter.setText("群聊广场");
        mBinding.head.barRightImg.setVisibility(View.VISIBLE);
        mBinding.head.barRightImg.setBackgroundResource(R.mipmap.icon_sousuo);
        chatSquareHelp = new ChatSquareHelp();
        // Hands the tab indicator and the pager to the helper together with the fragment manager,
        // so ChatSquareHelp loads and attaches the list pages.
        chatSquareHelp.getChatSquare(this, getSupportFragmentManager(), mBinding.magic, mBinding.viewPager);
        createProxyDialog=new CreateProxyDialog(this);
        StyleConfig.setAndroidNativeLightStatusBar(this,false);
    }

    @Override
    protected void initData() {
        getBanner();
    }

    @Override
    protected void initEvent() {
        mBinding.tvCreateChatroom.setOnClickListener(v -> {
            LoginInfoBean.InfoBean infoBean=UserInfoHelper.getLoginUserInfo(this);
            // Either condition alone blocks creation: a user without the group chat right, or one
            // whose real_authed is 0, gets the requirements dialog instead of the create dialog.
            if (!MemberRightsUtil.hasMemberGroupChat(this)||infoBean.getReal_authed()==0) {
                BroadcastTipsYesDialog dialog=new BroadcastTipsYesDialog();
                dialog.show(this, "创建群聊要求", "1.需要成为Vip3级以上成员才可以创建群聊\n2.需要通过实名认证才可以创建群聊", "我知道了",
                        new BroadcastTipsYesDialog.OnClickConfirmListener() {
                    // The confirm callback does nothing, so the dialog only informs.
                    @Override
                    public void onConfirm() {

                    }
                });
                dialog.setTextStart();
            }else {
                createProxyDialog.show();
            }
        });
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.head.barRightImg.setOnClickListener(v -> {
            ArouteHelper.searchImGroup().navigation();
        });
        createProxyDialog.setOnConfirmListener(new CreateProxyDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ArouteHelper.createChatRoom().navigation();
            }
        });
    }

    private void getBanner() {
        // Requests banners with the arguments 0 and 3; on failure, or when ret is false, the
        // banner is left unconfigured.
        TakeModel.getInstance().getBanner(0, 3, new HttpAPIModel.HttpAPIListener<BannerBean>() {
            @Override
            public void onSuccessResponse(BannerBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.banner.setAdapter(new ImageAdapter(responseObject.getInfo().getBanners(), ChatSquareActivity.this));
                    mBinding.banner.setIndicator(new CircleIndicator(ChatSquareActivity.this));
                    mBinding.banner.setIndicatorWidth(20,20);
                    mBinding.banner.setIndicatorGravity(1);
                    mBinding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Looks up the tapped banner's url by position in the same list the
                            // adapter was built from, so positions match.
                            String url=responseObject.getInfo().getBanners().get(position).getGoto_url();
                            // Prefixes are checked in order: web urls open in the in-app browser,
                            // room links open a room, recharge opens the resource page with 1, and
                            // paths starting with a slash are joined to the fixed host and opened
                            // with sharing on; any other url does nothing.
                            if(url.startsWith("http:")||url.startsWith("https:")){
                                ArouteHelper.h5Ali(url).navigation();
                            }else  if(url.startsWith("room")){
                                // Drops the first five characters, the room prefix and one
                                // separator. Example: room:12:34 becomes 12:34, so user_id is 12
                                // and room_id is 34; the number parsed from user_id (12) goes to
                                // getRoomInfo, and the one from room_id is only logged.
                                url=url.substring(5);
                                String user_id=url.substring(0,url.indexOf(":"));
                                String room_id=url.split(":")[1];
                                int room=Integer.parseInt(user_id);
                                int id=Integer.parseInt(room_id);
                                Log.e("TAG", "OnBannerClick: user"+id+"room"+room );
                                BroadcastUtil.getInstance().getRoomInfo(ChatSquareActivity.this,room);
                            }else if(url.startsWith("recharge")){
                                //充值页面
                                ArouteHelper.resource(1).navigation();
                            }else if(url.startsWith("/")){
                                ArouteHelper.h5AliHasShare("http://api.chatsquare.example"+url,true).navigation();
                            }

                        }
                    });
                    // Starts autoplay only after the adapter, indicator and click listener are
                    // set.
                    mBinding.banner.start();
                }
            }
            @Override
            public void onFailResponse(String failMsg, int errorNo) {

            }
        });
    }
}
