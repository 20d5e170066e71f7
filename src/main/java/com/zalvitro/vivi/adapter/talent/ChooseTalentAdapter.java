/*
 * Shows game categories, each row holding its title and a three-column grid of that category's
 * games drawn by a nested GamesAdapter, which shows the review-status badge when isShowJudgeStatus
 * is set. A tap on a game either blocks a repeat application with a toast or opens the talent-auth
 * screen for that game.
 */
package com.zalvitro.vivi.adapter.talent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemGamesCategoryBinding;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class ChooseTalentAdapter extends RecyclerView.Adapter<ChooseTalentAdapter.ViewHolder> {

    private Context mContext;
    private List<GamesBean.InfoBean> data;
    private boolean isShowJudgeStatus;

    public ChooseTalentAdapter(Context mContext, List<GamesBean.InfoBean> data,boolean isShowJudgeStatus) {
        this.mContext = mContext;
        this.data = data;
        this.isShowJudgeStatus = isShowJudgeStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_games_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mBinding.tvTitle.setText(data.get(position).getTitle());
        // Every bind builds a fresh list and GamesAdapter for the row, so a recycled row never
        // keeps the grid of the category it showed before.
        final List<GamesBean.InfoBean.ListBean> games = new ArrayList<>();
        final GamesAdapter adapter = new GamesAdapter(mContext, games, isShowJudgeStatus);
        adapter.setListener(new GamesAdapter.OnClickItemListener() {
            @Override
            public void onClick(int postion) {
                // Status 0 or 1 counts as an application already submitted; any other status, such
                // as 2 or -1, opens the auth screen with the game id and 0.
                if (0 == games.get(postion).getStatus() || 1 == games.get(postion).getStatus()) {
                    ToastKit.showShort(mContext, "您已提交审核，无需再申请");
                } else {
                    ArouteHelper.goTalentAuth(games.get(postion).getId(),0).navigation();
                }
            }
        });
        // The grid is attached while the list is still empty; the clear, copy and
        // notifyDataSetChanged below then fill it with this category's games.
        RecycleViewMangerUtil.setRecycleViewGrid(holder.mBinding.recyclerview, mContext, 3, adapter);
        games.clear();
        games.addAll(data.get(position).getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemGamesCategoryBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    public interface OnClickListener {
        void onClick();
    }

}
