/*
 * Turns the JSON reply of each SDK endpoint into a model object. Every parser first reads the
 * top-level boolean result and string msg; an absent result counts as false. Parsers with payload
 * fields read the nested data object only when result is true, so a failed reply carries just the
 * message. Most absent fields take the opt defaults of empty string, false or 0, while text that
 * is not a JSON object throws JSONException to the caller.
 */
package com.zalrelia.http;

import com.zalrelia.model.InitMsg;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.Msg;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayData;
import com.zalrelia.model.PayMsg;
import com.zalrelia.model.UpdateApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：JSON解析
 *
 */
public class JSONParse {
		private static final String LOGTAG = "JSONParse";

		public static Object parseInitMsg(String data) throws JSONException {
			
			InitMsg initMsg=new InitMsg();
			JSONObject jsonObject=new JSONObject(data);
			
			boolean result=jsonObject.optBoolean("result");
			initMsg.setResult(result);
			initMsg.setMsg(jsonObject.optString("msg"));
			
			
			// On failure the token, sessid and contact fields are never set and keep whatever
			// defaults InitMsg gives them.
			if(result) {
				JSONObject obj=jsonObject.optJSONObject("data");
				initMsg.setToken(obj.optString("token"));
				initMsg.setSessid(obj.optString("sessid"));
				initMsg.setQq(obj.optString("qq"));
				initMsg.setPhone(obj.optString("phone"));
				initMsg.setFpwd(obj.optString("fpwd"));
			} 
			
			return initMsg;
		}
		
		public static Object parseUpdateApp(String data) throws JSONException {
			UpdateApp updateApp=new UpdateApp();
			
			JSONObject jsonObject=new JSONObject(data);
			boolean result=jsonObject.optBoolean("result");
			updateApp.setResult(result);
			updateApp.setMsg(jsonObject.optString("msg"));
			
			if(result) {
				JSONObject obj=jsonObject.optJSONObject("data");
				updateApp.setAnnouncemenstatus(obj.optBoolean("announcemenstatus"));
				updateApp.setAnnouncementurl(obj.optString("announcementurl"));
				updateApp.setUpdatecontent(obj.optString("updatecontent"));
				updateApp.setNewversion(obj.optBoolean("newversion"));
				updateApp.setVersionurl(obj.optString("versionurl"));
				// Unlike its neighbours, getString throws JSONException when updatetype is absent,
				// so the whole reply fails and handleResponse returns null instead of an
				// UpdateApp.
				updateApp.setUpdatetype(obj.getString("updatetype"));
			} 
			return updateApp;
		}
		/**
		 * Reads only result and msg; any data object in the reply is ignored.
		 */
		public static Object parseRequestSMS(String data) throws JSONException {
			Msg msg=new Msg();
			
			JSONObject jsonObject=new JSONObject(data);
			boolean result=jsonObject.optBoolean("result");
			msg.setResult(result);
			msg.setMsg(jsonObject.optString("msg"));
			return msg;
		}
		public static Object parseRegister(String data) throws JSONException {
			LoginMessage loginMessage=new LoginMessage();
			
			JSONObject jsonObject=new JSONObject(data);
			boolean result=jsonObject.optBoolean("result");
			loginMessage.setResult(result);
			loginMessage.setMsg(jsonObject.optString("msg"));
			// Both register and login replies pass through here, so both fill the same
			// LoginMessage fields on success.
			if(result) {
				JSONObject obj=jsonObject.optJSONObject("data");
				loginMessage.setGametoken(obj.optString("gametoken"));//Token值、
				loginMessage.setTime(obj.optString("time"));//时间戳
				loginMessage.setUid(obj.optString("uid"));//用户ID
				loginMessage.setUserurl(obj.optString("userurl"));//用户登录状态检查地址
				loginMessage.setOrderurl(obj.optString("orderurl"));
				loginMessage.setUname(obj.optString("uname"));
				loginMessage.setPwd(obj.optString("pwd"));
				loginMessage.setLibaourl(obj.optString("libaourl"));//显示礼包地址
			}
			
			return loginMessage;
		}
		public static Object parseGetPay(String data) throws JSONException {
			PayConfig updateApp=new PayConfig();
			List<PayData> payDatas=new ArrayList<PayData>();
			
			JSONObject jsonObject=new JSONObject(data);
			boolean result=jsonObject.optBoolean("result");
			updateApp.setResult(result);
			updateApp.setMsg(jsonObject.optString("msg"));
			if(result) {
				JSONObject obj=jsonObject.optJSONObject("data");
				// glod, money and rate are read as longs, so an absent or non-numeric value
				// becomes 0 rather than an error.
				updateApp.setGlod(obj.optLong("glod"));
				updateApp.setMoney(obj.optLong("money"));
				updateApp.setRate(obj.optLong("rate"));
				JSONArray jsonArray=obj.optJSONArray("paylist");
				// Each paylist entry becomes one PayData in array order; the list is attached only
				// on success, so a failed reply leaves paylist unset.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object=(JSONObject) jsonArray.opt(i);
					PayData payData=new PayData();
					payData.setOverdrawn(object.optLong("overdrawn"));
					payData.setPaychar(object.optString("paychar"));
					payData.setPayname(object.optString("payname"));
					payDatas.add(payData);
				}
				updateApp.setPaylist(payDatas);
			}
			
			return updateApp;
		}
	public static Object parseCenterToPay(String data) throws JSONException {
		PayMsg payMsg=new PayMsg();

		JSONObject jsonObject=new JSONObject(data);
		boolean result=jsonObject.optBoolean("result");
		payMsg.setResult(result);
		payMsg.setMsg(jsonObject.optString("msg"));
		if(result) {
			JSONObject obj=jsonObject.optJSONObject("data");
			// Unlike the other parsers, a successful reply with no data object is accepted here
			// and simply leaves PayUrl and Billno unset.
			if(obj!=null){
				payMsg.setPayUrl(obj.optString("PayUrl")+"");
				payMsg.setBillno(obj.optString("Billno")+"");
			}
		}
		return payMsg;
	}
	/**
	 * Also handles ResetPwd replies; like parseRequestSMS it keeps only result and msg.
	 */
	public static Object parseLoginout(String data) throws JSONException {
		Msg msg=new Msg();

		JSONObject jsonObject=new JSONObject(data);
		boolean result=jsonObject.optBoolean("result");
		msg.setResult(result);
		msg.setMsg(jsonObject.optString("msg"));
		return msg;
	}




}
