/*
 * Shows one page of gifts or backpack items in a live room's gift panel. Each adapter is built for
 * one category id and one view-pager page. It highlights a row only when the selection triple set
 * by refreshSelect (category, page, row) matches its own catId, page and row index. A click hands
 * the listener the bean, this adapter's category and page, the row and the whole list, and then
 * redraws. In independent mode rows get a fixed rounded background and side margins and are never
 * highlighted. Each row shows a VIP badge, the icon, the title (with a count for backpack items),
 * a heat value and a gold or diamond price.
 */
package com.zalvitro.vivi.activity.broadcast.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemBroadcastGiftRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 直播间礼物BroadcastGiftAdapter 礼物列表
 */
public class BroadcastGiftAdapter extends RecyclerView.Adapter<BroadcastGiftAdapter.ViewHolder> {

    private Context mContext;
    private List<GiftListBean.InfoBean.GiftsBean> dataList;
    /**
     * Type 1 hides the heat label and shows the price only when the diamond price is nonzero;
     * other values leave those labels to the rules below.
     */
    private int type = 0;
    private boolean isIndependent;//是否是独立分页

    /**
     * All three start at -1, and row positions are never negative, so nothing is highlighted until
     * refreshSelect is called.
     */
    private int selectGiftPosition = -1;
    private int selectGiftViewPagePosition = -1;
    private int selectGiftCatId = -1;

    private int catId;
    private int viewPagePosition;
    private boolean isKnapsack;

    public BroadcastGiftAdapter(Context mContext, List<GiftListBean.InfoBean.GiftsBean> dataList, int type,
                                int catId,int viewPagePosition,boolean isKnapsack,boolean isIndependent) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.type = type;
        this.catId = catId;
        this.viewPagePosition = viewPagePosition;
        this.isKnapsack = isKnapsack;
        this.isIndependent = isIndependent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_broadcast_gift_recycler, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GiftListBean.InfoBean.GiftsBean infoBean = dataList.get(position);

        // Each bind writes the adapter's backpack flag into the bean, so a bean handed to the
        // listener carries whether it came from the backpack.
        infoBean.setKnapsack(isKnapsack);

        // Independent pages skip the selection check, and tvGiftHot visibility is not set in this
        // branch. It keeps its layout or recycled value unless type is 1.
        if (isIndependent) {
            holder.binding.llContent.setBackgroundResource(R.drawable.layout_corner_8dp_white_10_bg);
            ConstraintLayout.LayoutParams onClickLayoutParams = (ConstraintLayout.LayoutParams) holder.binding.llContent.getLayoutParams();
            onClickLayoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.qb_px_5);
            onClickLayoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.qb_px_5);
            holder.binding.llContent.setLayoutParams(onClickLayoutParams);
        } else {
            // All three must match, so the same row index on another page or category stays plain.
            // A selected row also reveals its heat label.
            if (selectGiftPosition == position && selectGiftViewPagePosition == viewPagePosition && selectGiftCatId == catId) {
                holder.binding.llContent.setBackgroundResource(R.drawable.layout_circle_purple_border);
                holder.binding.tvGiftHot.setVisibility(View.VISIBLE);
            } else {
                holder.binding.llContent.setBackgroundResource(R.color.transparency);
                holder.binding.tvGiftHot.setVisibility(View.INVISIBLE);
            }
        }


        // Values other than 0 to 3 match no case and leave tvVip as the recycled holder last
        // showed it.
        switch (infoBean.getNeed_vip()) {//需要的vip等级,0非vip,1vip一,2.vip二,3.vip三
            case 0:
                holder.binding.tvVip.setVisibility(View.GONE);
                break;
            case 1:
                holder.binding.tvVip.setVisibility(View.VISIBLE);
                holder.binding.tvVip.setText("会员一");
                break;
            case 2:
                holder.binding.tvVip.setVisibility(View.VISIBLE);
                holder.binding.tvVip.setText("会员二");
                break;
            case 3:
                holder.binding.tvVip.setVisibility(View.VISIBLE);
                holder.binding.tvVip.setText("会员三");
                break;
        }

        // apply sets the options for this one load only, not the defaults of the request manager
        // for this context.
        Glide.with(mContext)
                .load(infoBean.getIcon())
                .apply(RequestOptions.fitCenterTransform().transform(new RoundedCorners(1)))
                .into(holder.binding.ivGift);
        holder.binding.tvGiftName.setText(infoBean.getTitle());

        // Example: a backpack gift titled "Rose" with a total count of 3 shows "Rose x3"; a count
        // of 0 keeps the plain title.
        if (isKnapsack && infoBean.getTotal_count() > 0) {
            holder.binding.tvGiftName.setText(String.format("%s x%s", infoBean.getTitle(), infoBean.getTotal_count()));
        }

        // Heat below 10000 is shown as is, so 9999 gives "+9999". From 10000 up it is divided by
        // 10000 and shown with two decimals and " w", so 25000 gives "+2.50 w".
        if (infoBean.getHeart() < 10000) {
            holder.binding.tvGiftHot.setText(String.format("+%s", infoBean.getHeart()));
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            holder.binding.tvGiftHot.setText(String.format("+%s w", df.format(infoBean.getHeart() / 10000.0)));
        }

        if (type == 1) {
            if (infoBean.getDemond() == 0) {
                holder.binding.tvGiftMoney.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.tvGiftMoney.setVisibility(View.VISIBLE);
            }
            holder.binding.tvGiftHot.setVisibility(View.INVISIBLE);
        }

        // A positive gold price takes precedence; otherwise the diamond price is shown, even when
        // it is 0.
        if (infoBean.getGold() > 0) {
            holder.binding.tvGiftMoney.setText(String.valueOf(infoBean.getGold()));
            holder.binding.tvGiftMoney.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_gift_gold), null, null, null);
        } else {
            holder.binding.tvGiftMoney.setText(String.valueOf(infoBean.getDemond()));
            holder.binding.tvGiftMoney.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_gift_diamond), null, null, null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passing this adapter's own catId and page gives the receiver the values
                    // refreshSelect compares against.
                    onItemClickListener.onItemClick(infoBean, catId, viewPagePosition, position,dataList);
                    // Redraws the page after every click, whether or not the listener changed
                    // anything.
                    notifyDataSetChanged();
                }
            }
        });
    }

    private Drawable getImgDrawable(int mipmap) {
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set
        // here to its minimum width and height; without bounds the icon would not appear.
        Drawable drawable = mContext.getResources().getDrawable(mipmap);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBroadcastGiftRecyclerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the selected category, page and row. It passes the current list to onRefreshListener
     * when one is given, then redraws so only a matching row shows the purple border.
     */
    public void refreshSelect(int catId, int viewPagePosition, int position, OnRefreshListener onRefreshListener) {
        selectGiftCatId = catId;
        selectGiftViewPagePosition = viewPagePosition;
        selectGiftPosition = position;
        if (onRefreshListener!=null){
            onRefreshListener.onRefresh(dataList);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(GiftListBean.InfoBean.GiftsBean bean, int catId, int viewPagePosition, int position,
                         List<GiftListBean.InfoBean.GiftsBean> dataList);
    }

    public interface OnRefreshListener {
        void onRefresh(List<GiftListBean.InfoBean.GiftsBean> dataList);
    }
}
