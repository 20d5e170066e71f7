/*
 * Wraps the member card, diamond purchase and related endpoints. Each method builds a GetBuilder
 * on its path constant and adds any arguments. It then passes the builder to the shared
 * HttpAPIModel with the bean class to parse the reply into and the caller's listener. Three calls
 * (buying a card, buying diamonds and giving a card) share MemberBuyBean as their reply type.
 * Nothing is cached in this class, so each call issues a fresh request.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.ZAWBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.chat.InvestBean;
import com.zalvitro.vivi.model.bean.member.MemberBuyBean;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.model.bean.member.MemberRightsBean;

public class MemberModel {
    private static MemberModel memberModel;

    private static final String GET_MEMBER_LIST = "/member_card/list_cards";
    private static final String BUY_MEMBER = "/member_card/buy_member_card";
    private static final String BUY_DIAMOND = "/exchange_demond/buy";
    private static final String GIVE_MEMBER = "/member_card/give_member_card";
    private static final String GET_MY_MEMBER_RIGHTS = "/member/get_my_vip";
    private static final String GET_DISCOUNTS_MEMBER_LIST = "/member_card/list_beginner_cards";
    private static final String TEST_OPEN_MEMBER = "/member/test_gen_member";
    private static final String GET_LIST_ALL_CARDS = "/member_card/list_all_cards";
    private static final String GET_ZAW_USER = "/ziw/check_register";

    public static MemberModel getInstance() {
        if (memberModel == null) {
            memberModel = new MemberModel();
        }
        return memberModel;
    }

    public void getMemberList(HttpAPIModel.HttpAPIListener<MemberListBean> listioner){
        GetBuilder builder = new GetBuilder(GET_MEMBER_LIST);
        HttpAPIModel.getInstance().doGet(builder,MemberListBean.class,listioner);
    }

    /**
     * The card id goes out under the key id; buyDiamond uses the same key on a different path, so
     * the two methods differ only in path.
     */
    public void buyMember(int id, HttpAPIModel.HttpAPIListener<MemberBuyBean> listioner){
        GetBuilder builder = new GetBuilder(BUY_MEMBER);
        builder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(builder,MemberBuyBean.class,listioner);
    }

    public void buyDiamond(int id, HttpAPIModel.HttpAPIListener<MemberBuyBean> listioner){
        GetBuilder builder = new GetBuilder(BUY_DIAMOND);
        builder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(builder,MemberBuyBean.class,listioner);
    }

    /**
     * id selects the card and target is the receiving user, sent under target_id.
     */
    public void giveMember(int id, int target, HttpAPIModel.HttpAPIListener<MemberBuyBean> listioner){
        GetBuilder builder = new GetBuilder(GIVE_MEMBER);
        builder.addParam("id",id);
        builder.addParam("target_id",target);
        HttpAPIModel.getInstance().doGet(builder,MemberBuyBean.class,listioner);
    }

    public void getMyMemberRights(HttpAPIModel.HttpAPIListener<MemberRightsBean> listioner){
        GetBuilder builder = new GetBuilder(GET_MY_MEMBER_RIGHTS);
        HttpAPIModel.getInstance().doGet(builder,MemberRightsBean.class,listioner);
    }

    public void getDiscountsMemberList(HttpAPIModel.HttpAPIListener<MemberListBean> listioner){
        GetBuilder builder = new GetBuilder(GET_DISCOUNTS_MEMBER_LIST);
        HttpAPIModel.getInstance().doGet(builder,MemberListBean.class,listioner);
    }

    /**
     * The mobile string is sent as given, with no format check.
     */
    public void testOpenMember(String mobile, HttpAPIModel.HttpAPIListener<BaseResponseBean> listioner){
        GetBuilder builder = new GetBuilder(TEST_OPEN_MEMBER);
        builder.addParam("mobile", mobile);
        HttpAPIModel.getInstance().doGet(builder,BaseResponseBean.class,listioner);
    }

    /**
     * The reply is parsed as InvestBean from the chat bean package, unlike the other card lists
     * here, which use MemberListBean.
     */
    public void getListAllCards(HttpAPIModel.HttpAPIListener<InvestBean> listioner){
        GetBuilder builder = new GetBuilder(GET_LIST_ALL_CARDS);
        HttpAPIModel.getInstance().doGet(builder,InvestBean.class,listioner);
    }

    /**
     * Four arguments go out under keys other than their own names: app_type as ver, cuid as uuid,
     * app_id as sessid and user_id as token. sdk_version and app_version keep their names.
     * Renaming a parameter therefore leaves the wire key unchanged.
     */
    public void getZAWUser(String app_type, String cuid, String sdk_version, String app_version, String app_id, String user_id, HttpAPIModel.HttpAPIListener<ZAWBean> listioner){
        GetBuilder builder = new GetBuilder(GET_ZAW_USER);
        builder.addParam("ver",app_type);
        builder.addParam("uuid",cuid);
        builder.addParam("sdk_version",sdk_version);
        builder.addParam("app_version",app_version);
        builder.addParam("sessid",app_id);
        builder.addParam("token",user_id);
        HttpAPIModel.getInstance().doGet(builder,ZAWBean.class,listioner);
    }
}
