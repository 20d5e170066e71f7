/*
 * Shows a vertical ViewPager2 of video pages that share a single VideoView, which is moved into
 * whichever page is playing. initData loads the list once, picks the starting page and asks
 * startPlay to play it. Page changes and deletions also go through startPlay. If the chosen page
 * is not laid out yet, startPlay records a pending position that the child-attach listener picks
 * up later. mCurPos marks the page that owns the player, and the menu and comment sending act on
 * that page. Comments live in one bottom-sheet Dialog built once and reused, where parentId
 * chooses between a reply and a top-level comment.
 */
package com.zalvitro.vivi.activity.video;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dueeeke.videoplayer.player.VideoView;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.video.util.Utils;
import com.zalvitro.vivi.adapter.video.VideoCommentAdapter;
import com.zalvitro.vivi.adapter.video.Viewpager2Adapter;
import com.zalvitro.vivi.base.BaseVideoActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityVideoPlayerBinding;
import com.zalvitro.vivi.databinding.DialogCommentBinding;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.VideoModel;
import com.zalvitro.vivi.model.bean.VideoCommentBean;
import com.zalvitro.vivi.model.bean.VideoDetailBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.CharsetUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.widget.emoji.DisplayRules;
import com.zalvitro.vivi.widget.emoji.Emojicon;
import com.zalvitro.vivi.widget.emoji.Faceicon;
import com.zalvitro.vivi.widget.emoji.OnOperationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-page videos swiped vertically, starting at video "id" in the list the server returns for
 * it ("type", "user_id" = the author; "position" when the list lacks it). One player moves to the page on screen. Likes and
 * follows are handled by the pages; comments open in a bottom sheet; one's own video can be pinned
 * or deleted.
 */
public class VideoPlayerActivity extends BaseVideoActivity<VideoView> {

    @Autowired
    int type;
    @Autowired
    int id;
    @Autowired
    int user_id;

    /**
     * Fallback start page from the plain "position" intent extra. It is used when the list has no
     * video with the given id and it lies within the list.
     */
    private int position;
    private ActivityVideoPlayerBinding mBinding;
    private Viewpager2Adapter mAdapter;
    private List<VideoDetailBean.InfoBean> mVideoList = new ArrayList<>();
    /**
     * ViewPager2's inner RecyclerView, reached as its first child. findHolder scans its attached
     * children for page holders.
     */
    private RecyclerView mViewPagerImpl;
    /**
     * Page that currently owns the player. It is -1 before the first play and right after a
     * delete.
     */
    private int mCurPos = -1;
    /**
     * A page to play once its view is laid out (-1 for none).
     */
    private int mPendingPos = -1;

    private Dialog commentDialog;
    private DialogCommentBinding commentBinding;
    private VideoCommentAdapter commentAdapter;
    private List<VideoCommentBean.InfoBean> comments = new ArrayList<>();
    /**
     * The comment a new comment answers; 0 for a top-level comment.
     */
    private int parentId;

