/*
 * Wraps the live-room backend calls as one method per endpoint. The areas covered are rooms, music
 * favourites, seats, moderation, gifts, rankings, backgrounds, red packets, games, PK and logs.
 * Most methods fill a GetBuilder or PostBuilder with a relative path and named parameters. They
 * then hand it to the HttpAPIModel singleton with the bean class the reply is read as, and results
 * reach the caller only through the listener. No instance fields exist and no request method
 * returns data, so calls carry no state between them. getRtmMessageQuery instead posts JSON to the
 * Agora REST host through ApiUtil with a plain ResponseListener.
 */
package com.zalvitro.vivi.model;

import com.google.gson.Gson;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.api.ResponseListener;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.BroadcastBackgroundBean;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.model.bean.RoomInfoBean;
import com.zalvitro.vivi.model.bean.SearchUserBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.AllGameListBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBlackListBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastCastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastConfigBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastListBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastReceiveRankBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.GameListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftCatBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveAllGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.GiveGiftBean;
import com.zalvitro.vivi.model.bean.broadcast.MusicListBean;
import com.zalvitro.vivi.model.bean.broadcast.PKSettingBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketGetBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketGetListBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketRatioBean;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketRecordListBean;
import com.zalvitro.vivi.model.bean.broadcast.RtmGetEventFilterBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.BonousLogBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.GiftLogBean;
import com.zalvitro.vivi.model.bean.broadcast.agora.RtmMessageQueryParam;

/**
 * Has no instance fields, so every method's result depends only on its arguments and the shared
 * HttpAPIModel; the static field below is the only state the class keeps.
 */
public class BroadcastModel {

    /**
     * Stays null until the first getInstance call fills it; after that it always refers to the
     * same object.
     */
    private static BroadcastModel broadcastModel;

    /**
     * Builds the instance on first use and returns that same object on every later call; since the
     * class holds no per-instance data, which instance a caller uses never changes the requests it
     * sends.
     */
    public static BroadcastModel getInstance() {
        if (broadcastModel == null) {
            broadcastModel = new BroadcastModel();
        }
        return broadcastModel;
    }

    /**
     * All paths below are relative and go to the builders unchanged; the host they are sent to is
     * not set in this class, except for the RTM query, which pairs its path with rtm_ip.
     */
    private static final String GET_BROADCAST_OPEN_CATS = "/broadcast/list_open_cats";
    private static final String GET_BROADCAST_CATS = "/broadcast/list_cats";
    private static final String OPEN_BROADCAST = "/broadcast/open";
    private static final String MODIFY_BROADCAST = "/broadcast/modify";
    private static final String GET_BROADCAST_LIST = "/broadcast/list";
    private static final String GET_BROADCAST_LIST_USER = "/broadcast/search_user";
    private static final String GET_MY_BROADCAST = "/broadcast/get_my";
    private static final String ENTER_BROADCAST = "/broadcast/enter";
    private static final String EXIT_BROADCAST = "/broadcast/exit";
    private static final String GET_BROADCAST_DETAILS = "/broadcast/get";
    private static final String GET_BROADCAST_USERS_LIST = "/broadcast/list_users";

    private static final String GET_MUSIC_LIST = "/music/list";
    private static final String GET_MY_MUSIC_LIST = "/music/list_fav";
    private static final String ADD_MUSIC = "/music/add_fav";
    private static final String DELETE_MUSIC = "/music/del_fav";
    private static final String SET_ROOM_STATUS = "/broadcast/set_room_status";
    private static final String OP_ROOM = "/broadcast/op_room";
    private static final String OP_ROOM_SEAT = "/broadcast/op_room_seat";
    private static final String GET_USER_INFO = "/user/get_other_info";
    private static final String SET_ROOM_ADMINISTRATOR = "/broadcast/set_room_user_master";
    private static final String GET_BROADCAST_ADMINISTRATOR_LIST = "/broadcast/list_admins";

    private static final String KICK_USER = "/broadcast/kick_user";
    private static final String ADD_BLACK_LIST = "/user/add_ban";
    private static final String DEL_BLACK_LIST = "/user/del_ban";
    private static final String GET_BLACK_LIST = "/user/list_my_bans";

