/*
 * Shows game categories for ordering, each row holding its title and a four-column grid of that
 * category's games. Tapping a game opens the partner search for that game's id and title.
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
import com.zalvitro.vivi.databinding.ItemOrderGamesBinding;
import com.zalvitro.vivi.model.bean.paidan.GamesBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderGamesAdapter extends RecyclerView.Adapter<OrderGamesAdapter.ViewHolder> {

    private Context context;
    private List<GamesBean.InfoBean> datas;
    private boolean isShowJudgeStatus;

    public OrderGamesAdapter(Context context, List<GamesBean.InfoBean> datas, boolean isShowJudgeStatus) {
        this.context = context;
        this.datas = datas;
        this.isShowJudgeStatus = isShowJudgeStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_games, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mBinding.tvTitle.setText(datas.get(position).getTitle());
        // A fresh list and adapter per bind keep a recycled row from showing the previous
        // category's games; the grid is attached empty and filled by the clear, copy and notify
        // below.
        final List<GamesBean.InfoBean.ListBean> games = new ArrayList<>();
        // The nested adapter always gets false, so games here never show a review-status badge,
        // whatever isShowJudgeStatus was passed in.
        final GamesAdapter adapter = new GamesAdapter(context, games, false);
        adapter.setListener(new GamesAdapter.OnClickItemListener() {
            @Override
            public void onClick(int postion) {
                // The tapped index is looked up in this row's own games list, which holds only
                // this category's entries.
                ArouteHelper.goSearchPartner(games.get(postion).getId(), games.get(postion).getTitle()).navigation();
            }
        });
        RecycleViewMangerUtil.setRecycleViewGrid(holder.mBinding.recyclerview, context, 4, adapter);
        games.clear();
        games.addAll(datas.get(position).getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemOrderGamesBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

}
