// Stand-in for JShare's cn.jiguang.share.android.api.Platform: a share platform (its name) and the action codes listeners receive.
package cn.jiguang.share.android.api;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
