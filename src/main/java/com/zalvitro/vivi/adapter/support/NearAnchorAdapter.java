/*
 * Binds the nearby-user list. Each row shows one InfoBean's avatar, online flag, signature, name
 * coloured by member rights, sex and age, city, height/weight, voice clip and photo strip, and
 * every tenth row also shows a strip of recommendations. The host supplies the list through the
 * constructor, the player through setAudioHelper, the recommendation pool through setRecommendData
 * and the say-hi callback through setOnItemClickListener. The avatar, say-hi, room and
 * recommendation taps all check AppClient login first. When logged out, each of them calls
 * ShanYanLoginUtil's shanyan instead.
 */
package com.zalvitro.vivi.adapter.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.databinding.ItemNearbyBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.model.bean.NearAnchorBean;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

public class NearAnchorAdapter extends RecyclerView.Adapter<NearAnchorAdapter.ViewHolder> {
    private Context mContext;
    private List<NearAnchorBean.InfoBean> data;
    /**
     * Pool of recommendations, sliced into groups of ten with one group per strip. It starts
     * empty, so no strip shows until setRecommendData supplies entries.
     */
    private List<NearAnchorBean.InfoBean> recommendData = new ArrayList<>();
    private OnClickListener onItemClickListener;
    public interface OnClickListener {
        void onClick(int position);
    }

    private BroadcastYesDialog broadcastYesDialog;

    /**
     * Player used by the voice-clip download callback; it must be set before any clip can be
     * played.
     */
    AudioHelper audioHelper;
    /**
     * Holds only the photo adapter of the most recently bound row, because each bind replaces it.
     */
    private SupportImageAdapter supportImageAdapter;
    public NearAnchorAdapter(Context context, List<NearAnchorBean.InfoBean> data) {
        this.mContext = context;
        this.data = data;
        broadcastYesDialog = new BroadcastYesDialog();
    }

