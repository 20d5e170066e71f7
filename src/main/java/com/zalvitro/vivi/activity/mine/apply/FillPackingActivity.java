/*
 * Collects a skill summary of up to 250 characters and a recorded voice introduction, then either
 * updates an existing skill or moves on to the approval-submission screen. entryType picks the
 * path when the next button is pressed: 1 runs modify, and any other value runs next. Both upload
 * paths chain the same steps: fetch an upload token and key from SupportModel, put the recorded
 * file to Qiniu through UploadManager, register the returned key and hash with
 * AudioModel.uploadAudio, then use the string it returns as the audio reference. Recording,
 * playback and the recording timer all work through the shared AudioHelper instance. Its listener
 * callbacks are posted to the UI thread, where they swap the play, pause, stop and re-record
 * controls.
 */
package com.zalvitro.vivi.activity.mine.apply;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityFillPackingBinding;
import com.zalvitro.vivi.dialog.CustomProgressDialog;
import com.zalvitro.vivi.model.AudioModel;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.base.BaseUploadRespBean;
import com.zalvitro.vivi.model.bean.qny.TokenBean;
import com.zalvitro.vivi.util.AudioHelper;
import com.zalvitro.vivi.util.ToastKit;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FillPackingActivity extends BaseActivity {

    private ActivityFillPackingBinding mBinding;
    private CustomProgressDialog customProgressDialog;

    /**
     * Left package-private so FillPackingActivity$$ARouter$$Autowired can assign it from the "id"
     * extra; it is passed unchanged as the skill id to modifySkill and goSubmitApproval.
     */
    int id;
    int entryType;//1为修改介绍，其他为提交申请
    /**
     * Filled from the "base64" extra and only forwarded to goSubmitApproval; modify does not use
     * it.
     */
    String base64;

    private String url;
    private boolean isRecord = false;
    private boolean isPlay = false;
    /**
     * Read by the play button: while true, initPlayAudio is skipped and playAudio is called
     * directly. The onPause callback sets it, and every other playback callback clears it.
     */
    boolean isPause = false;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fill_packing);

        // Marks step two of the step indicator as the current one and greys step three.
        mBinding.step.ivNo2.setBackgroundResource(R.drawable.bg_solid_circle_purple);
        mBinding.step.ivNo2.setTextColor(Color.WHITE);
        mBinding.step.textNo2.setTextColor(0xFF8835F3);
        mBinding.step.ivNo3.setBackgroundResource(R.drawable.bg_solid_circle_grey);

        mBinding.edtSummary.setMaxEms(250);
        // LengthFilter is what caps typed or pasted text at 250 characters; setMaxEms only limits
        // the field's width.
        mBinding.edtSummary.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250) });

        customProgressDialog = new CustomProgressDialog(this);
        // Not cancelable, so the back key cannot dismiss the progress dialog while an upload is
        // running.
        customProgressDialog.setCancelable(false);

        initAudio();
    }

    @Override
    protected void initData() {
        url = "";
    }

    @Override
    protected void initEvent() {
        mBinding.btnNext.setOnClickListener(view -> {

            if (entryType==1){
                modify();
            }else {
                next();
            }
        });
        mBinding.step.head.llLeft.setOnClickListener(v -> finish());
    }

    //修改介绍
    private void modify(){
        // Without a recording file, only the summary is sent (a null text becomes an empty
        // string), and the remaining arguments are empty strings and -1. With a recording, the
        // token, upload and registration steps run first, and the registered audio reference is
        // passed to modifySkill instead of an empty string.
        if (audioHelper.getFileName()==null || audioHelper.getFileName().equals("")){

            PaidanModel.getInstance().modifySkill(id, mBinding.edtSummary.getText()==null?"":mBinding.edtSummary.getText().toString()
                    , "", "", -1, -1, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    // Only a ret true response closes the screen; ret false leaves it open with no
                    // message.
                    if (bean.isRet()){
                        ToastKit.showShort(FillPackingActivity.this,"修改成功");
                        finish();
                    }
                }

                @Override
                public void onFailResponse(String message, int code) {
                    ToastKit.showShort(FillPackingActivity.this,message);
                }
            });

        }else {
            //获取token
            showLoadingDialog();
            // The token request is made with "mp3", and its reply supplies both the upload token
            // and the storage key used by the put below.
            SupportModel.getInstance().getToken("mp3", new HttpAPIModel.HttpAPIListener<TokenBean>() {
                @Override
                public void onSuccessResponse(TokenBean bean) {
                    //获取token成功 开始上传
                    String token = bean.getInfo().getToken();
                    String key = bean.getInfo().getKey();

                    UploadManager uploadManager = new UploadManager(AppClient.getConfig());
                    // Uploads the local file at the path AudioHelper reports under the
                    // server-supplied key; the completion handler receives the stored key and hash
                    // in its JSON response.
                    uploadManager.put(audioHelper.getFileName(),key,token,new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if(info.isOK()){//上传成功
                                try {
                                    // getString throws JSONException when a field is absent, which
                                    // lands in the catch below and ends the flow with a toast.
                                    String uKey = response.getString("key");
                                    String uHash = response.getString("hash");
                                    // Registers the uploaded object with the app server together
                                    // with the recorded length; the info string it returns is what
                                    // modifySkill receives as the audio reference.
                                    AudioModel.getInstance().uploadAudio(uKey, uHash, audioHelper.getDuration(),
                                            new HttpAPIModel.HttpAPIListener<BaseUploadRespBean>() {
                                                @Override
                                                public void onSuccessResponse(BaseUploadRespBean bean) {

                                                    // The progress dialog is closed as soon as the audio
                                                    // is registered, while the loading dialog stays up
                                                    // until modifySkill answers.
                                                    customProgressDialog.dismiss();

                                                    // The summary is read again at this point, so text
                                                    // edited during the upload is what gets sent.
                                                    PaidanModel.getInstance().modifySkill(id, mBinding.edtSummary.getText()==null?"":mBinding.edtSummary.getText().toString()
                                                            , bean.getInfo(), "", -1, -1, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                                                                @Override
                                                                public void onSuccessResponse(BaseResponseBean bean) {
                                                                    hideLoadingDialog();
                                                                    if (bean.isRet()){
                                                                        ToastKit.showShort(FillPackingActivity.this,"修改成功");
                                                                        finish();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailResponse(String message, int code) {
                                                                    hideLoadingDialog();
                                                                    ToastKit.showShort(FillPackingActivity.this,message);
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void onFailResponse(String message, int code) {
                                                    hideLoadingDialog();
                                                    ToastKit.showShort(FillPackingActivity.this,message);
                                                }
                                            });

                                } catch (JSONException e) {
                                    hideLoadingDialog();
                                    ToastKit.showShort(FillPackingActivity.this,"JSON格式识别错误");
                                    e.printStackTrace();
                                }

                            } else {//上传失败
                                hideLoadingDialog();
                                customProgressDialog.dismiss();
                                ToastKit.showShort(FillPackingActivity.this,"上传失败");

                            }
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            // Formats percent*100 to one decimal using US symbols so the dot
                            // separator always parses with Double.parseDouble; with a comma
                            // separator, parseDouble would throw. Example: 0.4567 becomes "45.7",
                            // and the int cast gives 45.
                            DecimalFormat df = new DecimalFormat("#####0.0", DecimalFormatSymbols.getInstance(Locale.US));
                            String format = df.format(percent * 100);
                            customProgressDialog.setProgress((int) Double.parseDouble(format));
                        }
                    }, null));

                }

                @Override
                public void onFailResponse(String message, int code) {
                    // A token failure ends the flow before any upload starts, showing the server
                    // message.
                    hideLoadingDialog();
                    ToastKit.showShort(FillPackingActivity.this,message);
                }
            });
        }
    }

    private void next() {
        // Checks run in order and stop at the first failure: empty summary, no recording file,
        // then a recording shorter than five seconds. When the duration comes from mTimer's ticks
        // it holds whole elapsed seconds, so a recording stopped at 4.9 s counts as 4 and is
        // rejected.
        if (mBinding.edtSummary.getText().toString() == null
                || mBinding.edtSummary.getText().toString().equals("")) {
            ToastKit.showShort(this, "技能简介不能为空");
            return;

        }else if (audioHelper.getFileName() == null
                || audioHelper.getFileName().equals("")){
            ToastKit.showShort(this, "语音介绍不能为空");
            return;
        }else if (audioHelper.getDuration()<5){
            ToastKit.showShort(this, "语音介绍需要五秒钟以上");
            return;
        }


        //获取token
        showLoadingDialog();
        // Same token, upload and register chain as modify, but it ends by opening the approval
        // screen instead of calling modifySkill.
        SupportModel.getInstance().getToken("mp3", new HttpAPIModel.HttpAPIListener<TokenBean>() {
            @Override
            public void onSuccessResponse(TokenBean bean) {
                //获取token成功 开始上传
                String token = bean.getInfo().getToken();
                String key = bean.getInfo().getKey();

                UploadManager uploadManager = new UploadManager(AppClient.getConfig());
                uploadManager.put(audioHelper.getFileName(),key,token,new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if(info.isOK()){//上传成功
                    try {
                        String uKey = response.getString("key");
                        String uHash = response.getString("hash");

                        AudioModel.getInstance().uploadAudio(uKey, uHash, audioHelper.getDuration(),
                                new HttpAPIModel.HttpAPIListener<BaseUploadRespBean>() {
                                    @Override
                                    public void onSuccessResponse(BaseUploadRespBean bean) {
                                        // The upload is finished here, so both dialogs are closed
                                        // before the summary, the audio reference and the
                                        // whole-second duration are handed to the approval screen.
                                        hideLoadingDialog();
                                        customProgressDialog.dismiss();

                                        //id,base64,summary,audio,duration
                                        ArouteHelper.goSubmitApproval(id,base64,mBinding.edtSummary.getText().toString(),bean.getInfo(),(int)audioHelper.getDuration()).navigation();
                                        // Finishing removes this screen, so going back from the
                                        // approval screen does not return to it.
                                        finish();
                                    }

                                    @Override
                                    public void onFailResponse(String message, int code) {
                                        hideLoadingDialog();
                                        ToastKit.showShort(FillPackingActivity.this,message);
                                    }
                                });

                    } catch (JSONException e) {
                        hideLoadingDialog();
                        ToastKit.showShort(FillPackingActivity.this,"JSON格式识别错误");
                        e.printStackTrace();
                    }

                } else {//上传失败
                    hideLoadingDialog();
                    customProgressDialog.dismiss();
                    ToastKit.showShort(FillPackingActivity.this,"上传失败");
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                // Same conversion as in modify: 0.999 gives "99.9" and then 99, so
                                // the bar shows 100 only when percent reaches 1.0.
                                DecimalFormat df = new DecimalFormat("#####0.0", DecimalFormatSymbols.getInstance(Locale.US));
                                String format = df.format(percent * 100);
                                customProgressDialog.setProgress((int) Double.parseDouble(format));
                            }
                        }, null));

            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(FillPackingActivity.this,message);
            }
        });
    }


    /**
     * Measures the recording length over a 21000 ms window with 1000 ms ticks, and each tick
     * stores the whole elapsed seconds in audioHelper. Example: millisUntilFinished 14000 gives
     * 7000 ms elapsed and a duration of 7. When the window runs out, onFinish stops the recording
     * and shows the same controls as pressing llStop.
     */
    private CountDownTimer mTimer = new CountDownTimer(21000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            final long elapsedMillis = 21000-millisUntilFinished;
            audioHelper.setDuration(elapsedMillis/1000);
        }

        @Override
        public void onFinish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isRecord = false;
                    audioHelper.stopRecord(mTimer);
                    mBinding.tvPlay.setVisibility(View.VISIBLE);
                    mBinding.tvReRecord.setVisibility(View.VISIBLE);
                    mBinding.llStop.setVisibility(View.GONE);
                    mBinding.tvRecord.setVisibility(View.GONE);
                }
            });
        }
    };

    AudioHelper audioHelper;
    private void initAudio() {
        // Gets the shared AudioHelper and prepares recording before the listener and the control
        // buttons below are wired to it.
        audioHelper = AudioHelper.getInstance();
        audioHelper.initRecord();
        audioHelper.setAudioListener(new AudioHelper.OnAudioListener() {
            @Override
            public void onDuration(int millisecond) {

            }

            @Override
            public void onPlay() {
                // Callbacks may arrive from the background thread started by tvPlay, so flag and
                // view updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvPlay.setVisibility(View.GONE);
                        mBinding.tvPause.setVisibility(View.VISIBLE);
                        isPlay = true;
                        isPause = false;
                    }
                });
            }

            @Override
            public void onStop() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPause = false;
                        isPlay = false;
                        mBinding.tvPlay.setVisibility(View.VISIBLE);
                        mBinding.tvPause.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResume() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPause = false;
                        isPlay = true;
                        mBinding.tvPlay.setVisibility(View.GONE);
                        mBinding.tvPause.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onPause() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPause = true;
                        isPlay = false;
                        mBinding.tvPlay.setVisibility(View.VISIBLE);
                        mBinding.tvPause.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPause = false;
                        isPlay = false;
                        mBinding.tvPlay.setVisibility(View.VISIBLE);
                        mBinding.tvPause.setVisibility(View.GONE);
                    }
                });
            }
        });

        //开始录制
        mBinding.tvRecord.setOnClickListener(view -> {
            // While recording, only the stop control is visible, so play and re-record cannot be
            // pressed on an unfinished recording.
            isRecord = true;
            audioHelper.startRecord(mTimer);
            mBinding.tvPlay.setVisibility(View.GONE);
            mBinding.tvReRecord.setVisibility(View.GONE);
            mBinding.llStop.setVisibility(View.VISIBLE);
            mBinding.tvRecord.setVisibility(View.GONE);
        });

        //结束录制
        mBinding.llStop.setOnClickListener(view -> {
            isRecord = false;
            mBinding.tvPlay.setVisibility(View.VISIBLE);
            mBinding.tvReRecord.setVisibility(View.VISIBLE);
            mBinding.llStop.setVisibility(View.GONE);
            mBinding.tvRecord.setVisibility(View.GONE);
            // Leaves the same controls visible as mTimer.onFinish, so a recording stopped by hand
            // and one stopped by the 21-second limit end in the same state.
            audioHelper.stopRecord(mTimer);
        });

        //播放录音
        mBinding.tvPlay.setOnClickListener(view -> {
            // Playback runs on a new background thread. After a pause it calls playAudio directly;
            // otherwise it first calls initPlayAudio to prepare playback again.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    if (!isPause) {
                        audioHelper.initPlayAudio();
                    }

                    audioHelper.playAudio();
                }
            }).start();

        });

        //暂停播放
        mBinding.tvPause.setOnClickListener(view ->{
                audioHelper.pause();
        });

        //重新录制
        mBinding.tvReRecord.setOnClickListener(view -> {
            // Calls stop before starting a new recording, and also hides the pause control, since
            // playback may have been running. The new recording's duration is then rewritten by
            // mTimer's ticks.
            isRecord = true;
            audioHelper.stop();
            audioHelper.startRecord(mTimer);
            mBinding.tvPlay.setVisibility(View.GONE);
            mBinding.tvReRecord.setVisibility(View.GONE);
            mBinding.llStop.setVisibility(View.VISIBLE);
            mBinding.tvRecord.setVisibility(View.GONE);
            mBinding.tvPause.setVisibility(View.GONE);
        });

        // initEvent also sets a back listener on this view that calls finish, so whichever is set
        // last behaves the same.
        mBinding.step.head.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });

    }

    /**
     * Cancels the timer first so no later tick or onFinish reaches audioHelper after it is set to
     * null, then stops the helper and drops this activity's reference to it.
     */
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        if (audioHelper != null){
            audioHelper.stop();
            audioHelper = null;
        }
    }
}
