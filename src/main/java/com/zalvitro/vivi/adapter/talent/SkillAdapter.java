/*
 * Binds SkillsBean.InfoBean entries into item_skills rows showing avatar, title, rating, order
 * count, price with its price-type label and clip length. Each row has three taps: the audio area
 * downloads and plays the entry's sound through an injected AudioHelper, the row opens the partner
 * detail screen, and the order button hands the whole entry to an optional OnCreateOrderListener.
 * The helper has to be set before an audio tap succeeds, as the download callback uses it without
 * a check.
 */
package com.zalvitro.vivi.adapter.talent;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.databinding.ItemSkillsBinding;
import com.zalvitro.vivi.model.bean.paidan.SkillsBean;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.PriceTypeUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.List;

/**
 * 类说明：列表
 */
public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.ViewHolder> {
    private List<SkillsBean.InfoBean> data;
    private Context mContext;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or replace
     * the helper directly as well as through the setter.
     */
    AudioHelper audioHelper;
    private OnCreateOrderListener onCreateOrderListener;

    public SkillAdapter(Context mContext, List<SkillsBean.InfoBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setAudioHelper(AudioHelper audioHelper) {
        this.audioHelper = audioHelper;
    }

    public void setOnCreateOrderListener(OnCreateOrderListener onCreateOrderListener) {
        this.onCreateOrderListener = onCreateOrderListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_skills, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, data.get(position).getAvatar());
        holder.mBinding.tvName.setText(data.get(position).getTitle());
        holder.mBinding.tvResult.setText("评分 " + data.get(position).getRate());
        holder.mBinding.tvOrderNum.setText("接单数 " + data.get(position).getOrders());
        // Cost text is the demond value, a slash, then the label PriceTypeUtil gives for
        // price_type.
        holder.mBinding.tvCost.setText(data.get(position).getDemond() + "/" + PriceTypeUtil.getType(mContext, data.get(position).getPrice_type()));
        holder.mBinding.tvDuration.setText(data.get(position).getSound_length() + "s");
        holder.mBinding.llAudio.setOnClickListener(view -> {
            // Below Lollipop the audio tap does nothing and shows no toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    FileUtil.downloadFile(data.get(position).getSound(), new FileUtil.OnDownloadListener() {
                        @Override
                        public void onSuccess(String name) {
                            // The clip from any earlier tap is paused, stopped and released before
                            // the new local file is set, initialised and played.
                            audioHelper.pause();
                            audioHelper.stop();
                            audioHelper.releaseAudio();
                            // 从本地文件播放
                            audioHelper.setFileName(name);
                            audioHelper.initPlayAudio();
                            audioHelper.playAudio();
                        }

                        // A failed download changes nothing but shows the same toast as when
                        // downloadFile throws while starting.
                        @Override
                        public void onFailed(Exception e) {
                            // View.post queues the toast on the view's message queue, so it runs
                            // on the UI thread whichever thread reports the failure.
                            view.post(() -> ToastKit.showShort(mContext, "播放音频失败"));
                        }
                    });
                } catch (Exception e) {
                    ToastKit.showShort(mContext, "播放音频失败");
                }
            }
        });
        // Detail navigation passes the entry's id, user_id and title; no listener is involved, so
        // the route is fixed here.
        holder.itemView.setOnClickListener(view -> ArouteHelper.goPartnerDetail(data.get(position).getId(), data.get(position).getUser_id(), data.get(position).getTitle()).navigation());
        holder.mBinding.tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order button hands over the whole bean rather than the position, and is
                // ignored when no listener is set.
                if (null != onCreateOrderListener) {
                    onCreateOrderListener.onCreate(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSkillsBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    public interface OnCreateOrderListener {
        void onCreate(SkillsBean.InfoBean data);
    }
}
