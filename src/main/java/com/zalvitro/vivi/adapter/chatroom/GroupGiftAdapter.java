/*
 * Shows one page of a gift picker. Each cell has an icon, name, VIP tag, heat value and price, and
 * the selected gift gets a bordered highlight. One adapter exists per category and page, so
 * selection is kept as a triple of category id, page position and gift position. A cell is
 * highlighted only when all three match this adapter's own catId, viewPagePosition and the cell's
 * position. refreshSelect stores a new triple and rebinds every cell. A cell tap reports the gift
 * with its triple to OnItemClickListener and then rebinds this adapter.
 */
package com.zalvitro.vivi.adapter.chatroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.databinding.ItemGroupGiftRecyclerBinding;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;

import java.text.DecimalFormat;
import java.util.List;

public class GroupGiftAdapter extends RecyclerView.Adapter<GroupGiftAdapter.ViewHolder> {
    private Context mContext;
    private List<GiftListBean.InfoBean.GiftsBean> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Starting at -1 leaves every cell unhighlighted until refreshSelect is called, since bound
     * positions are never negative.
     */
    private int selectGiftPosition = -1;//选中礼物的位置
    private int selectGiftViewPagePosition = -1;//选中礼物页面的位置
    private int selectGiftCatId = -1;//选中礼物分类Id
    private int viewPagePosition;//礼物页面的位置
    private int type;
    private boolean isKnapsack;
    private int catId;

    public GroupGiftAdapter(Context context, List<GiftListBean.InfoBean.GiftsBean> dataList, int type, int catId, int viewPagePosition, boolean isKnapsack) {
        this.mContext = context;
        this.dataList = dataList;
        this.type = type;
        this.catId = catId;
        this.viewPagePosition = viewPagePosition;
        this.isKnapsack = isKnapsack;
    }


    @NonNull
    @Override
    public GroupGiftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_gift_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupGiftAdapter.ViewHolder holder, int position) {
        final GiftListBean.InfoBean.GiftsBean infoBean = dataList.get(position);
        // Stamps each bound gift with this adapter's knapsack flag, so the object passed to the
        // click listener carries that flag.
        infoBean.setKnapsack(isKnapsack);

        // Example: refreshSelect(5, 1, 2) highlights cell 2 only in the adapter built with catId 5
        // and viewPagePosition 1. The same position on other pages and in other categories stays
        // plain.
        if (selectGiftPosition == position && selectGiftViewPagePosition == viewPagePosition && selectGiftCatId == catId) {
            holder.binding.llContent.setBackgroundResource(R.drawable.layout_circle_purple_border);
            holder.binding.tvGiftHot.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llContent.setBackgroundResource(R.color.transparency);
            holder.binding.tvGiftHot.setVisibility(View.INVISIBLE);
        }

        // Only values 0 to 3 are handled; any other value leaves the VIP tag as the recycled view
        // had it.
        switch (infoBean.getNeed_vip()) {
            case 0://无任何VIP礼物需求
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

        Glide.with(mContext)
                .load(infoBean.getIcon())
                .apply(RequestOptions.fitCenterTransform()
                        .transform(new RoundedCorners(1))).into(holder.binding.ivGift);
        //设置礼物名称和数量
        holder.binding.tvGiftName.setText(infoBean.getTitle());
        // In knapsack mode a positive total_count is appended, so a gift titled Rose with a count
        // of 3 reads "Rose x3". A count of zero or less keeps the bare title.
        if (isKnapsack) {
            if (infoBean.getTotal_count() > 0) {
                holder.binding.tvGiftName.setText(String.format("%s x%s", infoBean.getTitle(), infoBean.getTotal_count()));
            }
        }

        // Heat below 10000 is shown as it is, for example "+500". From 10000 up it is divided by
        // 10000 and shown with two decimals and a w suffix, so 15000 becomes "+1.50 w".
        if (infoBean.getHeart() < 10000) {
            holder.binding.tvGiftHot.setText(String.format("+%s", infoBean.getHeart()));
        } else {
            holder.binding.tvGiftHot.setText(String.format("+%s w", new DecimalFormat("0.00").format(infoBean.getHeart() / 10000.0)));
        }

        // Type 1 hides the price when the diamond cost is 0, and it always hides the heat,
        // overriding the visibility set by the highlight check above.
        if (type == 1) {
            if (infoBean.getDemond() == 0) {
                holder.binding.tvGiftMoney.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.tvGiftMoney.setVisibility(View.VISIBLE);
            }
            holder.binding.tvGiftHot.setVisibility(View.INVISIBLE);
        }

        //设置价格
        if (infoBean.getGold() > 0) {
            // A positive gold price is shown with the gold icon. Otherwise the diamond price is
            // shown with the diamond icon, even when that price is 0.
            holder.binding.tvGiftMoney.setText(String.valueOf(infoBean.getGold()));
            holder.binding.tvGiftMoney.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_gift_gold), null, null, null);
        } else {
            holder.binding.tvGiftMoney.setText(String.valueOf(infoBean.getDemond()));
            holder.binding.tvGiftMoney.setCompoundDrawables(getImgDrawable(R.mipmap.icon_room_gift_diamond), null, null, null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time. The list is rebound only when a listener is
                // set, and the position passed is the one captured at bind time.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBean, catId, viewPagePosition, position);
                    notifyDataSetChanged();//更新列表
                }
            }
        });
    }

    /**
     * setCompoundDrawables draws a drawable at its existing bounds, so the bounds are set here to
     * the drawable's minimum size; without them the icon would not appear.
     */
    private Drawable getImgDrawable(int id) {
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemGroupGiftRecyclerBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * The argument order is category id, page, then position. Every cell is rebound, so the old
     * highlight clears and the new one appears in a single pass.
     */
    public void refreshSelect(int selectGiftCatId, int selectGiftViewPagePosition, int selectGiftPosition) {
        this.selectGiftCatId = selectGiftCatId;
        this.selectGiftViewPagePosition = selectGiftViewPagePosition;
        this.selectGiftPosition = selectGiftPosition;
        notifyDataSetChanged();
    }

    //item点击监听
    public interface OnItemClickListener {
        void onItemClick(GiftListBean.InfoBean.GiftsBean gift, int catId, int viewPagePosition, int giftPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
