/*
 * Shows a list of image URLs, one image per row, each loaded through GlideUtil into the row's
 * image view. Tapping an image opens ImagePreViewUtil's large-image viewer over the whole list,
 * starting at that row's index. The holder finds the image view once when it is created, so each
 * bind only reuses it. The adapter reads the list it was given directly, so changes to that list
 * show only after the usual RecyclerView notify calls.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ImagePreViewUtil;

import java.util.List;

public class DynamicImgAdapter extends RecyclerView.Adapter<DynamicImgAdapter.DynamicViewHoler> {
    public class DynamicViewHoler extends RecyclerView.ViewHolder{
        private ImageView mRoundedImageView;

        public DynamicViewHoler(@NonNull View itemView) {
            super(itemView);
            mRoundedImageView = itemView.findViewById(R.id.img);
        }
    }

    private Context mContext;
    private List<String> data;
    private DynamicImgOnClickListener mListener;
    private int position;

    public DynamicImgAdapter(Context mContext, List<String> data, DynamicImgOnClickListener mListener,int position) {
        this.mContext = mContext;
        this.data = data;
        this.mListener = mListener;
        this.position = position;
    }
    public DynamicImgAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public DynamicViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while
        // RecyclerView does the attaching itself.
        return new DynamicViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_img,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHoler holder, int position) {
        // The list entry at this position is passed to GlideUtil as the image source for this
        // cell.
        GlideUtil.getInstance().load(mContext,holder.mRoundedImageView,data.get(position));
        holder.mRoundedImageView.setOnClickListener(
                v->{
            if (data!= null && data.size() !=0)
            {
                // The full list and the tapped index are passed so the viewer opens on this image,
                // e.g. a tap on the third cell starts it at index 2.
                ImagePreViewUtil.checkBigImg(mContext,false,false,data,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no images.
        return data.size();
    }
}
