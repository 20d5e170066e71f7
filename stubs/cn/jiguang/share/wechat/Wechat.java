// Stand-in for JShare's cn.jiguang.share.wechat.Wechat platform.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.AbsPlatform;

public class Wechat extends AbsPlatform {
    public static final String Name = "Wechat";

    @Override
    public String getName() {
        return Name;
    }
}