    private static final String ADD_FAV = "/user/add_fav";
    private static final String DEL_FAV = "/user/del_fav";
    private static final String ADD_LIKE = "/user/add_like";
    private static final String DEL_LIKE = "/user/del_like";
    //ping
    private static final String SEN_PING = "/user/ping";
    //上下麦
    private static final String USER_CHANGE_ROLE = "/broadcast/updown_user";

    private static final String GET_GIFT_CAT_LIST = "/gift/list_cat";
    private static final String GET_GIFT_LIST = "/gift/list";
    private static final String GIVE_GIFT = "/user/give_gift";

    //全麦礼物
    private static final String GIVE_GIFT_ALL = "/broadcast/give_gift_all";

    private static final String GET_RANK_LIST = "/rank/list";

    private static final String GET_BACKGROUND_LIST = "/broadcast/list_backgrounds";

    private static final String UPLOAD_BACKGROUND = "/broadcast/upload_background";
    private static final String DEL_BACKGROUND = "/broadcast/del_background";

    private static final String GET_AFTER_INVITE = "/broadcast/after_invite";
    //发送红包
    private static final String SEND_RED_PACKET = "/red_bag/give";
    //领取红包
    private static final String GET_RED_PACKET = "/red_bag/receive";
    //红包记录列表
    private static final String GET_RED_PACKET_LIST = "/red_bag/list";
    //红包领取记录列表
    private static final String GET_RED_PACKET_GET_LIST = "/red_bag/get";
    //可领取的红包列表
    private static final String GET_RED_PACKET_CAN_GET_LIST = "/red_bag/list_can_receive";
    /**
     * These two game paths and GET_GAME_LIST_ALL differ only in endpoint; the first two are both
     * read as GameListBean, the last as AllGameListBean.
     */
    private static final String GET_GAME_LIST = "/game/list";
    private static final String GET_COCOS_GAME_LIST = "/game/list_inside";
    private static final String GET_INFO = "/broadcast/get_info";
    private static final String SEN_DANMU = "/action_log/pop_room";
    private static final String SENT_BROADCAST_TO_CITY = "/broadcast/broadcast_to_city";
    private static final String GET_BROADCAST_CONFIG = "/broadcast/get_broadcast_config";
    private static final String LOG_TALK = "/action_log/log_talk";
    private static final String LOG_ROOM_CHAT = "/action_log/log_room_chat";
    //打开pk
    private static final String OPEN_PK = "/broadcast/open_pk";
    //pk列表
    private static final String PK_LISTS = "/broadcast/list_pks";
    //pk修改
    private static final String MODIFY_PK_MODE = "/broadcast/modify_pk";
    //请求红包概率
    private static final String GET_RATIO = "/red_bag/get_ratio";

    //送礼榜单
    private static final String LIST_RECEIVE_RANKE = "/broadcast/list_give_rank";

    private static final String GET_RTM_MESSAGE_QUERY = "/rtm/message/history/query";

    //开通音视频
    private static final String OPEN_CHANNEL = "/broadcast/open_channel";
    //进房间提示
    private static final String IN_ROOM_BROADCAST_ENTER = "/broadcast/broadcast_enter";
    //获取游戏列表
    private static final String GET_GAME_LIST_ALL = "/game/list_all";
    //收益流水
    private static final String LIST_BONOUS_LOG = "/broadcast/list_bonous_log";
    //今日礼物列表
    private static final String LIST_GIFT_LOGS = "/broadcast/list_today_gift_logs";

    /**
     * Absolute base address read only by getRtmMessageQuery, where PostBuilder takes it together
     * with GET_RTM_MESSAGE_QUERY; every other request here passes a relative path alone.
     */
    private static final String rtm_ip = "https://api.agora.io/dev/v2/project/YOUR_AGORA_APP_ID";

