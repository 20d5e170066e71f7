/*
 * Builds and sends the client's requests for posts ("动态"): publishing, lists, details, comments,
 * thumbs-up, following, reports, gifts and image upload. Each method creates a GetBuilder or
 * PostBuilder for one fixed path held in a constant and adds its arguments as named parameters. It
 * then passes the builder, the bean class to parse the reply into, and the caller's listener to
 * HttpAPIModel.getInstance(). Image upload, publishing, adding a comment and reporting use doPost,
 * and every other method uses doGet. Apart from the lazily created shared instance no state is
 * kept, so the methods can be called in any order.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.DynamicAllBean;
import com.zalvitro.vivi.model.bean.DynamicCommentsDetailBean;
import com.zalvitro.vivi.model.bean.DynamicDetailBean;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.PublishImgBean;
import com.zalvitro.vivi.model.bean.TopicBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.dynamic.IssueBean;
import com.zalvitro.vivi.model.bean.dynamic.IssueDetailInfoBean;
import com.zalvitro.vivi.model.bean.dynamic.IssueDynamicBean;
import com.zalvitro.vivi.model.bean.dynamic.IssueGiftBean;

/**
 * 动态
 */

public class DynamicModel {
    /**
     * The one shared instance, created by the first getInstance call and never cleared afterwards.
     */
    private static DynamicModel dynamicModel;
    /**
     * Each constant is an endpoint path passed unchanged to a builder constructor; the methods
     * below differ mainly in which path they pick and which parameter names they send.
     */
    private static final String PUBLISH = "/issue/publish";
    private static final String GET = "/issue/get";
    private static final String ADD_COMMENT = "/issue/add_comment";
    private static final String GET_COMMENT = "/issue/get_comment";
    private static final String REPOTR_ADD = "/report/add";
    private static final String GET_ALL_LIST = "/issue/list";
    private static final String GET_ALL_LIST_FAV = "/issue/list_issue_favs";
    private static final String GET_ALL_LIST_ATTENTION = "/issue/list_fav";
    private static final String GET_ADD_THMUB = "/issue/add_thumb";
    private static final String GET_DEL_THMUB = "/issue/del_thumb";
    private static final String GET_ADD_CHILD_THMUB = "/issue/add_comment_thumb";
    private static final String GET_DEL_CHILD_THMUB = "/issue/del_comment_thumb";
    /**
     * This holds the same path as GET_LIST_TITLES, so searchIssue and both getListTitles overloads
     * reach one endpoint and differ only in the parameters sent and the bean class parsed.
     */
    private static final String GET_ISSUE_LIST = "/issue/list_titles";
    private static final String GET_LIST_FRIEND = "/friend/list";
    private static final String GET_LIST_TITLES = "/issue/list_titles";
    private static final String GET_DYNAMIC_BY_TITLE = "/issue/list_by_title";
    private static final String DEL_COMMENT = "/issue/del";
    private static final String ADD_DYNAMIC_ATTENTION = "/issue/add_fav";
    private static final String DEL_DYNAMIC_ATTENTION = "/issue/del_fav";
    private static final String GIVE_ISSUE_GIFT = "/issue/give_gift";
    private static final String ONE_KEY_GIVE_GIFT = "/issue/give_gift_all";
    private static final String GET_TITLE_INFO ="/issue/get_title_info";
    private static final String GET_GIFT_RANK_LIST = "/issue/list_give_rank";
    private static final String UPDATE_IMGS = "/user/update_imgs";

    /**
     * Creates the instance on the first call and returns it afterwards; the class has no instance
     * fields, so every instance would behave the same.
     */
    public static DynamicModel getInstance() {
        if (dynamicModel == null) {
            dynamicModel = new DynamicModel();
        }
        return dynamicModel;
    }

    //上传多图
    public void upImgList(String imgs,HttpAPIModel.HttpAPIListener<PublishImgBean> listener){
        // The images travel as a single string under "imgs" to the user path /user/update_imgs,
        // and the reply is parsed into PublishImgBean.
        PostBuilder postBuilder = new PostBuilder(UPDATE_IMGS);
        postBuilder.addParam("imgs",imgs);
        HttpAPIModel.getInstance().doPost(postBuilder,PublishImgBean.class,listener);
    }

