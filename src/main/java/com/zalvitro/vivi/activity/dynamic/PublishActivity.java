/*
 * Screen for composing a post of text plus either up to nine images or one short video, with
 * optional location, mentioned users and issue tags. Picked images are checked for QR codes and
 * uploaded one after another, each with its own fetched token, and each resolved server URL is
 * appended to mPublishBean alongside its local path in imgUrl. A video is uploaded alone, with a
 * visible percentage and a cancel flag, and its resolved URL lands in upLoadUrl. The publish
 * button sends the filtered text, location, tags, mention ids and collected URLs in one request,
 * then posts a sticky PublishEvent and closes.
 */
package com.zalvitro.vivi.activity.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.TakePhotoActivity;
import com.zalvitro.vivi.adapter.dynamic.ChooseIssueAdapter;
import com.zalvitro.vivi.adapter.publish.AddPicAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityPublishBinding;
import com.zalvitro.vivi.dialog.AddIssueDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.event.FriendEvent;
import com.zalvitro.vivi.event.PublishEvent;
import com.zalvitro.vivi.event.TopicEvent;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.AddFriendBean;
import com.zalvitro.vivi.model.bean.PublishBean;
import com.zalvitro.vivi.model.bean.UpLoadBean;
import com.zalvitro.vivi.model.bean.UrlBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.qny.TokenBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.ImgUtils;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.VideoUtil;
import com.zalvitro.vivi.util.zxing.util.CodeUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布页面
 */
public class PublishActivity extends TakePhotoActivity {

    private ActivityPublishBinding mBinding;
    /**
     * Limit in milliseconds: 16 * 1000 = 16000, and a video is refused when its duration is 16000
     * or more, so the message shown tells users 16000 / 1000 - 1 = 15 seconds.
     */
    private int VIDEO_DURATION = 16 * 1000;// 自定义视频时长

    /**
     * Local file paths of the images that finished uploading; the delete handler removes the same
     * index here and from mPublishBean, so the two lists stay aligned entry for entry.
     */
    private List<String> imgUrl;
    private AddPicAdapter mAddPicAdapter;
    /**
     * Server URLs of the uploaded images, in the same order as imgUrl; its size drives the publish
     * button and the send type restored when the video preview is closed.
     */
    private List<String> mPublishBean;//发布动态
    private static final int REQUEST_CODE_CHOOSE = 3;//相册
    private String smeta;//预留
    /**
     * Set from the picker result, recomputed per image in upload and restored from mPublishBean
     * when the video is closed; publish sends whatever value it holds at that moment.
     */
    private int sendType = 0;//0:纯文字，1.1图片，2:多张图片，3:视频
    private String urlVideo;
    private String realVideoUrl;
    /**
     * Base64 PNG data URI of the video thumbnail, sent with the post; cleared when the video
     * preview is closed.
     */
    private String urlImg;
    public static final int READ_CODE = 2;
    /**
     * Server URL of the finished video, filled only after the uploaded key and hash have been
     * resolved; null before that and after the preview is closed.
     */
    private String upLoadUrl;
    /**
     * Package-visible so CancelUploadListener can dismiss it.
     */
    BroadcastYesNoDialog dialog;
    /**
     * True from the first progress callback of the video upload until its URL resolves; while
     * true, publishing is refused and leaving asks for confirmation.
     */
    private boolean isUpLoad;
    private AddIssueDialog addIssueDialog;
    /**
     * Same list instance that chooseIssueAdapter shows, so it is only ever changed in place.
     */
    private List<String> addIssues;
    private ChooseIssueAdapter chooseIssueAdapter;

    /**
     * 定位
     */
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Filled by a successful location fix and sent with every post, staying 0.0 when no fix was
     * made.
     */
    private double lat, lng;
    private String province;

    /**
     * 话题
     */
    private String topic;

