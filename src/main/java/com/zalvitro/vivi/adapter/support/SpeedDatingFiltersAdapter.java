/*
 * Shows one row per filter category: a title plus a nested four-column grid of tags run by
 * SpeedDatingFiltersChildAdapter. All choices live in one string, filters, shaped like
 * cat=tag&cat=tag& with a trailing ampersand. setFilters restores a saved string and rebinds, so
 * each grid preselects its tag. A tap in a grid rewrites that category's pair, and getFilters
 * returns the string without its last character.
 */
package com.zalvitro.vivi.adapter.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemNearAnchorFiltersRecyclerBinding;
import com.zalvitro.vivi.model.bean.NearAnchorFiltersBean;

import java.util.List;

public class SpeedDatingFiltersAdapter extends RecyclerView.Adapter<SpeedDatingFiltersAdapter.ViewHolder> {

    private Context mContext;
    private List<NearAnchorFiltersBean.InfoBean> dataList;

    private String filters;

    public SpeedDatingFiltersAdapter(Context mContext, List<NearAnchorFiltersBean.InfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_near_anchor_filters_recycler, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearAnchorFiltersBean.InfoBean infoBean = dataList.get(position);
        holder.binding.tvCat.setText(infoBean.getTitle());

        // A new child adapter is built on every bind, so the grid's selection comes only from the
        // filters string parsed below.
        holder.binding.rvTag.setLayoutManager(new GridLayoutManager(mContext, 4));
        holder.adapter = new SpeedDatingFiltersChildAdapter(mContext, infoBean.getList());
        holder.binding.rvTag.setAdapter(holder.adapter);
        holder.binding.rvTag.setNestedScrollingEnabled(false);

        // Looks up this category's pair. For example, filters age=18-25&city=A& and cat city lead
        // to setSelect(A). Java's split drops the empty piece after the trailing ampersand.
        if (!TextUtils.isEmpty(filters)) {
            String[] pairs = filters.split("&");
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue[0].equals(infoBean.getCat())) {
                    holder.adapter.setSelect(keyValue[1]);
                    break;
                }
            }
        }

        // The listener is attached before the grid lays out. So the first tag the child picks by
        // default while binding is also recorded in filters.
        holder.adapter.setOnItemClickListener(new SpeedDatingFiltersChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {
                if (!TextUtils.isEmpty(filters)) {
                    String[] pairs = filters.split("&");
                    // The leading & makes the match start at a key boundary, so cat age does not
                    // match a key like xage. If the key is found, every pair is rebuilt with this
                    // category's value replaced: age=18-25&city=A& plus tag 26-30 gives
                    // age=26-30&city=A&. If it is not found, a new pair is appended.
                    if (("&" + filters).contains("&" + infoBean.getCat() + "=")) {
                        filters = "";
                        for (String pair : pairs) {
                            String[] keyValue = pair.split("=");
                            if (keyValue[0].equals(infoBean.getCat())) {
                                keyValue[1] = tag;
                            }
                            filters += keyValue[0] + "=" + keyValue[1] + "&";
                        }
                    } else {
                        filters += infoBean.getCat() + "=" + tag + "&";
                    }
                } else {
                    filters = infoBean.getCat() + "=" + tag + "&";
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setFilters(String filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    /**
     * Drops the trailing &, so age=26-30&city=A& becomes age=26-30&city=A.
     */
    public String getFilters() {
        return filters.substring(0, filters.length() - 1);
    }

    /**
     * With filters empty, each rebuilt grid falls back to its first tag. The resulting callbacks
     * then rebuild filters from scratch.
     */
    public void reset() {
        this.filters = "";
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemNearAnchorFiltersRecyclerBinding binding;
        private SpeedDatingFiltersChildAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
