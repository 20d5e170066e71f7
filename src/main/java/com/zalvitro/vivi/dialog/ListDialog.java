/*
 * Shows a full-screen centered dialog with a three-column grid of seven fixed age-bracket labels
 * and reports the tapped label to a callback. onCreate sets the content, then initView builds the
 * list, attaches the adapter and applies the window attributes. A tap only highlights the label
 * and forwards it; the dialog does not dismiss itself, so the callback decides whether to close
 * it.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dialogadapter.AgeDialogAdapter;
import com.zalvitro.vivi.model.bean.ListDialogBean;
import com.zalvitro.vivi.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends Dialog {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<ListDialogBean> datas;
    private AgeDialogAdapter mAgeDialogAdapter;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ListDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_list);
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_dialog);
        LinearLayout linearLayout = findViewById(R.id.ll_list);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        // Each side margin is 48/374 of the screen width. A 1080 px screen gives 1080*48/374 = 138
        // px per side.
        layoutParams.leftMargin = ScreenUtil.getScreenWidthPx(mContext) * 48 / 374;
        layoutParams.rightMargin = ScreenUtil.getScreenWidthPx(mContext) * 48 / 374;
        linearLayout.setLayoutParams(layoutParams);
        datas = new ArrayList<ListDialogBean>();
        List<String> list = new ArrayList<String>();
        list.add("保密");
        list.add("00后");
        list.add("95后");
        list.add("90后");
        list.add("85后");
        list.add("80后");
        list.add("其他");
        // The loop bound of 7 must match the number of labels added above. A shorter list would
        // throw IndexOutOfBoundsException.
        for (int i = 0; i < 7; i++) {
            ListDialogBean bean = new ListDialogBean();
            bean.setText(list.get(i));
            datas.add(bean);
        }
        mAgeDialogAdapter = new AgeDialogAdapter(datas);
        // Three columns lay out the seven labels as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAgeDialogAdapter);
        // The tapped position is marked in the adapter and the whole grid is redrawn. The label
        // text at that position is then passed to the callback, if one is set.
        mAgeDialogAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAgeDialogAdapter.setPosition(position);
            mAgeDialogAdapter.notifyDataSetChanged();
            if (mDialogDismissClick != null) {
                mDialogDismissClick.dissmiss(datas.get(position).getText());
            }
        });

        changeDialogStyle();
    }

    public interface DialogDismissClick {
        void dissmiss(String str);
    }

    /**
     * This callback is optional. When it is null, taps still move the highlight, but nothing is
     * reported.
     */
    private DialogDismissClick mDialogDismissClick;

    public void setDialogDismissClick(DialogDismissClick dialogDismissClick) {
        this.mDialogDismissClick = dialogDismissClick;
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) return;
        lp.gravity = Gravity.CENTER;
        // The window fills the screen, so the visible panel's width comes from the side margins
        // set in initView.
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }
}
