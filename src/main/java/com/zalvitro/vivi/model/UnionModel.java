/*
 * Wraps the union_apply endpoints: listing and searching unions, applying and cancelling,
 * reviewing and passing applications, kicking members, quitting and editing a union. Each method
 * builds a request for one path constant and adds its parameters. It then hands the request to
 * HttpAPIModel with the bean class the listener expects. All methods except modifyUnion use GET.
 * The single instance is created on the first getInstance call.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.union.UnionApplyBean;
import com.zalvitro.vivi.model.bean.union.UnionBean;
import com.zalvitro.vivi.model.bean.union.UnionMemberBean;

public class UnionModel {

    /**
     * Null until getInstance first runs; after that, every call returns this same object.
     */
    private static UnionModel instance;

    public static UnionModel getInstance() {
        if (instance == null) {
            instance = new UnionModel();
        }
        return instance;
    }

    /**
     * These are public so other classes can reference the paths; each is relative with a leading
     * slash.
     */
    public static final String GET_UNION_LIST = "/union_apply/list_unions";
    public static final String APPLY_UNION = "/union_apply/apply";
    public static final String CANCEL_APPLY_UNION = "/union_apply/cancel";
    public static final String GET_APPLY = "/union_apply/get_apply";
    public static final String GET_APPLY_LIST = "/union_apply/list_applies";
    public static final String QUIT_UNION = "/union_apply/quit";
    public static final String SEARCH_UNION = "/union_apply/search_unions";
    public static final String GET_UNION_INFO = "/union_apply/get_union";
    public static final String KICK_MEMBER = "/union_apply/kick";
    public static final String PASS_APPLY = "/union_apply/pass_apply";
    public static final String MODIFY_UNION = "/union_apply/modify_union";

    /**
     * type is sent next to the paging pair; for example, first=0 and limit=10 asks for the first
     * ten unions.
     */
    public void getUnions(int type, int first, int limit, HttpAPIModel.HttpAPIListener<UnionBean> listener){
        GetBuilder builder = new GetBuilder(GET_UNION_LIST);
        builder.addParam("type",type);
        builder.addParam("first",first);
        builder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(builder,UnionBean.class,listener);
    }

    /**
     * The union id is a String here but an int in quit and getApplyPresident; all three send it as
     * union_id.
     */
    public void apply(String union_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(APPLY_UNION);
        builder.addParam("union_id",union_id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * Only the id is sent, as a String, like in apply.
     */
    public void cancelApply(String id,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(CANCEL_APPLY_UNION);
        builder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }
    /**
     * Sends no parameters, and the answer is parsed as a plain BaseResponseBean.
     */
    public void getApply(HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(GET_APPLY);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }
    /**
     * pageSize is sent under the name limit, matching the paging pair used elsewhere.
     */
    public void getApplyPresident(int unionId, int first, int pageSize, HttpAPIModel.HttpAPIListener<UnionApplyBean> listener){
        GetBuilder builder = new GetBuilder(GET_APPLY_LIST);
        builder.addParam("union_id",unionId);
        builder.addParam("first",first);
        builder.addParam("limit",pageSize);
        HttpAPIModel.getInstance().doGet(builder,UnionApplyBean.class,listener);
    }

    public void quit(int unionId,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(QUIT_UNION);
        builder.addParam("union_id",unionId);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    public void searchUnion(String keyword, int first, int limit, HttpAPIModel.HttpAPIListener<UnionBean> listener){
        GetBuilder builder = new GetBuilder(SEARCH_UNION);
        builder.addParam("keyword",keyword);
        builder.addParam("first",first);
        builder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(builder,UnionBean.class,listener);
    }

    /**
     * The union id goes out as id, not as union_id like in the other methods.
     */
    public void getUnionInfo(String unionId,HttpAPIModel.HttpAPIListener<UnionMemberBean> listener){
        GetBuilder builder = new GetBuilder(GET_UNION_INFO);
        builder.addParam("id",unionId);
        HttpAPIModel.getInstance().doGet(builder,UnionMemberBean.class,listener);
    }

    /**
     * Sends two identifiers: union_id from unionID and id from userId.
     */
    public void kickMember(int unionID,String userId,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(KICK_MEMBER);
        builder.addParam("union_id",unionID);
        builder.addParam("id",userId);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * isAccept is sent unchanged as an int under is_accept, next to the id.
     */
    public void passApply(String id, int isAccept,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder builder = new GetBuilder(PASS_APPLY);
        builder.addParam("id",id);
        builder.addParam("is_accept",isAccept);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listener);
    }

    /**
     * The only POST in this class. Each request carries one key and value pair.
     */
    public void modifyUnion(int unionId, String key, String value,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        PostBuilder builder = new PostBuilder(MODIFY_UNION);
        builder.addParam("union_id",unionId);
        builder.addParam("key",key);
        builder.addParam("value",value);
        HttpAPIModel.getInstance().doPost(builder,BaseResponseBean.class,listener);
    }

}
