/*
 * Builds and starts HTTP requests to a fixed set of endpoints on one host: SDK init, update check,
 * SMS code, registration, login, pay info, payment, logout, password reset and role reporting.
 * Each start method creates one shared DeviceInfo on first need and fills a HashMap with common
 * fields. These are appid, ver and device, and in most methods also udid, sdkversion, pkversion
 * and requestid. It then adds its own arguments, hands the URL, listener, map and appkey to
 * WebApi.startThreadRequest, and returns the task it yields. Session values come from the static
 * AppConfig.Sessid and AppConfig.Token, read at the moment each request is built.
 */
package com.zalrelia.sdk;

import android.content.Context;

import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.utils.DeviceInfo;

import java.util.HashMap;

/**
 * Keeps no per-request state; the only instance field is the cached device info, so every call
 * reuses the same device values.
 */
public class WZSDK {
	/**
	 * Shared instance created on the first get() call; nothing in this class clears it.
	 */
	private static WZSDK instance;
	/**
	 * Sent as the device field in every request, as the text "1".
	 */
	private static int DEVICE = 1;
	/**
	 * Built from the Context of whichever start method runs first; once set, Context arguments
	 * passed to later calls are ignored.
	 */
	DeviceInfo deviceInfo;

	/**
	 * Private so that instances come only from get().
	 */
	private WZSDK() {
	}

	/**
	 * 单例
	 */
	public static WZSDK get() {
		// The first call creates the instance; later calls return that same object.
		if (instance == null) {
			instance = new WZSDK();
		}
		return instance;
	}

