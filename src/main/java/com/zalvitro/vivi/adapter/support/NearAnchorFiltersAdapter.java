/*
 * Shows filter categories, each with a four-column tag grid run by NearAnchorFiltersChildAdapter.
 * The chosen tags are kept in one string of the form cat=tag&cat=tag& with a trailing '&'. Binding
 * a category restores its tag from that string and installs a listener that writes the child's
 * picks back into it. setFilters and reset replace the string and rebind every category.
 * getFilters returns the string without its trailing '&'.
 */
package com.zalvitro.vivi.adapter.support;

import android.annotation.SuppressLint;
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

public class NearAnchorFiltersAdapter extends RecyclerView.Adapter<NearAnchorFiltersAdapter.ViewHolder> {
    private List<NearAnchorFiltersBean.InfoBean>dataList;
    private Context mContext;
    /**
     * Current selection, such as "a=1&b=2&". It stays null until setFilters, reset or a child pick
     * assigns it.
     */
    private String filters;
    public NearAnchorFiltersAdapter(Context context, List<NearAnchorFiltersBean.InfoBean>data) {
        this.mContext = context;
        this.dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_near_anchor_filters_recycler, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearAnchorFiltersBean.InfoBean infoBean = dataList.get(position);
        holder.binding.tvCat.setText(infoBean.getTitle());
        holder.binding.rvTag.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Each bind creates a new child adapter, so a rebind drops the child's earlier selection
        // and depends on the restore step below.
        holder.adapter = new NearAnchorFiltersChildAdapter(mContext,infoBean.getList());
        holder.binding.rvTag.setAdapter(holder.adapter);
        holder.binding.rvTag.setNestedScrollingEnabled(false);

        // Restores this category's selected tag by exact key match. Every pair is expected to
        // contain '=' so that keyValue[1] exists.
        if (!TextUtils.isEmpty(filters)){
            String[] pairs = filters.split("&");
            for (String pair:pairs){
                String[] keyValue = pair.split("=");
                if (keyValue[0].equals(infoBean.getCat())){
                    holder.adapter.setSelect(keyValue[1]);
                    break;
                }
            }
        }

        // This listener also receives the child's automatic pick of its first tag when nothing is
        // selected. As a result, each bound category without a saved tag gains an entry.
        holder.adapter.setOnItemClickListener(new NearAnchorFiltersChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {
                if (!TextUtils.isEmpty(filters)){
                    String[] pairs = filters.split("&");

                    // The '&' prefix makes the match key-exact. For filters "xcat=1&" and category
                    // "cat", "&xcat=1&" does not contain "&cat=", so no false match occurs.
                    if (("&" + filters).contains("&" + infoBean.getCat() + "=")){
                        filters = "";
                        // Rebuilds the string in its existing order, replacing only this
                        // category's value. For example, "a=1&b=2&" with tag 3 picked in b becomes
                        // "a=1&b=3&".
                        for (String pair:pairs){
                            String[] keyValue = pair.split("=");
                            if (keyValue[0].equals(infoBean.getCat())){
                                keyValue[1] = tag;
                            }
                            filters += keyValue[0]+"="+ keyValue[1]+"&";
                        }
                    }else {
                        filters += infoBean.getCat()+"="+tag+"&";
                    }
                }else{
                    filters = infoBean.getCat()+"="+tag+"&";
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

    public String getFilters() {
        // Drops the trailing '&', so it expects a non-empty string.
        return filters.substring(0,filters.length()-1);
    }

    /**
     * After clearing, each rebound child has no tag, selects its first tag and reports it. Every
     * category therefore returns to its first option.
     */
    public void reset(){
        filters = "";
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNearAnchorFiltersRecyclerBinding binding;
        private NearAnchorFiltersChildAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
