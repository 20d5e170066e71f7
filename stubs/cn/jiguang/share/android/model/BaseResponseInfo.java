// Stand-in for JShare's cn.jiguang.share.android.model.BaseResponseInfo: the data of an authorisation (never produced here).
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
