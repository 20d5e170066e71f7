/*
 * Shows one membership tier passed in at construction: its icon, a background picked from the tier
 * id, a four-column grid of rights and an optional three-column gift grid. The gift grid has a
 * countdown. A Handler reposts a runnable every second to redraw the remaining time. When the time
 * runs out, it messages a second Handler that hides the gift section. onDestroy removes both
 * pending callbacks.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.member.MemberCentreAdapter;
import com.zalvitro.vivi.adapter.member.MemberGiftAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentMemberCentreBinding;
import com.zalvitro.vivi.model.bean.SmetaThumbBean;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;

import java.io.IOException;
import java.util.List;

public class FragmentMemberCentre extends BaseFragment {

    private MemberListBean.InfoBean infoBean;
    private List<MemberListBean.RightsBean>rightsBeanList;
    private FragmentMemberCentreBinding mBinding;
    private Context mContext;

    /**
     * The arguments are only stored here. initData dereferences infoBean, so it must be non-null
     * by then.
     */
    public FragmentMemberCentre(MemberListBean.InfoBean infoBean, List<MemberListBean.RightsBean> rightsBeanList) {
        this.infoBean = infoBean;
        this.rightsBeanList = rightsBeanList;
    }

    private MemberCentreAdapter memberCentreAdapter;
    private MemberGiftAdapter memberGiftAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_member_centre;
    }

    @Override
    protected void bind(View view) {
        mBinding= DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        mContext=getContext();
        try {
            // smeta holds JSON that is parsed for the thumbnail URL. A parse failure only prints
            // the stack trace and skips the icon, and the rest of the setup still runs.
            SmetaThumbBean smetaThumbBean = JacksonObjectMapper.getInstance().readValue(infoBean.getSmeta(), SmetaThumbBean .class);
            GlideUtil.getInstance().load(mContext, mBinding.ivMemberIcon, smetaThumbBean.getThumb());
        }catch (IOException e){
            e.printStackTrace();
        }

        // Tier ids cycle through three backgrounds: id 4 gives 1 and bg1, id 5 gives bg2, id 6
        // gives 0 and bg3. A negative id such as -1 gives a remainder of -1, which falls to the
        // default bg1.
        switch (infoBean.getId()%3){
            case 1:
                mBinding.clBg.setBackgroundResource(R.mipmap.icon_member_right_bg1);
                break;
            case 2:
                mBinding.clBg.setBackgroundResource(R.mipmap.icon_member_right_bg2);
                break;
            case 0:
                mBinding.clBg.setBackgroundResource(R.mipmap.icon_member_right_bg3);
                break;
            default:
                mBinding.clBg.setBackgroundResource(R.mipmap.icon_member_right_bg1);
                break;
        }


        memberCentreAdapter=new MemberCentreAdapter(mContext,rightsBeanList,infoBean.getRights());
        mBinding.rvMemberRights.setLayoutManager(new GridLayoutManager(mContext,4));
        mBinding.rvMemberRights.setAdapter(memberCentreAdapter);
        mBinding.rvMemberRights.setNestedScrollingEnabled(false);
        // gift_outtime is compared with currentTimeMillis, so it is an epoch time in milliseconds.
        // A time already past hides the section and starts no timer.
        if (infoBean.getGift_outtime()>System.currentTimeMillis()){
            memberGiftAdapter=new MemberGiftAdapter(mContext,infoBean.getGifts());
            mBinding.rvGive.setAdapter(memberGiftAdapter);
            mBinding.rvGive.setLayoutManager(new GridLayoutManager(mContext,3));
            mBinding.rvGive.setNestedScrollingEnabled(false);
            // Both values are truncated to whole seconds separately. Outtime 10500 ms and now 9900
            // ms give 10 - 9 = 1.
            leftTime=infoBean.getGift_outtime()/1000-(System.currentTimeMillis()/1000);
            String str_time=formatLongToTimeStr(leftTime);
            mBinding.tvTime.setText(str_time);
            // The first value is drawn immediately, and the first tick comes one second later.
            handler.postDelayed( update_thread, 1000);
            mBinding.llGive.setVisibility(View.VISIBLE);
        }else {
            mBinding.llGive.setVisibility(View.GONE);
        }

    }

    private long leftTime;
    Handler handler = new Handler();
    /**
     * Each tick subtracts one second and reposts itself while time remains. At zero it stops
     * reposting and sends what=1 so the gift section is hidden.
     */
    Runnable update_thread = new Runnable() {

        @Override
        public void run() {
            leftTime=leftTime-1;
            if (leftTime>0){
                String str_time=formatLongToTimeStr(leftTime);
                mBinding.tvTime.setText(str_time);
                handler.postDelayed(this, 1000);
            }else {
                Message message=new Message();
                message.what=1;
                handlerStop.sendMessage(message);

            }
        }
    };

    /**
     * Built without a Looper argument, it runs messages on the thread that constructed the
     * fragment.
     */
    final Handler handlerStop = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                mBinding.llGive.setVisibility(View.GONE);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The value is narrowed with intValue before splitting. For example, 3725 gives 62 minutes and
     * 5 seconds, then 1 hour and 2 minutes, so the result is 01:02:05.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue() ;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;/**这个得到秒 用乘余**/
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return( formatNumber(hour ) + ":" + formatNumber(minute ) + ":" + formatNumber(second)  );
    }

    /**
     * Only values below 10 get a leading zero, so 7 becomes 07 while 120 stays three digits.
     */
    public static String formatNumber(int n){
        String str;
        if(n < 10)
        {
            str = 	"0" + n + "";

        }else{
            str = n + "";

        }
        return str;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Removing the pending tick and the stop message keeps either of them from touching the
        // binding after the fragment is destroyed.
        handler.removeCallbacks(update_thread);
        handlerStop.removeMessages(1);
        super.onDestroy();
    }
}
