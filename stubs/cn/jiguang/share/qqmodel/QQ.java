// Stand-in for JShare's cn.jiguang.share.qqmodel.QQ platform.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.AbsPlatform;

public class QQ extends AbsPlatform {
    public static final String Name = "QQ";

    @Override
    public String getName() {
        return Name;
    }
}
