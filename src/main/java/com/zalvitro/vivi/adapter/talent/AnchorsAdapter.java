/*
 * Binds a list of SkillsBean.InfoBean entries into item_anchors rows showing avatar, title,
 * rating, order count, price with its price-type label and clip length. Each row handles two taps:
 * the whole row reports its position to an optional OnClickItemListener, and the audio area
 * downloads the entry's sound and plays it through an AudioHelper. Both the helper and the
 * listener are injected by setters after construction. The helper has to be set before any audio
 * tap succeeds, since the success callback calls it without a check.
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
import com.zalvitro.vivi.databinding.ItemAnchorsBinding;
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
public class AnchorsAdapter extends RecyclerView.Adapter<AnchorsAdapter.ViewHolder> {
    /**
     * Backing list read by every bind and by getItemCount; only the caller's reference is stored,
     * so changes to it show once the caller notifies the adapter.
     */
    private List<SkillsBean.InfoBean> data;
    private Context mContext;
    private AudioHelper audioHelper;
    private OnClickItemListener listener;

    public AnchorsAdapter(Context mContext, List<SkillsBean.InfoBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setAudioHelper(AudioHelper audioHelper) {
        this.audioHelper = audioHelper;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_anchors, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GlideUtil.getInstance().load(mContext, holder.mBinding.ivAvatar, data.get(position).getAvatar());
        holder.mBinding.tvName.setText(data.get(position).getTitle());
        holder.mBinding.tvResult.setText("评分 " + data.get(position).getRate());
        holder.mBinding.tvOrderNum.setText("接单数 " + data.get(position).getOrders());
        // Cost text joins the demond value and the label PriceTypeUtil derives from price_type
        // with a slash, so a demond of 10 gives "10/" followed by that label.
        holder.mBinding.tvCost.setText(data.get(position).getDemond() + "/" + PriceTypeUtil.getType(mContext, data.get(position).getPrice_type()));
        // Clip length gets a trailing s, so a sound_length of 15 shows as "15s".
        holder.mBinding.tvDuration.setText(data.get(position).getSound_length() + "s");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a row tap is ignored; the reported index is the position
                // captured when this row was bound.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        holder.mBinding.llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Lollipop the audio tap does nothing at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        FileUtil.downloadFile(data.get(position).getSound(), new FileUtil.OnDownloadListener() {
                            @Override
                            public void onSuccess(String name) {
                                // Whatever the shared helper was playing is paused, stopped and
                                // released first; only then is the downloaded file set,
                                // initialised and played, in that order.
                                audioHelper.pause();
                                audioHelper.stop();
                                audioHelper.releaseAudio();
                                // 从本地文件播放
                                audioHelper.setFileName(name);
                                audioHelper.initPlayAudio();
                                audioHelper.playAudio();
                            }

                            @Override
                            public void onFailed(Exception e) {
                            }
                        });
                    } catch (Exception e) {
                        // Only exceptions thrown while starting the download reach this toast; a
                        // failure reported later goes to onFailed, which does nothing.
                        ToastKit.showShort(mContext, "播放音频错误");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemAnchorsBinding mBinding;

        public ViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    public interface OnClickItemListener {
        void onClick(int postion);
    }
}
