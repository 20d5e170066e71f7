/*
 * Shares a link through JShare to WeChat, WeChat Moments, QQ or QZone. It first checks that the
 * matching app is installed, and if not, it shows a toast and stops. authorize makes sure the
 * platform is authorized before sharing and maps WeChat Moments to WeChat for that step. It then
 * calls shareUrl either at once or from the auth callback. isInstallApp scans the installed
 * package list.
 */
package com.zalvitro.vivi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.TaskModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import java.util.List;

public class ShareUtil {
    public final static String PACKAGE_WECHAT = "com.tencent.mm";
    public final static String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";
    public final static String PACKAGE_QZONE = "com.qzone";

    /**
     * QZone passes its check when either the QZone or the QQ package is present. Platform names
     * other than these four skip every check. The share uses type 3, the app name as title, the
     * given content and url, and the icon_slogan bitmap as image; listener receives the SDK
     * result.
     */
    public static void shareUrl(final Context context, String name, final String content, final String url, final PlatActionListener listener) {
        //判断是否安装了微信
        if ((name.equals(Wechat.Name) || name.equals(WechatMoments.Name)) && !ShareUtil.isInstallApp(context, PACKAGE_WECHAT)) {
            ToastKit.showShort(AppClient.getInstance(), "请安装微信");
            return;
        }
        //判断是否安装了QQ或QQ空间
        if (name.equals(QQ.Name) && !ShareUtil.isInstallApp(context, PACKAGE_MOBILE_QQ)) {
            ToastKit.showShort(AppClient.getInstance(), "请安装QQ");
            return;
        }

        if (name.equals(QZone.Name) && !ShareUtil.isInstallApp(context, PACKAGE_QZONE) && !ShareUtil.isInstallApp(context, PACKAGE_MOBILE_QQ)) {
            ToastKit.showShort(AppClient.getInstance(), "请安装QQ或者QQ空间");
            return;
        }

        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_slogan)).getBitmap();


        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(context.getString(R.string.app_name));
        shareParams.setText(content);
        shareParams.setUrl(url);
        shareParams.setImageData(bitmap);
        //分享
        JShareInterface.share(name, shareParams, listener);
    }

    /**
     * The title argument is passed to shareUrl as its content text. An unsupported platform only
     * gets a toast, and an already-authorized platform shares at once. Otherwise authorization is
     * requested, and the share runs only from onComplete with action 1. Errors and cancels show
     * toasts only for action 1, and every other action is ignored.
     */
    public static void authorize(final Context context, final String name, final String title, final String url, final PlatActionListener listener) {
        String authorizePlatform = name;
        // Moments is authorized as Wechat, while the share itself still targets the original name.
        if (name.equals(WechatMoments.Name)) {
            authorizePlatform = Wechat.Name;
        }
        //判断是否支持第三方授权
        if (!JShareInterface.isSupportAuthorize(authorizePlatform)) {
            ToastKit.showShort(context, "第三方不支持分享");
        } else if (JShareInterface.isAuthorize(authorizePlatform)) {
            //判断是否已经授权，已经授权的则直接分享
            shareUrl(context, name, title, url, listener);
        } else {
            //调用授权
            JShareInterface.authorize(authorizePlatform, new AuthListener() {
                @Override
                public void onComplete(Platform platform, int action, BaseResponseInfo baseResponseInfo) {
                    if (action == 1) {
                        shareUrl(context, name, title, url, listener);
                    }
                }

                @Override
                public void onError(Platform platform, int action, int errorCode, Throwable error) {
                    if (action == 1) {
                        ToastKit.showShort(context, "授权失败");
                    }
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    Logger.dd("BaseCircleFragment", "onCancel:" + platform + ",action:" + action);
                    if (action == 1) {
                        ToastKit.showShort(context, "取消授权");
                    }
                }
            });
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isInstallApp(Context context, String packageName) {
        // Each package name is compared in turn, and the method returns true at the first match. A
        // null list or no match gives false.
        PackageManager manager = context.getPackageManager();
        //获取手机安装的应用
        List<PackageInfo> infoList = manager.getInstalledPackages(0);
        if (infoList != null) {
            //遍历应用，如果找到则返回true
            for (int i = 0; i < infoList.size(); i++) {
                if (packageName.equals(infoList.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the after-share request through TaskModel. Both response callbacks are empty, so
     * callers get no outcome.
     */
    public static void afterShare(){
        TaskModel.getInstance().afterShare(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseBean) {

            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }
}
