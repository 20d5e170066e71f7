package com.zalvitro.vivi;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Lookup table from each layout resource ID to a dense internal number from 1 to 303. The map is
 * private, static and filled only in the static initializer below, and no code in this class
 * writes to it afterwards. SparseIntArray is not synchronized. The JVM's class-initialization
 * guarantee still lets every thread see the fully populated table once the class is initialized,
 * as long as entries are never added or removed later.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource IDs to internal layout IDs.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(303);

    static {
        // Numbering starts at 1, not 0. SparseIntArray.get(key) returns 0 for a key that was never
        // put, so 0 is left free to mean "layout not in the table". Giving a real layout the
        // number 0 would make it indistinguishable from an unmapped one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.action_bar_main, 1);

        // action_bar_main_white follows action_bar_main because a name sorts before any longer
        // name it is a prefix of. The three action_ layouts take 1 through 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.action_bar_main_white, 2);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.action_edit_main, 3);

        // activity_ layouts take 4 through 114, which is 111 entries. "activity" sorts after
        // "action" because 'v' follows 'o' at the fifth letter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_all_group_member, 4);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_all_union, 5);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_anchor, 6);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_apply_friend, 7);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_apply_member, 8);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_apply_union, 9);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_at_me, 10);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_attention, 11);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_auth_artificial, 12);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_auth_main, 13);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_bind_pay, 14);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_bind_phone, 15);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_administrator, 16);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_administrator_search, 17);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_background, 18);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_black, 19);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_game, 20);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_gift_number_list, 21);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_ranking, 22);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_samecity, 23);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_broadcast_user, 24);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_chat_room_config, 25);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_chat_square, 26);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_check_out, 27);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_choose_talent, 28);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_code_verify, 29);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_conversation_frame, 30);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_create_chatroom, 31);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_create_room, 32);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_detail, 33);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_dynamic_comments_detail, 34);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_dynamic_detail, 35);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_dynamic_topic, 36);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_edit_group_info, 37);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_edit_nick_name, 38);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_edit_union_name, 39);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_face_online_verify, 40);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_feeb_back, 41);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_fill_packing, 42);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_friend, 43);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_game_catogory, 44);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_gift_list, 45);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_gift_log, 46);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_independent_room, 47);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_integration, 48);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_legend_center, 49);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_level, 50);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_live_room, 51);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_login, 52);

        // activity_logins_new directly follows activity_login for the same prefix reason, so the
        // two differ by exactly one (52 and 53).
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_logins_new, 53);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_main, 54);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_matching, 55);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_member_centre, 56);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_member_discounts, 57);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_modification, 58);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_modify_talent, 59);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_more_hq_support, 60);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_music_list, 61);

        // activity_my_feed_back comes after activity_music_list because "mu" sorts before "my".
        // Position follows spelling, not meaning.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_feed_back, 62);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_gift, 63);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_order, 64);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_order_user, 65);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_resource, 66);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_rucksack, 67);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_talent, 68);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_union, 69);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_order_detail, 70);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_partner_info, 71);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_password, 72);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_personal_info, 73);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_personal_info_detail, 74);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_pk_mode, 75);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_popularity, 76);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_popularity_web, 77);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_publish, 78);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_red_packet, 79);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_red_packet_get_details, 80);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_red_packet_record, 81);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_remind, 82);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_report, 83);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_reset_password_two, 84);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_resource_explain, 85);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_rewards, 86);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_safe, 87);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_search, 88);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_search_anchor, 89);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_search_imgroup, 90);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_search_partner, 91);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_search_topic, 92);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_search_union, 93);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_select_group_member, 94);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_setting_pwd, 95);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_setting_teenager_password, 96);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_speed_dating, 97);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_store, 98);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_submit_approval, 99);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_system, 100);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_system_message, 101);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_talent_auth, 102);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_task_center, 103);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_teenager, 104);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_topic, 105);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_union_setting, 106);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_user_info, 107);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_verify_old_phone, 108);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_video, 109);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_video_player, 110);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_visit, 111);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_webview, 112);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_webview_ali, 113);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_yuyin, 114);

        // dialog_ layouts take 115 through 155, which is 41 entries. The first number is one past
        // the last activity_ number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_add_issue_popup, 115);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_billboard, 116);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_bind_account, 117);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast, 118);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_expression, 119);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_gift, 120);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_independent, 121);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_independent_menu, 122);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_independent_notice, 123);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_independent_user, 124);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_menu, 125);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_more, 126);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_music, 127);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_notice, 128);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_share, 129);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_tips_yes, 130);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_user, 131);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_user_more, 132);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_user_seat, 133);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_broadcast_yes_no, 134);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_comment, 135);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_dynamic_popup, 136);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_group_gift, 137);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_invest, 138);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_logout, 139);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_menu, 140);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_more, 141);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_near_anchor_filters, 142);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_order, 143);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_pay, 144);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_pk_draw, 145);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_pk_win, 146);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_red_packet, 147);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_red_packet_can_get, 148);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_select_pay_type, 149);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_send_broadcast, 150);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_show_animation, 151);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_sign, 152);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_speed_dating_filters, 153);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_stike_up, 154);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_webview, 155);

        // fragment_ layouts take 156 through 196, which is 41 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_bind_alipay, 156);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_bind_bankpay, 157);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_broadcast_game, 158);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_broadcast_gift, 159);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_broadcast_gift_child, 160);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_broadcast_ranking, 161);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_broadcast_ranking_cat, 162);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_chat_square, 163);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_data, 164);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_dynamic, 165);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_dynamic_all, 166);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_dynamic_attention, 167);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_dynamic_fav, 168);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_fans, 169);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_fate, 170);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_friend, 171);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_gift, 172);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_home, 173);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_member_centre, 174);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_message, 175);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_mine, 176);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_my_order, 177);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_nearby, 178);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_onevsone, 179);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_order, 180);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_party, 181);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_popularity, 182);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_popularity_range, 183);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_recommend, 184);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_red_packet_record, 185);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_rucksack, 186);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_search_room, 187);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_search_user, 188);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_skill_guide, 189);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_skills, 190);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_store, 191);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_submission, 192);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_support, 193);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_talk, 194);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_topic, 195);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.fragment_video, 196);

        // item_ layouts take 197 through 298, which is 102 entries, the largest block. Adding or
        // removing a layout in any earlier block shifts this whole range.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_all_games, 197);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_all_group_member, 198);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_anchors, 199);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_appliance_list, 200);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_apply_friend, 201);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_atme, 202);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_administrator_recycler, 203);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_anchor_avatar, 204);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_background_recycler, 205);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_cats_recycler, 206);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_gift_number_recycler, 207);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_gift_recycler, 208);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_gift_user_recycler, 209);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_music_recycler, 210);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_on_line_user_recycler, 211);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_ranking_list, 212);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_receive, 213);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_seat_recycler, 214);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_attention, 215);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_bonus, 216);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_call_game, 217);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_common, 218);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_expression, 219);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_give_gift, 220);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_join_room, 221);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_notice, 222);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_red_picket, 223);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_statement_recycler_welcome, 224);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_support, 225);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_user_btn_recycler, 226);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_user_recycler, 227);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_broadcast_user_seat_recycler, 228);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_chat_square, 229);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_choose_issue, 230);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_comment_second_level, 231);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_comments, 232);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_data_info, 233);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_data_rewards, 234);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_detail, 235);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_discount_wood, 236);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_dynamic_all, 237);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_dynamic_comments_detail, 238);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_dynamic_gift, 239);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_dynamic_gift_list, 240);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_dynamic_topic, 241);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_dynamic_video, 242);

        // item_friend_off precedes item_friend_on because 'f' sorts before 'n'. The pair stays
        // adjacent at 243 and 244.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_friend_off, 243);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_friend_on, 244);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_game_category, 245);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_games, 246);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_games_category, 247);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_gift, 248);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_gift_grid, 249);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_group_gift_recycler, 250);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_group_member, 251);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_head_dynamic_topic, 252);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_hot_issue, 253);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_img_up, 254);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_in_room, 255);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_issue_list, 256);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_member_discounts_gift_recycler, 257);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_member_discounts_recycler, 258);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_member_gift_recycler, 259);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_member_rights_recycler, 260);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_my_order, 261);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_my_talent, 262);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_near_anchor_filters_child_recycler, 263);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_near_anchor_filters_recycler, 264);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_nearby, 265);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_nearby_recommend, 266);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_order_games, 267);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_persion_video, 268);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_pk_win_member, 269);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_popularity_list, 270);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_popularity_top_three, 271);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_red_packet_can_get_recycler, 272);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_red_packet_get_details_recycler, 273);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_red_packet_record_recycler, 274);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_resource_purchase, 275);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_rewards, 276);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_rewards_grid, 277);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_search_anchor, 278);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_search_user, 279);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_search_user_child, 280);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_second_comment, 281);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_simple_adapter, 282);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_skills, 283);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_strikeup_list, 284);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_support_anchor, 285);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_support_games, 286);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_support_image, 287);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_system_message, 288);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_tab_1v1, 289);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_tab_popularity, 290);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_talent, 291);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_union, 292);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_union_apply_judge, 293);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_union_member, 294);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_video_comment, 295);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_video_player, 296);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_video_up, 297);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_visit, 298);

        // The last five layouts, 299 through 303, sort after every item_ name because 'l', 's' and
        // 'w' all follow 'i'. Block sizes check out: 3 + 111 + 41 + 41 + 102 + 5 = 303.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.layout_step, 299);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.shanyan_left, 300);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.sign_progress_view, 301);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.window_pay, 302);

        // The final number, 303, must equal both the total entry count and the initial capacity of
        // the array. After adding one layout anywhere, the last entry becomes 304 and the capacity
        // should become 304 as well.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.window_photo_picker, 303);
    }
}
