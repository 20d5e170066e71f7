/*
 * Moves each queued upload through two requests: upDynamicVideo sends the file while reporting
 * progress, and upLoadVideo then publishes the URL that the first reply returns. Callers queue
 * jobs in a static queue through startService, and onStartCommand drains that queue. The Intent
 * itself carries no data. Progress and results reach the bound CallBack on the main thread.
 * mRunning counts the jobs still in flight, and the last one to finish clears the saved thumbnail
 * and stops the service.
 */
package com.zalvitro.vivi.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Pair;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.UpLoadBean;
import com.zalvitro.vivi.model.bean.UrlBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.progressbody.ProgressRequestListener;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.SharedPreferencesUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Uploads a video in the background, so the upload screen can close at once: the file goes to
 * /upload with its title, description and thumbnail, then the returned URL is published as the
 * user's video. A bound screen follows the upload through its CallBack; the thumbnail is also kept
 * under "upload_video_thumb" for screens that open while it runs.
 */
public class UpLoadService extends Service {
    private static final String TAG = "UpLoadService";
    private static final String KEY_THUMB = "upload_video_thumb";

    /** Uploads handed over by startService, taken up in onStartCommand. */
    private static final Queue<Pair<UpLoadBean, Integer>> PENDING = new ConcurrentLinkedQueue<>();

    /**
     * Progress, results and the mRunning decrement are posted here, so the callback and stopSelf
     * run on the main thread whatever thread the HTTP layer answers on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UpLoadBinder mBinder = new UpLoadBinder();
    /**
     * Set by a screen bound through UpLoadBinder. It is null while none is bound, so every call
     * checks it first.
     */
    private CallBack mCallBack;
    /**
     * Uploads started and not yet finished, counted up in upload and down in finish.
     */
    private int mRunning;

    public class UpLoadBinder extends Binder {
        public UpLoadService getService() {
            return UpLoadService.this;
        }
    }

    /** Starts uploading bean; type tells the listeners which kind of upload it is. */
    public static void startService(UpLoadBean bean, Context context, int type) {
        PENDING.add(new Pair<>(bean, type));
        context.startService(new Intent(context, UpLoadService.class));
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Pair<UpLoadBean, Integer> job;
        // Takes every job queued so far. A job added by one startService may therefore be run by
        // an earlier command, and the later command then finds the queue empty.
        while ((job = PENDING.poll()) != null) {
            upload(job.first, job.second);
        }
        // Nothing was queued and nothing is running, for example a repeat start after its jobs
        // ended, so the service stops at once.
        if (mRunning == 0) {
            stopSelf();
        }
        // If the process is killed, nothing is redelivered, because the jobs live only in PENDING.
        return START_NOT_STICKY;
    }

    private void upload(final UpLoadBean bean, final int type) {
        mRunning++;
        // Each new upload overwrites the saved thumbnail, so the key holds the one started last.
        SharedPreferencesUtils.getInstance().saveString(KEY_THUMB, bean.getUrlImg());
        if (mCallBack != null) {
            mCallBack.onUpdateThumb(bean.getUrlImg(), type);
        }
        SupportModel.getInstance().upDynamicVideo(bean.getTitle(), bean.getDescript(), bean.getUrlImg(), bean.getUrlVideo(),
                new ProgressRequestListener() {
                    private int shown = -1;

                    @Override
                    public void onResponseProgress(long totalBytes, long alreadyReadBytes, boolean done) {
                        // A length of zero or less would make the division below throw, so no
                        // progress is reported for it.
                        if (totalBytes <= 0) {
                            return;
                        }
                        // For example, 512 of 2048 bytes gives 25. Only a change in the whole
                        // percent is posted, and because shown starts at -1 the first 0 is posted
                        // too.
                        final int progress = (int) (alreadyReadBytes * 100 / totalBytes);
                        if (progress != shown) {
                            shown = progress;
                            mHandler.post(() -> {
                                if (mCallBack != null) {
                                    mCallBack.onProgress(progress, type);
                                }
                            });
                        }
                    }
                }, new HttpAPIModel.HttpAPIListener<UrlBean>() {
                    @Override
                    public void onSuccessResponse(UrlBean result) {
                        // A reply with ret false ends the upload with its error message and is
                        // never published.
                        if (result.isRet()) {
                            publish(bean, result.getInfo(), type);
                        } else {
                            finish(type, result.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        finish(type, msg);
                    }
                });
    }

    /** The /upload reply carries only the file's URL, so no hash goes with it. */
    private void publish(UpLoadBean bean, String url, final int type) {
        SupportModel.getInstance().upLoadVideo(url, "", bean.getDescript(), bean.getUrlImg(),
                new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean result) {
                        finish(type, result.isRet() ? null : result.getErrMsg());
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        finish(type, msg);
                    }
                });
    }

    /** Ends one upload: error null means it was published. */
    private void finish(int type, String error) {
        mHandler.post(() -> {
            LogHelper.e(TAG, error == null ? "upload done" : "upload failed: " + error);
            // This is checked before the decrement, so only the last running upload clears the
            // saved thumbnail.
            if (mRunning == 1) {
                SharedPreferencesUtils.getInstance().saveString(KEY_THUMB, "");
            }
            if (mCallBack != null) {
                if (error == null) {
                    mCallBack.onSuccess(type);
                } else {
                    mCallBack.onFailed(error, type);
                }
            }
            // The service stops only once every started upload has finished, so one upload ending
            // does not cut another short.
            if (--mRunning == 0) {
                stopSelf();
            }
        });
    }
}
