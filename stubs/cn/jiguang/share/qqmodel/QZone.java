// Stand-in for JShare's cn.jiguang.share.qqmodel.QZone platform.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.AbsPlatform;

public class QZone extends AbsPlatform {
    public static final String Name = "QZone";

    @Override
    public String getName() {
        return Name;
    }
}
