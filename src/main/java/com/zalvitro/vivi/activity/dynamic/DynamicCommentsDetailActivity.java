/*
 * Shows one comment with its author header, like and reply counts and its child replies, and lets
 * the user like, unlike and reply to it. initView builds the binding, the reply list and its
 * adapter. initData prepares sensitive-word filtering and calls getData, which fetches the comment
 * by id, renders the header through setData, stores the response in bean and the like count in
 * count, and refills the reply list. The click handlers in initEvent rely on bean, so they do
 * nothing until a load has succeeded. Each successful like change, and each reload after a reply,
 * posts a CommentDetailEvent on the default EventBus.
 */
package com.zalvitro.vivi.activity.dynamic;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.dynamic.DynamicCommentsDetailAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityDynamicCommentsDetailBinding;
import com.zalvitro.vivi.event.CommentDetailEvent;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.DynamicCommentsDetailBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.util.AssetsUtil;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SVGAUtil;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.TimeHelper;
import com.zalvitro.vivi.util.ToastKit;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicCommentsDetailActivity extends BaseActivity {

    /**
     * Comment id, set from the Intent by the ARouter injector and sent with every getData request.
     */
    int id;
    ActivityDynamicCommentsDetailBinding mBinding;
    private Context mContext;
    private DynamicCommentsDetailAdapter mDynamicCommentsDetailAdapter;
    private List<DynamicCommentsDetailBean.ChildsBean> mChildsBeans;
    /**
     * Like count shown in tvLove. It is reset from thumb_times on each successful load, then moved
     * by one per successful like toggle; for example, 4 becomes 3 after unliking.
     */
    private int count;
    private int comment_times;
    /**
     * Last successful getData response, null until then. The thumb toggles edit its has_thumbed
     * flag in place, so the next click picks the opposite call.
     */
    private DynamicCommentsDetailBean bean;
    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        // Does nothing until a successful getData has set bean. Its stored thumb state decides
        // whether this removes or adds the like.
        mBinding.ivLove.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            // Whichever callback of cancleThumb or addThumb fires is what hides this dialog.
            showLoadingDialog();
            if (bean.getInfo().isHas_thumbed()) {
                cancleThumb();
            } else {
                addThumb();
            }
        });
        mBinding.tvSend.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            // The dialog is shown before the input check, so the empty-input branch has to hide it
            // again.
            showLoadingDialog();
            // Whitespace-only input counts as empty because the text is trimmed before comparing.
            if (mBinding.edit.getText().toString().trim().equals("") || TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(DynamicCommentsDetailActivity.this, "请输入内容");
                hideLoadingDialog();
                return;
            }
            // The trimmed text has each sensitive word masked with '*'. This depends on
            // SensitiveWordsUtils.init having run in initData.
            String s = SensitiveWordsUtils.replaceSensitiveWord(mBinding.edit.getText().toString().trim(), '*');
            // Sends the reply against the loaded comment's target id and its own id.
            DynamicModel.getInstance().addComment(bean.getInfo().getTarget_id(), bean.getInfo().getId(), "", s, "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    mBinding.edit.setText("");
                    // Reloads the header and replies so the new reply appears, and asks getData to
                    // post CommentDetailEvent.
                    getData(true);
                }

                @Override
                public void onFailResponse(String message, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(DynamicCommentsDetailActivity.this, message);
                }
            });
        });
    }

    /**
     * Removes the user's like from the loaded comment. It is only called from the ivLove handler,
     * after bean has been checked for null. The icon, the stored flag and count change only when
     * the server returns ret true; a ret false reply just hides the dialog.
     */
    private void cancleThumb() {
        DynamicModel.getInstance().cancleChildThumb(bean.getInfo().getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    mBinding.ivLove.setImageResource(R.mipmap.icon_unlove);
                    // Qualified with the activity because the callback parameter is also named
                    // bean.
                    DynamicCommentsDetailActivity.this.bean.getInfo().setHas_thumbed(false);
                    count--;
                    mBinding.tvLove.setText(String.valueOf(count));
                    EventBus.getDefault().post(new CommentDetailEvent());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicCommentsDetailActivity.this, message);
            }
        });
    }

    /**
     * Adds a like to the loaded comment, mirroring cancleThumb. On ret true it sets has_thumbed,
     * swaps to the filled icon and raises count by one; otherwise only the dialog closes.
     */
    private void addThumb() {
        DynamicModel.getInstance().addChildThumb(bean.getInfo().getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    DynamicCommentsDetailActivity.this.bean.getInfo().setHas_thumbed(true);
                    mBinding.ivLove.setImageResource(R.mipmap.icon_love);
                    count++;
                    mBinding.tvLove.setText(String.valueOf(count));
                    EventBus.getDefault().post(new CommentDetailEvent());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicCommentsDetailActivity.this, message);
            }
        });
    }

    /**
     * mContext is set here because setSvga, reached from getData's callback, builds its parser
     * with it. The word list is loaded here so it is ready before the first reply can be sent.
     */
    @Override
    protected void initData() {
        mContext = this;
        SensitiveWordsUtils.init(this);
        getData(false);
    }

    /**
     * Loads the comment and its replies by id. With event true, a success response posts
     * CommentDetailEvent whether or not ret is set. A failed request posts nothing and only shows
     * the message.
     */
    final void getData(boolean event) {
        showLoadingDialog();
        DynamicModel.getInstance().getComment(id, new HttpAPIModel.HttpAPIListener<DynamicCommentsDetailBean>() {
            @Override
            public void onSuccessResponse(DynamicCommentsDetailBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // setData renders from the new response before the field is replaced, and the
                    // icon it sets follows has_thumbed from the server.
                    setData(bean);
                    // Any local like adjustments are discarded in favour of the server's count.
                    count = bean.getInfo().getThumb_times();
                    comment_times = bean.getInfo().getComment_times();

                    DynamicCommentsDetailActivity.this.bean = bean;

                    // Clears and refills the list the adapter was built with, rather than creating
                    // a new one.
                    mChildsBeans.clear();
                    mChildsBeans.addAll(bean.getChilds());
                    mDynamicCommentsDetailAdapter.notifyDataSetChanged();
                }
                if (event) {
                    EventBus.getDefault().post(new CommentDetailEvent());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(DynamicCommentsDetailActivity.this, message);
            }
        });
    }

    /**
     * Renders the header from a response. Each equip of type 0 goes to setSvga on the same
     * svgaHead view, and every call stops and clears that view first. With no such equip, the view
     * keeps whatever it showed before. A null info leaves the text fields untouched.
     */
    private void setData(DynamicCommentsDetailBean bean) {
        DynamicCommentsDetailBean.InfoBean info = bean.getInfo();
        if (bean.getEquips() != null) {
            for (EquipsBean equip : bean.getEquips()) {
                if (equip.getType() == 0) {
                    setSvga(mBinding.svgaHead, equip.getEffect(), equip.getTitle());
                }
            }
        }
        if (info != null) {
            GlideUtil.getInstance().load(this, mBinding.circleView, info.getAvatar());
            mBinding.tvAuthor.setText(TextUtils.isEmpty(info.getUser_nicename()) ? "" : info.getUser_nicename());
            mBinding.tvTime.setText(!TextUtils.isEmpty(String.valueOf(info.getCreate_time())) ? TimeHelper.descriptiveData(info.getCreate_time()) : "");
            mBinding.tvContent.setText(CharsetUtil.unicodeToString(info.getContent()));
            mBinding.tvAge.setText(info.getAge());
            if (MemberRightsUtil.hasMemberName(info.getRights())) {
                mBinding.tvAuthor.setTextColor(ContextCompat.getColor(DynamicCommentsDetailActivity.this, R.color.color_member_name));
            } else {
                mBinding.tvAuthor.setTextColor(ContextCompat.getColor(DynamicCommentsDetailActivity.this, R.color.color_333333));
            }
            // Sex 0 gets the boy background and icon; any other value, such as 1, gets the girl
            // ones. The same rule picks the ivSex icon below.
            if (info.getSex() == 0) {
                mBinding.llAge.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_boy));
                mBinding.ivAge.setImageResource(R.mipmap.icon_boy);
            } else {
                mBinding.llAge.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_girl));
                mBinding.ivAge.setImageResource(R.mipmap.icon_girl);


            }
            // The icon follows has_thumbed so it matches the choice the ivLove handler makes from
            // the same flag.
            if (info.isHas_thumbed()) {
                mBinding.ivLove.setImageResource(R.mipmap.icon_love);
            } else {
                mBinding.ivLove.setImageResource(R.mipmap.icon_unlove);
            }
            if (info.getSex() == 0) {
                mBinding.ivSex.setImageResource(R.mipmap.icon_boy);
            } else {
                mBinding.ivSex.setImageResource(R.mipmap.icon_girl);
            }

            // Shows the server's counts. These match count and comment_times, which getData sets
            // right after this call.
            mBinding.tvLove.setText(info.getThumb_times() + "");
            mBinding.tvMessage.setText(info.getComment_times() + "");
        }
    }

    /**
     * Builds the view state that initData and getData rely on: the binding, the reply list and its
     * adapter.
     */
    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_comments_detail);
        // Keeps the keyboard closed when the screen opens, even though the reply box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mBinding.head.tvCenter.setText(getString(R.string.comments_detail));
        mChildsBeans = new ArrayList<>();
        // setMaxEms limits the box's width in ems. The 200-character limit on input comes from the
        // LengthFilter.
        mBinding.edit.setMaxEms(200);
        mBinding.edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mDynamicCommentsDetailAdapter = new DynamicCommentsDetailAdapter(this, mChildsBeans);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvComments, this, 1, mDynamicCommentsDetailAdapter);
    }

    /**
     * Plays an SVGA effect in the given view. The view is first stopped, cleared and hidden, so a
     * null or empty effect leaves it hidden. Otherwise the source is chosen in this order: a
     * bundled asset named after the title, then a cached file keyed by the effect, then a download
     * using effect as a URL.
     */
    private void setSvga(SVGAImageView svgaImageView, String effect, String title) {
        svgaImageView.stopAnimation();
        svgaImageView.clear();
        svgaImageView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(effect)) {
            svgaImageView.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            // For example, title crown looks for crown.svga in assets.
            String svgaName = String.format("%s.svga", title);
            if (AssetsUtil.isAssetsExist(mContext, svgaName)) {
                parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        Log.d("SVGA", "complete");
                        svgaImageView.setVideoItem(svgaVideoEntity);
                        // Shows frame 0 and starts playback once decoding finishes.
                        svgaImageView.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {
                        LogUtils.e("SVGA", "error");
                    }
                });
            } else {
                //区分缓存
                try {
                    // Failures such as a MalformedURLException from new URL(effect) are caught and
                    // only printed, which leaves the view visible but empty.
                    SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(svgaDrawable);
                            svgaImageView.stepToFrame(0, true);

                        }

                        @Override
                        public void onError() {
                            LogUtils.e("播放svga动画失败");
                        }
                    };
                    // 判断缓存是否存在
                    File file = new File(SVGAUtil.getCacheAbsoluteDest(mContext) + "/svga" + "/" + SVGAUtil.buildCacheKey(effect) + ".svga");
                    // The cache file name and the decode key both come from
                    // SVGAUtil.buildCacheKey(effect), so a file found here is read by key instead
                    // of being downloaded again.
                    if (file.exists()) {
                        Log.i("lhy", "已找到缓存");
                        parser._decodeFromCacheKey(SVGAUtil.buildCacheKey(effect), callback);
                    } else {
                        Log.i("lhy", "未找到缓存");
                        // 从网络获取
                        parser.decodeFromURL(new URL(effect), callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
