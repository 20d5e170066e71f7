/*
 * Shows a list of InfoBean entries in a vertical RecyclerView through AnchorsAdapter, sized to 80%
 * of the screen in each direction. The constructor copies the entries into the dialog's own list.
 * onCreate builds the view, styles it and then wires item clicks, in that order, because the click
 * listener is attached to the adapter created in initView. Tapping an item closes this dialog and
 * opens an OrderDialog filled from that entry.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.talent.AnchorsAdapter;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChoosePartnerDialog extends Dialog {
    private Context mContext;
    private List<SkillsBean.InfoBean> list;
    private RecyclerView rv;
    private AnchorsAdapter adapter; //陪玩接单adapter

    /**
     * Copies the caller's entries, so later changes to anchorInfos do not reach the adapter; a
     * null anchorInfos makes addAll throw.
     */
    public ChoosePartnerDialog(Context context, List<SkillsBean.InfoBean> anchorInfos) {//每一次打开，对话框上的选值不同，要动态修改
        super(context, R.style.CustomDialog);
        if (list == null)
            list = new ArrayList<>();
        list.clear();
        list.addAll(anchorInfos);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {       //系统自动调用onCreate
        super.onCreate(savedInstanceState);
        initView();
        initData();
        changeDialogStyle();
        initEvent();

    }


    protected void initView() {
        setContentView(R.layout.dialog_choose_partner);
        setCanceledOnTouchOutside(true);
        rv = findViewById(R.id.recyclerview);
        adapter = new AnchorsAdapter(mContext, list);
        RecycleViewMangerUtil.setRecycleViewLl(rv, mContext, RecyclerView.VERTICAL, adapter);
    }

    private void initEvent() {
        adapter.setListener(new AnchorsAdapter.OnClickItemListener() {
            @Override
            public void onClick(int pos) {
                //获取陪玩位置和信息，跳转到下单界面
                cancel();
                SkillsBean.InfoBean infoBean = list.get(pos);
                // Joins the demand value and the type label from PriceTypeUtil with a slash, so a
                // demand of 20 gives "20/" followed by that label.
                String price = infoBean.getDemond() + "/" + PriceTypeUtil.getType(mContext, infoBean.getPrice_type());
                //当前日期
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
                // Current time as year-month-day hours:minutes in the default time zone and
                // locale, passed to the order dialog as its time text.
                String currentTime = df.format(new Date());

                OrderDialog orderDialog = new OrderDialog(mContext, infoBean.getTitle(), infoBean.getDemond(), price, currentTime, 1, UserInfoHelper.getDemond(getContext()), infoBean.getId(),infoBean.getUser_id());
                orderDialog.show();
            }
        });
    }

    protected void initData() {


    }

    private void changeDialogStyle() {
        ConstraintLayout constraintLayout = findViewById(R.id.constraint);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
        // Integer arithmetic multiplies before dividing, so a 1080-pixel-wide screen gives 1080 *
        // 8 / 10 = 864 pixels. The cast above requires the root layout's parent to be a
        // FrameLayout.
        layoutParams.width = ScreenUtil.getScreenWidthPx(mContext) * 8 / 10;
        layoutParams.height = ScreenUtil.getScreenHeightPx(mContext) * 8 / 10;
        constraintLayout.setBackground(null);
        constraintLayout.setLayoutParams(layoutParams);
        constraintLayout.setOnClickListener(v -> dismiss());//点击空白处退出
    }
}
