/*
 * Customises the RongCloud conversation screen with app data: a saved chat background, per-user
 * head frames and chat bubbles, sensitive-word masking and a first-chat check. When a group's
 * members are fetched, each member's VIP level and equipped items are written through
 * UserInfoHelper. Those stored head-frame values are what the frame lookups read back later.
 * Server calls go through the app's HTTP models and answer asynchronously through listeners.
 */
package com.zalvitro.vivi.rongcloud;

import android.net.Uri;
import android.os.Bundle;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.FriendModel;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;
import com.zalvitro.vivi.model.bean.chat.FirstChatBean;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.rongcloud.message.HintMessage;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.SensitiveWordsUtils;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyConversationFragment extends ConversationFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the sensitive-word data with this context so replaceSensitiveText has words to
        // match.
        SensitiveWordsUtils.init(getContext());
    }

    @Override
    public String getBackgroundUrl() {
        // One fixed key serves every conversation, so a background saved in one chat shows in all
        // of them; the empty default means none has been chosen.
        String backgroundUrl  = SharedPreferencesUtils.getInstance()
                .getString("chat_background", "");
        return backgroundUrl;
    }

    @Override
    public void saveBackgroundUrl(String backgroundUrl) {
        SharedPreferencesUtils.getInstance().saveString("chat_background", backgroundUrl);
    }

    @Override
    public void initMemberList(String groupId) {
        ImGroupModel.getInstance().getMemberList(groupId,0,3000,new HttpAPIModel.HttpAPIListener<GroupMemberBean>() {

            @Override
            public void onSuccessResponse(GroupMemberBean responseObject) {
                // Nothing is stored or registered unless isRet() is true, and a failed request is
                // ignored in onFailResponse as well.
                if(responseObject.isRet()){
                    for(GroupMemberBean.InfoBean b : responseObject.getInfo()){
                        UserInfoHelper.saveVip(getContext(),b.getUser_id()+"",b.getMember_level());
                       if(b.getEquips()!=null && b.getEquips().size()>0){
                           saveEquips(b.getEquips(),b.getUser_id());
                       }
                    }
                    registGroupMemberProvider(responseObject);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    private void saveEquips(List<EquipsBean> equips,int user_id) {
        for(EquipsBean p: equips){
            // Type 0 stores the effect as the user's head frame and type 2 stores the title as the
            // bubble name; any other type is skipped. For example, items of types 0, 1 and 2 save
            // one frame and one bubble and ignore the type 1 item.
            if(p.getType()==0){
               UserInfoHelper.saveSVGAHeadFrame(getContext(),String.valueOf(user_id),p.getEffect());
            }
           if(p.getType()==2){
               UserInfoHelper.saveBubbleDrawableName(getContext(),String.valueOf(user_id),p.getTitle());
            }
        }
    }

    private void registGroupMemberProvider(GroupMemberBean responseObject) {
        // The provider is set on the shared RongIM instance, so each registration replaces the
        // previous one. It does not read the requested groupId; it always builds the list from the
        // response captured here, one UserInfo per member with a string id, nickname and parsed
        // avatar URI.
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                List<UserInfo> list = new ArrayList<>();
                for(GroupMemberBean.InfoBean b : responseObject.getInfo()){
                    list.add(new UserInfo(b.getUser_id()+"",b.getUser_nicename(), Uri.parse(b.getAvatar())));
                }
                iGroupMemberCallback.onGetGroupMembersResult(list);
            }
        });
    }

    @Override
    public String getLeftSvgaFrameUrl(String userId) {
        Map<String,String> pair = UserInfoHelper.getSVGAHeadFrame(getContext(),userId);
        // The stored value is a map keyed by user id; a missing map and a missing key both yield
        // an empty string.
        if(pair != null && pair.containsKey(userId)){
            return  pair.get(userId);
        }else{
            return "";
        }
    }

    @Override
    public String getRightSvgaFrameUrl() {
        LoginInfoBean.InfoBean user = UserInfoHelper.getLoginUserInfo(getContext());
        // With no logged-in user there is no id to look up, so an empty string is returned before
        // any map is read.
        if(user == null){
            return "";
        }
        String userId = String.valueOf(user.getId());
        Map<String,String> pair = UserInfoHelper.getSVGAHeadFrame(getContext(),String.valueOf(userId));
        if(pair != null && pair.containsKey(userId)){
            return  pair.get(userId);
        }else{
            return "";
        }
    }

    @Override
    public void onSendMessageSuccess() {
        // Reports a successful send to the server under the logged-in user's id; the reply does
        // not change anything on screen.
        FriendModel.getInstance().sendAfterSend(String.valueOf(UserInfoHelper.getLoginUserInfo(getContext()).getId()),new HttpAPIModel.HttpAPIListener<BaseResponseBean>(){
            @Override
            public void onSuccessResponse(BaseResponseBean responseObject) {
                responseObject.isRet();
            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    @Override
    public String replaceSensitiveText(String text) {
        return SensitiveWordsUtils.replaceSensitiveWord(text,'*');
    }

    @Override
    public void getFirstChat(String user_id, FirstChatListener firstChatListener) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id. The listener is
        // called only when isRet() is true; on a request failure a short toast shows the server
        // message instead.
        UserModel.getInstance().getFirstChat(Integer.valueOf(user_id),new HttpAPIModel.HttpAPIListener<FirstChatBean>() {

            @Override
            public void onSuccessResponse(FirstChatBean responseObject) {
                if(responseObject.isRet()){
                    firstChatListener.firstChat(responseObject.getInfo().isIs_first_chat());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
               ToastKit.showShort(getContext(),msg);
            }
        });
    }

    @Override
    protected UIMessage getHintMessage() {
        // A fresh empty Message carries a HintMessage as its content, so the hint item is built
        // locally rather than received.
        UIMessage uiMessage = new UIMessage();
        uiMessage.setMessage(new Message());

        HintMessage hintMessage = new HintMessage();
        uiMessage.setContent(hintMessage);
        return uiMessage;
    }


    @Override
    public void getBubble() {
    }

    @Override
    public void getHeadFrame() {

    }

    @Override
    public void replaceHeadFrame() {

    }
}
