/*
 * Shows a match screen with up to five suggested users, lets the user untick some, and sends a
 * greeting to every ticked user in one request. getData fetches the list and the free-use counters
 * with the current filter string. setData copies the first five entries onto fixed card views and
 * marks them chosen, and strikeUp collects the chosen ids for StrikeUpUtil. The filter dialog is
 * filled by getNearFiltersList, and submitting it stores the adapter's filter string and reloads.
 * initView must run before any response arrives, and initData before initEvent, because initEvent
 * registers on the dialog that initData creates.
 */
package com.zalvitro.vivi.activity.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.SpeedDatingFiltersAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySpeedDatingBinding;
import com.zalvitro.vivi.dialog.SpeedDatingFiltersDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.NearAnchorFiltersBean;
import com.zalvitro.vivi.model.bean.StrikeUpSpeedBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.StrikeUpUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :缘分匹配
 */
public class SpeedDatingActivity extends BaseActivity {
    private ActivitySpeedDatingBinding mBinding;
    private Context mContext;

    /**
     * Backs the five cards: indices 0 to 4 match card views 1 to 5. Click listeners read this list
     * by index at click time, so they see whatever list the latest load left here.
     */
    private List<StrikeUpSpeedBean.InfoBean> infoBeanList;//主播列表

    private SpeedDatingFiltersAdapter filtersAdapter;
    private SpeedDatingFiltersDialog nearAnchorFiltersDialog;
    /**
     * The filter string last submitted from the dialog. It starts empty, is passed unchanged to
     * every getStrikeUpEx call, and is handed back to the adapter when the dialog reopens.
     */
    private String filters;//筛选类型
    /**
     * Cleared and refilled in place by getNearFiltersList, then the adapter is notified, because
     * the adapter was given this list object at construction.
     */
    private List<NearAnchorFiltersBean.InfoBean> filtersList;