    private List<AddFriendBean> mFriendBeans = new ArrayList<>();
    private int type = 0; // 0 不带定位 1 带定位
    /**
     * Comma-joined ids of mentioned users, rebuilt from each FriendEvent; empty means nobody is
     * mentioned.
     */
    private String target_user_id = "";

    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);//定义一个固定大小的线程池

    /**
     * 点击取消上传标记
     */
    private boolean isCancelled;

    /**
     * Number of picked images in the current batch and how many of them have finished,
     * successfully or not; checkFinished compares the two to chain the next upload or end the
     * batch.
     */
    private int uploadSum = 0;
    private int finishSum = 0;

    /**
     * Sets the flag that the video upload's cancellation signal polls; nothing in this class
     * clears it again.
     */
    public void cancle() {
        this.isCancelled = true;
    }

    /**
     * Wires every click and callback; it uses mBinding, mAddPicAdapter, addIssueDialog and
     * chooseIssueAdapter, which initView creates, so initView must have run first.
     */
    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> {
            // While a video upload is active, leaving goes through a confirmation whose confirm
            // button sets the cancel flag before finishing.
            if (isUpLoad) {
                if (dialog == null) {
                    return;
                }
                dialog.show(PublishActivity.this, "提示", "是否取消上传", new CancelUploadListener(PublishActivity.this));
            } else {
                PublishActivity.this.finish();
            }
        });
        mBinding.llLocation.setOnClickListener(v -> {
            // Marks the post as located right away, before any fix arrives; the city label and
            // province are only sent while type is 1.
            type = 1;
            // With permission the single-shot fix starts now and the loading dialog waits for the
            // listener; otherwise request code 1 lets onRequestPermissionsResult start it after
            // the grant.
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.startLocation();
                showLoadingDialog();
                return;
            }
            requestPermission(1, Manifest.permission.ACCESS_FINE_LOCATION);

        });
        mBinding.ivLocationClose.setOnClickListener(v -> {
            // Turns location off: type 0 makes sendUrl send an empty address and province, and the
            // label and icon are reset.
            type = 0;
            mBinding.tvLocation.setText(getString(R.string.location));
            mBinding.ivLocationClose.setVisibility(View.GONE);
            mBinding.tvLocation.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.color_9FA5B1));
            mBinding.ivLocation.setImageResource(R.mipmap.icon_location);
        });
        mBinding.tvTopic.setOnClickListener(v -> {
            // Hands the dialog the current tags so it opens with the existing selection.
            addIssueDialog.setData(addIssues);
            addIssueDialog.show();

        });
        mBinding.tvTopicClose.setOnClickListener(v -> {
            mBinding.tvTopic.setText("");
            mBinding.tvTopic.setText("# 话题 #");
            mBinding.tvTopicClose.setVisibility(View.GONE);
            mBinding.tvTopic.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.color_9FA5B1));
        });

        mBinding.tvFriend.setOnClickListener(v -> {
            // Clears earlier mentions so the next FriendEvent replaces them rather than adding to
            // them.
            mFriendBeans.clear();
            ArouteHelper.friend().navigation();
        });

        mBinding.edit.setOnKeyCountListener(count -> {
            // Shows the typed length against the 200-character cap set in initView and
            // re-evaluates the publish button.
            mBinding.tvCount.setText(count + "/200");
            checkPublicStatus();
        });

        mAddPicAdapter.setOnUpImgClickListener(new AddPicAdapter.OnUpImgClickListener() {
            @Override
            public void upImgClickListener() {
                if (!checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_CODE)) {
                    requestPermission(READ_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    choiceImg();
                }
            }
        });
        mAddPicAdapter.setOnDeleteClickListener(new AddPicAdapter.OnDeleteClickListener() {
            @Override

            public void onDeleteClick(int position) {
                // Removes the same index from local paths and server URLs to keep the two lists
                // aligned.
                imgUrl.remove(position);
                mPublishBean.remove(position);
                checkPublicStatus();
                mAddPicAdapter.notifyDataSetChanged();
            }
        });
        mBinding.ivClose.setOnClickListener(v -> {
            mBinding.rl.setVisibility(View.GONE);
            mBinding.rvPublishImg.setVisibility(View.VISIBLE);
            // Falls back to image mode from the URL count: 0 gives 0 (text only), 1 gives 1, 3
            // gives 2; the video URL and thumbnail are dropped so they are not published.
            sendType = mPublishBean.size() > 1 ? 2 : (mPublishBean.size() == 1 ? 1 : 0);
            upLoadUrl = null;
            urlImg = null;

        });
        // Publish goes through DoubleClickHelper; in video mode it is refused while isUpLoad is
        // true, that is between the first progress callback and the video URL being resolved.
        DoubleClickHelper.click(mBinding.head.barRightBtn, v -> {
            if (sendType == 3) {
                if (isUpLoad) {
                    ToastKit.showShort(this, "视频上传中，请稍等");
                } else {
                    showLoadingDialog();
                    PublishBean bean = new PublishBean();
                    PublishBean.UrlBean urlBean = new PublishBean.UrlBean();
                    // A null list is replaced by an empty one so the url field still appears when
                    // Gson serializes the bean.
                    if (mPublishBean == null) {
                        urlBean.setUrl(new ArrayList<String>());
                    } else {
                        urlBean.setUrl(mPublishBean);
                    }
                    bean.setUrl(urlBean);
                    sendUrl(bean, upLoadUrl);
                }
            } else {
                // Text and image posts publish immediately with whatever image URLs have finished
                // uploading so far.
                showLoadingDialog();
                PublishBean bean = new PublishBean();
                PublishBean.UrlBean urlBean = new PublishBean.UrlBean();
                if (mPublishBean == null) {
                    urlBean.setUrl(new ArrayList<>());
                } else {
                    urlBean.setUrl(mPublishBean);
                }
                bean.setUrl(urlBean);
                sendUrl(bean, "");
            }
        });
        addIssueDialog.setListener(new AddIssueDialog.Listener() {
            @Override
            public void onClose() {
                addIssueDialog.dismiss();
            }

            @Override
            public void onAddIssue(List<String> data) {
                // Replaces the contents in place because chooseIssueAdapter holds this same list.
                addIssues.clear();
                addIssues.addAll(data);

                chooseIssueAdapter.notifyDataSetChanged();
                addIssueDialog.dismiss();
            }
        });
        chooseIssueAdapter.setOnDeleteClickListener(new AddPicAdapter.OnDeleteClickListener() {
            @Override

            public void onDeleteClick(int position) {
                addIssues.remove(position);
                chooseIssueAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Publishing is allowed when there is any text or at least one uploaded image URL; in video
     * mode the progress callback enables the button instead.
     */
    private void checkPublicStatus() {
        if (mBinding.edit.getText().toString().length() > 0 || mPublishBean.size() > 0) {
            notifyRelease(true);
        } else {
            notifyRelease(false);
        }
    }

    /**
     * Builds and sends the post: the trimmed text has sensitive words replaced with '*', the
     * address and province are blank unless type is 1, and on success a sticky PublishEvent is
     * posted, so a subscriber registering later still receives it, before this screen closes.
     */
    private void sendUrl(PublishBean bean, String file_url) {
        final String replaceFilterStr = SensitiveWordsUtils.replaceSensitiveWord(mBinding.edit.getText().toString().trim(), '*');
        // The serialized bean has every backslash-quote pair removed, e.g. a value written in the
        // JSON as a\"b becomes ab.
        DynamicModel.getInstance().publish(sendType, target_user_id, chooseIssueAdapter.getIssuesStr(), "", replaceFilterStr, type == 0 ? "" : String.valueOf(mBinding.tvLocation.getText()),
                type == 0 ? "" : province,
                lat, lng, new Gson().toJson(bean).replace("\\\"", ""), upLoadUrl, urlImg, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean obj) {
                hideLoadingDialog();
                ToastKit.showShort(PublishActivity.this, "发布成功");
                EventBus.getDefault().postSticky(new PublishEvent());
                finish();
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(PublishActivity.this, msg);
            }
        });

    }

    /**
     * Opens the Matisse picker for images and videos alike, at most 9 per pick with numbered
     * selection; the result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void choiceImg() {
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(9)
                .theme(R.style.Matisse_Zhihu)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Sets enabled, clickable and background together: either active with the publish background
     * or inactive with the unpublish one.
     */
    private void notifyRelease(boolean isSend) {
        if (isSend) {
            mBinding.head.barRightBtn.setEnabled(true);
            mBinding.head.barRightBtn.setClickable(true);
            mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_publish);
        } else {
            mBinding.head.barRightBtn.setEnabled(false);
            mBinding.head.barRightBtn.setClickable(false);
            mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_unpublish);
        }
    }


    /**
     * Code 1 is the request from the location row and starts the single fix; READ_CODE opens the
     * picker, which also happens when the storage request made in initView is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else if (requestCode == READ_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            choiceImg();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // An empty pick changes nothing.
            if (Matisse.obtainPathResult(data).size() == 0) {
                return;
            }
            // The cap counts images already uploaded: e.g. 7 on screen plus 3 picked is 10, so the
            // whole pick is refused.
            if (imgUrl.size() + Matisse.obtainPathResult(data).size() > 9){
                ToastKit.showShort(this,"请不要超过9张图片");
                return;
            }

            // Resets the batch counters before any upload of this pick begins.
            uploadSum = Matisse.obtainPathResult(data).size();
            finishSum = 0;
            for (int i = 0; i < uploadSum; i++) {

                // A video is only accepted as the sole pick; together with any other file the pick
                // is refused.
                if (Matisse.obtainPathResult(data).get(i).contains(".mp4")) {
                    if (Matisse.obtainPathResult(data).size() > 1) {
                        hideLoadingDialog();
                        ToastKit.showShort(this, "只可选择一个视频");
                        return;
                    }
                    // Compared against VIDEO_DURATION (16000), so a duration of 15999 passes and
                    // 16000 is refused.
                    if (checkDuration(Matisse.obtainPathResult(data).get(0)) >= VIDEO_DURATION) {
                        ToastKit.showShort(this, "只能上传" + (VIDEO_DURATION / 1000 - 1) + "秒以内的视频");
                        Matisse.obtainPathResult(data).clear();
                        return;
                    }
                    // Switches to video mode and shows the thumbnail area instead of the image
                    // grid before uploading.
                    sendType = 3;
                    mBinding.rl.setVisibility(View.VISIBLE);
                    mBinding.rvPublishImg.setVisibility(View.GONE);
                    upLoadVideo(Matisse.obtainPathResult(data).get(0));
                    return;
                } else {
                    // Images only set a provisional type here; upload recomputes it from the total
                    // image count.
                    if (Matisse.obtainPathResult(data).size() > 1) {
                        sendType = 2;
                    } else {
                        sendType = 1;
                    }
                    showLoadingDialog();
                }
            }

            // Starts the sequential chain at index 0; checkFinished launches each following index.
            upload(0, data);


        }
    }

    /**
     * Reads the duration through a FileProvider content URI for the picked path and parses it as
     * an int; a non-numeric result throws NumberFormatException.
     */
    private int checkDuration(String path) {
        return Integer.valueOf(VideoUtil.getVideoDuration(this,
                FileProvider.getUriForFile(this, "com.zalvitro.vivi.FileProvider", new File(path))));
    }

    /**
     * Prepares the video post: extracts a thumbnail, stores it as a base64 PNG data URI in urlImg
     * for the publish request and shows it, records the local path in urlVideo, then fetches an
     * upload token.
     */
    private void upLoadVideo(String data) {
        Bitmap videoThumb = VideoUtil.getVideoThumb(this,
                FileProvider.getUriForFile(this, "com.zalvitro.vivi.FileProvider", new File(data)));
        Log.e("TAG", "onActivityResult: " + videoThumb);
        urlImg = "data:image/png;base64," + ImgUtils.bitmap2Base64(videoThumb);
        urlVideo = data;
        mBinding.roundView.setImageBitmap(videoThumb);
        UpLoadBean upLoadBean = new UpLoadBean();
        upLoadBean.setDescript(mBinding.edit.getText().toString().trim());
        upLoadBean.setTitle("");
        upLoadBean.setUrlImg(urlImg);
        upLoadBean.setUrlVideo(urlVideo);

        String format = "";
        // The format is the last three characters of the path, e.g. /x/clip.mp4 gives mp4; paths
        // of three characters or fewer fall back to mp4.
        if (urlVideo.length() > 3 && !TextUtils.isEmpty(urlVideo)) {
            format = urlVideo.substring(urlVideo.length() - 3);
        } else {
            format = "mp4";
        }

        getToken(format);

    }

    /**
     * Fetches an upload key and token for the format, then puts urlVideo to storage with
     * DynamicUpHandler handling completion; the cancellation signal returns the isCancelled flag
     * set by cancle.
     */
    private void getToken(String format) {
        SupportModel.getInstance().getToken(format, new HttpAPIModel.HttpAPIListener<TokenBean>() {
            @Override
            public void onSuccessResponse(TokenBean bean) {
                //构建UploadManager对象
                UploadManager uploadManager = new UploadManager(AppClient.getConfig());
                uploadManager.put(urlVideo, bean.getInfo().getKey(), bean.getInfo().getToken(),
                        new DynamicUpHandler(), new UploadOptions(new HashMap<String, String>(), null, false,
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        mBinding.tvProgress.setVisibility(View.VISIBLE);
                                        // Percent arrives as a fraction: 0.4567 * 100 is formatted
                                        // as 45.7.
                                        String i = new DecimalFormat("#####0.0").format(percent * 100);
                                        mBinding.tvProgress.setText(i);
                                        // Marking the upload active here is what makes leaving ask
                                        // for confirmation and publishing wait.
                                        isUpLoad = true;
                                        notifyRelease(true);
                                    }
                                }, new UpCancellationSignal() {
                            @Override
                            public boolean isCancelled() {
                                return isCancelled;
                            }
                        }));
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(PublishActivity.this, msg);
                // Without a token the video is abandoned by simulating the close button, which
                // restores image mode.
                mBinding.ivClose.performClick();
            }
        });
    }


    /**
     * Completion of the video upload: on success the returned key and hash are exchanged for the
     * playable URL stored in upLoadUrl, which also clears isUpLoad; a failed exchange leaves
     * isUpLoad true, so publishing keeps being refused.
     */
    public class DynamicUpHandler implements UpCompletionHandler {

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                try {
                    mBinding.tvProgress.setVisibility(View.GONE);
                    String responseKey = response.getString("key");
                    String hash = response.getString("hash");
                    SupportModel.getInstance().getVideoUrl(responseKey, hash, new HttpAPIModel.HttpAPIListener<UrlBean>() {
                        @Override
                        public void onSuccessResponse(UrlBean bean) {
                            upLoadUrl = bean.getInfo();
                            isUpLoad = false;
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            ToastKit.showShort(PublishActivity.this, msg);
                            isUpLoad = true;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // A failed upload disables the publish button.
                ToastKit.showShort(PublishActivity.this, "上传失败");
                notifyRelease(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
        // Registering here lets an already posted sticky TopicEvent be delivered, and lets
        // FriendEvent from the friend picker arrive.
        EventBus.getDefault().register(this);
        SensitiveWordsUtils.init(this);


    }

    @Override
    protected void initView() {
        // Creates the dialogs and lists before the adapters that hold them; the text field is
        // capped at 200 characters, the image adapter at 9, and the location client is set up for
        // one high-accuracy fix with a 20000 ms HTTP timeout.
        dialog = new BroadcastYesNoDialog();
        addIssueDialog = new AddIssueDialog(this);
        mPublishBean = new ArrayList<>();
        // The binding exists only from here on, so no view access may come before this line.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish);
        addIssues = new ArrayList<>();
        chooseIssueAdapter = new ChooseIssueAdapter(addIssues,this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvIssueList, this, 0, chooseIssueAdapter);

        mBinding.head.tvCenter.setText("发布动态");
        mBinding.head.barRightBtn.setText("发布");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.head.barRightBtn.setClickable(false);
        mBinding.head.barRightBtn.setTextColor(Color.parseColor("#FFFFFF"));
        mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_unpublish);

        mBinding.edit.setMaxEms(200);
        // The LengthFilter is what caps input at 200 characters, matching the n/200 counter.
        mBinding.edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        imgUrl = new ArrayList<>();
        mAddPicAdapter = new AddPicAdapter(imgUrl, this);
        mAddPicAdapter.setMAX_IMG(9);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvPublishImg, this, 4, mAddPicAdapter);
        mBinding.tvFriend.setText("@ Ta");
        /**
         * 定位
         */
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: each startLocation call delivers a single fix.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setHttpTimeOut(20000);

        // Asks for storage access up front; a grant goes through onRequestPermissionsResult, which
        // then opens the picker.
        if (!checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_CODE)) {
            requestPermission(READ_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        notifyRelease(false);

    }

    /**
     * 话题
     *
     * @param topicEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getTopicEvent(TopicEvent topicEvent) {
        // Shows the chosen topic as #name# in the highlight color, with its close button visible.
        topic = topicEvent.getName();
        mBinding.tvTopicClose.setVisibility(View.VISIBLE);
        mBinding.tvTopic.setText("#" + topic + "#");
        mBinding.tvTopic.setTextColor(ContextCompat.getColor(this, R.color.color_8835F3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFriendEvent(FriendEvent friendEvent) {
        // Each entry maps a user id to a display name; an empty map leaves the current mentions
        // untouched.
        Map<Integer, String> map = friendEvent.getMap();
        if (map.size() == 0) {
            return;
        }
        AddFriendBean addFriendBean;
        StringBuilder sbText = new StringBuilder();
        for (Integer key : map.keySet()) {
            addFriendBean = new AddFriendBean();
            // Each mention's text is the bean's own rule prefix, then the name, then a trailing
            // space.
            addFriendBean.setObjectText(addFriendBean.getObjectRule() + map.get(key) + " ");
            mFriendBeans.add(addFriendBean);
            if (sbText.length() > 0) {
                sbText.append(",");
            }
            sbText.append(key);
            // Ids are joined in key iteration order, e.g. keys 12 then 34 give "12,34"; the field
            // is rewritten on every event.
            target_user_id = sbText.toString();
        }
        mBinding.edit.setObject(mFriendBeans);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the location client created in initView.
        EventBus.getDefault().unregister(this);
        mLocationClient.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mBinding.tvProgress.setText(msg.obj + "%");
                    notifyRelease(false);
                    break;
                case 2:
                    mBinding.tvProgress.setVisibility(View.GONE);
                    notifyRelease(true);
                    break;
            }
        }
    };


    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 is success; the client is stopped after a fix, and in both branches the
            // loading dialog opened by the location row is hidden.
            if (amapLocation.getErrorCode() == 0) {
                hideLoadingDialog();
                // String.valueOf turns a null city into the text "null".
                mBinding.tvLocation.setText(String.valueOf(amapLocation.getCity()));
                lat = amapLocation.getLatitude();//获取纬度
                lng = amapLocation.getLongitude();//获取经度
                province = amapLocation.getProvince();//获取省份

                mLocationClient.stopLocation();
                mBinding.ivLocationClose.setVisibility(View.VISIBLE);
                mBinding.tvLocation.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.color_8835F3));
                mBinding.ivLocation.setImageResource(R.mipmap.icon_location_select);
            } else {
                hideLoadingDialog();
                ToastKit.showShort(PublishActivity.this, "定位失败");
            }
        }
    };

    /**
     * 上次处理按键的时间，两秒内的重复按键不处理
     */
    private long exitTime = 0;

    /**
     * Consumes every back key-down so the default handling never closes the screen; presses within
     * 2000 ms of the last handled one are ignored, e.g. presses at 0, 1500 and 2100 ms act only at
     * 0 and 2100.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime >= 2000) {
                exitTime = System.currentTimeMillis();
                // Same rule as the header back button: with a video upload active, confirming sets
                // the cancel flag before finishing.
                if (isUpLoad) {


                    dialog.show(PublishActivity.this, "提示", "是否取消上传", new BroadcastYesNoDialog.OnClickConfirmListener() {
                        @Override
                        public void onConfirm() {
                            cancle();
                            PublishActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });

                } else {
                    PublishActivity.this.finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uploads the picked file at position: a file with a readable QR code is skipped with a
     * message, otherwise a gif or png token is fetched and the file is put to storage, and the
     * returned key and hash are exchanged for a URL appended to mPublishBean together with the
     * local path in imgUrl; success and the failure callbacks call checkFinished to move on.
     */
    private void upload(int position, Intent data) {
        Bitmap bitmap = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(position));
        Log.i("devlog", "二维码：" + CodeUtils.parseQRCode(bitmap));
        if (CodeUtils.parseQRCode(bitmap) == null) {
            String format = "";
            // Any path containing .gif is requested as gif; everything else, including jpg, is
            // requested as png.
            if (Matisse.obtainPathResult(data).get(position).contains(".gif")) {
                format = "gif";
            } else {
                format = "png";
            }
            // The type counts images already shown plus the whole batch: 0 existing and 1 picked
            // gives 1, any total above one gives 2.
            sendType = imgUrl.size() + uploadSum > 1 ? 2 : 1;
            SupportModel.getInstance().getToken(format, new HttpAPIModel.HttpAPIListener<TokenBean>() {
                @Override
                public void onSuccessResponse(TokenBean bean) {
                    // A token response with isRet false counts as finished without uploading.
                    if (bean.isRet()) {
                        //构建UploadManager对象
                        UploadManager uploadManager = new UploadManager(AppClient.getConfig());
                        uploadManager.put(Matisse.obtainPathResult(data).get(position), bean.getInfo().getKey(), bean.getInfo().getToken(),
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (!info.isOK()) {
                                            ToastKit.showShort(PublishActivity.this, "上传失败");
                                            checkFinished(data);
                                            return;
                                        }
                                        try {
                                            String responseKey = response.getString("key");
                                            String hash = response.getString("hash");
                                            SupportModel.getInstance().getVideoUrl(responseKey, hash, new HttpAPIModel.HttpAPIListener<UrlBean>() {
                                                @Override
                                                public void onSuccessResponse(UrlBean bean) {
                                                    // URL and local path are appended in the same
                                                    // callback, keeping the two lists index-aligned.
                                                    mPublishBean.add(bean.getInfo());
                                                    checkPublicStatus();
                                                    imgUrl.add(Matisse.obtainPathResult(data).get(position));
                                                    mAddPicAdapter.notifyDataSetChanged();
                                                    checkFinished(data);
                                                }

                                                @Override
                                                public void onFailResponse(String msg, int code) {
                                                    ToastKit.showShort(PublishActivity.this, msg);
                                                    checkFinished(data);
                                                }
                                            });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new UploadOptions(new HashMap<String, String>(), null, false,
                                        new UpProgressHandler() {
                                            @Override
                                            public void progress(String s, double v) {
                                                Log.i("progress", v + "");
                                            }
                                        }, null));
                    } else {
                        checkFinished(data);
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    ToastKit.showShort(PublishActivity.this, msg);
                    checkFinished(data);
                    mAddPicAdapter.notifyDataSetChanged();
                }
            });
            // Returns the layout to the image grid in case the video area was showing.
            mBinding.rl.setVisibility(View.GONE);
            mBinding.rvPublishImg.setVisibility(View.VISIBLE);
        } else {
            // A QR-code image still counts as finished so the chain moves on to the next file.
            checkFinished(data);
            ToastKit.showShort(this, "请不要上传带有二维码的照片");
        }
    }

    /**
     * Advances the batch: with uploadSum 3, the calls after files 0, 1 and 2 raise finishSum to 1
     * (upload index 1), 2 (upload index 2) and 3, which hides the loading dialog and resets the
     * counter.
     */
    private void checkFinished(Intent data) {
        finishSum++;
        if (uploadSum == finishSum) {
            // Posted with runOnUiThread so the dialog is hidden on the UI thread whichever thread
            // reports completion.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                }
            });
            finishSum = 0;
        } else {
            upload(finishSum, data);
        }
    }
}
