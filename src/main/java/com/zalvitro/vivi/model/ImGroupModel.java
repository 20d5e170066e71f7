/*
 * Builds requests for the group chat endpoints under /im_group and for the two /im chat calls.
 * Each method makes a builder on one path constant and adds its arguments as named parameters. It
 * then hands the builder, the response class to parse into and the caller's listener to the shared
 * HttpAPIModel instance. Every method but modifyGroupThumb uses a GetBuilder with doGet, while
 * modifyGroupThumb uses a PostBuilder with doPost. All methods return void and keep no state
 * between calls, so results reach the caller only through the listener, and the calls can be made
 * in any order.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.chat.GroupMemberInfoBean;
import com.zalvitro.vivi.model.bean.im_group.ApplianceListBean;
import com.zalvitro.vivi.model.bean.im_group.CreateGroupBean;
import com.zalvitro.vivi.model.bean.im_group.GroupBean;
import com.zalvitro.vivi.model.bean.im_group.GroupListBean;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.model.bean.im_group.MutedBean;

/**
 * The only field is the lazily created shared instance, so one object serves all callers.
 */
public class ImGroupModel {
    private static ImGroupModel imGroupModel;

    /**
     * Paths are relative and handed to the builders as they stand, so the host they resolve
     * against is chosen outside this class.
     */
    private static final String GET_LIST = "/im_group/list";
    private static final String CREATE_GROUP = "/im_group/create";
    private static final String DISMISS_GROUP = "/im_group/dismiss";
    private static final String JOIN_GROUP = "/im_group/join";
    private static final String QUIT_GROUP = "/im_group/quit";
    private static final String GET_MEMBER_LIST = "/im_group/list_members";
    private static final String GET_INFO = "/im_group/get_info";
    private static final String GET_MY_LIST = "/im_group/list_my";
    private static final String GET_APPLIES_LIST = "/im_group/list_applies";
    private static final String MODIFY_GROUP_INFO = "/im_group/modify_info";
    private static final String JUDGE_APPLIANCE = "/im_group/op_apply";
    private static final String OP_SET_ADMIN = "/im_group/op_set_admin";
    private static final String KICK_USER = "/im_group/kick";
    private static final String MUTED_USER = "/im_group/mute";
    private static final String GIVE_GIFT = "/im_group/give_gift";
    private static final String GET_USER_INFO = "/im_group/get_user_info";
    private static final String IM_TO = "/im_group/im_to";
    private static final String GET_MY_MUTED = "/im_group/list_my_by_muted";
    private static final String CHAT_TO = "/im/chat_to";
    private static final String CHAT_TO_SINGLE = "/im/chat_to_single";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ImGroupModel getInstance(){
        if(imGroupModel==null){
            imGroupModel = new ImGroupModel();
        }
        return imGroupModel;
    }

    /**
     * The search text goes out under the key keywords, and first and limit are passed through
     * unchanged, so any page arithmetic is left to the caller.
     */
    public void getList(String search, int type, int first, int limit, HttpAPIModel.HttpAPIListener<GroupListBean> listener){
        GetBuilder builder = new GetBuilder(GET_LIST);
        builder.addParam("keywords",search);
        builder.addParam("type",type);
        builder.addParam("first",first);
        builder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(builder,GroupListBean.class,listener);
    }

    /**
     * ids goes out as one string under uni_ids, and nothing here joins or splits it.
     */
    public void createGroup(String title, String ids, String memo, String thumb,int need_apply, HttpAPIModel.HttpAPIListener<CreateGroupBean> listener){
        GetBuilder builder = new GetBuilder(CREATE_GROUP);
        builder.addParam("title",title);
        builder.addParam("uni_ids",ids);
        builder.addParam("memo",memo);
        // thumb is left off the request when it is null or empty, unlike title, ids and memo,
        // which are added on every call as given.
        if(thumb!=null&&!"".equals(thumb)){
            builder.addParam("thumb",thumb);
        }
        builder.addParam("need_apply",need_apply);
        HttpAPIModel.getInstance().doGet(builder,CreateGroupBean.class,listener);
    }

