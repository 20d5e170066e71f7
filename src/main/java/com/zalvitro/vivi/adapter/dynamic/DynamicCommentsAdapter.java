/*
 * Binds one row per top-level comment on a dynamic post: avatar, an optional animated avatar
 * frame, author name, decoded content, relative time, age and sex badge, like state and counts,
 * and a nested list of replies. onBindViewHolder fills each DynamicViewHolder from the comment at
 * its position and calls setSvga. setSvga takes the frame animation from a bundled asset, the SVGA
 * disk cache or the network. onViewAttachedToWindow loads the frame again when a row comes back on
 * screen. Like taps go out through OnLoveClickListener, while row and avatar taps navigate
 * directly.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemCommentsBinding;
import com.zalvitro.vivi.model.bean.DynamicDetailBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.TimeHelper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DynamicCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and both bind paths, so a caller that
     * changes the list must notify the adapter itself.
     */
    private  List<DynamicDetailBean.CommentsBean> datas;

    /**
     * Receives the position of a tapped like icon; while it is null, like taps do nothing.
     */
    private  OnLoveClickListener mOnLoveClickListener;


    /**
     * The adapter only reports the bound position here and changes neither the bean nor the heart
     * icon itself.
     */
    public interface OnLoveClickListener{
        void loveClickListener(int pos);
    }

    private  Context mContext;

    public DynamicCommentsAdapter(List<DynamicDetailBean.CommentsBean> datas, Context context) {
        this.datas = datas;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        return  new DynamicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comments,parent,false));
    }
     @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, and RecyclerView reuses holders only within a
        // type, so a holder is bound to just one position. For example, a holder made for row 3 is
        // never rebound to row 4, which keeps its reply list and child adapter tied to one
        // comment.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
          DynamicDetailBean.CommentsBean bean= datas.get(position);
          DynamicViewHolder commentHolder= (DynamicViewHolder) holder;

         // A null entry leaves the holder showing whatever it was last bound with.
         if(bean!=null){
             GlideUtil.getInstance().load(mContext,commentHolder.mBinding.circleView,bean.getAvatar());

             // A null url stops, clears and hides the frame view before equipment is checked, so a
             // comment without a frame never shows one left from an earlier bind.
             setSvga(commentHolder.mBinding.svgaHead, null, null);
             if (bean.getEquips()!=null){
                 // Only equipment of type 0 is used as an avatar frame; each match calls setSvga
                 // again, which first resets the view.
                 for (EquipsBean newEquip : bean.getEquips()) {
                     if (newEquip.getType()==0){
                         setSvga(commentHolder.mBinding.svgaHead,newEquip.getEffect(),newEquip.getTitle());
                     }
                 }
             }

             // String.valueOf turns a null name into the text "null".
             commentHolder.mBinding.tvAuthor.setText(String.valueOf(bean.getUser_nicename()));
             commentHolder.mBinding.tvContent.setText(String.valueOf(CharsetUtil.unicodeToString(bean.getContent())));
             commentHolder.mBinding.tvTime.setText(TimeHelper.descriptiveData(bean.getCreate_time()));
     // The child adapter wraps commentHolder.beans by reference, so replies are updated by refilling
     // that same list in place. The layout manager is attached only once, when the child adapter
     // is first created.
     if (commentHolder.mChildAdapter==null) {
         commentHolder.mChildAdapter = new DynamicCommentsChildAdapter(commentHolder.beans);
         RecycleViewMangerUtil.setRecycleViewLl(commentHolder.mBinding.rvComments, mContext, 1, commentHolder.mChildAdapter);
         commentHolder.beans.clear();
         commentHolder.beans.addAll(bean.getRe());
         commentHolder.mChildAdapter.notifyDataSetChanged();
     }else {
             commentHolder.beans.clear();
             commentHolder.beans.addAll(bean.getRe());
             commentHolder.mChildAdapter.notifyDataSetChanged();
     }

             commentHolder.mBinding.tvAge.setText(bean.getAge());

        // Members with name rights get the member name colour and everyone else the default dark
        // colour; both branches set it, so a reused row never keeps the wrong colour.
        if(MemberRightsUtil.hasMemberName(bean.getRights())){
            commentHolder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
        }else {
            commentHolder.mBinding.tvAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        // Sex 0 selects the boy badge, and any other value, unknown ones included, selects the
        // girl badge.
        if(bean.getSex()==0){
            commentHolder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_boy));
            commentHolder.mBinding.ivAge.setImageResource(R.mipmap.icon_boy);
        }else{
            commentHolder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_girl));
            commentHolder.mBinding.ivAge.setImageResource(R.mipmap.icon_girl);
        }

        // The filled or empty heart follows has_thumbed, so the icon changes only after the bean
        // is updated and the row is bound again.
        if(bean.isHas_thumbed()){
            GlideUtil.getInstance().loadLocal(mContext,commentHolder.mBinding.ivLove,R.mipmap.icon_love);
        }else{
            GlideUtil.getInstance().loadLocal(mContext,commentHolder.mBinding.ivLove,R.mipmap.icon_unlove);
        }

        if(bean.getSex()==0){
            commentHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
        }else{
            commentHolder.mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
        }
        commentHolder.mBinding.tvLove.setText(String.valueOf(bean.getThumb_times()));
             commentHolder.mBinding.tvMessage.setText(String.valueOf(bean.getChild_count()));
             // Tapping the row body opens the comment detail screen with the comment id as the
             // "id" extra.
             commentHolder.mBinding.constant.setOnClickListener(v -> {
                 ArouteHelper.dynamicCommentsDetail().withInt("id",bean.getId()).navigation();
             });
             commentHolder.mBinding.circleView.setOnClickListener(v->{
                 ArouteHelper.personalInfoDetail(bean.getUser_id()).navigation();
             });

             // position is captured at bind time, so after inserts or removals without a rebind
             // the listener gets the old index.
             commentHolder.mBinding.ivLove.setOnClickListener(v->{
                 if(mOnLoveClickListener!=null){
                     mOnLoveClickListener.loveClickListener(position);
                 }
             });
         }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder no longer tied to the adapter reports NO_POSITION, and returning here avoids
        // reading datas at -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Restarts the frame when a row re-enters the window, since setSvga resets and reloads the
        // view. Unlike onBindViewHolder, nothing is reset here when the comment has no type-0
        // equipment.
        if(holder instanceof DynamicViewHolder)
        {
            DynamicViewHolder commentHolder = (DynamicViewHolder) holder;
            DynamicDetailBean.CommentsBean bean= datas.get(holder.getAdapterPosition());
            if (bean.getEquips()!=null){
                for (EquipsBean newEquip : bean.getEquips()) {
                    if (newEquip.getType()==0){
                        setSvga(commentHolder.mBinding.svgaHead,newEquip.getEffect(),newEquip.getTitle());
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnLoveClickListener(OnLoveClickListener loveClickListener){
        this.mOnLoveClickListener=loveClickListener;
    }

    public  class DynamicViewHolder extends RecyclerView.ViewHolder{
        private ItemCommentsBinding mBinding;
        /**
         * Owned by the holder and refilled in place on each bind; the child adapter sees new
         * replies only because it keeps this same list object.
         */
        private List<DynamicDetailBean.CommentsBean.ReBean> beans=new ArrayList<>();
        private DynamicCommentsChildAdapter mChildAdapter;
        public DynamicViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    /**
     * 播放svga动画
     */
    private void setSvga( SVGAImageView svga, String url , String name) {
        // Stopping and clearing first drops the frame from any earlier call, and the view stays
        // INVISIBLE when url is null or empty.
        svga.stopAnimation();
        svga.clear();
        svga.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(url)){
            return;
        }
        svga.setVisibility(View.VISIBLE);
        // A new parser is made for each call, and decoding finishes asynchronously in the
        // callbacks below.
        SVGAParser parser = new SVGAParser(mContext);
        parser.init(mContext);
        // The bundled asset is named after the equipment title, so "gold" gives "gold.svga";
        // String.format turns a null name into "null.svga".
        String fileName = String.format("%s.svga", name);
        boolean filtExist = AssetsUtil.isAssetsExist(mContext, fileName);
        // A bundled asset wins over the url. Its entity is set with setVideoItem, and
        // stepToFrame(0, true) moves to the first frame and starts playback.
        if (filtExist) {
            parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    Log.d("SVGA", "complete");
                    svga.setVideoItem(svgaVideoEntity);
                    svga.stepToFrame(0, true);
                }
                @Override
                public void onError() {
                    // On a decode error the view stays visible but empty.
                    LogUtils.e("SVGA", "error");
                }
            });
        } else {
            try {
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@androidx.annotation.NonNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                        svga.setImageDrawable(svgaDrawable);
                        svga.stepToFrame(0, true);
                    }
                    @Override
                    public void onError() {
                        LogUtils.e("播放svga动画失败");
                    }
                };
                // The path is the SVGA cache directory, "/svga/", the key SVGAUtil builds from the
                // url, and ".svga". Only the file's existence is checked here; the parser then
                // reads the cache by that same key.
                File cacheFile = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga/" + SVGAUtil.buildCacheKey(url) + ".svga");
                if (cacheFile.exists()) {
                    Log.i("dbg", "已找到缓存");
                    //如果有缓存直接读
                    parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(url), parseCompletion);
                } else {
                    Log.i("dbg", "未找到缓存");
                    //如果没有找到缓存走网络请求
                    parser.decodeFromURL(new URL(url), parseCompletion);
                }
            } catch (Exception e) {
                // Any exception here, such as new URL rejecting a malformed url, is only printed,
                // and the view stays visible with nothing drawn.
                e.printStackTrace();
            }
        }
    }
}