    /**
     * 发布动态
     *
     * @param title
     * @param descript
     * @param isu_thumb      缩略图，类型：Array
     * @param type           动态类型，类型：Int   1.公开   2.私密（仅对自己公开）
     * @param target_user_id 公开对象，类型：Mixed 为1时必填   1.值为0或null 标识为全部可见   2.id以英文逗号分隔则为部分可见 例(id1,id2,..)
     * @param province       省，类型：Varchar
     * @param city           城市，类型：Varchar
     * @param lat            坐标,类型：Varchar
     * @param lng            坐标,类型：Varchar
     * @param smeta          图片的数组, base64加密。 [{src:"",width:"",height:""},{src:"",width:"",height:""},{src:"",width:"",height:""}]
     * @param httpAPIListener
     */
    public void publish(int type, String target_user_id, final String title, String isu_thumb, String descript, String city, String province,
                        double lat, double lng, String smeta, String video_url, String base64, HttpAPIModel.HttpAPIListener<BaseResponseBean> httpAPIListener) {
        PostBuilder postBuilder = new PostBuilder(PUBLISH);
        postBuilder.addParam("title", title);
        // Concatenating with "" turns a null description into the text "null" and leaves any other
        // string unchanged, so this parameter is always a non-null String.
        postBuilder.addParam("descript", descript + "");
        postBuilder.addParam("thumb", isu_thumb);
        postBuilder.addParam("target_user_id", target_user_id);
        postBuilder.addParam("city", city);
        postBuilder.addParam("province", province);
        // lat and lng are added as doubles and type as an int, rather than being turned into
        // strings here.
        postBuilder.addParam("lat", lat);
        postBuilder.addParam("lng", lng);
        postBuilder.addParam("type", type);
        // Every argument is added whether or not it is empty, so base64, smeta and video_url are
        // all sent on each publish; how a null value is encoded is left to PostBuilder.
        postBuilder.addParam("base64", base64);
        postBuilder.addParam("smeta", smeta);
        postBuilder.addParam("video_url", video_url);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseResponseBean.class, httpAPIListener);
    }
    //获取动态列表
    public void getAllList(int first, int limit, int user_id, String title, HttpAPIModel.HttpAPIListener<DynamicAllBean> listener){
        // first and limit page the list, and user_id and title narrow it; all four are sent on
        // every call, even when a caller does not need a filter.
        GetBuilder getBuilder = new GetBuilder(GET_ALL_LIST);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        getBuilder.addParam("user_id",user_id);
        getBuilder.addParam("title",title);
        HttpAPIModel.getInstance().doGet(getBuilder,DynamicAllBean.class,listener);
    }
    //获取动态话题详情
    public void getTitleInfo(int id,HttpAPIModel.HttpAPIListener<IssueDetailInfoBean> listener){
        GetBuilder getBuilder = new GetBuilder(GET_TITLE_INFO);
        // The topic id goes out as "id", and the reply is parsed into IssueDetailInfoBean.
        getBuilder.addParam("id",id);
        HttpAPIModel.getInstance().doGet(getBuilder,IssueDetailInfoBean.class,listener);
    }

    //按话题获取动态列表
    public void getListTitlesNew(int title_id, int order_type, int first,int limit, HttpAPIModel.HttpAPIListener<IssueDynamicBean> listener){
        // Lists posts under one topic via /issue/list_by_title, in order_type's order.
        // getListTitles below takes the other arguments but calls /issue/list_titles.
        GetBuilder getBuilder = new GetBuilder(GET_DYNAMIC_BY_TITLE);
        getBuilder.addParam("title_id",title_id);
        getBuilder.addParam("order_type",order_type);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(getBuilder,IssueDynamicBean.class,listener);
    }

    //获取动态标签列表
    public void getListTitles(int title_id, int first,int limit, HttpAPIModel.HttpAPIListener<IssueDynamicBean> listener){
        // The reply is parsed into the same IssueDynamicBean as getListTitlesNew, but no
        // order_type is sent.
        GetBuilder getBuilder = new GetBuilder(GET_LIST_TITLES);
        getBuilder.addParam("title_id",title_id);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(getBuilder,IssueDynamicBean.class,listener);
    }

    //获取关注的动态列表
    public void getAllListAttention(int first, int limit, HttpAPIModel.HttpAPIListener<DynamicAllBean> listener){
        // This list and the favourites list below take only paging arguments, so which posts come
        // back is decided on the server for the current session.
        GetBuilder getBuilder = new GetBuilder(GET_ALL_LIST_ATTENTION);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(getBuilder,DynamicAllBean.class,listener);
    }

    //获取收藏的动态列表
    public void getAllListFav(int first, int limit, HttpAPIModel.HttpAPIListener<DynamicAllBean> listener){
        GetBuilder getBuilder = new GetBuilder(GET_ALL_LIST_FAV);
        getBuilder.addParam("first",first);
        getBuilder.addParam("limit",limit);
        HttpAPIModel.getInstance().doGet(getBuilder,DynamicAllBean.class,listener);
    }

    //设置动态点赞
    public void addThumb(int target_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        // The post id is sent as "target_id" over GET; cancleThumb sends the same id to
        // /issue/del_thumb to undo it.
        GetBuilder getBuilder = new GetBuilder(GET_ADD_THMUB);
        getBuilder.addParam("target_id",target_id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,listener);
    }

    //设置动态评论点赞
    public void addChildThumb(int target_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        // Here target_id names a comment rather than a post, and the path is the comment variant
        // of the thumbs-up endpoint.
        GetBuilder getBuilder = new GetBuilder(GET_ADD_CHILD_THMUB);
        getBuilder.addParam("target_id",target_id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,listener);
    }

    //取消动态点赞
    public void cancleThumb(int target_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        GetBuilder getBuilder = new GetBuilder(GET_DEL_THMUB);
        getBuilder.addParam("target_id",target_id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,listener);
    }

    //取消动态评论点赞
    public void cancleChildThumb(int target_id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener){
        // This reverses addChildThumb; it takes the same comment id on the matching delete path.
        GetBuilder getBuilder = new GetBuilder(GET_DEL_CHILD_THMUB);
        getBuilder.addParam("target_id",target_id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,listener);
    }

    //搜索话题
    public void getListTitles(String keywords, HttpAPIModel.HttpAPIListener<TopicBean> httpAPIListener){
        // This overload sends only "keywords" and parses the reply as TopicBean, while searchIssue
        // sends "keyword" to the same path.
        GetBuilder getBuilder = new GetBuilder(GET_LIST_TITLES);
        getBuilder.addParam("keywords",keywords);
        HttpAPIModel.getInstance().doGet(getBuilder,TopicBean.class,httpAPIListener);
    }





    //获取好友列表
    public void getFriend(HttpAPIModel.HttpAPIListener<com.zalvitro.vivi.model.bean.FriendBean> listener){
        // No parameters are sent; the fully qualified FriendBean is the same class as the import.
        GetBuilder getBuilder = new GetBuilder(GET_LIST_FRIEND);
        HttpAPIModel.getInstance().doGet(getBuilder,com.zalvitro.vivi.model.bean.FriendBean.class,listener);
    }


    //获取动态详情
    public void get(int id,String sort, HttpAPIModel.HttpAPIListener<DynamicDetailBean> httpAPIListener){
        GetBuilder getBuilder = new GetBuilder(GET);
        // id and sort are both sent, and sort is passed through as a string without checks.
        getBuilder.addParam("id",id);
        getBuilder.addParam("sort",sort);
        HttpAPIModel.getInstance().doGet(getBuilder,DynamicDetailBean.class,httpAPIListener);
    }

    //删除评论
    public void delComment(int id, HttpAPIModel.HttpAPIListener<com.zalvitro.vivi.model.bean.base.BaseResponseBean> httpAPIListener){
        // The comment id is sent as "target_id" to /issue/del.
        GetBuilder getBuilder = new GetBuilder(DEL_COMMENT);
        getBuilder.addParam("target_id",id);
        HttpAPIModel.getInstance().doGet(getBuilder,com.zalvitro.vivi.model.bean.base.BaseResponseBean.class,httpAPIListener);
    }

    //搜索标签
    public void searchIssue(String keyword, HttpAPIModel.HttpAPIListener<IssueBean> listener){
        GetBuilder getBuilder = new GetBuilder(GET_ISSUE_LIST);
        // The parameter name is singular "keyword", and the reply is parsed into IssueBean.
        getBuilder.addParam("keyword",keyword);
        HttpAPIModel.getInstance().doGet(getBuilder,IssueBean.class,listener);
    }

    //关注
    public void addAttention(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener){
        // Following a post sends its id as "target_id"; delAttention sends the same id to
        // /issue/del_fav.
        GetBuilder getBuilder = new GetBuilder(ADD_DYNAMIC_ATTENTION);
        getBuilder.addParam("target_id",id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,responseListener);
    }

    //取消关注
    public void delAttention(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener){
        GetBuilder getBuilder = new GetBuilder(DEL_DYNAMIC_ATTENTION);
        getBuilder.addParam("target_id",id);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,responseListener);
    }

    //评论
    public void addComment(int target_id,int parent_id,String star, String content,String smeta, HttpAPIModel.HttpAPIListener<BaseResponseBean> httpAPIListener){
        // This goes over POST, likely because content and smeta can be long; star is sent as a
        // string and parent_id as an int.
        PostBuilder postBuilder = new PostBuilder(ADD_COMMENT);
        postBuilder.addParam("smeta",smeta);
        postBuilder.addParam("target_id",target_id);
        postBuilder.addParam("parent_id",parent_id);
        postBuilder.addParam("star",star);
        postBuilder.addParam("content",content);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseResponseBean.class, httpAPIListener);
    }

    //获取评论
    public void getComment(int target_id, HttpAPIModel.HttpAPIListener<DynamicCommentsDetailBean> httpAPIListener){
        GetBuilder getBuilder = new GetBuilder(GET_COMMENT);
        // Unlike most methods here, the post id is sent under "id" rather than "target_id".
        getBuilder.addParam("id",target_id);
        HttpAPIModel.getInstance().doGet(getBuilder,DynamicCommentsDetailBean.class,httpAPIListener);
    }

    //投诉
    public void reportAdd(int target_id, int type,String memo, String smeta, HttpAPIModel.HttpAPIListener<BaseResponseBean> httpAPIListener){
        // The report's type, memo and smeta go over POST together with the reported target_id.
        PostBuilder postBuilder = new PostBuilder(REPOTR_ADD);
        postBuilder.addParam("target_id",target_id);
        postBuilder.addParam("type",type);
        postBuilder.addParam("memo",memo);
        postBuilder.addParam("smeta",smeta);
        HttpAPIModel.getInstance().doPost(postBuilder,BaseResponseBean.class,httpAPIListener);
    }

    //送动态礼物
    public void giveGift(String giftId,String targetId,int count,int from_source, HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener){
        // giftId and targetId are strings here, while count and from_source are ints; all four are
        // sent over GET.
        GetBuilder getBuilder = new GetBuilder(GIVE_ISSUE_GIFT);
        getBuilder.addParam("gift_id",giftId);
        getBuilder.addParam("target_id",targetId);
        getBuilder.addParam("count",count);
        getBuilder.addParam("from_source",from_source);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,responseListener);
    }
    //一键送动态礼物
    public void oneKeyGiveGift(String targetId,HttpAPIModel.HttpAPIListener<BaseResponseBean> responseListener){
        GetBuilder getBuilder = new GetBuilder(ONE_KEY_GIVE_GIFT);
        // Only the post id is sent; the server works out which gifts and amounts to use.
        getBuilder.addParam("target_id",targetId);
        HttpAPIModel.getInstance().doGet(getBuilder,BaseResponseBean.class,responseListener);
    }

    //动态礼物排行榜
    public void getGiveGiftRank(String target_id, HttpAPIModel.HttpAPIListener<IssueGiftBean> responseListener) {
        GetBuilder getBuilder = new GetBuilder(GET_GIFT_RANK_LIST);
        // The post id is sent under "issue_id", not "target_id", and the rank list is parsed into
        // IssueGiftBean.
        getBuilder.addParam("issue_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, IssueGiftBean.class, responseListener);
    }
}
