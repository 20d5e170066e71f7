/*
 * Shows a bottom sheet that ranks gift contributors for a room: the first three entries fill fixed
 * podium slots and the rest go into a vertical RecyclerView list. Callers use show(room_id, id,
 * name). On the first call the binding does not exist yet, so show() triggers onCreate, which
 * inflates the layout and fetches using the stored arguments. On later calls the old ranking is
 * cleared and fetched again before the dialog is shown. Each fetch goes through BroadcastModel
 * with the owning BaseActivity's loading dialog around it, and a successful reply is drawn by
 * fillView.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.adapter.dialogadapter.BillBoardDialogAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.DialogBillboardBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastReceiveRankBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 礼物排行榜dialog
 * </pre>
 */
public class BillboardDialog extends Dialog {

    private SimpleRecycleAdapter.OnClickItemListener onClickItemListener;
    private Context mContext;
    private DialogBillboardBinding mBinding;

    private TextView tv_total_count;
    private TextView tv_list_name;

    /**
     * Holds only the ranking entries from the fourth onward; the same list is handed to the
     * adapter, and clearView and fillView change it and then call notifyDataSetChanged.
     */
    private List<BroadcastReceiveRankBean.InfoBean> data;
    private BillBoardDialogAdapter adapter;

    /**
     * Passed with first to getReceiveRank on every request; neither value is changed in this
     * class, so each fetch sends the same pair.
     */
    private int LIMIT = 10;
    private int first = 0;

    private String room_id;
    private String id;
    private String name;

    /**
     * The context must be a BaseActivity, because getData casts it to show and hide the loading
     * dialog.
     */
    public BillboardDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    public void setOnClickItemListener(SimpleRecycleAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because the fetch's reply writes into mBinding and
        // the adapter, which initView creates.
        initView();
        initData();
    }

    //  初始化控件
    protected void initView() {
        changeDialogStyle();
        initEvent();
        // 生成LayoutInflater对象
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_billboard, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        // Binds the view that was already inflated, so mBinding and the content view refer to the
        // same widgets.
        mBinding = DataBindingUtil.bind(view);

        data = new ArrayList<>();
        adapter = new BillBoardDialogAdapter(mContext, data);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.recyclerview, mContext, RecyclerView.VERTICAL, adapter);
    }

    /**
     * The three values are stored first because getData reads them from the fields, whether it is
     * called here or from onCreate during show().
     */
    public void show(String room_id, String id, String name) {
        this.room_id = room_id;
        this.id = id;
        this.name = name;

        // mBinding is null until the first show() runs onCreate, whose initData does the fetch;
        // fetching here as well would request twice.
        if (mBinding != null) {
            clearView();
            getData();
        }
        show();
    }

    protected void initData() {
        getData();
    }

    private void getData() {
        ((BaseActivity) mContext).showLoadingDialog();
        BroadcastModel.getInstance().getReceiveRank(room_id, id, first, LIMIT, new HttpAPIModel.HttpAPIListener<BroadcastReceiveRankBean>() {
            @Override
            public void onSuccessResponse(BroadcastReceiveRankBean broadcastReceiveRankBean) {
                ((BaseActivity) mContext).hideLoadingDialog();
                // When ret is false, the loading dialog is hidden but nothing is drawn and no
                // message is shown.
                if (broadcastReceiveRankBean.isRet()) {
                    fillView(broadcastReceiveRankBean);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ((BaseActivity) mContext).hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Empties the podium slots and the list so that rows from the previous ranking are not shown
     * while the new fetch is pending; avatars become visible again only through fillView, and only
     * for entries that exist.
     */
    private void clearView() {
        mBinding.tvName1.setText("");
        mBinding.tvDaemond1.setText("");
        mBinding.ivSex1.setBackgroundResource(0);
        mBinding.ivAvatar1.setVisibility(View.GONE);

        mBinding.tvName2.setText("");
        mBinding.tvDaemond2.setText("");
        mBinding.ivSex2.setBackgroundResource(0);
        mBinding.ivAvatar2.setVisibility(View.GONE);

        mBinding.tvName3.setText("");
        mBinding.tvDaemond3.setText("");
        mBinding.ivSex3.setBackgroundResource(0);
        mBinding.ivAvatar3.setVisibility(View.GONE);

        data.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Places entries by position: with 5 entries, indices 0 to 2 fill slots 1 to 3 and indices 3
     * and 4 go to the list; with 2 entries, slot 3 stays hidden and the list stays empty. Sex 0
     * picks the boy icon and any other value the girl icon, and tapping an avatar opens that
     * user's personal info page.
     */
    private void fillView(BroadcastReceiveRankBean bean) {
        mBinding.tvTitle.setText(name + "的贡献榜单");
        mBinding.tvTotalCount.setText("今日累计" + bean.getToday_earn().intValue() + "钻石");

        if (bean.getInfo().size() > 0) {
            mBinding.ivAvatar1.setVisibility(View.VISIBLE);

            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar1, bean.getInfo().get(0).getAvatar());
            mBinding.tvName1.setText(bean.getInfo().get(0).getUser_nicename());
            mBinding.tvDaemond1.setText("" + bean.getInfo().get(0).getDemond());
            mBinding.ivSex1.setBackgroundResource(bean.getInfo().get(0).getSex() == 0 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            mBinding.ivAvatar1.setOnClickListener(v -> {
                ArouteHelper.personalInfoDetail(bean.getInfo().get(0).getUser_id()).navigation();
            });
        }
        if (bean.getInfo().size() > 1) {
            mBinding.ivAvatar2.setVisibility(View.VISIBLE);

            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar2, bean.getInfo().get(1).getAvatar());
            mBinding.tvName2.setText(bean.getInfo().get(1).getUser_nicename());
            mBinding.tvDaemond2.setText("" + bean.getInfo().get(1).getDemond());
            mBinding.ivSex2.setBackgroundResource(bean.getInfo().get(1).getSex() == 0 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            mBinding.ivAvatar2.setOnClickListener(v -> {
                ArouteHelper.personalInfoDetail(bean.getInfo().get(1).getUser_id()).navigation();
            });
        }
        if (bean.getInfo().size() > 2) {
            mBinding.ivAvatar3.setVisibility(View.VISIBLE);

            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar3, bean.getInfo().get(2).getAvatar());
            mBinding.tvName3.setText(bean.getInfo().get(2).getUser_nicename());
            mBinding.tvDaemond3.setText("" + bean.getInfo().get(2).getDemond());
            mBinding.ivSex3.setBackgroundResource(bean.getInfo().get(2).getSex() == 0 ? R.mipmap.icon_boy : R.mipmap.icon_girl);
            mBinding.ivAvatar3.setOnClickListener(v -> {
                ArouteHelper.personalInfoDetail(bean.getInfo().get(2).getUser_id()).navigation();
            });
        }
        // Entries are appended rather than replaced, so the list must be empty beforehand, which
        // clearView ensures before every refetch.
        if (bean.getInfo().size() > 3) {
            for (int i = 3; i < bean.getInfo().size(); i++) {
                data.add(bean.getInfo().get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void changeDialogStyle() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.BOTTOM;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ScreenUtil.getScreenWidthPx(mContext);
                window.setAttributes(lp);
            }
        }
    }

    private void initEvent() {

    }
}
