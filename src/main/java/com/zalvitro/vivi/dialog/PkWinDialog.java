/*
 * Shows a PK result. Status -1 shows a draw layout; any other status shows a win layout listing
 * the winning team's seats horizontally, titled for red or blue. The constructor picks and binds
 * one layout and wires its OK button to dismiss. It then makes the window full screen with a slide
 * animation.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.pk.PkWinAdapter;
import com.zalvitro.vivi.databinding.DialogPkDrawBinding;
import com.zalvitro.vivi.databinding.DialogPkWinBinding;
import com.zalvitro.vivi.model.bean.PKSeatBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.List;

/**
 * pk胜利弹窗
 */
public class PkWinDialog extends Dialog {

    private DialogPkWinBinding pkWinBinding;

    /**
     * Only one of the two bindings is set, chosen by status; the other stays null.
     */
    private DialogPkDrawBinding pkDrawBinding;

    private Context mContext;

    /**
     * -1 means draw, 0 the red team, 1 the blue team. Any other value shows the win layout with
     * the layout's own title.
     */
    private int status;// 获胜状态 -1-平局

    /**
     * Only the win layout's adapter reads this list; a draw ignores it.
     */
    private List<PKSeatBean> data;// 获胜队伍数据集

    private PkWinAdapter adapter;

    public PkWinDialog(Context context, int status, List<PKSeatBean> data) {
        super(context, R.style.NoTitleDialog);
        mContext = context;
        this.status = status;
        this.data = data;
        initView();
        // Must follow initView, because it uses the binding that initView created for the same
        // status.
        initEvent();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setWindowAnimations(R.style.down_in_and_out_anim);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (status == -1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pk_draw, null);
            setContentView(view);
            pkDrawBinding = DataBindingUtil.bind(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pk_win, null);
            setContentView(view);
            pkWinBinding = DataBindingUtil.bind(view);
            adapter = new PkWinAdapter(mContext, data);
            // Lays the winners out as a horizontal list.
            RecycleViewMangerUtil.setRecycleViewLl(pkWinBinding.rvWinMember, mContext, RecyclerView.HORIZONTAL, adapter);
            // A status other than -1, 0 or 1 reaches here without setting the title text.
            if (status == 0) {
                pkWinBinding.tvTitle.setText("恭喜红队获得胜利");
            } else if (status == 1) {
                pkWinBinding.tvTitle.setText("恭喜蓝队获得胜利");
            }
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        if (status == -1) {
            // 平局弹窗
            pkDrawBinding.btnOk.setOnClickListener(view -> dismiss());
        } else {
            // 胜利弹窗
            pkWinBinding.btnOk.setOnClickListener(view -> dismiss());
        }
    }
}
