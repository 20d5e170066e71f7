package com.zalvitro.vivi;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The two tables live in separate nested holder classes, so each one is built only when its own
 * holder is first used. Nothing in this file writes to either map after its static block finishes,
 * so after class initialization both maps are only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps binding ids to their names.
  private static class InnerBrLookup {
    /**
     * A capacity of 2 leaves room for one more id beside the single entry put below before the
     * SparseArray has to grow. The keys are int ids, so SparseArray stores them without boxing,
     * unlike a HashMap<Integer, String>.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all", the data binding id that stands for all bindable properties at once. It
      // stays at key 0, and other ids must not reuse 0, because a second put on the same key
      // replaces this name.
      sKeys.put(0, "_all");
    }
  }

  // Maps layout resource keys to layout ids.
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 303 equals the number of put calls below. HashMap rounds it up to a
     * table of 512 buckets. With the default load factor of 0.75 the resize threshold is 384, so
     * all 303 entries load without a rehash, and up to 81 more can be added before the table
     * doubles. The static block runs only once, when InnerLayoutIdLookup is first touched rather
     * than when DataBinderMapperImpl loads, so these puts cost nothing until a layout lookup needs
     * them. JVM class initialization ensures that any thread reading sKeys afterwards sees the
     * fully filled map.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(303);

    static {
      // Every key is "layout/" plus the layout file name plus "_0", and its value is the R.layout
      // constant for that same file. A string lookup only finds a key that matches this text
      // exactly, so a renamed layout needs its key renamed with it. Keys must be unique: a second
      // put with an existing key silently replaces the earlier value, leaving the map with fewer
      // entries than there are lines here.
      sKeys.put("layout/action_bar_main_0", R.layout.action_bar_main);
      sKeys.put("layout/action_bar_main_white_0", R.layout.action_bar_main_white);
      sKeys.put("layout/action_edit_main_0", R.layout.action_edit_main);
      sKeys.put("layout/activity_all_group_member_0", R.layout.activity_all_group_member);
      sKeys.put("layout/activity_all_union_0", R.layout.activity_all_union);
      sKeys.put("layout/activity_anchor_0", R.layout.activity_anchor);
      sKeys.put("layout/activity_apply_friend_0", R.layout.activity_apply_friend);
      sKeys.put("layout/activity_apply_member_0", R.layout.activity_apply_member);
      sKeys.put("layout/activity_apply_union_0", R.layout.activity_apply_union);
      sKeys.put("layout/activity_at_me_0", R.layout.activity_at_me);
      sKeys.put("layout/activity_attention_0", R.layout.activity_attention);
      sKeys.put("layout/activity_auth_artificial_0", R.layout.activity_auth_artificial);
      sKeys.put("layout/activity_auth_main_0", R.layout.activity_auth_main);
      sKeys.put("layout/activity_bind_pay_0", R.layout.activity_bind_pay);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_broadcast_administrator_0", R.layout.activity_broadcast_administrator);
      sKeys.put("layout/activity_broadcast_administrator_search_0", R.layout.activity_broadcast_administrator_search);
      sKeys.put("layout/activity_broadcast_background_0", R.layout.activity_broadcast_background);
      sKeys.put("layout/activity_broadcast_black_0", R.layout.activity_broadcast_black);
      sKeys.put("layout/activity_broadcast_game_0", R.layout.activity_broadcast_game);
      sKeys.put("layout/activity_broadcast_gift_number_list_0", R.layout.activity_broadcast_gift_number_list);
      sKeys.put("layout/activity_broadcast_ranking_0", R.layout.activity_broadcast_ranking);
      sKeys.put("layout/activity_broadcast_samecity_0", R.layout.activity_broadcast_samecity);
      sKeys.put("layout/activity_broadcast_user_0", R.layout.activity_broadcast_user);
      sKeys.put("layout/activity_chat_room_config_0", R.layout.activity_chat_room_config);
      sKeys.put("layout/activity_chat_square_0", R.layout.activity_chat_square);
      sKeys.put("layout/activity_check_out_0", R.layout.activity_check_out);
      sKeys.put("layout/activity_choose_talent_0", R.layout.activity_choose_talent);
      sKeys.put("layout/activity_code_verify_0", R.layout.activity_code_verify);
      sKeys.put("layout/activity_conversation_frame_0", R.layout.activity_conversation_frame);
      sKeys.put("layout/activity_create_chatroom_0", R.layout.activity_create_chatroom);
      sKeys.put("layout/activity_create_room_0", R.layout.activity_create_room);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_dynamic_comments_detail_0", R.layout.activity_dynamic_comments_detail);
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_dynamic_topic_0", R.layout.activity_dynamic_topic);
      sKeys.put("layout/activity_edit_group_info_0", R.layout.activity_edit_group_info);
      sKeys.put("layout/activity_edit_nick_name_0", R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_edit_union_name_0", R.layout.activity_edit_union_name);
      sKeys.put("layout/activity_face_online_verify_0", R.layout.activity_face_online_verify);
      sKeys.put("layout/activity_feeb_back_0", R.layout.activity_feeb_back);
      sKeys.put("layout/activity_fill_packing_0", R.layout.activity_fill_packing);
      sKeys.put("layout/activity_friend_0", R.layout.activity_friend);
      sKeys.put("layout/activity_game_catogory_0", R.layout.activity_game_catogory);
      sKeys.put("layout/activity_gift_list_0", R.layout.activity_gift_list);
      sKeys.put("layout/activity_gift_log_0", R.layout.activity_gift_log);
      sKeys.put("layout/activity_independent_room_0", R.layout.activity_independent_room);
      sKeys.put("layout/activity_integration_0", R.layout.activity_integration);
      sKeys.put("layout/activity_legend_center_0", R.layout.activity_legend_center);
      sKeys.put("layout/activity_level_0", R.layout.activity_level);
      sKeys.put("layout/activity_live_room_0", R.layout.activity_live_room);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logins_new_0", R.layout.activity_logins_new);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_matching_0", R.layout.activity_matching);
      sKeys.put("layout/activity_member_centre_0", R.layout.activity_member_centre);
      sKeys.put("layout/activity_member_discounts_0", R.layout.activity_member_discounts);
      sKeys.put("layout/activity_modification_0", R.layout.activity_modification);
      sKeys.put("layout/activity_modify_talent_0", R.layout.activity_modify_talent);
      sKeys.put("layout/activity_more_hq_support_0", R.layout.activity_more_hq_support);
      sKeys.put("layout/activity_music_list_0", R.layout.activity_music_list);
      sKeys.put("layout/activity_my_feed_back_0", R.layout.activity_my_feed_back);
      sKeys.put("layout/activity_my_gift_0", R.layout.activity_my_gift);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_my_order_user_0", R.layout.activity_my_order_user);
      sKeys.put("layout/activity_my_resource_0", R.layout.activity_my_resource);
      sKeys.put("layout/activity_my_rucksack_0", R.layout.activity_my_rucksack);
      sKeys.put("layout/activity_my_talent_0", R.layout.activity_my_talent);
      sKeys.put("layout/activity_my_union_0", R.layout.activity_my_union);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_partner_info_0", R.layout.activity_partner_info);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_personal_info_detail_0", R.layout.activity_personal_info_detail);
      sKeys.put("layout/activity_pk_mode_0", R.layout.activity_pk_mode);
      sKeys.put("layout/activity_popularity_0", R.layout.activity_popularity);
      sKeys.put("layout/activity_popularity_web_0", R.layout.activity_popularity_web);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
      sKeys.put("layout/activity_red_packet_get_details_0", R.layout.activity_red_packet_get_details);
      sKeys.put("layout/activity_red_packet_record_0", R.layout.activity_red_packet_record);
      sKeys.put("layout/activity_remind_0", R.layout.activity_remind);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_password_two_0", R.layout.activity_reset_password_two);
      sKeys.put("layout/activity_resource_explain_0", R.layout.activity_resource_explain);
      sKeys.put("layout/activity_rewards_0", R.layout.activity_rewards);
      sKeys.put("layout/activity_safe_0", R.layout.activity_safe);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_anchor_0", R.layout.activity_search_anchor);
      sKeys.put("layout/activity_search_imgroup_0", R.layout.activity_search_imgroup);
      sKeys.put("layout/activity_search_partner_0", R.layout.activity_search_partner);
      sKeys.put("layout/activity_search_topic_0", R.layout.activity_search_topic);
      sKeys.put("layout/activity_search_union_0", R.layout.activity_search_union);
      sKeys.put("layout/activity_select_group_member_0", R.layout.activity_select_group_member);
      sKeys.put("layout/activity_setting_pwd_0", R.layout.activity_setting_pwd);
      sKeys.put("layout/activity_setting_teenager_password_0", R.layout.activity_setting_teenager_password);
      sKeys.put("layout/activity_speed_dating_0", R.layout.activity_speed_dating);
      sKeys.put("layout/activity_store_0", R.layout.activity_store);
      sKeys.put("layout/activity_submit_approval_0", R.layout.activity_submit_approval);
      sKeys.put("layout/activity_system_0", R.layout.activity_system);
      sKeys.put("layout/activity_system_message_0", R.layout.activity_system_message);
      sKeys.put("layout/activity_talent_auth_0", R.layout.activity_talent_auth);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_teenager_0", R.layout.activity_teenager);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_union_setting_0", R.layout.activity_union_setting);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_verify_old_phone_0", R.layout.activity_verify_old_phone);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_visit_0", R.layout.activity_visit);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_webview_ali_0", R.layout.activity_webview_ali);
      sKeys.put("layout/activity_yuyin_0", R.layout.activity_yuyin);
      sKeys.put("layout/dialog_add_issue_popup_0", R.layout.dialog_add_issue_popup);
      sKeys.put("layout/dialog_billboard_0", R.layout.dialog_billboard);
      sKeys.put("layout/dialog_bind_account_0", R.layout.dialog_bind_account);
      sKeys.put("layout/dialog_broadcast_0", R.layout.dialog_broadcast);
      sKeys.put("layout/dialog_broadcast_expression_0", R.layout.dialog_broadcast_expression);
      sKeys.put("layout/dialog_broadcast_gift_0", R.layout.dialog_broadcast_gift);
      sKeys.put("layout/dialog_broadcast_independent_0", R.layout.dialog_broadcast_independent);
      sKeys.put("layout/dialog_broadcast_independent_menu_0", R.layout.dialog_broadcast_independent_menu);
      sKeys.put("layout/dialog_broadcast_independent_notice_0", R.layout.dialog_broadcast_independent_notice);
      sKeys.put("layout/dialog_broadcast_independent_user_0", R.layout.dialog_broadcast_independent_user);
      sKeys.put("layout/dialog_broadcast_menu_0", R.layout.dialog_broadcast_menu);
      sKeys.put("layout/dialog_broadcast_more_0", R.layout.dialog_broadcast_more);
      sKeys.put("layout/dialog_broadcast_music_0", R.layout.dialog_broadcast_music);
      sKeys.put("layout/dialog_broadcast_notice_0", R.layout.dialog_broadcast_notice);
      sKeys.put("layout/dialog_broadcast_share_0", R.layout.dialog_broadcast_share);
      sKeys.put("layout/dialog_broadcast_tips_yes_0", R.layout.dialog_broadcast_tips_yes);
      sKeys.put("layout/dialog_broadcast_user_0", R.layout.dialog_broadcast_user);
      sKeys.put("layout/dialog_broadcast_user_more_0", R.layout.dialog_broadcast_user_more);
      sKeys.put("layout/dialog_broadcast_user_seat_0", R.layout.dialog_broadcast_user_seat);
      sKeys.put("layout/dialog_broadcast_yes_no_0", R.layout.dialog_broadcast_yes_no);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_dynamic_popup_0", R.layout.dialog_dynamic_popup);
      sKeys.put("layout/dialog_group_gift_0", R.layout.dialog_group_gift);
      sKeys.put("layout/dialog_invest_0", R.layout.dialog_invest);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_menu_0", R.layout.dialog_menu);
      sKeys.put("layout/dialog_more_0", R.layout.dialog_more);
      sKeys.put("layout/dialog_near_anchor_filters_0", R.layout.dialog_near_anchor_filters);
      sKeys.put("layout/dialog_order_0", R.layout.dialog_order);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_pk_draw_0", R.layout.dialog_pk_draw);
      sKeys.put("layout/dialog_pk_win_0", R.layout.dialog_pk_win);
      sKeys.put("layout/dialog_red_packet_0", R.layout.dialog_red_packet);
      sKeys.put("layout/dialog_red_packet_can_get_0", R.layout.dialog_red_packet_can_get);
      sKeys.put("layout/dialog_select_pay_type_0", R.layout.dialog_select_pay_type);
      sKeys.put("layout/dialog_send_broadcast_0", R.layout.dialog_send_broadcast);
      sKeys.put("layout/dialog_show_animation_0", R.layout.dialog_show_animation);
      sKeys.put("layout/dialog_sign_0", R.layout.dialog_sign);
      sKeys.put("layout/dialog_speed_dating_filters_0", R.layout.dialog_speed_dating_filters);
      sKeys.put("layout/dialog_stike_up_0", R.layout.dialog_stike_up);
      sKeys.put("layout/dialog_webview_0", R.layout.dialog_webview);
      sKeys.put("layout/fragment_bind_alipay_0", R.layout.fragment_bind_alipay);
      sKeys.put("layout/fragment_bind_bankpay_0", R.layout.fragment_bind_bankpay);
      sKeys.put("layout/fragment_broadcast_game_0", R.layout.fragment_broadcast_game);
      sKeys.put("layout/fragment_broadcast_gift_0", R.layout.fragment_broadcast_gift);
      sKeys.put("layout/fragment_broadcast_gift_child_0", R.layout.fragment_broadcast_gift_child);
      sKeys.put("layout/fragment_broadcast_ranking_0", R.layout.fragment_broadcast_ranking);
      sKeys.put("layout/fragment_broadcast_ranking_cat_0", R.layout.fragment_broadcast_ranking_cat);
      sKeys.put("layout/fragment_chat_square_0", R.layout.fragment_chat_square);
      sKeys.put("layout/fragment_data_0", R.layout.fragment_data);
      sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_dynamic_all_0", R.layout.fragment_dynamic_all);
      sKeys.put("layout/fragment_dynamic_attention_0", R.layout.fragment_dynamic_attention);
      sKeys.put("layout/fragment_dynamic_fav_0", R.layout.fragment_dynamic_fav);
      sKeys.put("layout/fragment_fans_0", R.layout.fragment_fans);
      sKeys.put("layout/fragment_fate_0", R.layout.fragment_fate);
      sKeys.put("layout/fragment_friend_0", R.layout.fragment_friend);
      sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_member_centre_0", R.layout.fragment_member_centre);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_order_0", R.layout.fragment_my_order);
      sKeys.put("layout/fragment_nearby_0", R.layout.fragment_nearby);
      sKeys.put("layout/fragment_onevsone_0", R.layout.fragment_onevsone);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_party_0", R.layout.fragment_party);
      sKeys.put("layout/fragment_popularity_0", R.layout.fragment_popularity);
      sKeys.put("layout/fragment_popularity_range_0", R.layout.fragment_popularity_range);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_red_packet_record_0", R.layout.fragment_red_packet_record);
      sKeys.put("layout/fragment_rucksack_0", R.layout.fragment_rucksack);
      sKeys.put("layout/fragment_search_room_0", R.layout.fragment_search_room);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      sKeys.put("layout/fragment_skill_guide_0", R.layout.fragment_skill_guide);
      sKeys.put("layout/fragment_skills_0", R.layout.fragment_skills);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_submission_0", R.layout.fragment_submission);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_talk_0", R.layout.fragment_talk);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_all_games_0", R.layout.item_all_games);
      sKeys.put("layout/item_all_group_member_0", R.layout.item_all_group_member);
      sKeys.put("layout/item_anchors_0", R.layout.item_anchors);
      sKeys.put("layout/item_appliance_list_0", R.layout.item_appliance_list);
      sKeys.put("layout/item_apply_friend_0", R.layout.item_apply_friend);
      sKeys.put("layout/item_atme_0", R.layout.item_atme);
      sKeys.put("layout/item_broadcast_administrator_recycler_0", R.layout.item_broadcast_administrator_recycler);
      sKeys.put("layout/item_broadcast_anchor_avatar_0", R.layout.item_broadcast_anchor_avatar);
      sKeys.put("layout/item_broadcast_background_recycler_0", R.layout.item_broadcast_background_recycler);
      sKeys.put("layout/item_broadcast_cats_recycler_0", R.layout.item_broadcast_cats_recycler);
      sKeys.put("layout/item_broadcast_gift_number_recycler_0", R.layout.item_broadcast_gift_number_recycler);
      sKeys.put("layout/item_broadcast_gift_recycler_0", R.layout.item_broadcast_gift_recycler);
      sKeys.put("layout/item_broadcast_gift_user_recycler_0", R.layout.item_broadcast_gift_user_recycler);
      sKeys.put("layout/item_broadcast_music_recycler_0", R.layout.item_broadcast_music_recycler);
      sKeys.put("layout/item_broadcast_on_line_user_recycler_0", R.layout.item_broadcast_on_line_user_recycler);
      sKeys.put("layout/item_broadcast_ranking_list_0", R.layout.item_broadcast_ranking_list);
      sKeys.put("layout/item_broadcast_receive_0", R.layout.item_broadcast_receive);
      sKeys.put("layout/item_broadcast_seat_recycler_0", R.layout.item_broadcast_seat_recycler);
      sKeys.put("layout/item_broadcast_statement_recycler_attention_0", R.layout.item_broadcast_statement_recycler_attention);
      sKeys.put("layout/item_broadcast_statement_recycler_bonus_0", R.layout.item_broadcast_statement_recycler_bonus);
      sKeys.put("layout/item_broadcast_statement_recycler_call_game_0", R.layout.item_broadcast_statement_recycler_call_game);
      sKeys.put("layout/item_broadcast_statement_recycler_common_0", R.layout.item_broadcast_statement_recycler_common);
      sKeys.put("layout/item_broadcast_statement_recycler_expression_0", R.layout.item_broadcast_statement_recycler_expression);
      sKeys.put("layout/item_broadcast_statement_recycler_give_gift_0", R.layout.item_broadcast_statement_recycler_give_gift);
      sKeys.put("layout/item_broadcast_statement_recycler_join_room_0", R.layout.item_broadcast_statement_recycler_join_room);
      sKeys.put("layout/item_broadcast_statement_recycler_notice_0", R.layout.item_broadcast_statement_recycler_notice);
      sKeys.put("layout/item_broadcast_statement_recycler_red_picket_0", R.layout.item_broadcast_statement_recycler_red_picket);
      sKeys.put("layout/item_broadcast_statement_recycler_welcome_0", R.layout.item_broadcast_statement_recycler_welcome);
      sKeys.put("layout/item_broadcast_support_0", R.layout.item_broadcast_support);
      sKeys.put("layout/item_broadcast_user_btn_recycler_0", R.layout.item_broadcast_user_btn_recycler);
      sKeys.put("layout/item_broadcast_user_recycler_0", R.layout.item_broadcast_user_recycler);
      sKeys.put("layout/item_broadcast_user_seat_recycler_0", R.layout.item_broadcast_user_seat_recycler);
      sKeys.put("layout/item_chat_square_0", R.layout.item_chat_square);
      sKeys.put("layout/item_choose_issue_0", R.layout.item_choose_issue);
      sKeys.put("layout/item_comment_second_level_0", R.layout.item_comment_second_level);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_data_info_0", R.layout.item_data_info);
      sKeys.put("layout/item_data_rewards_0", R.layout.item_data_rewards);
      sKeys.put("layout/item_detail_0", R.layout.item_detail);
      sKeys.put("layout/item_discount_wood_0", R.layout.item_discount_wood);
      sKeys.put("layout/item_dynamic_all_0", R.layout.item_dynamic_all);
      sKeys.put("layout/item_dynamic_comments_detail_0", R.layout.item_dynamic_comments_detail);
      sKeys.put("layout/item_dynamic_gift_0", R.layout.item_dynamic_gift);
      sKeys.put("layout/item_dynamic_gift_list_0", R.layout.item_dynamic_gift_list);
      sKeys.put("layout/item_dynamic_topic_0", R.layout.item_dynamic_topic);
      sKeys.put("layout/item_dynamic_video_0", R.layout.item_dynamic_video);
      sKeys.put("layout/item_friend_off_0", R.layout.item_friend_off);
      sKeys.put("layout/item_friend_on_0", R.layout.item_friend_on);
      sKeys.put("layout/item_game_category_0", R.layout.item_game_category);
      sKeys.put("layout/item_games_0", R.layout.item_games);
      sKeys.put("layout/item_games_category_0", R.layout.item_games_category);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_gift_grid_0", R.layout.item_gift_grid);
      sKeys.put("layout/item_group_gift_recycler_0", R.layout.item_group_gift_recycler);
      sKeys.put("layout/item_group_member_0", R.layout.item_group_member);
      sKeys.put("layout/item_head_dynamic_topic_0", R.layout.item_head_dynamic_topic);
      sKeys.put("layout/item_hot_issue_0", R.layout.item_hot_issue);
      sKeys.put("layout/item_img_up_0", R.layout.item_img_up);
      sKeys.put("layout/item_in_room_0", R.layout.item_in_room);
      sKeys.put("layout/item_issue_list_0", R.layout.item_issue_list);
      sKeys.put("layout/item_member_discounts_gift_recycler_0", R.layout.item_member_discounts_gift_recycler);
      sKeys.put("layout/item_member_discounts_recycler_0", R.layout.item_member_discounts_recycler);
      sKeys.put("layout/item_member_gift_recycler_0", R.layout.item_member_gift_recycler);
      sKeys.put("layout/item_member_rights_recycler_0", R.layout.item_member_rights_recycler);
      sKeys.put("layout/item_my_order_0", R.layout.item_my_order);
      sKeys.put("layout/item_my_talent_0", R.layout.item_my_talent);
      sKeys.put("layout/item_near_anchor_filters_child_recycler_0", R.layout.item_near_anchor_filters_child_recycler);
      sKeys.put("layout/item_near_anchor_filters_recycler_0", R.layout.item_near_anchor_filters_recycler);
      sKeys.put("layout/item_nearby_0", R.layout.item_nearby);
      sKeys.put("layout/item_nearby_recommend_0", R.layout.item_nearby_recommend);
      sKeys.put("layout/item_order_games_0", R.layout.item_order_games);
      sKeys.put("layout/item_persion_video_0", R.layout.item_persion_video);
      sKeys.put("layout/item_pk_win_member_0", R.layout.item_pk_win_member);
      sKeys.put("layout/item_popularity_list_0", R.layout.item_popularity_list);
      sKeys.put("layout/item_popularity_top_three_0", R.layout.item_popularity_top_three);
      sKeys.put("layout/item_red_packet_can_get_recycler_0", R.layout.item_red_packet_can_get_recycler);
      sKeys.put("layout/item_red_packet_get_details_recycler_0", R.layout.item_red_packet_get_details_recycler);
      sKeys.put("layout/item_red_packet_record_recycler_0", R.layout.item_red_packet_record_recycler);
      sKeys.put("layout/item_resource_purchase_0", R.layout.item_resource_purchase);
      sKeys.put("layout/item_rewards_0", R.layout.item_rewards);
      sKeys.put("layout/item_rewards_grid_0", R.layout.item_rewards_grid);
      sKeys.put("layout/item_search_anchor_0", R.layout.item_search_anchor);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/item_search_user_child_0", R.layout.item_search_user_child);
      sKeys.put("layout/item_second_comment_0", R.layout.item_second_comment);
      sKeys.put("layout/item_simple_adapter_0", R.layout.item_simple_adapter);
      sKeys.put("layout/item_skills_0", R.layout.item_skills);
      sKeys.put("layout/item_strikeup_list_0", R.layout.item_strikeup_list);
      sKeys.put("layout/item_support_anchor_0", R.layout.item_support_anchor);
      sKeys.put("layout/item_support_games_0", R.layout.item_support_games);
      sKeys.put("layout/item_support_image_0", R.layout.item_support_image);
      sKeys.put("layout/item_system_message_0", R.layout.item_system_message);
      sKeys.put("layout/item_tab_1v1_0", R.layout.item_tab_1v1);
      sKeys.put("layout/item_tab_popularity_0", R.layout.item_tab_popularity);
      sKeys.put("layout/item_talent_0", R.layout.item_talent);
      sKeys.put("layout/item_union_0", R.layout.item_union);
      sKeys.put("layout/item_union_apply_judge_0", R.layout.item_union_apply_judge);
      sKeys.put("layout/item_union_member_0", R.layout.item_union_member);
      sKeys.put("layout/item_video_comment_0", R.layout.item_video_comment);
      sKeys.put("layout/item_video_player_0", R.layout.item_video_player);
      sKeys.put("layout/item_video_up_0", R.layout.item_video_up);
      sKeys.put("layout/item_visit_0", R.layout.item_visit);
      sKeys.put("layout/layout_step_0", R.layout.layout_step);
      sKeys.put("layout/shanyan_left_0", R.layout.shanyan_left);
      sKeys.put("layout/sign_progress_view_0", R.layout.sign_progress_view);
      sKeys.put("layout/window_pay_0", R.layout.window_pay);
      // The entries are sorted by layout name only to make them easier to read. HashMap keeps no
      // order, so a new entry works anywhere in the block, but keeping the sort makes a duplicate
      // key easier to spot. Adding an entry without raising the capacity still works up to 384
      // entries; beyond that the map resizes inside the static block.
      sKeys.put("layout/window_photo_picker_0", R.layout.window_photo_picker);
    }
  }
}
