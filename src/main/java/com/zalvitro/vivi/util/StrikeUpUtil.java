/*
 * Chooses a greeting text and sends greeting requests through ImGroupModel. getStrikeUpContent
 * returns a random title from a dictionary cached as JSON by SharedPreferencesUtils, or falls back
 * to a string resource. strikeUp and strikeAllUp each send one request; when the response's
 * isRet() is true they call the listener's onSuccess, and otherwise they show the error text as a
 * short toast.
 */
package com.zalvitro.vivi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.StrikeUpDictBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class StrikeUpUtil {

    /**
     * A null listener is allowed, in which case success is silent.
     */
    public interface OnStrikeUpListener{
        void onSuccess();
        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    public static String getStrikeUpContent(Context mContext){
        String content = mContext.getResources().getString(R.string.default_strike_up);
        String jsonDict = SharedPreferencesUtils.getInstance().getString("strike_up_dict_gson");
        if(jsonDict == null || jsonDict.equals("")){
            return content;
        }else {
            StrikeUpDictBean strikeUpDictBean =new Gson().fromJson(jsonDict, StrikeUpDictBean.class);
            if (strikeUpDictBean.getInfo().size() == 0) {
                return content;
            } else {
                // Math.random() lies in [0, 1), so the index ranges over 0 to size-1; with 3
                // entries and a value of 0.7 it is (int) 2.1 = 2.
                double random = Math.random();
                int index = (int) (random * strikeUpDictBean.getInfo().size());
                content = strikeUpDictBean.getInfo().get(index).getTitle();
                return content;
            }
        }
    }

    public static void strikeUp(final Context mContext, int userId, String content, boolean isSaved, final OnStrikeUpListener listener){
        // The user id is sent in its decimal string form, so 42 becomes "42".
        ImGroupModel.getInstance().chatToSingle(userId+"", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isRet()) {
                    if(listener!= null){
                        listener.onSuccess();
                    }
                } else {
                    // A completed call with isRet() false shows the server's error message instead
                    // of calling the listener.
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String error, int errorStatus) {
                ToastKit.showShort(mContext, error);
            }
        });

    }


    public static void strikeAllUp (final Context mContext, String content, final OnStrikeUpListener listener) {
        // Unlike strikeUp, no user id is passed here; only the text goes to chatto.
        ImGroupModel.getInstance().chatto(content, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.isRet()) {
                    if(listener!= null){
                        listener.onSuccess();
                    }
                } else {
                    ToastKit.showShort(mContext, baseResponseBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String error, int errorStatus) {
                ToastKit.showShort(mContext, error);
            }
        });

    }
}