    /**
     * The group identifier goes out as unique_id, the same key that every group-scoped call in
     * this class uses.
     */
    public void dismissGroup(String id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(DISMISS_GROUP);
        builder.addParam("unique_id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    public void joinGroup(String id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(JOIN_GROUP);
        builder.addParam("unique_id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    public void quitGroup(String id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(QUIT_GROUP);
        builder.addParam("unique_id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * Same paging keys as getList, first and limit, scoped to one group by unique_id.
     */
    public void getMemberList(String id, int first, int limit, HttpAPIModel.HttpAPIListener<GroupMemberBean> listener){
        GetBuilder builder = new GetBuilder(GET_MEMBER_LIST);
        builder.addParam("unique_id",id);
        builder.addParam("first",first);
        builder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(builder,GroupMemberBean.class,listener);
    }

    public void getInfo(String id, HttpAPIModel.HttpAPIListener<GroupBean> listener){
        GetBuilder builder = new GetBuilder(GET_INFO);
        builder.addParam("unique_id",id);
        HttpAPIModel.getInstance().doGet(builder,GroupBean.class,listener);
    }

    /**
     * No parameters are added, so the path alone selects what is fetched.
     */
    public void getMyList(HttpAPIModel.HttpAPIListener<GroupListBean> listener){
        GetBuilder builder = new GetBuilder(GET_MY_LIST);
        HttpAPIModel.getInstance().doGet(builder,GroupListBean.class,listener);
    }

    public void getAppliesList(String id, int first, int limit, HttpAPIModel.HttpAPIListener<ApplianceListBean> listener){
        GetBuilder builder = new GetBuilder(GET_APPLIES_LIST);
        builder.addParam("unique_id",id);
        builder.addParam("first",first);
        builder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(builder,ApplianceListBean.class,listener);
    }

    /**
     * key names the field to change and value holds its new text, both as plain strings, so this
     * one method serves any key the caller passes.
     */
    public void modifyGroupInfo(String id, String key, String value, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(MODIFY_GROUP_INFO);
        builder.addParam("unique_id",id);
        builder.addParam("key",key);
        builder.addParam("value",value);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }
    /**
     * Uses the same path and the same three keys as modifyGroupInfo, but key is fixed to thumb and
     * the request goes through PostBuilder and doPost instead of GetBuilder and doGet.
     */
    public void modifyGroupThumb(String id, String value, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        PostBuilder builder = new PostBuilder(MODIFY_GROUP_INFO);
        builder.addParam("unique_id",id);
        builder.addParam("key","thumb");
        builder.addParam("value",value);
        HttpAPIModel.getInstance().doPost(builder,BaseResponseBean.class,listener);
    }


    /**
     * The applicant's numeric user_id goes out under the key id, and status carries the caller's
     * decision without being checked here.
     */
    public void judgeAppliance(String id, int user_id, int status, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(JUDGE_APPLIANCE);
        builder.addParam("unique_id",id);
        builder.addParam("id",user_id);
        builder.addParam("status",status);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * ids is sent under target_id as a single string, while kick sends its target as an int under
     * the same key.
     */
    public void setAdmin(String id, String ids, int status, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(OP_SET_ADMIN);
        builder.addParam("unique_id",id);
        builder.addParam("target_id",ids);
        builder.addParam("status",status);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    public void kick(String id, int targetId, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(KICK_USER);
        builder.addParam("unique_id",id);
        builder.addParam("target_id",targetId);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * status and minutes are sent together on every call, and minutes is not range-checked, so
     * zero or negative values go out as given.
     */
    public void mute(String id, int targetId,int status, int minutes, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(MUTED_USER);
        builder.addParam("unique_id",id);
        builder.addParam("target_id",targetId);
        builder.addParam("status",status);
        builder.addParam("minutes",minutes);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * All five values go out as ints, with count not checked for zero or negatives, and the reply
     * is parsed as GiveGiftBean instead of the plain response bean.
     */
    public void giveGift(String id, int gift_id, int target_id, int count,int from_source, HttpAPIModel.HttpAPIListener<GiveGiftBean> listener){
        GetBuilder builder = new GetBuilder(GIVE_GIFT);
        builder.addParam("unique_id",id);
        builder.addParam("gift_id",gift_id);
        builder.addParam("target_id",target_id);
        builder.addParam("count",count);
        builder.addParam("from_source",from_source);
        HttpAPIModel.getInstance().doGet(builder,GiveGiftBean.class,listener);
    }

    /**
     * The group id goes out as unique_id, and the member's user id as target_id.
     */
    public void getUserInfo(String id, String userId, HttpAPIModel.HttpAPIListener<GroupMemberInfoBean> listener){
        GetBuilder builder = new GetBuilder(GET_USER_INFO);
        builder.addParam("unique_id",id);
        builder.addParam("target_id",userId);
        HttpAPIModel.getInstance().doGet(builder,GroupMemberInfoBean.class,listener);
    }

    /**
     * Uses the same keys as getUserInfo, the group as unique_id and the target as target_id, but
     * calls the im_to path and parses only the plain response bean.
     */
    public void imto(String id, String targetId, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(IM_TO);
        builder.addParam("unique_id",id);
        builder.addParam("target_id",targetId);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * No parameters are added, and the reply is parsed as MutedBean.
     */
    public void getMutedList(HttpAPIModel.HttpAPIListener<MutedBean> listener){
        GetBuilder builder = new GetBuilder(GET_MY_MUTED);
        HttpAPIModel.getInstance().doGet(builder,MutedBean.class,listener);
    }

    /**
     * The id argument goes out under the plural key ids, while chatToSingle sends its id under
     * target_id.
     */
    public void chatto(String id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(CHAT_TO);
        builder.addParam("ids",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    public void chatToSingle(String id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(CHAT_TO_SINGLE);
        builder.addParam("target_id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

}
