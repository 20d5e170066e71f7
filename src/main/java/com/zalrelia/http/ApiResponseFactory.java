/*
 * Reads an HTTP response body into one string, strips a leading byte order mark, and passes it to
 * the JSONParse method chosen by an exact match of the request URL against fixed endpoint
 * addresses. The result is one of the JSONParse model objects, or null when no URL matches or
 * parsing throws.
 */
package com.zalrelia.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

/**
 * 功能：数据解析分析工厂类
 */
public class ApiResponseFactory {
	public static final String LOGTAG = "ApiResponseFactory";
	public static final boolean DEBUG = false;

	/**
	 * Some endpoints share a parser: Login replies go through parseRegister, ResetPwd through
	 * parseLoginout and Roleinfo through parseInitMsg, so each pair yields the same model type.
	 */
	public static Object handleResponse(String url, HttpResponse response) {
		String data = inputStreamToString(HttpUtils.getInputStreamResponse(response));
		data=clearBom(data);
		try {
			// 初始化接口
			if (url.equals("https://api.gamesdk.example/Api/Common/SdkInit")) {
				return JSONParse.parseInitMsg(data);
			} else if (url.equals("https://api.gamesdk.example/Api/Common/SdkUpdate")) {//更新接口
				return JSONParse.parseUpdateApp(data);

			} else if (url.equals("https://api.gamesdk.example/Api/Common/RequestSMS")) {//手机验证码
				return JSONParse.parseRequestSMS(data);

			} else if (url.equals("https://api.gamesdk.example/Api/Common/Register")) {//注册

				return JSONParse.parseRegister(data);

			} else if (url.equals("https://api.gamesdk.example/Api/Common/Login")) {//登陆

				return JSONParse.parseRegister(data);

			} else if (url.equals("https://api.gamesdk.example/Api/Member/GetPay")) {//充值页面 余额等

				return JSONParse.parseGetPay(data);

			}else if (url.equals("https://api.gamesdk.example/Api/Member/CenterToPay")) {//发起充值

				return JSONParse.parseCenterToPay(data);

			}else if (url.equals("https://api.gamesdk.example/Api/Member/Loginout")) {//退出登录

				return JSONParse.parseLoginout(data);

			}else if (url.equals("https://api.gamesdk.example/Api/Common/ResetPwd")) {//重置密码

				return JSONParse.parseLoginout(data);

			}else if (url.equals("https://api.gamesdk.example/Api/Rolemember/Roleinfo")) {//角色信息

				return JSONParse.parseInitMsg(data);

			}
		} catch (Exception e) {
			// Any parse exception is only printed, so the caller gets null just as for an unknown
			// URL; an empty body from a failed read ends here too, because the JSON parser rejects
			// empty text.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 转换流
	 */
	private static String inputStreamToString(InputStream is) {
		try {
			StringBuilder sb = new StringBuilder();
			// No charset is given, so bytes decode with the platform default; readLine drops line
			// terminators, so a multi-line body is joined with no separators between lines.
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			// The stream is closed whether reading succeeded or failed, and a failure to close is
			// only printed.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	private static String clearBom(String data){
		// A leading U+FEFF would otherwise sit before the opening brace the JSON parser expects,
		// so only that one character is removed.
		if ((data).startsWith("\uFEFF")){
			data=(data).substring(1);
		}
		return data;
	}
}
