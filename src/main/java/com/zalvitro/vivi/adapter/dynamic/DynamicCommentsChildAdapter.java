/*
 * Shows each reply under a comment as one line of styled HTML, built by TextUtil from the
 * replier's name, the name replied to and the reply text, and parsed into a Spanned for the text
 * view.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.DynamicDetailBean;
import com.zalvitro.vivi.util.TextUtil;

import java.util.List;

public class DynamicCommentsChildAdapter extends BaseQuickAdapter<DynamicDetailBean.CommentsBean.ReBean,BaseViewHolder> {


    public DynamicCommentsChildAdapter( List<DynamicDetailBean.CommentsBean.ReBean> data) {
        super(R.layout.item_dynamic_comments_child,data);
    }

    @Override
    protected void convert( BaseViewHolder holder,  DynamicDetailBean.CommentsBean.ReBean item) {
        Spanned content;
        String html = TextUtil.setDifferentColor(item.getUser_nicename(), item.getRe_user_nicename(),item.getContent());
        // The flags overload of fromHtml exists only from API 24, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             content = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
             content = Html.fromHtml(html);
        }
        Log.i("dbg",item.getContent());
        holder.setText(R.id.tv_content_child,content);
    }
}
