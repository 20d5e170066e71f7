/*
 * Fills item_topic rows from topic entries: the thumbnail is loaded into the rounded image, and
 * the name and description are set as text. A tap on the R.id.constant view is registered as a
 * child click, which BaseQuickAdapter passes to its item child click listener together with the
 * position.
 */
package com.zalvitro.vivi.adapter.publish;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.TopicBean;
import com.zalvitro.vivi.util.GlideUtil;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean.InfoBean, BaseViewHolder> {
    private Context mContext;

    public TopicAdapter(Context context, @Nullable List<TopicBean.InfoBean> data) {
        // The layout id given to super is inflated for each row; the data list may be null.
        super(R.layout.item_topic, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.InfoBean item) {
        GlideUtil.getInstance().load(mContext, ((ImageView) helper.getView(R.id.round_view)),
                item.getThumb());
        helper.setText(R.id.tv_topic, item.getName());
        helper.setText(R.id.tv_content, item.getDescript());
        // Only this view is registered, so child clicks on other views of the row are not
        // reported.
        helper.addOnClickListener(R.id.constant);
    }
}
