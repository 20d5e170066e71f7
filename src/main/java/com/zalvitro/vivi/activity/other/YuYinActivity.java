/*
 * Records a short voice clip, lets the user play and pause it, and uploads it as a voice intro. A
 * 21-second CountDownTimer tracks recording time and stops the recording automatically.
 * AudioHelper records and plays the audio, and its listener callbacks switch the play and pause
 * buttons on the UI thread. Saving checks the clip, asks the server for a storage key and token,
 * and uploads the file to Qiniu storage while showing progress. It then posts the returned key and
 * hash with the duration and closes on success. The isPause flag decides whether the next play
 * resumes or prepares the clip again.
 */
package com.zalvitro.vivi.activity.other;

import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityYuyinBinding;
import com.zalvitro.vivi.dialog.CustomProgressDialog;
import com.zalvitro.vivi.model.AudioModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.base.BaseUploadRespBean;
import com.zalvitro.vivi.model.bean.qny.TokenBean;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.ToastKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音介绍: record (up to 21 s), listen, record again, and save. Saving uploads the file to storage
 * with a token from the server, then registers it as the user's voice intro.
 */
public class YuYinActivity extends BaseActivity {

    private ActivityYuyinBinding mBinding;
    private CustomProgressDialog customProgressDialog;
    private AudioHelper audioHelper;
    /**
     * True only from a reported pause until the next play-state change or new recording. The play
     * button reads it to resume instead of re-preparing.
     */
    private boolean isPause = false;

    /**
     * Recording stops by itself after 21 s; each tick stores the elapsed whole seconds.
     */
    private CountDownTimer mTimer = new CountDownTimer(21000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the elapsed time. With 15400 ms left, (21000 - 15400) / 1000
            // = 5, shown as 00:05, so the value lags the real time by up to a second.
            long seconds = (21000 - millisUntilFinished) / 1000;
            audioHelper.setDuration(seconds);
            mBinding.tvTime.setText(String.format("00:%02d", seconds));
        }

