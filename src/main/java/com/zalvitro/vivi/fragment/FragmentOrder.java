/*
 * Shows a grid of recommended games, a list of all game categories and a paged list of play
 * partners for the chosen game, filtered by sort order and sex. lazyLoad requests both game lists.
 * When the category list arrives, its first entry is selected and its partners are loaded.
 * Clicking a category or a recommended game, or picking a filter in a dialog, updates the shared
 * fields id, gameTitle, sortType and sexType, then reloads partners from offset zero. onRefresh
 * and onLoadMore are public entry points that reload or append pages, and initEvent relies on the
 * adapters that bind creates.
 */
package com.zalvitro.vivi.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.AllGamesCatogoryAdapter;
import com.zalvitro.vivi.adapter.support.SupportGamesAdapter;
import com.zalvitro.vivi.adapter.talent.AnchorsAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseLazyXFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentOrderBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.model.bean.paidan.GamesRecommendCatBean;
import com.zalvitro.vivi.model.bean.paidan.PlayPartnerBean;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrder extends BaseLazyXFragment {
    /**
     * Paging offset sent with each partner request. A refresh resets it to 0, and each successful
     * page adds LIMIT, so after two successful pages it is 20.
     */
    private int first = 0;
    private FragmentOrderBinding mBinding;
    private SupportGamesAdapter supportGamesAdapter;
    private List<GamesBean.InfoBean.ListBean> supportGames;
    private AllGamesCatogoryAdapter allGamesCatogoryAdapter;
    private List<GamesBean.InfoBean.ListBean> allGames;
    private List<SkillsBean.InfoBean> playPartners;
    private AnchorsAdapter anchorsAdapter;
    private AudioHelper audioHelper;
    private int LIMIT = 10;
    /**
     * Category id of the game whose partners are shown. It stays 0 until a category arrives or a
     * game is clicked.
     */
    private int id;
    /**
     * Labels for the sort dialog. The chosen index is sent to the server as orderType.
     */
    private String[] sortTypes = {"\u7efc\u5408\u6392\u5e8f", "\u63a5\u5355\u91cf\u4f18\u5148",
            "\u4ef7\u683c\u4ece\u9ad8\u5230\u4f4e"};
    /**
     * Labels for the sex filter dialog. The chosen index is sent to the server as sex.
     */
    private String[] sexTypes = {"\u4e0d\u9650\u6027\u522b", "\u53ea\u770b\u7537", "\u53ea\u770b\u5973"};
    private int sortType = 0;
    private int sexType = 0;
    /**
     * Title of the chosen game, passed on to the partner detail screen.
     */
    private String gameTitle = "";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        supportGames = new ArrayList<>();
        supportGamesAdapter = new SupportGamesAdapter(getContext(), supportGames);
        // Recommended games are laid out five to a row.
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvSupport, getContext(), 5, supportGamesAdapter);
        allGames = new ArrayList<>();
        allGamesCatogoryAdapter = new AllGamesCatogoryAdapter(getContext(), allGames);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvAllCat, getContext(), 0, allGamesCatogoryAdapter);
        audioHelper = AudioHelper.getInstance();
        // The listener's callbacks do nothing. It is cleared again in onDestroy because
        // AudioHelper is obtained through getInstance and so is not owned by this fragment.
        audioHelper.setAudioListener(getAudioListener());
        playPartners = new ArrayList<>();
        anchorsAdapter = new AnchorsAdapter(getContext(), playPartners);
        // The partner rows play audio through the same AudioHelper instance the fragment holds.
        anchorsAdapter.setAudioHelper(audioHelper);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvPartners, getContext(), 1, anchorsAdapter);

    }

    @Override
    protected void initEvent() {
        allGamesCatogoryAdapter.setListener(new AllGamesCatogoryAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Keeps a single selection: only the clicked category is marked chosen and every
                // other one is unmarked.
                for (int i = 0; i < allGames.size(); i++) {
                    if (i != position) {
                        allGames.get(i).setChoose(false);
                    } else {
                        allGames.get(i).setChoose(true);
                    }
                }
                allGamesCatogoryAdapter.notifyDataSetChanged();
                first = 0;
                id = allGames.get(position).getId();
                gameTitle = allGames.get(position).getTitle();
                getAnchors(id, sexType, sortType, true);
            }
        });
        supportGamesAdapter.setListener(new SupportGamesAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Selection now comes from the recommended list, so every highlight in the
                // category list is cleared.
                for (int i = 0; i < allGames.size(); i++) {
                    allGames.get(i).setChoose(false);
                }
                allGamesCatogoryAdapter.notifyDataSetChanged();
                first = 0;
                id = supportGames.get(position).getId();
                gameTitle = supportGames.get(position).getTitle();
                getAnchors(id, sexType, sortType, true);
            }
        });
        anchorsAdapter.setListener(new AnchorsAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Opens partner details with the partner's id and user id, plus the title of the
                // game currently chosen.
                ArouteHelper.goPartnerDetail(playPartners.get(position).getId(), playPartners.get(position).getUser_id(), gameTitle).navigation();
            }
        });
        mBinding.btnOtherGames.setOnClickListener(view -> {
            ArouteHelper.goAllGames().navigation();
        });
        mBinding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // Passing -1 leaves no item pre-checked, so the dialog does not show the current
                // choice.
                builder.setSingleChoiceItems(sortTypes, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index is sent as is. For example, picking the third label sends
                        // orderType 2 and reloads from offset 0.
                        sortType = which;
                        mBinding.tvSort.setText(sortTypes[which]);
                        dialog.dismiss();
                        getAnchors(id, sexType, sortType, true);
                    }
                });
                builder.create().show();
            }
        });
        mBinding.llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setSingleChoiceItems(sexTypes, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexType = which;
                        mBinding.tvSex.setText(sexTypes[which]);
                        dialog.dismiss();
                        getAnchors(id, sexType, sortType, true);
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The two requests are independent, and only the category list response triggers loading
        // partners.
        getRecommentCat();
        getAllCat();
    }

    private void getAllCat() {
        PaidanModel.getInstance().getAllCatList(new HttpAPIModel.HttpAPIListener<GamesRecommendCatBean>() {
            @Override
            public void onSuccessResponse(GamesRecommendCatBean gamesRecommendCatBean) {
                // When isRet is false, the lists and selection are left untouched.
                if (gamesRecommendCatBean.isRet()) {
                    allGames.clear();
                    allGames.addAll(gamesRecommendCatBean.getInfo());
                    // With no categories, the list display is cleared but no partner request is
                    // made, and id and gameTitle keep their previous values.
                    if (allGames.isEmpty()) {
                        allGamesCatogoryAdapter.notifyDataSetChanged();
                        return;
                    }
                    // The first category becomes the default selection, and its id and title feed
                    // the first partner request.
                    allGames.get(0).setChoose(true);
                    id = allGames.get(0).getId();
                    gameTitle = allGames.get(0).getTitle();
                    allGamesCatogoryAdapter.notifyDataSetChanged();
                    getAnchors(gamesRecommendCatBean.getInfo().get(0).getId(), sexType, sortType, true);
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                // A failed request only shows the message, and the existing categories stay on
                // screen.
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    private void getRecommentCat() {
        PaidanModel.getInstance().getRecommendCatList(new HttpAPIModel.HttpAPIListener<GamesRecommendCatBean>() {
            @Override
            public void onSuccessResponse(GamesRecommendCatBean gamesRecommendCatBean) {
                if (gamesRecommendCatBean.isRet()) {
                    supportGames.clear();
                    supportGames.addAll(gamesRecommendCatBean.getInfo());
                    supportGamesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    /**
     * A refresh requests offset 0 and replaces the list on success, while a load-more appends the
     * page at the current offset. With LIMIT 10, a refresh requests 0 and sets first to 10, then
     * onLoadMore requests 10 and sets first to 20. A failure leaves first unchanged, so the next
     * load-more asks for the same page again.
     */
    private void getAnchors(int catId, int sex, int orderType, boolean isRefresh) {
        if (isRefresh) {
            first = 0;
        }
        // The loading dialog is hidden in both the success and the failure callback.
        showLoadingDialog();
        PaidanModel.getInstance().getAnchorsList(catId, sex, orderType, first, LIMIT, new HttpAPIModel.HttpAPIListener<PlayPartnerBean>() {

            @Override
            public void onSuccessResponse(PlayPartnerBean playPartnerBean) {
                hideLoadingDialog();
                if (playPartnerBean.isRet()) {
                    if (isRefresh) {
                        playPartners.clear();
                    }
                    playPartners.addAll(playPartnerBean.getInfo());
                    anchorsAdapter.notifyDataSetChanged();
                    // The offset advances by LIMIT after every successful response, whatever
                    // number of items came back.
                    first += LIMIT;
                }
            }

            @Override
            public void onFailResponse(String msg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    private AudioHelper.OnAudioListener getAudioListener() {
        return new AudioHelper.OnAudioListener() {
            @Override
            public void onStop() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onDuration(int duration) {

            }
        };
    }

    @Override
    public void onDestroy() {
        // audioHelper is still null if bind never ran.
        if (audioHelper != null) {
            audioHelper.setAudioListener(null);
        }
        super.onDestroy();
    }

    public void onRefresh() {
        getAnchors(id, sexType, sortType, true);
    }

    /**
     * Appends the next page for the current game and filters, reusing the offset kept in first.
     */
    public void onLoadMore() {
        getAnchors(id, sexType, sortType, false);
    }
}
