// Stand-in for JShare's cn.jiguang.share.wechat.WeChatHandleActivity: the base of the app's WeChat entry activity; no WeChat replies reach it here.
package cn.jiguang.share.wechat;

import android.app.Activity;

public class WeChatHandleActivity extends Activity {
}