    /**
     * Both are set only from a successful getData response. Before the first one arrives they are
     * zero, so a tap on the button goes through the confirmation dialog, and its message shows 0.
     */
    private int freeCount = 0;
    private int needDemonds = 0;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_speed_dating);
        StyleConfig.setAndroidNativeLightStatusBar(this,false);
        mBinding.head.tvCenter.setText("缘分匹配");
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_speed_filtrate);
    }

    @Override
    protected void initData() {
        mContext = this;
        infoBeanList = new ArrayList<>();
        filters = "";
        filtersList = new ArrayList<>();
        // getData runs before the dialog and adapter exist. Its response only touches the cards,
        // the counters and the labels.
        getData();
        // The dialog and the adapter must both exist before createFiltersList, which places the
        // adapter inside the dialog.
        nearAnchorFiltersDialog = new SpeedDatingFiltersDialog(this);
        filtersAdapter = new SpeedDatingFiltersAdapter(mContext,filtersList);
        createFiltersList();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            onBackPressed();
        });
        //筛选
        mBinding.head.llRight.setOnClickListener(view -> {
            // Filter options are fetched again on every tap, and the dialog opens only after a
            // successful response.
            getNearFiltersList(true);
        });

        // With no free uses left, each greeting costs needDemonds, so the user confirms first.
        // Cancel does nothing.
        mBinding.tvBtn.setOnClickListener(view -> {
            //判断是否有免费次数  没有就提示消耗
            if (freeCount <= 0) {
                //弹窗二次确定
                BroadcastYesNoDialog dialog = new BroadcastYesNoDialog();
                dialog.setPositiveBtnString("确定");
                dialog.setCancelBtnString("取消");
                String s = String.format("免费次数用完啦，是否使用%s钻石搭讪一次？",needDemonds);
                dialog.show(mContext, "", s,new BroadcastYesNoDialog.OnClickConfirmListener(){
                    @Override
                    public void onConfirm() {
                        strikeUp();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }else {
                strikeUp();
            }
        });

        // Reloads with the same filters, replacing the cards with a new set.
        mBinding.tvChange.setOnClickListener(view -> {
            getData();
        });

        nearAnchorFiltersDialog.setOnClickListener(new SpeedDatingFiltersDialog.onClickListener() {
            @Override
            public void onSubmit() {
                // The filter string takes effect only on submit. Reset below clears the adapter's
                // selection but leaves this field and the shown cards unchanged.
                filters = filtersAdapter.getFilters();
                getData();
            }

            @Override
            public void onReset() {
                filtersAdapter.reset();
            }
        });
    }

    /**
     * Sends one greeting request for every entry whose choose flag is set, across the whole list.
     * Entries past the fifth have no card, but they count too if their flag is already set.
     */
    final void strikeUp(){
        List<StrikeUpSpeedBean.InfoBean> chosenList = new ArrayList<>();
        for (StrikeUpSpeedBean.InfoBean infoBean : infoBeanList) {
            if (infoBean.isChoose()){
                chosenList.add(infoBean);
            }
        }
        if (chosenList.size() > 0){
            // Joins ids with commas and no trailing separator. For example, chosen ids 7, 9 and 12
            // become "7,9,12", and a single id gives just "7".
            String ids = "";
            for (int i = 0; i < chosenList.size(); i++) {
                StrikeUpSpeedBean.InfoBean infoBean = chosenList.get(i);
                if (i == (chosenList.size()-1)){
                    ids += infoBean.getId();
                }else {
                    ids += infoBean.getId() + ",";
                }
            }
            StrikeUpUtil.strikeAllUp(mContext, ids, new StrikeUpUtil.OnStrikeUpListener() {
                @Override
                public void onSuccess() {
                    // The list and counters reload only after this dialog is confirmed, so
                    // freeCount keeps its old value until then.
                    new BroadcastYesDialog().show(mContext,"","搭讪成功", new BroadcastYesDialog.OnClickConfirmListener(){
                        public void onConfirm() {
                            getData();
                        }
                    });
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }else {
            // Reached when every card has been unticked or the list is empty.
            ToastKit.showShort(mContext,"无搭讪对象");
        }
    }

    /**
     * Shows the loading dialog and hides it on both outcomes. On success with entries, the list is
     * replaced and the cards are redrawn. With no entries, the previous list and cards stay, while
     * the counters and labels are still updated.
     */
    private void getData() {
        showLoadingDialog();
        SupportModel.getInstance().getStrikeUpEx(filters,new HttpAPIModel.HttpAPIListener<StrikeUpSpeedBean>(){
            @Override
            public void onFailResponse(String errMsg, int errorResultCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext,errMsg);
            }

            @Override
            public void onSuccessResponse(StrikeUpSpeedBean response) {
                hideLoadingDialog();
                if (response.isRet()){
                    if (response.getInfo() != null && response.getInfo().size() > 0){
                        infoBeanList.clear();
                        infoBeanList.addAll(response.getInfo());
                        setData();
                    }

                    freeCount = response.getFree_count();
                    needDemonds = response.getNeed_demonds();

                    // Labels read the response fields directly. The note combines the daily number
                    // of free uses with the cost of each later use.
                    mBinding.tvNumber.setText(String.format("剩余免费次数：%s次",response.getFree_count()));
                    mBinding.tvMoney.setText(String.format("注：每日有%s次免费一键搭讪的机会，使用完后每次点击消耗%s钻石",response.getTotal_free_count(),response.getNeed_demonds()));
                }else {
                    ToastKit.showShort(mContext,response.getErrMsg());
                }
            }
        });
    }

    /**
     * Fills five fixed card slots from the first five list entries, each slot repeating the same
     * steps at its own index. A slot without an entry becomes INVISIBLE, so the layout keeps its
     * place. Every shown entry is marked chosen with the select icon, so each reload starts with
     * all cards ticked.
     */
    private void setData() {
        StrikeUpSpeedBean.InfoBean infoBean1 = null;
        StrikeUpSpeedBean.InfoBean infoBean2 = null;
        StrikeUpSpeedBean.InfoBean infoBean3 = null;
        StrikeUpSpeedBean.InfoBean infoBean4 = null;
        StrikeUpSpeedBean.InfoBean infoBean5 = null;
        if (infoBeanList.size() > 0)
            infoBean1 = infoBeanList.get(0);
        if (infoBeanList.size() > 1)
            infoBean2 = infoBeanList.get(1);
        if (infoBeanList.size() > 2)
            infoBean3 = infoBeanList.get(2);
        if (infoBeanList.size() > 3)
            infoBean4 = infoBeanList.get(3);
        if (infoBeanList.size() > 4)
            infoBean5 = infoBeanList.get(4);

        if (infoBean1 != null) {
            // strikeUp reads the flag on the bean, so setting it here, and not only the icon, is
            // what makes the tick count.
            infoBeanList.get(0).setChoose(true);
            mBinding.cl1.setVisibility(View.VISIBLE);
            mBinding.checkChoose1.setImageResource(R.mipmap.icon_speed_select);
            GlideUtil.getInstance().load(mContext,mBinding.ivAvatar1,infoBean1.getAvatar());
            mBinding.tvName1.setText(infoBean1.getUser_nicename());
            // A sex value above zero picks the girl icon; zero or a negative value picks the boy
            // icon.
            if (infoBean1.getSex() > 0){
                mBinding.ivSex1.setImageResource(R.mipmap.icon_speed_girl);
            }else {
                mBinding.ivSex1.setImageResource(R.mipmap.icon_speed_boy);
            }
            //监听
            setChooseOnClick(mBinding.checkChoose1,0);
            // Listeners are set again on each redraw, and they capture the index rather than the
            // bean.
            setAvatarOnClick(mBinding.ivAvatar1,0);
        } else {
            mBinding.cl1.setVisibility(View.INVISIBLE);
        }

        if (infoBean2 != null) {
            infoBeanList.get(1).setChoose(true);
            mBinding.cl2.setVisibility(View.VISIBLE);
            mBinding.checkChoose2.setImageResource(R.mipmap.icon_speed_select);
            GlideUtil.getInstance().load(mContext,mBinding.ivAvatar2,infoBean2.getAvatar());
            mBinding.tvName2.setText(infoBean2.getUser_nicename());
            if (infoBean2.getSex() > 0){
                mBinding.ivSex2.setImageResource(R.mipmap.icon_speed_girl);
            }else {
                mBinding.ivSex2.setImageResource(R.mipmap.icon_speed_boy);
            }
            //监听
            setChooseOnClick(mBinding.checkChoose2,1);
            setAvatarOnClick(mBinding.ivAvatar2,1);
        } else {
            mBinding.cl2.setVisibility(View.INVISIBLE);
        }

        if (infoBean3 != null) {
            infoBeanList.get(2).setChoose(true);
            mBinding.cl3.setVisibility(View.VISIBLE);
            mBinding.checkChoose3.setImageResource(R.mipmap.icon_speed_select);
            GlideUtil.getInstance().load(mContext,mBinding.ivAvatar3,infoBean3.getAvatar());
            mBinding.tvName3.setText(infoBean3.getUser_nicename());
            if (infoBean3.getSex() > 0){
                mBinding.ivSex3.setImageResource(R.mipmap.icon_speed_girl);
            }else {
                mBinding.ivSex3.setImageResource(R.mipmap.icon_speed_boy);
            }
            //监听
            setChooseOnClick(mBinding.checkChoose3,2);
            setAvatarOnClick(mBinding.ivAvatar3,2);
        } else {
            mBinding.cl3.setVisibility(View.INVISIBLE);
        }

        if (infoBean4 != null) {
            infoBeanList.get(3).setChoose(true);
            mBinding.cl4.setVisibility(View.VISIBLE);
            mBinding.checkChoose4.setImageResource(R.mipmap.icon_speed_select);
            GlideUtil.getInstance().load(mContext,mBinding.ivAvatar4,infoBean4.getAvatar());
            mBinding.tvName4.setText(infoBean4.getUser_nicename());
            if (infoBean4.getSex() > 0){
                mBinding.ivSex4.setImageResource(R.mipmap.icon_speed_girl);
            }else {
                mBinding.ivSex4.setImageResource(R.mipmap.icon_speed_boy);
            }
            //监听
            setChooseOnClick(mBinding.checkChoose4,3);
            setAvatarOnClick(mBinding.ivAvatar4,3);
        } else {
            mBinding.cl4.setVisibility(View.INVISIBLE);
        }

        if (infoBean5 != null) {
            infoBeanList.get(4).setChoose(true);
            mBinding.cl5.setVisibility(View.VISIBLE);
            mBinding.checkChoose5.setImageResource(R.mipmap.icon_speed_select);
            GlideUtil.getInstance().load(mContext,mBinding.ivAvatar5,infoBean5.getAvatar());
            mBinding.tvName5.setText(infoBean5.getUser_nicename());
            if (infoBean5.getSex() > 0){
                mBinding.ivSex5.setImageResource(R.mipmap.icon_speed_girl);
            }else {
                mBinding.ivSex5.setImageResource(R.mipmap.icon_speed_boy);
            }

            //监听
            setChooseOnClick(mBinding.checkChoose5,4);
            setAvatarOnClick(mBinding.ivAvatar5,4);
        } else {
            mBinding.cl5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips the chosen flag of the entry at index p and swaps the icon to match: select when
     * chosen, delete when not. The entry is looked up on each click, so after a reload the same
     * card acts on its new entry.
     */
    private void setChooseOnClick(ImageView imageView, int p){
        imageView.setOnClickListener(view -> {
            infoBeanList.get(p).setChoose(!infoBeanList.get(p).isChoose());
            if (infoBeanList.get(p).isChoose()){
                imageView.setImageResource(R.mipmap.icon_speed_select);
            }else {
                imageView.setImageResource(R.mipmap.icon_speed_delete);
            }
        });
    }

    /**
     * When tapped, opens the profile of whichever entry sits at index p at that moment, routed by
     * its id through ArouteHelper.
     */
    private void setAvatarOnClick(ImageView imageView,int p){
        imageView.setOnClickListener(view -> {
            ArouteHelper.personalInfoDetail(infoBeanList.get(p).getId()).navigation();
        });
    }

    /**
     * isShowDialog decides whether a successful load also opens the dialog, and the only caller
     * here passes true. Before the dialog is shown, the adapter is given the last submitted filter
     * string.
     */
    private void getNearFiltersList(boolean isShowDialog) {
        SupportModel.getInstance().getListNearFiltersEx(new HttpAPIModel.HttpAPIListener<NearAnchorFiltersBean>() {
            @Override
            public void onFailResponse(String errMsg, int errorResultCode) {
                ToastKit.showShort(mContext,errMsg);
            }

            @Override
            public void onSuccessResponse(NearAnchorFiltersBean response) {
                if (response.isRet()){
                    filtersList.clear();
                    filtersList.addAll(response.getInfo());
                    filtersAdapter.notifyDataSetChanged();
                    if (isShowDialog){
                        filtersAdapter.setFilters(filters);
                        nearAnchorFiltersDialog.showDialog();
                    }
                }else {
                    ToastKit.showShort(mContext,response.getErrMsg());
                }
            }
        });
    }

    /**
     * Builds the dialog's content in code: a vertical RecyclerView over filtersAdapter with no
     * fading edge, added to the dialog's frame.
     */
    private void createFiltersList() {
        RecyclerView recyclerView = new RecyclerView(mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        recyclerView.setAdapter(filtersAdapter);

        nearAnchorFiltersDialog.addFrameLayout(recyclerView);
    }


    /**
     * Static launcher: starts this activity from the caller's context with an explicit intent and
     * no extras.
     */
    public static void actionStart(Context mContext) {
        Intent intent =new Intent(mContext,SpeedDatingActivity.class);

        mContext.startActivity(intent);
    }
}
