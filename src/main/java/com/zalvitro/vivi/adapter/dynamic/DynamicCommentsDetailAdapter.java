/*
 * Shows the replies on a comment's detail screen through BaseQuickAdapter. convert binds the
 * avatar, an optional animated frame, the author name and colour, HTML content naming the reply
 * target, a relative time, and age and sex badges. setSvga loads the frame from a bundled asset,
 * the SVGA disk cache or the network. onViewAttachedToWindow loads it again when a row comes back
 * on screen. Rows here have no click handling.
 */
package com.zalvitro.vivi.adapter.dynamic;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.model.bean.DynamicCommentsDetailBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.TextUtil;
import com.zalvitro.vivi.util.TimeHelper;

import java.io.File;
import java.net.URL;
import java.util.List;

public class DynamicCommentsDetailAdapter extends BaseQuickAdapter<DynamicCommentsDetailBean.ChildsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The same list object is passed to super and kept here, so onViewAttachedToWindow can look up
     * a bean by adapter position.
     */
    private List<DynamicCommentsDetailBean.ChildsBean> data;

    public DynamicCommentsDetailAdapter(Context context, List<DynamicCommentsDetailBean.ChildsBean> data) {
        super(R.layout.item_dynamic_comments_detail, data);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicCommentsDetailBean.ChildsBean item) {
        Spanned content;
        GlideUtil.getInstance().load(mContext, (ImageView) holder.getView(R.id.circle_view), item.getAvatar());
        // Resetting with a null url first hides any frame left on a reused holder before this
        // item's equipment is checked.
        setSvga((SVGAImageView) holder.getView(R.id.svga_head), null, null);
        if (item.getEquips()!=null){
            // Each type-0 equipment calls setSvga in list order, and each call resets the view
            // before its own load.
            for (EquipsBean newEquip : item.getEquips()){
                if (newEquip.getType()==0){
                    setSvga((SVGAImageView) holder.getView(R.id.svga_head), newEquip.getEffect(),newEquip.getTitle());
                }
            }
        }
        holder.setText(R.id.tv_author, item.getUser_nicename());
        if (MemberRightsUtil.hasMemberName(item.getRights())) {
            holder.setTextColor(R.id.tv_author, ContextCompat.getColor(mContext, R.color.color_member_name));
        } else {
            holder.setTextColor(R.id.tv_author, ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // In this two-argument form only the name being replied to and the content go into the
        // HTML; the replier's own name is shown separately in tv_author.
        String html = TextUtil.setDifferentColor(item.getRe_user_nicename(), item.getContent());
        // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            content = Html.fromHtml(html);
        }
        holder.setText(R.id.tv_content, content);
        holder.setText(R.id.tv_time, TimeHelper.descriptiveData(item.getCreate_time()));
        holder.setText(R.id.tv_age, item.getAge());
        // Sex 0 gives the boy badge background and icon; every other value gives the girl ones.
        if (item.getSex() == 0) {
            holder.getView(R.id.ll_age).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_boy));
            holder.setImageResource(R.id.iv_age, R.mipmap.icon_boy);
        } else {
            holder.getView(R.id.ll_age).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_girl));
            holder.setImageResource(R.id.iv_age, R.mipmap.icon_girl);
        }
        if (item.getSex() == 0) {
            holder.setImageResource(R.id.iv_sex, R.mipmap.icon_boy);
        } else {
            holder.setImageResource(R.id.iv_sex, R.mipmap.icon_girl);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder no longer tied to the adapter reports NO_POSITION, and returning avoids reading
        // data at -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // data is indexed by adapter position, so this finds the right bean only while adapter
        // positions equal list indices.
        DynamicCommentsDetailBean.ChildsBean bean= data.get(holder.getAdapterPosition());
        if (bean.getEquips()!=null){
            // Reloads the frame on reattach; with no type-0 equipment the view keeps its current
            // state.
            for (EquipsBean newEquip : bean.getEquips()) {
                if (newEquip.getType()==0){
                    setSvga((SVGAImageView) holder.getView(R.id.svga_head),newEquip.getEffect(),newEquip.getTitle());
                }
            }
        }
    }

    /**
     * 播放svga动画
     */
    private void setSvga( SVGAImageView svga, String url , String name) {
        // The reset comes first so an earlier animation never lingers, and a null or empty url
        // leaves the view hidden.
        svga.stopAnimation();
        svga.clear();
        svga.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(url)){
            return;
        }
        svga.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(mContext);
        parser.init(mContext);
        // The asset name comes from the equipment title, so "gold" gives "gold.svga" and a null
        // title gives "null.svga".
        String fileName = String.format("%s.svga", name);
        boolean filtExist = AssetsUtil.isAssetsExist(mContext, fileName);
        if (filtExist) {
            parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                // The asset path sets the entity with setVideoItem, while the cache and network
                // path wraps it in an SVGADrawable.
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    Log.d("SVGA", "complete");
                    svga.setVideoItem(svgaVideoEntity);
                    svga.stepToFrame(0, true);
                }
                @Override
                public void onError() {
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
                // The existence check uses the key SVGAUtil builds from the url, and the same key
                // goes to the parser, so a cached download is read instead of fetched again.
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
                // Failures such as a malformed url are only printed, and the view stays visible
                // and empty.
                e.printStackTrace();
            }
        }
    }
}