    /**
     * 获取直播分类
     */
    public void getBroadcastOpenCats(final HttpAPIModel.HttpAPIListener<BroadcastCastBean> listener) {
        // Sends no parameters; getBroadcastCats below differs only in the path and reads the same
        // BroadcastCastBean type, so one listener type serves both.
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_OPEN_CATS);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastCastBean.class, listener);
    }

    /**
     * 获取直播间分类
     */
    public void getBroadcastCats(final HttpAPIModel.HttpAPIListener<BroadcastCastBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_CATS);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastCastBean.class, listener);
    }

    /**
     * 创建房间
     */
    public void openBroadcast(String title, String announce, int cat, int is_private, String password, String thumb, int background, final HttpAPIModel.HttpAPIListener<BroadcastBean> listener) {
        // Room creation goes out as a POST with seven form fields; modifyBroadcast reuses the same
        // names in the same order, and the reply type BroadcastBean is also what getMyBroadcast
        // and enterBroadcast return.
        PostBuilder postBuilder = new PostBuilder(OPEN_BROADCAST);
        postBuilder.addParam("title", title);
        postBuilder.addParam("announce", announce);
        postBuilder.addParam("cat", cat);
        postBuilder.addParam("is_private", is_private);
        postBuilder.addParam("password", password);
        postBuilder.addParam("thumb", thumb);
        postBuilder.addParam("background", background);
        HttpAPIModel.getInstance().doPost(postBuilder, BroadcastBean.class, listener);
    }

    /**
     * 修改房间
     */
    public void modifyBroadcast(int id, String title, String announce, int cat, int is_private, String password, String thumb, int background, final HttpAPIModel.HttpAPIListener<BroadcastBean> listener) {
        // Same seven fields as openBroadcast preceded by the room id; the method has no way to
        // send only some fields, so a caller changing one value still passes the rest.
        PostBuilder postBuilder = new PostBuilder(MODIFY_BROADCAST);
        postBuilder.addParam("id", id);
        postBuilder.addParam("title", title);
        postBuilder.addParam("announce", announce);
        postBuilder.addParam("cat", cat);
        postBuilder.addParam("is_private", is_private);
        postBuilder.addParam("password", password);
        postBuilder.addParam("thumb", thumb);
        postBuilder.addParam("background", background);
        HttpAPIModel.getInstance().doPost(postBuilder, BroadcastBean.class, listener);
    }

    /**
     * first and limit are forwarded untouched for paging and keywords narrows the list;
     * getBroadcastListUser sends the same three names to the user-search path and reads
     * SearchUserBean instead.
     */
    public void getBroadcastList(int first, int limit, String keywords, final HttpAPIModel.HttpAPIListener<BroadcastListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_LIST);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        getBuilder.addParam("keywords", keywords);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastListBean.class, listener);
    }

    public void getBroadcastListUser(int first, int limit, String keywords, final HttpAPIModel.HttpAPIListener<SearchUserBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_LIST_USER);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        getBuilder.addParam("keywords", keywords);
        HttpAPIModel.getInstance().doGet(getBuilder, SearchUserBean.class, listener);
    }

    public void getMyBroadcast(final HttpAPIModel.HttpAPIListener<BroadcastBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MY_BROADCAST);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastBean.class, listener);
    }

    /**
     * The room id and password go together as query parameters of a GET; the reply is read as
     * BroadcastBean, the same type openBroadcast returns.
     */
    public void enterBroadcast(int id, String password, final HttpAPIModel.HttpAPIListener<BroadcastBean> listener) {
        GetBuilder getBuilder = new GetBuilder(ENTER_BROADCAST);
        getBuilder.addParam("id", id);
        getBuilder.addParam("password", password);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastBean.class, listener);
    }

    /**
     * No room id is sent, unlike enterBroadcast, so the request names no room; the reply is only
     * the base response type.
     */
    public void exitBroadcast(final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(EXIT_BROADCAST);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Takes an int id, while getInfo sends the same parameter name to a different path and reads
     * RoomInfoBean instead of BroadcastDetailsBean.
     */
    public void getBroadcastDetails(int id, final HttpAPIModel.HttpAPIListener<BroadcastDetailsBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_DETAILS);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastDetailsBean.class, listener);
    }

    /**
     * The room id arrives as a String here, unlike the int ids of enterBroadcast and
     * getBroadcastDetails; user_id, no and side are all forwarded unchanged.
     */
    public void changeRole(String id, int user_id, int no, int side, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(USER_CHANGE_ROLE);
        getBuilder.addParam("id", id);
        getBuilder.addParam("user_id", user_id);
        getBuilder.addParam("no", no);
        getBuilder.addParam("side", side);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Reads BroadcastUserBean, the same type getBroadcastAdministratorList uses, so both lists can
     * be handled by one listener type.
     */
    public void getBroadcastUsersList(int id, final HttpAPIModel.HttpAPIListener<BroadcastUserBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_USERS_LIST);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastUserBean.class, listener);
    }

    /**
     * keywords comes first here, whereas getBroadcastList takes it last; the query names first,
     * limit and keywords are the same in both.
     */
    public void getMusicList(String keywords, int first, int limit, final HttpAPIModel.HttpAPIListener<MusicListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MUSIC_LIST);
        getBuilder.addParam("keywords", keywords);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, MusicListBean.class, listener);
    }

    public void getMyMusicList(final HttpAPIModel.HttpAPIListener<MusicListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_MY_MUSIC_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, MusicListBean.class, listener);
    }

    /**
     * addMusic and deleteMusic each send only target_id and read the base response; the favourite
     * list they change is read back through getMyMusicList.
     */
    public void addMusic(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(ADD_MUSIC);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }


    public void deleteMusic(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DELETE_MUSIC);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * key and status are forwarded unchanged; setOpRoom sends the same room_id and key without a
     * status, and setOpRoomSeat adds seat_no between them.
     */
    public void setRoomStatus(int room_id, String key, int status, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(SET_ROOM_STATUS);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("key", key);
        getBuilder.addParam("status", status);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void setOpRoom(int room_id, String key, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(OP_ROOM);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("key", key);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void setOpRoomSeat(int room_id, int seat_no, String key, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(OP_ROOM_SEAT);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("seat_no", seat_no);
        getBuilder.addParam("key", key);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * The target argument travels under the query name id, not target, with room_id alongside; the
     * reply is read as BroadcastUserDetailsBean.
     */
    public void getUserInfo(int target, int room_id, final HttpAPIModel.HttpAPIListener<BroadcastUserDetailsBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_USER_INFO);
        getBuilder.addParam("id", target);
        getBuilder.addParam("room_id", room_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastUserDetailsBean.class, listener);
    }

    /**
     * Only user_id and type are sent, with no room id; type is forwarded unchanged.
     */
    public void setRoomAdministrator(int user_id, int type, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(SET_ROOM_ADMINISTRATOR);
        getBuilder.addParam("user_id", user_id);
        getBuilder.addParam("type", type);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends the room id as id and reads BroadcastUserBean, matching getBroadcastUsersList.
     */
    public void getBroadcastAdministratorList(int id, final HttpAPIModel.HttpAPIListener<BroadcastUserBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_ADMINISTRATOR_LIST);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastUserBean.class, listener);
    }

    /**
     * Sends both the room and the user to remove, unlike addBlackList, which sends only the target
     * and goes to a user path rather than a room path.
     */
    public void kickUser(int room_id, int user_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(KICK_USER);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("user_id", user_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * addBlackList and delBlackList share one shape, target_id only; getBlackList reads the
     * resulting list as BroadcastBlackListBean and takes no arguments.
     */
    public void addBlackList(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(ADD_BLACK_LIST);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void delBlackList(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DEL_BLACK_LIST);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void getBlackList(final HttpAPIModel.HttpAPIListener<BroadcastBlackListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BLACK_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastBlackListBean.class, listener);
    }


    /**
     * addFav, delFav, addLike and delLike share one shape: a single target_id and a base response,
     * differing only in the path.
     */
    public void addFav(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(ADD_FAV);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void delFav(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DEL_FAV);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void addLike(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(ADD_LIKE);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void delLike(int target_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DEL_LIKE);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends no parameters; the reply is only the base response, so a caller learns nothing beyond
     * success or failure.
     */
    public void senPing(final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(SEN_PING);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * The same type value is expected again by getGiftList, which adds cat_id to narrow the list
     * to one category.
     */
    public void getGiftCatList(int type, final HttpAPIModel.HttpAPIListener<GiftCatBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_GIFT_CAT_LIST);
        getBuilder.addParam("type", type);
        HttpAPIModel.getInstance().doGet(getBuilder, GiftCatBean.class, listener);
    }

    public void getGiftList(int cat_id, int type, final HttpAPIModel.HttpAPIListener<GiftListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_GIFT_LIST);
        getBuilder.addParam("cat_id", cat_id);
        getBuilder.addParam("type", type);
        HttpAPIModel.getInstance().doGet(getBuilder, GiftListBean.class, listener);
    }

    public void giveGift(String target, int gift_id, int count, int from, final HttpAPIModel.HttpAPIListener<GiveGiftBean> listener) {
        // One trailing comma is stripped from target before sending, e.g. "12,34," becomes
        // "12,34", while "12,," becomes "12," because only the last character is checked; a null
        // target throws NullPointerException at endsWith before any request is built.
        GetBuilder getBuilder = new GetBuilder(GIVE_GIFT);
        //处理,号的问题
        target = target.endsWith(",") ? target.substring(0, target.length() - 1) : target;

        getBuilder.addParam("target_id", target);
        getBuilder.addParam("gift_id", gift_id);
        getBuilder.addParam("count", count);
        // The from argument is sent as from_source, not from, unlike the red-packet calls below.
        getBuilder.addParam("from_source", from);
        HttpAPIModel.getInstance().doGet(getBuilder, GiveGiftBean.class, listener);
    }

    /**
     * type, time_type and room_id are forwarded unchanged; the reply is read as RanklistBean.
     */
    public void getRankList(int type, int time_type, int room_id, final HttpAPIModel.HttpAPIListener<RanklistBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RANK_LIST);
        getBuilder.addParam("type", type);
        getBuilder.addParam("time_type", time_type);
        getBuilder.addParam("room_id", room_id);
        HttpAPIModel.getInstance().doGet(getBuilder, RanklistBean.class, listener);
    }

    public void getBackgroundList(final HttpAPIModel.HttpAPIListener<BroadcastBackgroundBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BACKGROUND_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastBackgroundBean.class, listener);
    }

    /**
     * The image is sent as a POST field named img, while removal in delBackground goes by int id
     * over GET.
     */
    public void uploadBackground(String img, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        PostBuilder postBuilder = new PostBuilder(UPLOAD_BACKGROUND);
        postBuilder.addParam("img", img);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseResponseBean.class, listener);
    }

    public void delBackground(int id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(DEL_BACKGROUND);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends only the invited user's id and reads the base response.
     */
    public void afterInvite(int user_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_AFTER_INVITE);
        getBuilder.addParam("user_id", user_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * from picks which name target is sent under: 0 sends it as room_id, 1 as unique_id, and any
     * other value sends target under neither name. from itself is always sent; e.g. from 1 with
     * target "abc" adds unique_id=abc and from=1.
     */
    public void sendRedPacket(String target, int demonds, int count, int delay, int type, int from, final HttpAPIModel.HttpAPIListener<RedPacketBean> listener) {
        GetBuilder getBuilder = new GetBuilder(SEND_RED_PACKET);
        if (from == 0) {
            getBuilder.addParam("room_id", target);
        } else if (from == 1) {
            getBuilder.addParam("unique_id", target);
        }
        getBuilder.addParam("demonds", demonds);
        getBuilder.addParam("count", count);
        getBuilder.addParam("delay", delay);
        getBuilder.addParam("type", type);
        getBuilder.addParam("from", from);
        HttpAPIModel.getInstance().doGet(getBuilder, RedPacketBean.class, listener);
    }

    public void getRedPacket(int id, String hash, final HttpAPIModel.HttpAPIListener<RedPacketGetBean> listener) {
        // Defaults to from 0 with an empty unique_id; because unique_id is added only when from is
        // 1, this overload never sends it.
        getRedPacket(id, hash, 0, "", listener);
    }

    public void getRedPacket(int id, String hash, int from, String unique_id, final HttpAPIModel.HttpAPIListener<RedPacketGetBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RED_PACKET);
        getBuilder.addParam("id", id);
        getBuilder.addParam("hash", hash);
        getBuilder.addParam("from", from);
        // unique_id is sent only for from 1; for other values only id, hash and from go out.
        if (from == 1) {
            getBuilder.addParam("unique_id", unique_id);
        }

        HttpAPIModel.getInstance().doGet(getBuilder, RedPacketGetBean.class, listener);
    }


    /**
     * type, first and limit are forwarded unchanged; first and limit page the records.
     */
    public void getRedPacketList(int type, int first, int limit, final HttpAPIModel.HttpAPIListener<RedPacketRecordListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RED_PACKET_LIST);
        getBuilder.addParam("type", type);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, RedPacketRecordListBean.class, listener);
    }

    /**
     * Takes the same id and hash pair as getRedPacket and reads who received that packet as
     * RedPacketGetListBean.
     */
    public void getRedPacketGetList(int id, String hash, final HttpAPIModel.HttpAPIListener<RedPacketGetListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RED_PACKET_GET_LIST);
        getBuilder.addParam("id", id);
        getBuilder.addParam("hash", hash);
        HttpAPIModel.getInstance().doGet(getBuilder, RedPacketGetListBean.class, listener);
    }

    public void getRedPacketCanGetList(int room_id, final HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean> listener) {
        // Turns the int room id into a String, e.g. 25 becomes "25", and uses from 0 so it is sent
        // as room_id.
        getRedPacketCanGetList(room_id + "", 0, listener);
    }

    public void getRedPacketCanGetList(String room_id, int from, final HttpAPIModel.HttpAPIListener<RedPacketCanGetListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RED_PACKET_CAN_GET_LIST);
        // Same rule as sendRedPacket: 0 sends the value as room_id, 1 as unique_id, any other
        // value sends it under neither name, while from is always added.
        if (from == 0) {
            getBuilder.addParam("room_id", room_id);
        } else if (from == 1) {
            getBuilder.addParam("unique_id", room_id);
        }
        getBuilder.addParam("from", from);
        HttpAPIModel.getInstance().doGet(getBuilder, RedPacketCanGetListBean.class, listener);
    }

    /**
     * Sends no parameters; getCocosGameList differs only in the path.
     */
    public void getGameList(final HttpAPIModel.HttpAPIListener<GameListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_GAME_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, GameListBean.class, listener);
    }

    public void getCocosGameList(final HttpAPIModel.HttpAPIListener<GameListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_COCOS_GAME_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, GameListBean.class, listener);
    }

    public void getInfo(int id, final HttpAPIModel.HttpAPIListener<RoomInfoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_INFO);
        getBuilder.addParam("id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, RoomInfoBean.class, listener);
    }

    /**
     * Sends only room_id; no text for the message passes through this method.
     */
    public void senDanMu(int room_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(SEN_DANMU);
        getBuilder.addParam("room_id", room_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * The content string is sent as a query parameter of a GET.
     */
    public void sentBroadcastToCity(String content, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(SENT_BROADCAST_TO_CITY);
        getBuilder.addParam("content", content);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends no parameters and reads BroadcastConfigBean.
     */
    public void getBroadcastConfig(final HttpAPIModel.HttpAPIListener<BroadcastConfigBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_BROADCAST_CONFIG);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastConfigBean.class, listener);
    }

    /**
     * Reports a count of seconds for the room; the number is forwarded unchanged.
     */
    public void logTalk(int room_id, int seconds, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LOG_TALK);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("seconds", seconds);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    public void logRoomChat(int room_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LOG_ROOM_CHAT);
        getBuilder.addParam("room_id", room_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends status alongside the PK settings, while modifyPK takes the same room_id, minutes,
     * pk_mode_type and pk_win_type but no status.
     */
    public void openPK(String room_id, int minutes, int status, int pk_mode_type, int pk_win_type, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(OPEN_PK);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("minutes", minutes);
        getBuilder.addParam("status", status);
        getBuilder.addParam("pk_mode_type", pk_mode_type);
        getBuilder.addParam("pk_win_type", pk_win_type);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends no parameters and reads the available PK settings as PKSettingBean.
     */
    public void listPKs(final HttpAPIModel.HttpAPIListener<PKSettingBean> listener) {
        GetBuilder getBuilder = new GetBuilder(PK_LISTS);
        HttpAPIModel.getInstance().doGet(getBuilder, PKSettingBean.class, listener);
    }


    public void modifyPK(String room_id, int minutes, int pk_mode_type, int pk_win_type, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(MODIFY_PK_MODE);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("minutes", minutes);
        getBuilder.addParam("pk_mode_type", pk_mode_type);
        getBuilder.addParam("pk_win_type", pk_win_type);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends no parameters and reads RedPacketRatioBean.
     */
    public void getRatio(final HttpAPIModel.HttpAPIListener<RedPacketRatioBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_RATIO);
        HttpAPIModel.getInstance().doGet(getBuilder, RedPacketRatioBean.class, listener);
    }


    /**
     * room_id and user_id are both Strings here, and first and limit page the ranking.
     */
    public void getReceiveRank(String room_id, String user_id, int first, int limit, final HttpAPIModel.HttpAPIListener<BroadcastReceiveRankBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LIST_RECEIVE_RANKE);
        getBuilder.addParam("room_id", room_id);
        getBuilder.addParam("user_id", user_id);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, BroadcastReceiveRankBean.class, listener);
    }

    /**
     * 查询 Agora RTM 历史消息
     */
    public void getRtmMessageQuery(RtmGetEventFilterBean bean, int messageLimit, int messageAscSort, String agoraAppId, String agoraRESTAppKey, String agoraRESTAccessToken, ResponseListener listener) {
        // The absolute base rtm_ip is paired with the history path, so this request does not go
        // through HttpAPIModel like the others.
        PostBuilder builder = new PostBuilder(rtm_ip, GET_RTM_MESSAGE_QUERY);
        // The filter, limit, sort flag and app id are packed into one parameter object, which Gson
        // then turns into the JSON body.
        final RtmMessageQueryParam param = new RtmMessageQueryParam(bean, messageLimit, messageAscSort, agoraAppId);
        Gson gson = new Gson();
        // The REST key and access token are passed next to the body rather than added as
        // parameters; the raw reply reaches the ResponseListener without being read into a bean
        // here.
        ApiUtil.enqueueGetRtmApi(builder, gson.toJson(param),
                agoraRESTAppKey, agoraRESTAccessToken, listener);
    }

    /**
     * target_id is sent as given; unlike giveGift, no trailing comma is removed.
     */
    public void giveGiftAll(String target_id, final HttpAPIModel.HttpAPIListener<GiveAllGiftBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GIVE_GIFT_ALL);
        getBuilder.addParam("target_id", target_id);
        HttpAPIModel.getInstance().doGet(getBuilder, GiveAllGiftBean.class, listener);
    }

    /**
     * The room id is sent under the name id, next to channel_id.
     */
    public void openChannel(int room_id, int channel_id, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(OPEN_CHANNEL);
        getBuilder.addParam("id", room_id);
        getBuilder.addParam("channel_id", channel_id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }


    /**
     * target is a String sent under the name id; the reply is only the base response.
     */
    public void enterInRoomBroadcast(String target, final HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(IN_ROOM_BROADCAST_ENTER);
        getBuilder.addParam("id", target);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }

    /**
     * Sends no parameters and reads AllGameListBean, a different type from the GameListBean of the
     * other two game lists.
     */
    public void getGameListAll(final HttpAPIModel.HttpAPIListener<AllGameListBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_GAME_LIST_ALL);
        HttpAPIModel.getInstance().doGet(getBuilder, AllGameListBean.class, listener);
    }

    /**
     * The room id is a String here, and first and limit page the log; getGiftLogs below uses the
     * same three parameters on another path.
     */
    public void getBonousLogs(String id, int first, int limit, final HttpAPIModel.HttpAPIListener<BonousLogBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LIST_BONOUS_LOG);
        getBuilder.addParam("id", id);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, BonousLogBean.class, listener);
    }


    /**
     * Same shape as getBonousLogs, with the reply read as GiftLogBean.
     */
    public void getGiftLogs(String id, int first, int limit, final HttpAPIModel.HttpAPIListener<GiftLogBean> listener) {
        GetBuilder getBuilder = new GetBuilder(LIST_GIFT_LOGS);
        getBuilder.addParam("id", id);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, GiftLogBean.class, listener);
    }

}