        @Override
        public void onFinish() {
            // Ends the recording the same way the stop button does, then shows the play and
            // re-record buttons.
            runOnUiThread(() -> {
                audioHelper.stopRecord(mTimer);
                showRecorded();
            });
        }
    };

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_yuyin);
        mBinding.head.tvCenter.setText("语音介绍");
        customProgressDialog = new CustomProgressDialog(this);
        customProgressDialog.setCancelable(false);
        audioHelper = AudioHelper.getInstance();
        audioHelper.initRecord();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // Each callback posts its view changes with runOnUiThread, so they run on the main thread
        // whichever thread the helper calls from.
        audioHelper.setAudioListener(new AudioHelper.OnAudioListener() {
            @Override
            public void onDuration(int millisecond) {
            }

            @Override
            public void onPlay() {
                runOnUiThread(() -> showPlaying(true));
            }

            @Override
            public void onStop() {
                runOnUiThread(() -> showPlaying(false));
            }

            @Override
            public void onResume() {
                runOnUiThread(() -> showPlaying(true));
            }

            @Override
            public void onPause() {
                runOnUiThread(() -> {
                    showPlaying(false);
                    // Set after showPlaying, which clears the flag, so a pause leaves it true.
                    isPause = true;
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> showPlaying(false));
            }
        });
        mBinding.tvRecord.setOnClickListener(view -> startRecord());
        mBinding.tvReRecord.setOnClickListener(view -> {
            // Stops any playback first, so the old clip is not playing while the new one records.
            audioHelper.stop();
            startRecord();
        });
        mBinding.llStop.setOnClickListener(view -> {
            // This is the same stop sequence the timer's onFinish runs.
            audioHelper.stopRecord(mTimer);
            showRecorded();
        });
        // Each tap prepares and plays on a new thread, keeping that work off the main thread. The
        // listener above brings the state changes back.
        mBinding.tvPlay.setOnClickListener(view -> new Thread(() -> {
            // After a pause playback resumes; otherwise the player is prepared afresh.
            if (!isPause) {
                audioHelper.initPlayAudio();
            }
            audioHelper.playAudio();
        }).start());
        mBinding.tvPause.setOnClickListener(view -> audioHelper.pause());
        mBinding.btnSave.setOnClickListener(view -> save());
    }

    /**
     * Clearing the flag makes the next play prepare the new clip from scratch. Every control
     * except stop is hidden while recording.
     */
    private void startRecord() {
        isPause = false;
        audioHelper.startRecord(mTimer);
        mBinding.tvRecord.setVisibility(View.GONE);
        mBinding.tvPlay.setVisibility(View.GONE);
        mBinding.tvPause.setVisibility(View.GONE);
        mBinding.tvReRecord.setVisibility(View.GONE);
        mBinding.llStop.setVisibility(View.VISIBLE);
    }

    /**
     * Record stays hidden once a clip exists; re-record is the way to replace it.
     */
    private void showRecorded() {
        mBinding.llStop.setVisibility(View.GONE);
        mBinding.tvRecord.setVisibility(View.GONE);
        mBinding.tvPlay.setVisibility(View.VISIBLE);
        mBinding.tvReRecord.setVisibility(View.VISIBLE);
    }

    private void showPlaying(boolean playing) {
        // Any play-state change ends a pause, so the flag is cleared here and set again only by
        // onPause.
        isPause = false;
        mBinding.tvPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        mBinding.tvPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing file or a clip under five seconds is rejected without a request; for example, a
     * 4-second clip only gets a toast. Otherwise the loading dialog stays up through the token,
     * the upload and the registration, and each exit path hides it.
     */
    private void save() {
        if (audioHelper.getFileName() == null) {
            ToastKit.showShort(this, "请先录制语音");
            return;
        } else if (audioHelper.getDuration() < 5) {
            ToastKit.showShort(this, "语音介绍需要五秒钟以上");
            return;
        }
        showLoadingDialog();
        // The server supplies the storage key and upload token for an "mp3" file.
        SupportModel.getInstance().getToken("mp3", new HttpAPIModel.HttpAPIListener<TokenBean>() {
            @Override
            public void onSuccessResponse(TokenBean bean) {
                if (!bean.isRet()) {
                    hideLoadingDialog();
                    ToastKit.showShort(YuYinActivity.this, bean.getErrMsg());
                    return;
                }
                customProgressDialog.show();
                // Storage settings come from AppClient.getConfig.
                UploadManager uploadManager = new UploadManager(AppClient.getConfig());
                uploadManager.put(audioHelper.getFileName(), bean.getInfo().getKey(), bean.getInfo().getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        customProgressDialog.dismiss();
                        // A failed upload ends here with a toast, and the server is not told about
                        // the file.
                        if (!info.isOK()) {
                            hideLoadingDialog();
                            ToastKit.showShort(YuYinActivity.this, "上传失败");
                            return;
                        }
                        try {
                            // The storage response's key and hash are passed on to the server. If
                            // either is missing, getString throws JSONException, which is reported
                            // as a format error.
                            uploadAudio(response.getString("key"), response.getString("hash"));
                        } catch (JSONException e) {
                            hideLoadingDialog();
                            ToastKit.showShort(YuYinActivity.this, "JSON格式识别错误");
                        }
                    }
                }, new UploadOptions(new HashMap<String, String>(), null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent runs from 0 to 1, so 0.42 shows as 42.
                        customProgressDialog.setProgress((int) (percent * 100));
                    }
                }, null));
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(YuYinActivity.this, message);
            }
        });
    }

    /**
     * Registers the uploaded file with its key, hash and recorded duration. Success closes the
     * screen; a failed result leaves it open so the user can save again.
     */
    private void uploadAudio(String key, String hash) {
        AudioModel.getInstance().uploadAudio(key, hash, audioHelper.getDuration(), new HttpAPIModel.HttpAPIListener<BaseUploadRespBean>() {
            @Override
            public void onSuccessResponse(BaseUploadRespBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    ToastKit.showShort(YuYinActivity.this, "保存成功");
                    finish();
                } else {
                    ToastKit.showShort(YuYinActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(YuYinActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown first keeps its onFinish from calling the helper after the
        // reference is cleared below.
        mTimer.cancel();
        if (audioHelper != null) {
            audioHelper.stop();
            audioHelper = null;
        }
    }
}