    /**
     * Menu order matters: the click listener maps index 0 to pinning and 1 to deleting. Any other
     * index, such as cancel, only closes the menu.
     */
    private static final String MENU_TOP = "置顶";
    private static final String MENU_DELETE = "删除";
    private static final String MENU_CANCEL = "取消";
    private MenuDialog menuDialog;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        position = getIntent().getIntExtra("position", 0);
        mVideoView = new VideoView<>(this);
        // Keeps the play button of page mCurPos in step with the player. It is hidden while
        // preparing or playing and shown in every other state.
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                Viewpager2Adapter.ViewPagerViewHolder holder = findHolder(mCurPos);
                if (holder != null) {
                    holder.mTikTokView.hidePlayBtn(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PREPARING);
                }
            }
        });
        mAdapter = new Viewpager2Adapter(this, mVideoList);
        mBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps up to two pages on either side built, so a swipe often finds its holder already
        // attached.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(mAdapter);
        mViewPagerImpl = (RecyclerView) mBinding.viewPager.getChildAt(0);
        mViewPagerImpl.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Copied to a local so the posted call plays the position that was pending when
                // this view attached, even if mPendingPos changes before it runs.
                int pending = mPendingPos;
                if (pending >= 0 && view.getTag() instanceof Viewpager2Adapter.ViewPagerViewHolder
                        && ((Viewpager2Adapter.ViewPagerViewHolder) view.getTag()).mPosition == pending) {
                    // Posted rather than called here, so playback starts after the current layout
                    // pass instead of during the attach callback.
                    mBinding.viewPager.post(() -> startPlay(pending));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        initCommentDialog();
        menuDialog = new MenuDialog(this, new ArrayList<>(Arrays.asList(MENU_TOP, MENU_DELETE, MENU_CANCEL)));
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // id and type come from the intent, and a successful response replaces the whole list.
        SupportModel.getInstance().getVideoList(id, type, new HttpAPIModel.HttpAPIListener<VideoDetailBean>() {
            @Override
            public void onSuccessResponse(VideoDetailBean bean) {
                hideLoadingDialog();
                if (bean.isRet() && bean.getInfo() != null) {
                    mVideoList.clear();
                    mVideoList.addAll(bean.getInfo());
                    mAdapter.notifyDataSetChanged();
                    // The page of video "id" (the list counts an own list's upload tile in "position").
                    int found = position < mVideoList.size() ? position : 0;
                    // Scans the whole list, so with duplicate ids the last match wins. For
                    // example, with five videos and position 3, the start is 3 unless id is found,
                    // say at index 1, which then wins. A position of 7 with five videos falls back
                    // to 0.
                    for (int i = 0; i < mVideoList.size(); i++) {
                        if (mVideoList.get(i).getId() == id) {
                            found = i;
                        }
                    }
                    int start = found;
                    mBinding.viewPager.setCurrentItem(start, false);
                    // Played by a direct post rather than left to the page-change callback, which
                    // need not fire when the chosen page is already current.
                    mBinding.viewPager.post(() -> startPlay(start));
                } else {
                    ToastKit.showShort(VideoPlayerActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(VideoPlayerActivity.this, message);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.ivMore.setOnClickListener(v -> menuDialog.show());
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Skips the page already playing, so re-selecting it does not restart it.
                // Selections are ignored while the list is empty.
                if (position != mCurPos && mVideoList.size() > 0) {
                    mBinding.viewPager.post(() -> startPlay(position));
                }
            }
        });
        mAdapter.setOnMessageClickListener(new Viewpager2Adapter.onMessageClickListener() {
            @Override
            public void onMessage(int position) {
                showComments(position);
            }

            @Override
            public void onDestroyActivity() {
                finish();
            }
        });
        menuDialog.setOnClickItemListener(position -> {
            menuDialog.dismiss();
            // Ignores a menu tap while no page owns the player, for example right after a delete
            // sets mCurPos to -1.
            if (mCurPos < 0 || mCurPos >= mVideoList.size()) {
                return;
            }
            VideoDetailBean.InfoBean bean = mVideoList.get(mCurPos);
            if (position == 0) {
                setTop(bean);
            } else if (position == 1) {
                deleteVideo(bean);
            }
        });
    }

    /**
     * Only attached children are searched, so a page that is not laid out returns null. Each
     * child's tag is matched by the holder's own mPosition field.
     */
    private Viewpager2Adapter.ViewPagerViewHolder findHolder(int position) {
        for (int i = 0; i < mViewPagerImpl.getChildCount(); i++) {
            Object tag = mViewPagerImpl.getChildAt(i).getTag();
            if (tag instanceof Viewpager2Adapter.ViewPagerViewHolder
                    && ((Viewpager2Adapter.ViewPagerViewHolder) tag).mPosition == position) {
                return (Viewpager2Adapter.ViewPagerViewHolder) tag;
            }
        }
        return null;
    }

    /**
     * Moves the player under the page's overlay and plays that page's video; a tap on the page
     * pauses or resumes it.
     */
    private void startPlay(int position) {
        Viewpager2Adapter.ViewPagerViewHolder holder = findHolder(position);
        if (holder == null) {
            // Not laid out yet: played when its view attaches.
            mPendingPos = position;
            return;
        }
        // Clearing the pending page stops a later attach from starting this play again.
        mPendingPos = -1;
        VideoDetailBean.InfoBean bean = mVideoList.get(position);
        // The more menu shows only on videos whose author is the logged-in user.
        mBinding.ivMore.setVisibility(isMine(bean) ? View.VISIBLE : View.GONE);
        // The single player is released and detached from its old page before moving, since a view
        // can have only one parent.
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        // mCurPos moves even when the URL is empty, so the menu and comments still target this
        // page though nothing plays.
        mCurPos = position;
        if (TextUtils.isEmpty(bean.getVideo_url())) {
            return;
        }
        mVideoView.setUrl(bean.getVideo_url());
        holder.mFrameLayout.addView(mVideoView, 0);
        holder.mTikTokView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
        mVideoView.start();
    }

    /**
     * False when no user is logged in. Otherwise it compares the video's author id with the
     * logged-in user's id.
     */
    private boolean isMine(VideoDetailBean.InfoBean bean) {
        return UserInfoHelper.getLoginUserInfo(this) != null
                && bean.getUser_id() == UserInfoHelper.getLoginUserInfo(this).getId();
    }

    /**
     * Pins the video on the server and reports the outcome in a toast; the local list order is not
     * changed.
     */
    private void setTop(VideoDetailBean.InfoBean bean) {
        VideoModel.getInstance().setTop(bean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                ToastKit.showShort(VideoPlayerActivity.this, response.isRet() ? "置顶成功" : response.getErrMsg());
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(VideoPlayerActivity.this, message);
            }
        });
    }

    /**
     * Drops the video from the pages; with none left the adapter asks to close the screen.
     */
    private void deleteVideo(VideoDetailBean.InfoBean bean) {
        showLoadingDialog();
        VideoModel.getInstance().deleteVideo(bean.getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    ToastKit.showShort(VideoPlayerActivity.this, "删除成功");
                    mVideoView.release();
                    Utils.removeViewFormParent(mVideoView);
                    // Resetting to -1 keeps the next selection or startPlay from being skipped as
                    // the page already playing.
                    mCurPos = -1;
                    // Removes by object, so the bean captured when the menu was tapped is the one
                    // dropped.
                    mVideoList.remove(bean);
                    // Rebinding gives every page its new position.
                    mAdapter.notifyDataSetChanged();
                    if (mVideoList.size() > 0) {
                        // Plays whichever page the pager shows after the removal.
                        mBinding.viewPager.post(() -> startPlay(mBinding.viewPager.getCurrentItem()));
                    }
                } else {
                    ToastKit.showShort(VideoPlayerActivity.this, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(VideoPlayerActivity.this, message);
            }
        });
    }

    /**
     * Builds the comment sheet once: full width, pinned to the bottom and closed by an outside
     * tap. Its list is bound to comments, and the input panel is wired for emoji, backspace and
     * sending.
     */
    private void initCommentDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_comment, null);
        commentDialog = new Dialog(this, R.style.BottomAnimDialog);
        commentDialog.setContentView(view);
        commentDialog.setCanceledOnTouchOutside(true);
        commentBinding = DataBindingUtil.bind(view);
        Window window = commentDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        commentAdapter = new VideoCommentAdapter(this, comments);
        RecycleViewMangerUtil.setRecycleViewLl(commentBinding.rvCommentList, this, RecyclerView.VERTICAL, commentAdapter);
        commentAdapter.setListener(item -> {
            // A tap on a comment answers it.
            parentId = comments.get(item).getId();
            commentBinding.kjchat.getEditTextBox().setHint("回复 " + comments.get(item).getUser_nicename());
        });
        // Closing the sheet only collapses the input panel; parentId keeps its value until the
        // sheet is opened again.
        commentDialog.setOnDismissListener(dialog -> commentBinding.kjchat.hideLayout());
        commentBinding.kjchat.setFaceData(new ArrayList<>());
        commentBinding.kjchat.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                // An empty message is refused with a toast before any request is made.
                if (TextUtils.isEmpty(content)) {
                    ToastKit.showShort(VideoPlayerActivity.this, "请输入内容");
                    return;
                }
                addComment(CharsetUtil.stringToUnicode(content));
            }

            @Override
            public void selectedFace(Faceicon content) {
            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                commentBinding.kjchat.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(commentBinding.kjchat.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {
            }
        });
    }

    /**
     * Opening the sheet always starts a top-level comment, then fetches that page's comments. The
     * previous video's comments stay visible until the response replaces them.
     */
    private void showComments(int position) {
        parentId = 0;
        commentBinding.kjchat.getEditTextBox().setHint("");
        getComments(mVideoList.get(position).getId());
        commentDialog.show();
    }

    private void getComments(int videoId) {
        VideoModel.getInstance().getCommentList(videoId, 0, 100, new HttpAPIModel.HttpAPIListener<VideoCommentBean>() {
            @Override
            public void onSuccessResponse(VideoCommentBean bean) {
                if (bean.isRet()) {
                    comments.clear();
                    if (bean.getInfo() != null) {
                        comments.addAll(bean.getInfo());
                    }
                    commentAdapter.notifyDataSetChanged();
                    // Shows the larger of the server's count and the rows received. For example, a
                    // count of 0 with 3 rows shows 共3条评论.
                    commentBinding.tvCommentAccount.setText("共" + Math.max(bean.getToal_count(), comments.size()) + "条评论");
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                ToastKit.showShort(VideoPlayerActivity.this, message);
            }
        });
    }

    private void addComment(String content) {
        if (mCurPos < 0 || mCurPos >= mVideoList.size()) {
            return;
        }
        // The video and its page index are captured now, so a swipe before the response still
        // credits and repaints the commented video.
        VideoDetailBean.InfoBean bean = mVideoList.get(mCurPos);
        int page = mCurPos;
        showLoadingDialog();
        VideoModel.getInstance().addComment(bean.getId(), parentId, content, "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    commentBinding.kjchat.getEditTextBox().setText("");
                    commentBinding.kjchat.hideLayout();
                    parentId = 0;
                    commentBinding.kjchat.getEditTextBox().setHint("");
                    // The count is raised locally rather than fetched again, and written to the
                    // page's overlay only if that page is still attached.
                    bean.setComment_times(bean.getComment_times() + 1);
                    Viewpager2Adapter.ViewPagerViewHolder holder = findHolder(page);
                    if (holder != null) {
                        holder.mTikTokView.setMessageCount(String.valueOf(bean.getComment_times()));
                    }
                    // Reloads the thread so the new comment and the server's total appear in the
                    // sheet.
                    getComments(bean.getId());
                } else {
                    ToastKit.showShort(VideoPlayerActivity.this, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(VideoPlayerActivity.this, message);
            }
        });
    }
}