	/**
	 * 初始化接口
	 */
	public ApiAsyncTask startInit(Context context, int appid, String appkey, String ver, ApiRequestListener listener) {
		// Device info must exist before the map is filled, because the puts below read udid,
		// screen, model and other values from it.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		String url = "https://api.gamesdk.example/Api/Common/SdkInit";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		// Each value is concatenated with "" so the map holds strings: an appid of 42 becomes
		// "42", and a null String argument becomes the text "null" rather than a missing entry.
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("imei", deviceInfo.getImei() + "");
		paramMap.put("screen", deviceInfo.getDeviceScreen() + "");
		paramMap.put("serial", deviceInfo.getSerialId() + "");
		paramMap.put("mobile", deviceInfo.getNativePhoneNumber() + "");
		paramMap.put("systeminfo", deviceInfo.getSystemInfo() + "");
		// Milliseconds since the epoch, so two requests built in the same millisecond carry the
		// same requestid.
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sysversion", deviceInfo.getSystemVer() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("model", deviceInfo.getModel() + "");
		paramMap.put("imsi", deviceInfo.getImsi() + "");
		paramMap.put("mac", deviceInfo.getMac() + "");
		// idfa, idfv and ua are always sent empty, and iscrack is always "1", whatever the device
		// reports.
		paramMap.put("idfa", "");
		paramMap.put("idfv", "");
		paramMap.put("iscrack", "1");
		paramMap.put("ua", "");
		// WebApi receives the map and appkey as built here; this method returns its task without
		// inspecting it.
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	/**
	 * 检查更新
	 */
	public ApiAsyncTask startUpdateApp(Context context, int appid, String appkey, String ver, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// The update check sends no udid or device-detail fields, only app identity, versions, the
		// request id and the session values.
		String url = "https://api.gamesdk.example/Api/Common/SdkUpdate";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		// Session values are read from AppConfig at call time; if Sessid is still null, the
		// concatenation sends the text "null".
		paramMap.put("sessid", AppConfig.Sessid + "");
		// Token is put without the "" concatenation, so unlike the other methods a null Token
		// stays null in this map.
		paramMap.put("token", AppConfig.Token);
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	/**
	 * 请求短信
	 */
	public ApiAsyncTask startRequestSMS(Context context, int appid, String appkey, String ver, String mobile, String type,
			ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// The mobile and type values are sent exactly as the caller passed them; nothing here
		// checks their format.
		String url = "https://api.gamesdk.example/Api/Common/RequestSMS";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		paramMap.put("mobile", mobile + "");
		paramMap.put("type", type + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	/**
	 * 注册
	 */
	public ApiAsyncTask startRegister(Context context, int appid, String appkey, String ver, String uname, String password, String verifycode,
			String visitor, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		String url = "https://api.gamesdk.example/Api/Common/Register";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		paramMap.put("uname", uname + "");
		// The password goes into the map as given, with no hashing or encoding applied in this
		// method.
		paramMap.put("password", password + "");
		paramMap.put("verifycode", verifycode + "");
		paramMap.put("visitor", visitor + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	/**
	 * 登录
	 */
	public ApiAsyncTask startLogon(Context context, int appid, String appkey, String ver, String uname, String password, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// Login carries the same common and session fields as registration, but adds only uname
		// and password of its own.
		String url = "https://api.gamesdk.example/Api/Common/Login";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		paramMap.put("uname", uname + "");
		paramMap.put("password", password + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	public ApiAsyncTask startGetPay(Context context, int appid, String appkey, String ver, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// Takes no fields beyond the common and session ones, so the request varies only with app,
		// device and session state.
		String url = "https://api.gamesdk.example/Api/Member/GetPay";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	/**
	 * 充值
	 */
	public ApiAsyncTask startCenterToPay(Context context, int appid, String appkey, String ver, String uid, String amount, String paytarget, String paychar,
			String pwd, String billno, String extrainfo, String subject, String serverid, String istest, String rolename, String rolelevel, String roleid,
			ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// Every payment field, including amount and istest, is a caller-chosen string sent without
		// validation or conversion here. The order of the puts has no effect, since HashMap keeps
		// no order.
		String url = "https://api.gamesdk.example/Api/Member/CenterToPay";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		paramMap.put("uid", uid + "");
		paramMap.put("amount", amount + "");
		paramMap.put("paytarget", paytarget + "");
		paramMap.put("paychar", paychar + "");
		paramMap.put("pwd", pwd + "");
		paramMap.put("billno", billno + "");
		paramMap.put("extrainfo", extrainfo + "");
		paramMap.put("subject", subject + "");
		paramMap.put("serverid", serverid + "");
		paramMap.put("istest", istest + "");
		paramMap.put("rolename", rolename + "");
		paramMap.put("rolelevel", rolelevel + "");
		paramMap.put("roleid", roleid + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	/**
	 * 退出登陆
	 */
	public ApiAsyncTask startLoginout(Context context, int appid, String appkey, String ver, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// Logout sends the current session values, but this method does not clear AppConfig.Sessid
		// or Token.
		String url = "https://api.gamesdk.example/Api/Member/Loginout";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	public ApiAsyncTask startResetPwd(Context context, int appid, String appkey, String ver, String mobile, String verifycode, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// The reset request sends only mobile and verifycode as its own fields; no new password is
		// included.
		String url = "https://api.gamesdk.example/Api/Common/ResetPwd";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("sdkversion", "1.0");
		paramMap.put("pkversion", deviceInfo.getAppVersion() + "");
		paramMap.put("requestid", System.currentTimeMillis() + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("token", AppConfig.Token + "");
		paramMap.put("mobile", mobile + "");
		paramMap.put("verifycode", verifycode + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

	public ApiAsyncTask startRoleinfo(Context context, int appid, String appkey, String ver, String uid, String serverid, String servername, String roleid,
			String rolename, String rolelevel, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		// Unlike the other methods, role reporting sends no sdkversion, pkversion, requestid or
		// token. It adds the server and role details and an empty idfa.
		String url = "https://api.gamesdk.example/Api/Rolemember/Roleinfo";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appid", appid + "");
		paramMap.put("ver", ver + "");
		paramMap.put("device", DEVICE + "");
		paramMap.put("udid", deviceInfo.getUuid() + "");
		paramMap.put("serverid", serverid + "");
		paramMap.put("servername", servername + "");
		paramMap.put("roleid", roleid + "");
		paramMap.put("sessid", AppConfig.Sessid + "");
		paramMap.put("uid", uid + "");
		paramMap.put("idfa", "");
		paramMap.put("rolename", rolename + "");
		paramMap.put("rolelevel", rolelevel + "");
		ApiAsyncTask asyncTask = WebApi.startThreadRequest(url, listener, paramMap, appkey);
		return asyncTask;
	}

}