    public void setAudioHelper(AudioHelper audioHelper) {
        this.audioHelper = audioHelper;
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new  ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_nearby, parent,false));
    }

    /**
     * Most branches set a view both ways (visible/hidden, real text/default) because holders are
     * recycled and would otherwise keep the previous row's state. The click handlers read data at
     * the position passed to this call.
     */
    @SuppressLint({"UseCompatLoadingForColorStateLists", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        /*头像*/
        GlideUtil.getInstance().load(mContext,holder.mBinding.ivHeadImg,data.get(position).getAvatar());
        /*在线状态*/
        if(data.get(position).isIs_online()){
            holder.mBinding.tvOnline.setVisibility(View.VISIBLE);
        }else {
            holder.mBinding.tvOnline.setVisibility(View.INVISIBLE);
        }
        /*个人简介*/
        if(data.get(position).getMemo()!=null &&!data.get(position).getMemo().equals("")){
            holder.mBinding.tvDescript.setText(data.get(position).getMemo());
        }else {
            // Fallback signature, used when memo is null or empty.
            holder.mBinding.tvDescript.setText("本宝宝的个性签名还没想好呢");
        }
        /*用户名字*/
        holder.mBinding.tvUserName.setText(data.get(position).getUser_nicename());
        /*有名字特权，就显示不同颜色*/
        if(MemberRightsUtil.hasMemberName(data.get(position).getRights())){
            holder.mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_member_name));
        }else {
            holder.mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

        /*是否有会员等级展示*/
        if(MemberRightsUtil.hasMemberTag(data.get(position).getRights())){
            holder.mBinding.ivMember.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().load(mContext,holder.mBinding.ivMember,data.get(position).getIcon());
        }else {
            holder.mBinding.ivMember.setVisibility(View.GONE);
        }

        /*性别*/
        if(data.get(position).getSex() == 0){
           // Sex 0 gets the boy icon and 1 gets the girl icon; any other value leaves the
           // background as it was.
           holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_boy);
        } else if(data.get(position).getSex() == 1){
            holder.mBinding.ivSex.setBackgroundResource(R.mipmap.icon_girl);
        }
        // An empty age is shown as the secrecy string.
        holder.mBinding.tvAge.setText(TextUtils.isEmpty(data.get(position).getAge())? mContext.getResources().getString(R.string.secrecy):data.get(position).getAge());
        // The highlighted age background is used only for a real age. An empty age, or an age
        // equal to the secrecy string, both get the secrecy style.
        if(!TextUtils.isEmpty(data.get(position).getAge())&&!(data.get(position).getAge()).equals(mContext.getResources().getString(R.string.secrecy))) {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age));
        }else {
            holder.mBinding.llAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_select_age_secrecy));
        }
        /*城市*/
        holder.mBinding.tvLocation.setText(TextUtils.isEmpty(data.get(position).getCity())? mContext.getResources().getString(R.string.secrecy):data.get(position).getCity());
        /*身高/体重*/
        holder.mBinding.tvSize.setText(String.format("%s/%s", TextUtils.isEmpty(data.get(position).getHeight()) ? mContext.getResources().getString(R.string.secrecy) : data.get(position).getHeight(), TextUtils.isEmpty(data.get(position).getWeight()) ? mContext.getResources().getString(R.string.secrecy) : data.get(position).getWeight()));
        // Opens the profile route with the row's user id.
        DoubleClickHelper.click(holder.mBinding.ivHeadImg,(view)->{
            if (AppClient.getInstance().isLogin()){
                ArouteHelper.personalInfoDetail(data.get(position).getId()).navigation();
            }else {
                ShanYanLoginUtil.getInstance().shanyan(mContext);
            }
        });
        /*打招呼*/
        DoubleClickHelper.click(holder.mBinding.tvSayHi,(view)->{
            if (AppClient.getInstance().isLogin()){
                // Reports the adapter position, not the user id. The call has no null check, so
                // setOnItemClickListener must run before this button can be tapped.
                onItemClickListener.onClick(position);
            }else {
                ShanYanLoginUtil.getInstance().shanyan(mContext);
            }
        });
        /*看房间*/
        if (data.get(position).getRoom_id()!=0){
            holder.mBinding.tvRoom.setVisibility(View.VISIBLE);
            holder.mBinding.tvSayHi.setVisibility(View.GONE);
            DoubleClickHelper.click(holder.mBinding.tvRoom,(view)->{
                if (AppClient.getInstance().isLogin()){
                    BroadcastUtil.getInstance().getRoomInfo(mContext,data.get(position).getRoom_id());
                }else {
                    ShanYanLoginUtil.getInstance().shanyan(mContext);
                }
            });
        }else {
            holder.mBinding.tvRoom.setVisibility(View.GONE);
            holder.mBinding.tvSayHi.setVisibility(View.VISIBLE);
            if (data.get(position).isHas_chat()){
                holder.mBinding.tvSayHi.setText("已搭讪");
            }else {
                holder.mBinding.tvSayHi.setText("搭讪");
            }
        }

        /*语音*/
        if(data.get(position).getSound() != null && !data.get(position).getSound().equals("")){
            holder.mBinding.rlAudio.setVisibility(View.VISIBLE);
            // The duration gets a trailing double quote, so a length of 12 displays as 12".
            holder.mBinding.tvAudioDuration.setText(data.get(position).getSound_length() + "\"");
        }else {
            holder.mBinding.rlAudio.setVisibility(View.GONE);
        }
        // Playback only runs on API 21 and above. The clip is downloaded first, and a failed
        // download leaves playback unchanged.
        holder.mBinding.rlAudio.setOnClickListener((view)->{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FileUtil.downloadFile(data.get(position).getSound(), new FileUtil.OnDownloadListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        //播放
                        audioHelper.pause();
                        audioHelper.stop();
                        audioHelper.releaseAudio();
                        audioHelper.setFileName(filePath);
                        audioHelper.initPlayAudio();
                        audioHelper.playAudio();
                    }
                    @Override
                    public void onFailed(Exception e) {
                    }
                });
            }
        });
        /*照片*/
        supportImageAdapter = new SupportImageAdapter(data.get(position).getPhotos(),mContext);
        RecycleViewMangerUtil.setRecycleViewLl(holder.mBinding.rvImgList,mContext,LinearLayoutManager.HORIZONTAL,supportImageAdapter);
        /*每10条数据*/
        if((position+1)%10 == 0 && recommendData.size() > 0){
            holder.mBinding.llRecommends.setVisibility(View.VISIBLE);
            // page = ceil(position / 10.0), so position 9 gives 1, 19 gives 2 and 29 gives 3; this
            // is the group number of the strip.
            int page = (int) Math.ceil((position) / 10.0);//几页数据
            List<NearAnchorBean.InfoBean>list = new ArrayList<>();
            int startNum = 0,end = 10;
            // Moves forward one ten-item window per page and keeps the last window reached. With
            // 25 entries, page 1 shows 0..9, page 2 shows 10..19 and page 3 shows 20..24. Once the
            // pool ends, the final partial window is kept, so page 4 also shows 20..24. subList
            // returns a view onto recommendData, not a copy.
            for (int i=0;i<page;i++){
                if (recommendData.size() > end){
                    list = recommendData.subList(startNum,end);
                    startNum += 10;
                    end += 10;
                }else {
                    list = recommendData.subList(startNum,recommendData.size());
                }
            }
            NearAnchorRecommendAdapter nearAnchorRecommendAdapter = new NearAnchorRecommendAdapter(mContext,list);
            holder.mBinding.rvRecommends.setAdapter(nearAnchorRecommendAdapter);
            holder.mBinding.rvRecommends.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            nearAnchorRecommendAdapter.setOnItemClickListener(new NearAnchorRecommendAdapter.OnClickListener() {
                @Override
                public void onClick(int positions) {
                    if (AppClient.getInstance().isLogin()){
                        ArouteHelper.personalInfoDetail(positions).navigation();
                    }else {
                        ShanYanLoginUtil.getInstance().shanyan(mContext);
                    }
                }
            });

        }else {
            holder.mBinding.llRecommends.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // data must be non-null from construction onward.
        return data.size();
    }

    /**
     * Replaces the pool by reference without notifying the adapter, so strips change only on rows
     * bound afterwards.
     */
    public void setRecommendData(List<NearAnchorBean.InfoBean> list){
        recommendData = list;
    }

    private Drawable getImgDrawable(int icon) {

        Drawable drawable = mContext.getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNearbyBinding mBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
