// Stand-in for JShare's cn.jiguang.share.wechat.WechatMoments platform.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.AbsPlatform;

public class WechatMoments extends AbsPlatform {
    public static final String Name = "WechatMoments";

    @Override
    public String getName() {
        return Name;
    }
}
