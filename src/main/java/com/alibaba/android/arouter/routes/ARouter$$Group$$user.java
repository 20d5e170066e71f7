/*
 * Fills a caller-supplied route table with the destinations of the "user" group, keyed by path
 * string. Its single method is stateless: it keeps nothing between calls and only writes into the
 * map it is handed. Each of the 91 entries binds one path to one activity class through
 * RouteMeta.build, repeating the same path as both map key and route path, tagging the group as
 * "user", and optionally attaching a map of extra keys to type codes. Lookup and navigation happen
 * elsewhere, on the filled map, so this class only has to run before a path from this group is
 * resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvitro.vivi.activity.broadcast.BroadcastGameActivity;
import com.zalvitro.vivi.activity.broadcast.BroadcastSameCityActivity;
import com.zalvitro.vivi.activity.broadcast.PopularityActivity;
import com.zalvitro.vivi.activity.broadcast.SettingPKModeActivity;
import com.zalvitro.vivi.activity.chatroom.AllGroupMemberActivity;
import com.zalvitro.vivi.activity.chatroom.ApplyMemberActivity;
import com.zalvitro.vivi.activity.chatroom.ChatRoomConfigActivity;
import com.zalvitro.vivi.activity.chatroom.ChatSquareActivity;
import com.zalvitro.vivi.activity.chatroom.CreateChatroomActivity;
import com.zalvitro.vivi.activity.chatroom.EditGroupInfoActivity;
import com.zalvitro.vivi.activity.chatroom.SearchGroupActivity;
import com.zalvitro.vivi.activity.chatroom.SelectGroupMemberActivity;
import com.zalvitro.vivi.activity.dynamic.DynamicCommentsDetailActivity;
import com.zalvitro.vivi.activity.dynamic.DynamicDetailActivity;
import com.zalvitro.vivi.activity.dynamic.DynamicGiftListActivity;
import com.zalvitro.vivi.activity.dynamic.DynamicTopicActivity;
import com.zalvitro.vivi.activity.dynamic.FriendActivity;
import com.zalvitro.vivi.activity.dynamic.PublishActivity;
import com.zalvitro.vivi.activity.dynamic.SearchTopicActivity;
import com.zalvitro.vivi.activity.dynamic.TopicActivity;
import com.zalvitro.vivi.activity.login.BindTelActivity;
import com.zalvitro.vivi.activity.login.CodeVerifyActivity;
import com.zalvitro.vivi.activity.login.LoginActivity;
import com.zalvitro.vivi.activity.login.PassWordActivity;
import com.zalvitro.vivi.activity.login.ResetPasswordOneActivity;
import com.zalvitro.vivi.activity.login.ResetPasswordTwoActivity;
import com.zalvitro.vivi.activity.login.UserInfoActivity;
import com.zalvitro.vivi.activity.message.ApplyFriendActivity;
import com.zalvitro.vivi.activity.message.AtMeActivity;
import com.zalvitro.vivi.activity.message.SystemMessageActivity;
import com.zalvitro.vivi.activity.mine.AnchorActivity;
import com.zalvitro.vivi.activity.mine.AttentionActivity;
import com.zalvitro.vivi.activity.mine.BindPayActivity;
import com.zalvitro.vivi.activity.mine.CustomerServiceActivity;
import com.zalvitro.vivi.activity.mine.EditNickNameActivity;
import com.zalvitro.vivi.activity.mine.EditPersonalInfoActivity;
import com.zalvitro.vivi.activity.mine.ExchangeDetailActivity;
import com.zalvitro.vivi.activity.mine.FeedBackActivity;
import com.zalvitro.vivi.activity.mine.GiftLogActivity;
import com.zalvitro.vivi.activity.mine.GiveFriendActivity;
import com.zalvitro.vivi.activity.mine.LevelActivity;
import com.zalvitro.vivi.activity.mine.MyFeedBackActivity;
import com.zalvitro.vivi.activity.mine.MyGiftActivity;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.PersonalInfoDetailActivity;
import com.zalvitro.vivi.activity.mine.ResourceExplainActivity;
import com.zalvitro.vivi.activity.mine.RewardsActivity;
import com.zalvitro.vivi.activity.mine.RucksackActivity;
import com.zalvitro.vivi.activity.mine.SafeActivity;
import com.zalvitro.vivi.activity.mine.SettingPwdActivity;
import com.zalvitro.vivi.activity.mine.StoreActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.mine.VisitActivity;
import com.zalvitro.vivi.activity.mine.apply.ChooseTalentActivity;
import com.zalvitro.vivi.activity.mine.apply.FillPackingActivity;
import com.zalvitro.vivi.activity.mine.apply.GameCatogoryActivity;
import com.zalvitro.vivi.activity.mine.apply.ModifyTalentActivity;
import com.zalvitro.vivi.activity.mine.apply.SubmitApprovalActivity;
import com.zalvitro.vivi.activity.mine.apply.TalentAuthActivity;
import com.zalvitro.vivi.activity.mine.change.CashoutActivity;
import com.zalvitro.vivi.activity.mine.modify.BindPhoneActivity;
import com.zalvitro.vivi.activity.mine.modify.VerifyOldPhoneActivity;
import com.zalvitro.vivi.activity.mine.system.ModificationActivity;
import com.zalvitro.vivi.activity.mine.system.RemindActivity;
import com.zalvitro.vivi.activity.mine.system.SystemActivity;
import com.zalvitro.vivi.activity.mine.union.AllUnionActivity;
import com.zalvitro.vivi.activity.mine.union.ApplyUnionActivity;
import com.zalvitro.vivi.activity.mine.union.EditUnionNameActivitiy;
import com.zalvitro.vivi.activity.mine.union.MyUnionActivity;
import com.zalvitro.vivi.activity.mine.union.SearchUnionActivity;
import com.zalvitro.vivi.activity.mine.union.UnionSettingActivity;
import com.zalvitro.vivi.activity.other.FullScreenActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.activity.other.ReportActivity;
import com.zalvitro.vivi.activity.other.SearchActivity;
import com.zalvitro.vivi.activity.other.WebViewAliActivity;
import com.zalvitro.vivi.activity.other.WebViewH5Activity;
import com.zalvitro.vivi.activity.other.YuYinActivity;
import com.zalvitro.vivi.activity.partner.LegendCenterActivity;
import com.zalvitro.vivi.activity.partner.MyOrderActivity;
import com.zalvitro.vivi.activity.partner.MyOrderUserActivity;
import com.zalvitro.vivi.activity.partner.MyTalentActivity;
import com.zalvitro.vivi.activity.partner.OrderDetailActivity;
import com.zalvitro.vivi.activity.partner.PartnerInfoActivity;
import com.zalvitro.vivi.activity.partner.SearchPartnerActivity;
import com.zalvitro.vivi.activity.support.MatchingActivity;
import com.zalvitro.vivi.activity.support.SearchAnchorActivity;
import com.zalvitro.vivi.activity.teenager.SettingTeenagerActivity;
import com.zalvitro.vivi.activity.teenager.TeenagerActivity;
import com.zalvitro.vivi.activity.video.VideoActivity;
import com.zalvitro.vivi.activity.video.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so a router can ask this group to register its routes on demand; the
 * class holds no fields, so any instance behaves the same and loadInto may be called more than
 * once, each call building fresh RouteMeta objects that overwrite the previous ones under the same
 * keys.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  // Each parameter map links an extra's key to its type code.
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are written in alphabetical order of path, and because Map.put replaces an existing
    // value, two entries sharing a path would leave only the later one. The map key and the path
    // argument must be kept identical by hand when a route is renamed. This route is the only one
    // whose extras use code 9, and both of its keys carry it.
    atlas.put("/user/bind_tel", RouteMeta.build(RouteType.ACTIVITY, BindTelActivity.class, "/user/bind_tel", "user", new HashMap<String, Integer>() {{put("wxUserInfoBean", 9); put("json", 9); }}, -1, Integer.MIN_VALUE));
    // A null parameter map, rather than an empty one, marks a route that declares no extras; the
    // same null form appears on every entry with nothing to declare, so a new extra-free route
    // should follow it.
    atlas.put("/user/code_verify", RouteMeta.build(RouteType.ACTIVITY, CodeVerifyActivity.class, "/user/code_verify", "user", null, -1, Integer.MIN_VALUE));
    // Parameter maps are anonymous HashMap subclasses filled by an instance initializer, so each
    // call to loadInto creates a new map per entry; key order inside them is not kept, so nothing
    // may depend on the order of the put calls. Here mode and type share one code while unique_id
    // has another.
    atlas.put("/user/go_all_member", RouteMeta.build(RouteType.ACTIVITY, AllGroupMemberActivity.class, "/user/go_all_member", "user", new HashMap<String, Integer>() {{put("mode", 3); put("unique_id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_all_union", RouteMeta.build(RouteType.ACTIVITY, AllUnionActivity.class, "/user/go_all_union", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_anchor", RouteMeta.build(RouteType.ACTIVITY, AnchorActivity.class, "/user/go_anchor", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_apply_friend", RouteMeta.build(RouteType.ACTIVITY, ApplyFriendActivity.class, "/user/go_apply_friend", "user", null, -1, Integer.MIN_VALUE));
    // unique_id carries code 8 on every route that declares it (this one, go_all_member,
    // go_edit_group_info and go_select_member), so a screen reached from another with that key
    // sees it declared the same way.
    atlas.put("/user/go_apply_member", RouteMeta.build(RouteType.ACTIVITY, ApplyMemberActivity.class, "/user/go_apply_member", "user", new HashMap<String, Integer>() {{put("unique_id", 8); }}, -1, Integer.MIN_VALUE));
    // union_id is declared with code 3 here, on go_edit_union_name and on go_setting_union alike;
    // go_union instead declares an id key, with a different code, so the union routes do not share
    // one key name.
    atlas.put("/user/go_apply_union", RouteMeta.build(RouteType.ACTIVITY, ApplyUnionActivity.class, "/user/go_apply_union", "user", new HashMap<String, Integer>() {{put("union_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_at_me", RouteMeta.build(RouteType.ACTIVITY, AtMeActivity.class, "/user/go_at_me", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_bind_pay", RouteMeta.build(RouteType.ACTIVITY, BindPayActivity.class, "/user/go_bind_pay", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/user/go_bind_phone", "user", null, -1, Integer.MIN_VALUE));
    // The url key is declared with code 8 on every route that has it: this one, go_full, go_h5,
    // go_h5_ali and go_setting_union.
    atlas.put("/user/go_broadcast_game", RouteMeta.build(RouteType.ACTIVITY, BroadcastGameActivity.class, "/user/go_broadcast_game", "user", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_cash_out", RouteMeta.build(RouteType.ACTIVITY, CashoutActivity.class, "/user/go_cash_out", "user", new HashMap<String, Integer>() {{put("score", 3); }}, -1, Integer.MIN_VALUE));
    // Path names and class names do not always match: go_chat_room leads to
    // CreateChatroomActivity, so a search for a screen must use the path string written here, not
    // one inferred from the class.
    atlas.put("/user/go_chat_room", RouteMeta.build(RouteType.ACTIVITY, CreateChatroomActivity.class, "/user/go_chat_room", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_chat_square", RouteMeta.build(RouteType.ACTIVITY, ChatSquareActivity.class, "/user/go_chat_square", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_choose_talent", RouteMeta.build(RouteType.ACTIVITY, ChooseTalentActivity.class, "/user/go_choose_talent", "user", null, -1, Integer.MIN_VALUE));
    // target_id is declared only on this route, with the same code as url and unique_id, beside a
    // type key with the shared integer code.
    atlas.put("/user/go_config_group", RouteMeta.build(RouteType.ACTIVITY, ChatRoomConfigActivity.class, "/user/go_config_group", "user", new HashMap<String, Integer>() {{put("target_id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_customerservice", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/user/go_customerservice", "user", null, -1, Integer.MIN_VALUE));
    // go_detail opens ExchangeDetailActivity and takes no extras, though the path alone does not
    // say which detail screen it is.
    atlas.put("/user/go_detail", RouteMeta.build(RouteType.ACTIVITY, ExchangeDetailActivity.class, "/user/go_detail", "user", null, -1, Integer.MIN_VALUE));
    // This route and go_dynamic_detail declare the same single key id with the same code, so a
    // caller can pass identical extras to either.
    atlas.put("/user/go_dynamic_comments_detail", RouteMeta.build(RouteType.ACTIVITY, DynamicCommentsDetailActivity.class, "/user/go_dynamic_comments_detail", "user", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_dynamic_detail", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/user/go_dynamic_detail", "user", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_dynamic_gift_list", RouteMeta.build(RouteType.ACTIVITY, DynamicGiftListActivity.class, "/user/go_dynamic_gift_list", "user", new HashMap<String, Integer>() {{put("issue_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_dynamic_topic", RouteMeta.build(RouteType.ACTIVITY, DynamicTopicActivity.class, "/user/go_dynamic_topic", "user", new HashMap<String, Integer>() {{put("title_id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_edit_group_info", RouteMeta.build(RouteType.ACTIVITY, EditGroupInfoActivity.class, "/user/go_edit_group_info", "user", new HashMap<String, Integer>() {{put("unique_id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_edit_nick_name", RouteMeta.build(RouteType.ACTIVITY, EditNickNameActivity.class, "/user/go_edit_nick_name", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_edit_personal_info", RouteMeta.build(RouteType.ACTIVITY, EditPersonalInfoActivity.class, "/user/go_edit_personal_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_edit_union_name", RouteMeta.build(RouteType.ACTIVITY, EditUnionNameActivitiy.class, "/user/go_edit_union_name", "user", new HashMap<String, Integer>() {{put("name", 8); put("union_id", 3); }}, -1, Integer.MIN_VALUE));
    // Three keys are declared; entryType and id share a code, and base64 uses the code that url
    // and unique_id use, the same split seen on go_submit_approval.
    atlas.put("/user/go_fill_packing", RouteMeta.build(RouteType.ACTIVITY, FillPackingActivity.class, "/user/go_fill_packing", "user", new HashMap<String, Integer>() {{put("entryType", 3); put("base64", 8); put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_friend", RouteMeta.build(RouteType.ACTIVITY, FriendActivity.class, "/user/go_friend", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_full", RouteMeta.build(RouteType.ACTIVITY, FullScreenActivity.class, "/user/go_full", "user", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_games", RouteMeta.build(RouteType.ACTIVITY, GameCatogoryActivity.class, "/user/go_games", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_give_friend", RouteMeta.build(RouteType.ACTIVITY, GiveFriendActivity.class, "/user/go_give_friend", "user", null, -1, Integer.MIN_VALUE));
    // go_h5 and go_h5_ali both declare type and url with matching codes, but go_h5 adds title
    // while go_h5_ali adds isShare, so switching a caller between the two changes which third
    // extra is expected.
    atlas.put("/user/go_h5", RouteMeta.build(RouteType.ACTIVITY, WebViewH5Activity.class, "/user/go_h5", "user", new HashMap<String, Integer>() {{put("type", 3); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // isShare is the only key in this group declared with code 0.
    atlas.put("/user/go_h5_ali", RouteMeta.build(RouteType.ACTIVITY, WebViewAliActivity.class, "/user/go_h5_ali", "user", new HashMap<String, Integer>() {{put("isShare", 0); put("type", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // go_kefu maps to FeedBackActivity, while go_customerservice, a few entries earlier, maps to
    // CustomerServiceActivity; the two paths lead to different classes.
    atlas.put("/user/go_kefu", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/user/go_kefu", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_legend_center", RouteMeta.build(RouteType.ACTIVITY, LegendCenterActivity.class, "/user/go_legend_center", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_level", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/user/go_level", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_matching", RouteMeta.build(RouteType.ACTIVITY, MatchingActivity.class, "/user/go_matching", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_modification", RouteMeta.build(RouteType.ACTIVITY, ModificationActivity.class, "/user/go_modification", "user", null, -1, Integer.MIN_VALUE));
    // go_modify_phone opens VerifyOldPhoneActivity, while go_bind_phone opens BindPhoneActivity;
    // these are separate entries with no link between them here.
    atlas.put("/user/go_modify_phone", RouteMeta.build(RouteType.ACTIVITY, VerifyOldPhoneActivity.class, "/user/go_modify_phone", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_my_feedback", RouteMeta.build(RouteType.ACTIVITY, MyFeedBackActivity.class, "/user/go_my_feedback", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_my_gift", RouteMeta.build(RouteType.ACTIVITY, MyGiftActivity.class, "/user/go_my_gift", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_my_order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/user/go_my_order", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_my_order_user", RouteMeta.build(RouteType.ACTIVITY, MyOrderUserActivity.class, "/user/go_my_order_user", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_my_talent", RouteMeta.build(RouteType.ACTIVITY, MyTalentActivity.class, "/user/go_my_talent", "user", null, -1, Integer.MIN_VALUE));
    // Both keys, identity and id, share one code, so both are declared as the same kind of value.
    atlas.put("/user/go_order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/user/go_order_detail", "user", new HashMap<String, Integer>() {{put("identity", 3); put("id", 3); }}, -1, Integer.MIN_VALUE));
    // go_partner opens SearchPartnerActivity with name and id extras; the name differs from
    // go_search_anchor and the other search routes, which use a search prefix.
    atlas.put("/user/go_partner", RouteMeta.build(RouteType.ACTIVITY, SearchPartnerActivity.class, "/user/go_partner", "user", new HashMap<String, Integer>() {{put("name", 8); put("id", 3); }}, -1, Integer.MIN_VALUE));
    // title and userId are declared with different codes, and id is declared with the same code as
    // userId.
    atlas.put("/user/go_partner_detail_info", RouteMeta.build(RouteType.ACTIVITY, PartnerInfoActivity.class, "/user/go_partner_detail_info", "user", new HashMap<String, Integer>() {{put("id", 3); put("title", 8); put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_personal_attention", RouteMeta.build(RouteType.ACTIVITY, AttentionActivity.class, "/user/go_personal_attention", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_personal_gift_log", RouteMeta.build(RouteType.ACTIVITY, GiftLogActivity.class, "/user/go_personal_gift_log", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_personal_info_detail", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoDetailActivity.class, "/user/go_personal_info_detail", "user", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_personal_info_rewards", RouteMeta.build(RouteType.ACTIVITY, RewardsActivity.class, "/user/go_personal_info_rewards", "user", new HashMap<String, Integer>() {{put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // room_id uses a different code from the three pk and win keys, which share one; all four are
    // declared for this single screen.
    atlas.put("/user/go_pk_setting", RouteMeta.build(RouteType.ACTIVITY, SettingPKModeActivity.class, "/user/go_pk_setting", "user", new HashMap<String, Integer>() {{put("room_id", 8); put("pkRange", 3); put("pkMode", 3); put("winMode", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_publish", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/user/go_publish", "user", null, -1, Integer.MIN_VALUE));
    // The path is go_pupularity, spelled as written; callers must use that exact string, since
    // lookup goes by the key.
    atlas.put("/user/go_pupularity", RouteMeta.build(RouteType.ACTIVITY, PopularityActivity.class, "/user/go_pupularity", "user", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_remind", RouteMeta.build(RouteType.ACTIVITY, RemindActivity.class, "/user/go_remind", "user", null, -1, Integer.MIN_VALUE));
    // The largest parameter map in the group, with eight keys; go_remove_talent opens
    // ModifyTalentActivity, and its keys overlap those of go_submit_approval (summary, audioUrl,
    // id) with matching codes.
    atlas.put("/user/go_remove_talent", RouteMeta.build(RouteType.ACTIVITY, ModifyTalentActivity.class, "/user/go_remove_talent", "user", new HashMap<String, Integer>() {{put("summary", 8); put("audioUrl", 8); put("cat_id", 3); put("price_type", 3); put("id", 3); put("img64", 8); put("title", 8); put("demond", 3); }}, -1, Integer.MIN_VALUE));
    // id and type share one code here, as on go_personal_info_rewards.
    atlas.put("/user/go_report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/user/go_report", "user", new HashMap<String, Integer>() {{put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_resource", RouteMeta.build(RouteType.ACTIVITY, MyResourceActivity.class, "/user/go_resource", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_resource_explain", RouteMeta.build(RouteType.ACTIVITY, ResourceExplainActivity.class, "/user/go_resource_explain", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_rucksack", RouteMeta.build(RouteType.ACTIVITY, RucksackActivity.class, "/user/go_rucksack", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_safe_account", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/user/go_safe_account", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_search_anchor", RouteMeta.build(RouteType.ACTIVITY, SearchAnchorActivity.class, "/user/go_search_anchor", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_search_im_group", RouteMeta.build(RouteType.ACTIVITY, SearchGroupActivity.class, "/user/go_search_im_group", "user", null, -1, Integer.MIN_VALUE));
    // go_search_issue opens SearchTopicActivity and declares no extras.
    atlas.put("/user/go_search_issue", RouteMeta.build(RouteType.ACTIVITY, SearchTopicActivity.class, "/user/go_search_issue", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_search_union", RouteMeta.build(RouteType.ACTIVITY, SearchUnionActivity.class, "/user/go_search_union", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_select_member", RouteMeta.build(RouteType.ACTIVITY, SelectGroupMemberActivity.class, "/user/go_select_member", "user", new HashMap<String, Integer>() {{put("unique_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_send_public_broadcast", RouteMeta.build(RouteType.ACTIVITY, BroadcastSameCityActivity.class, "/user/go_send_public_broadcast", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_setting_pwd", RouteMeta.build(RouteType.ACTIVITY, SettingPwdActivity.class, "/user/go_setting_pwd", "user", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // Four keys: apply_count and union_id share one code, name and url another.
    atlas.put("/user/go_setting_union", RouteMeta.build(RouteType.ACTIVITY, UnionSettingActivity.class, "/user/go_setting_union", "user", new HashMap<String, Integer>() {{put("apply_count", 3); put("name", 8); put("union_id", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_store", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/user/go_store", "user", null, -1, Integer.MIN_VALUE));
    // summary, audioUrl and base64 share one code, duration and id another; go_fill_packing and
    // go_talent_auth also declare id with the same code.
    atlas.put("/user/go_submit_approval", RouteMeta.build(RouteType.ACTIVITY, SubmitApprovalActivity.class, "/user/go_submit_approval", "user", new HashMap<String, Integer>() {{put("summary", 8); put("duration", 3); put("audioUrl", 8); put("base64", 8); put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_system", RouteMeta.build(RouteType.ACTIVITY, SystemActivity.class, "/user/go_system", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_system_message", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/user/go_system_message", "user", null, -1, Integer.MIN_VALUE));
    // entryType and id appear here with the same codes as on go_fill_packing.
    atlas.put("/user/go_talent_auth", RouteMeta.build(RouteType.ACTIVITY, TalentAuthActivity.class, "/user/go_talent_auth", "user", new HashMap<String, Integer>() {{put("entryType", 3); put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_tasks", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/user/go_tasks", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_topic", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/user/go_topic", "user", null, -1, Integer.MIN_VALUE));
    // id is declared here with code 8, while every other route that declares id uses code 3, so
    // extras for this route cannot be copied from the others without checking that key.
    atlas.put("/user/go_union", RouteMeta.build(RouteType.ACTIVITY, MyUnionActivity.class, "/user/go_union", "user", new HashMap<String, Integer>() {{put("presidentId", 3); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/user/go_video", "user", null, -1, Integer.MIN_VALUE));
    // user_id, id and type all share one code.
    atlas.put("/user/go_video_player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/user/go_video_player", "user", new HashMap<String, Integer>() {{put("user_id", 3); put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_visit", RouteMeta.build(RouteType.ACTIVITY, VisitActivity.class, "/user/go_visit", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/go_yuyin", RouteMeta.build(RouteType.ACTIVITY, YuYinActivity.class, "/user/go_yuyin", "user", null, -1, Integer.MIN_VALUE));
    // From here on, paths drop the go_ prefix used above, but they keep the same /user/ root and
    // the same "user" group argument as every other entry.
    atlas.put("/user/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/info", "user", new HashMap<String, Integer>() {{put("sex", 3); put("avatar", 8); put("username", 8); }}, -1, Integer.MIN_VALUE));
    // login, main, password and reset_password_one declare no extras.
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/user/main", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/password", RouteMeta.build(RouteType.ACTIVITY, PassWordActivity.class, "/user/password", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/reset_password_one", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordOneActivity.class, "/user/reset_password_one", "user", null, -1, Integer.MIN_VALUE));
    // phone is declared with the same code here and on go_setting_pwd.
    atlas.put("/user/reset_password_two", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordTwoActivity.class, "/user/reset_password_two", "user", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/user/search", "user", null, -1, Integer.MIN_VALUE));
    // teenager is the only key on this route, declared with the shared integer code.
    atlas.put("/user/setting_teenager_password", RouteMeta.build(RouteType.ACTIVITY, SettingTeenagerActivity.class, "/user/setting_teenager_password", "user", new HashMap<String, Integer>() {{put("teenager", 3); }}, -1, Integer.MIN_VALUE));
    // The last entry; teenager_close maps to TeenagerActivity while setting_teenager_password maps
    // to SettingTeenagerActivity, two different classes.
    atlas.put("/user/teenager_close", RouteMeta.build(RouteType.ACTIVITY, TeenagerActivity.class, "/user/teenager_close", "user", null, -1, Integer.MIN_VALUE));
  }
}
