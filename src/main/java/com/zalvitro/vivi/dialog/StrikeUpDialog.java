/*
 * Shows a two-column grid of anchors from a StrikeUpAnchorBean, all preselected, and sends a
 * strike-up to each entry still chosen. onCreate runs four steps in order: initView builds the
 * list and adapter, initData fills the list and marks every entry, initEvent wires the buttons and
 * the adapter toggle, and chagneDialogStyle stretches the root layout to screen size. A "no longer
 * show" toggle writes its state and a timestamp through SharedPreferencesUtils. The close button
 * alone notifies the listener.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.StrikeUpAdapter;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.model.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.model.bean.StrikeUpDictBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StrikeUpUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StrikeUpDialog extends Dialog {
    private Context mContext;
    private ImageView btn_close;
    private TextView btn_strikeup;
    private ImageView checkbox_no_longer_show;
    /**
     * Starts false each time the dialog is built, so the first tap always sets it true.
     */
    private boolean isNoLongerShow = false;
    private OnClickConfirmListener onClickConfirmListener;
    private RecyclerView recyclerView;
    private StrikeUpAdapter strikeUpAdapter;
    /**
     * Must be non-null with a non-null info list, since initData passes getInfo to addAll.
     */
    private StrikeUpAnchorBean responseObject;
    /**
     * The adapter holds this same list instance, so changes here plus notifyDataSetChanged are
     * what the grid shows.
     */
    private List<StrikeUpAnchorBean.InfoBean> data;
    private ImageView iv_img;

    public StrikeUpDialog(Context context, StrikeUpAnchorBean responseObject) {
        super(context, R.style.StrikeUpDialog);
        this.mContext = context;
        this.responseObject = responseObject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
        chagneDialogStyle();
    }

    private void initView() {
        setContentView(R.layout.dialog_stike_up);
        btn_close = findViewById(R.id.btn_close);
        checkbox_no_longer_show = findViewById(R.id.check_no_more_show);
        btn_strikeup = findViewById(R.id.btn_strikeup);
        recyclerView = findViewById(R.id.rv_strike_up_list);
        iv_img = findViewById(R.id.iv_img);
        // The list is created before the adapter so the adapter receives this instance.
        data = new ArrayList<>();
        strikeUpAdapter = new StrikeUpAdapter(mContext, data);
        RecycleViewMangerUtil.setRecycleViewGrid(recyclerView, mContext,2, strikeUpAdapter);
    }

    private void initData() {
        // The entries are copied into the existing list rather than swapping the reference, which
        // would leave the adapter showing the old list.
        data.addAll(responseObject.getInfo());
        for (StrikeUpAnchorBean.InfoBean infoBean : data) {
            // Every entry starts chosen, so tapping send without changes strikes up all of them.
            infoBean.setChoose(true);
        }
        strikeUpAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        btn_close.setOnClickListener(view -> {
            if (onClickConfirmListener != null) {
                onClickConfirmListener.onClose();
            }
            dismiss();
        });

        checkbox_no_longer_show.setOnClickListener(view -> {
            isNoLongerShow = !isNoLongerShow;
            if (isNoLongerShow) {
                checkbox_no_longer_show.setBackgroundResource(R.mipmap.btn_dashan_tishigx);
            }else {
                checkbox_no_longer_show.setBackgroundResource(R.mipmap.btn_dashan_tishi);
            }
            // Each tap writes the current time and the inverted flag. One tap stores
            // IS_SHOW_STRIKE_UP false, and a second tap stores true.
            SharedPreferencesUtils.getInstance().saveLong("LAST_SHOW_STRIKE_UP_DATE", new Date().getTime());
            SharedPreferencesUtils.getInstance().saveBoolean("IS_SHOW_STRIKE_UP", !isNoLongerShow);
        });

        strikeUpAdapter.setOnChangeCheckBoxListener(new StrikeUpAdapter.OnChangeCheckBoxListener() {
            @Override
            public void onChange(int position) {
                // Flips the entry at the adapter-reported position and refreshes the whole grid.
                data.get(position).setChoose(!data.get(position).isChoose());
                strikeUpAdapter.notifyDataSetChanged();
            }
        });

        btn_strikeup.setOnClickListener(view -> {
            for (StrikeUpAnchorBean.InfoBean infoBean : data) {
                if (infoBean.isChoose()) {
                    // One strikeUp call per chosen entry. With none chosen, nothing is sent but
                    // the dialog below still appears.
                    strikeUp(infoBean.getId());
                }
            }
            // Shown right after the loop without checking any result from strikeUp. The close
            // listener is not called on this path.
            new BroadcastYesDialog().show(mContext, "", "搭讪成功", new BroadcastYesDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            dismiss();
        });
    }

    private void strikeUp(final int attetion_uni_id) {
        StrikeUpUtil.strikeUp(mContext, attetion_uni_id, null, false, null);
    }

    /**
     * Returns the default string unless the stored JSON dictionary has entries. If it has, it
     * picks one by rounding random*(size-1); with 4 entries, 0.5 gives round(1.5) = 2, and the
     * first and last indices get half the share of the others.
     */
    private String getStrikeUpContent() {
        String strikeUp = getContext().getResources().getString(R.string.default_strike_up);
        String strikeUpDictGson = SharedPreferencesUtils.getInstance().getString("strike_up_dict_gson");
        if (strikeUpDictGson != null && !strikeUpDictGson.equals("")) {
            StrikeUpDictBean strikeUpDictBean = new Gson().fromJson(strikeUpDictGson, StrikeUpDictBean.class);
            if (strikeUpDictBean.getInfo().size() == 0) {
                return strikeUp;
            }
            double random = Math.random();
            int index = (int) Math.round(random * (strikeUpDictBean.getInfo().size() - 1));
            strikeUp = strikeUpDictBean.getInfo().get(index).getTitle();
        }

        return strikeUp;
    }

    /**
     * 改变dialog的样式
     */
    private void chagneDialogStyle() {
        ConstraintLayout view = findViewById(R.id.constraint);

        // The cast requires the root view's parent to be a FrameLayout. Width and height are set
        // to the screen's pixel size.
        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams)view.getLayoutParams();
        rootParams.width = ScreenUtil.getScreenWidthPx(mContext);
        rootParams.height = ScreenUtil.getScreenHeightPx(mContext);
        view.setBackground(null);
        view.setLayoutParams(rootParams);
    }


    public interface OnClickConfirmListener {
        void onClose();
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }
}
