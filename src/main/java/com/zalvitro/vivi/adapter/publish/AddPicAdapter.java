/*
 * Shows a picture picker grid: one thumbnail row per address in imgUrl, followed by a single
 * trailing add row. getItemCount adds one for that trailing row and getItemViewType marks the last
 * position as UP, so the two must stay in step. Delete taps report the row's position, and add
 * taps call the upload listener; the caller changes imgUrl and then notifies the adapter. The add
 * button hides once the list reaches the limit, which is nine unless setMAX_IMG changes it.
 */
package com.zalvitro.vivi.adapter.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class AddPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Upper limit on pictures; the add row hides its button when imgUrl holds this many or more.
     */
    private  int MAX_IMG =9;
    private List<String> imgUrl;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * View type of the trailing add row; SHOW is the type of every picture row.
     */
    private static final int UP =0;
    private static final int SHOW =1;

    public int getMaxImg() {
        return MAX_IMG;
    }

    /**
     * 设置最大图片数
     */
    public void setMAX_IMG(int MAX_IMG) {
        this.MAX_IMG = MAX_IMG;
    }

    public AddPicAdapter(List<String> imgUrl, Context mContext) {
        this.imgUrl = imgUrl;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only produces UP or SHOW, so this adapter's own view types never reach
        // the null return below.
        switch (viewType){
            case UP:{
                View view = inflater.inflate(R.layout.item_up, parent, false);
                return new UpHolder(view);
            }
            case SHOW:{
                View view = inflater.inflate(R.layout.item_show, parent, false);
                return new ShowHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Picture rows index imgUrl directly by position, which works because only positions below
        // imgUrl.size() are SHOW.
        if (holder instanceof ShowHolder){
            GlideUtil.getInstance().load(mContext, ((ShowHolder)holder).showImg, imgUrl.get(position));
            //点击删除
            ((ShowHolder) holder).deleteImg.setOnClickListener(v -> {
                if (onDeleteClickListener!=null){
                    // The position captured at bind time is reported, so after a removal the
                    // caller must notify the adapter so rows rebind with current positions.
                    onDeleteClickListener.onDeleteClick(position);
                }
            });
            ((ShowHolder) holder).showImg.setOnClickListener(v->{

            });
        }else if (holder instanceof UpHolder){

            // With the default limit of nine, nine addresses give ten items, and the tenth (the
            // add row) hides its add button.
            if (imgUrl.size() >= getMaxImg()){
                ((UpHolder) holder).rl_add.setVisibility(View.GONE);
            }else {
                ((UpHolder) holder).rl_add.setVisibility(View.VISIBLE);
            }

            //点击上传
            ((UpHolder) holder).upImg.setOnClickListener(v->{
                if (mOnUpImgClickListener!=null){
                    mOnUpImgClickListener.upImgClickListener();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three addresses, positions 0 to 2 are SHOW and position 3 is UP.
        return position == imgUrl.size() ? UP : SHOW;
    }

    @Override
    public int getItemCount() {
        return imgUrl.size()+1;
    }

    class ShowHolder extends  RecyclerView.ViewHolder{
        private ImageView deleteImg;
        private ImageView showImg;

        public ShowHolder(@NonNull View itemView) {
            super(itemView);
            deleteImg = itemView.findViewById(R.id.deleteImg);
            showImg = itemView.findViewById(R.id.showImg);
        }
    }

    class UpHolder extends  RecyclerView.ViewHolder{
        private RelativeLayout rl_add;
        private ImageView upImg;
        public UpHolder(@NonNull View itemView) {
            super(itemView);
            rl_add = itemView.findViewById(R.id.rl_add);
            upImg = itemView.findViewById(R.id.upImg);
        }
    }

    private OnUpImgClickListener mOnUpImgClickListener;
    public interface OnUpImgClickListener {
        void upImgClickListener();//点击事件
    }
    public void setOnUpImgClickListener(OnUpImgClickListener onUpImgClickListener){
        this.mOnUpImgClickListener=onUpImgClickListener;
    }


    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(int position);//删除事件
    }

}
