/*
 * Central gateway for HTTP calls. Each do* method enqueues a request through ApiUtil, logs the URL
 * and the outcome, and hands a successful body to parse. parse checks the JSON "code" for session
 * errors before Jackson maps the body to the caller's class. Every listener callback is posted to
 * the main looper through handler, so callers can update views directly. Codes 40400, 40401 and
 * 40403 lead to reLogin, which tears down the logged-in session. Code 40404 is produced locally
 * for parse failures.
 */
package com.zalvitro.vivi.base;

import android.os.Handler;
import android.os.Looper;

import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.api.ResponseListener;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.progressbody.ProgressRequestListener;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.JacksonObjectMapper;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.zaw.ZAWUtil;

import io.rong.imkit.RongIM;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpAPIModel {

    private static HttpAPIModel httpAPIModel;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread ApiUtil
     * delivers responses on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static HttpAPIModel getInstance() {
        if (httpAPIModel == null) {
            httpAPIModel = new HttpAPIModel();
        }
        return httpAPIModel;
    }

    /**
     * Callback pair used by all four request methods. The model always invokes both methods
     * through the main-thread handler.
     */
    public interface HttpAPIListener<T> {
        public void onSuccessResponse(T response);

        public void onFailResponse(String errordes, int errorcode);
    }

    private void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Sends the POST described by postBuilder. A success body goes through parse. A failure
     * reported by ApiUtil is passed to the listener unchanged, after a check for 40400.
     */
    public <T> void doPost(final PostBuilder postBuilder, final Class<T> clazz, final HttpAPIListener<T> httpAPIListener) {
        LogHelper.e("ATU", "post提交地址" + postBuilder.getUrl());
        ApiUtil.enqueuePost(postBuilder, new ResponseListener() {
            @Override
            public void onSuccessResponse(String response) {
                LogHelper.e("ATU HttpAPIModel doPost", "post提交地址" + postBuilder.getUrl() + "\n  │成功返回的值" + response);
                parse(response, clazz, httpAPIListener);
            }

            @Override
            public void onFailResponse(String errordes, int errorcode) {

                LogHelper.e("ATU HttpAPIModel doPost", "post提交地址" + postBuilder.getUrl() + "\n失败返回" + errordes + " 状态码" + errorcode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A 40400 failure code ends the session and still notifies the listener
                        // afterwards. A 40400 found inside a success body is handled differently:
                        // parse returns without notifying the listener.
                        if (errorcode == 40400) {
                            reLogin(errordes);
                        }
                        httpAPIListener.onFailResponse(errordes, errorcode);
                    }
                });
            }
        });
    }

    /**
     * Same flow and error handling as doPost, except the request is sent with
     * ApiUtil.enqueuePostVideoFrom. That call receives the multipart builder and the
     * ProgressRequestListener together with the response listener.
     */
    public <T> void doPostVideo(final PostBuilder postBuilder, final Class<T> clazz, MultipartBody.Builder builder, ProgressRequestListener listener, final HttpAPIListener<T> httpAPIListener) {
        LogHelper.e("ATU", "post提交地址" + postBuilder.getUrl());
        ApiUtil.enqueuePostVideoFrom(postBuilder, builder, new ResponseListener() {
            @Override
            public void onSuccessResponse(String response) {
                LogHelper.e("ATU HttpAPIModel doPost", "post提交地址" + postBuilder.getUrl() + "\n  │成功返回的值" + response);
                parse(response, clazz, httpAPIListener);
            }

            @Override
            public void onFailResponse(String errordes, int errorcode) {

                LogHelper.e("ATU HttpAPIModel doPost", "post提交地址" + postBuilder.getUrl() + "\n失败返回" + errordes + " 状态码" + errorcode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorcode == 40400) {
                            reLogin(errordes);
                        }
                        httpAPIListener.onFailResponse(errordes, errorcode);
                    }
                });
            }
        }, listener);
    }



    /**
     * Same flow as doGet: the request goes through ApiUtil.enqueueGet and the body through parse,
     * so the same session codes and main-thread delivery apply.
     */
    public <T> void doGetWXAccessToken(final GetBuilder getBuilder, final Class<T> clazz, final HttpAPIListener<T> httpAPIListener) {
        LogHelper.e("ATU", "get提交地址" + getBuilder.build());
        ApiUtil.enqueueGet(getBuilder, new ResponseListener() {
            @Override
            public void onSuccessResponse(String response) {
                LogHelper.e("ATU HttpAPIModel doGet", "get提交地址" + getBuilder.build() + "\n  │成功返回的值" + response);
                parse(response, clazz, httpAPIListener);
            }

            @Override
            public void onFailResponse(String errordes, int errorcode) {

                LogHelper.e("ATU HttpAPIModel doGet", "get提交地址" + getBuilder.build() + "\n  │失败返回的值" + errordes + " 状态码" + errorcode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorcode == 40400) {
                            reLogin(errordes);
                        }
                        httpAPIListener.onFailResponse(errordes, errorcode);
                    }
                });
            }
        });
    }

    /**
     * getBuilder.build() is called again for each log line: once before enqueueing and once in
     * whichever callback fires.
     */
    public <T> void doGet(final GetBuilder getBuilder, final Class<T> clazz, final HttpAPIListener<T> httpAPIListener) {
        LogHelper.e("ATU", "get提交地址" + getBuilder.build());
        ApiUtil.enqueueGet(getBuilder, new ResponseListener() {
            @Override
            public void onSuccessResponse(String response) {
                LogHelper.e("ATU HttpAPIModel doGet", "get提交地址" + getBuilder.build() + "\n  │成功返回的值" + response);
                parse(response, clazz, httpAPIListener);
            }

            @Override
            public void onFailResponse(String errordes, int errorcode) {
                LogHelper.e("ATU HttpAPIModel doGet", "get提交地址" + getBuilder.build() + "\n失败返回的值" + errordes + " 状态码" + errorcode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorcode == 40400) {
                            reLogin(errordes);
                        }
                        httpAPIListener.onFailResponse(errordes, errorcode);
                    }
                });
            }
        });
    }

    /**
     * Reads only the top-level "code". For example, {"code":40402} reports "signature error" with
     * code 40402 to the listener. A body with any unlisted code, or with no code, falls through to
     * parseObject. A body that is not a JSON object reports code 40404.
     */
    private <T> void parse(String json, final Class<T> clazz, final HttpAPIListener<T> httpAPIListener) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("code")) {
                final int code = jsonObject.getInt("code");
                if (code == 40400) {
                    LogHelper.e("ATU", "您的登录状态已过期，请重新登录");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reLogin("您的账号已被登录，请检查账户安全");
                        }
                    });
                    // Returning here means the listener gets neither success nor failure for this
                    // request; only reLogin runs. The same holds for 40401 and 40403 below.
                    return;
                } else if (code == 40401) {
                    LogHelper.e("ATU", "您的账号已被冻结，请检查账户安全");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reLogin("您的账号已被冻结");
                        }
                    });
                    return;
                } else if (code == 40403) {
                    LogHelper.e("ATU", "您的账号已被登录，请检查账户安全");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reLogin("您的账号已被登录，请检查账户安全");
                        }
                    });
                    return;
                } else if (code == 40402) {

                    LogHelper.e("ATU", "签名错误");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            httpAPIListener.onFailResponse("签名错误", code);
                        }
                    });
                    return;
                }
            }

            // Still runs on the thread that delivered the response. Only the listener calls are
            // moved to the main thread.
            parseObject(json, clazz, httpAPIListener);

        } catch (JSONException e) {
            e.printStackTrace();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    httpAPIListener.onFailResponse("JSON解析错误", 40404);
                }
            });

        }

    }

    /**
     * Maps the whole body onto clazz, not a nested field. A null result and a mapping exception
     * both report code 40404, with different messages.
     */
    private <T> void parseObject(final String json, final Class<T> clazz, final HttpAPIListener<T> httpAPIListener) {
        try {
            final T object = JacksonObjectMapper.getInstance().readValue(json, clazz);

            if (object != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        httpAPIListener.onSuccessResponse(object);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        httpAPIListener.onFailResponse("返回的对象为空", 40404);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    httpAPIListener.onFailResponse("数据解析错误", 40404);
                }
            });
        }
    }

    /**
     * Does nothing unless AppClient reports a logged-in user. All callers run it on the main
     * thread and setLogin(false) comes last, so several expired requests arriving together tear
     * the session down only once.
     */
    private static void reLogin(String errordes) {
        if (AppClient.getInstance().isLogin()) {
            //退出融云
            RongIM.getInstance().disconnect();
            //记录融云离线
            UserModel.getInstance().logAction(TrackingDict.RONGIM_LOGOUT, "");
            //清除本地登录存储
            UserInfoHelper.clearLoginUserInfo(AppClient.getInstance());

            //清除本地会员权益缓存
            SaveDataUtil.clearMyMemberRights(AppClient.getInstance());

            //通知离开房间
            EventBus.getDefault().post(new BaseEventBusEvent<>("LEAVE_ROOM", null));
            // The RTM logout runs after the LEAVE_ROOM event is posted, so room screens receive
            // the leave notice before the RTM session ends.
            AppClient.getInstance().getWorkerThread().logoutRtm();
            //记录声网离线
            UserModel.getInstance().logAction(TrackingDict.AGORA_LOGOUT, "");
            // Open activities, and MainActivity through ActivityUtil, are finished before routing
            // to the entry page, which leaves no logged-in screen behind it.
            AppClient.getInstance().closeAllActivity();
            ActivityUtil.getInstance().finishActivity(MainActivity.class);

            ZAWUtil.getInstance().logout();//注销

            //根据是否显示游客模式打开对应页面
            if (AppClient.getInstance().isShowGuest()) {
                ArouteHelper.main().navigation();
            } else {
                ArouteHelper.codeVerify().navigation();
            }

            AppClient.getInstance().setLogin(false);


        }
    }
}
