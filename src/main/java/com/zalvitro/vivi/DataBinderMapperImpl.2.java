package com.zalvitro.vivi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.databinding.ActionBarMainBindingImpl;
import com.zalvitro.vivi.databinding.ActionBarMainWhiteBindingImpl;
import com.zalvitro.vivi.databinding.ActionEditMainBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAllGroupMemberBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAllUnionBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAnchorBindingImpl;
import com.zalvitro.vivi.databinding.ActivityApplyFriendBindingImpl;
import com.zalvitro.vivi.databinding.ActivityApplyMemberBindingImpl;
import com.zalvitro.vivi.databinding.ActivityApplyUnionBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAtMeBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAttentionBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAuthArtificialBindingImpl;
import com.zalvitro.vivi.databinding.ActivityAuthMainBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBindPayBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBindPhoneBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastAdministratorBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastAdministratorSearchBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastBackgroundBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastBlackBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastGameBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastGiftNumberListBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastRankingBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastSamecityBindingImpl;
import com.zalvitro.vivi.databinding.ActivityBroadcastUserBindingImpl;
import com.zalvitro.vivi.databinding.ActivityChatRoomConfigBindingImpl;
import com.zalvitro.vivi.databinding.ActivityChatSquareBindingImpl;
import com.zalvitro.vivi.databinding.ActivityCheckOutBindingImpl;
import com.zalvitro.vivi.databinding.ActivityChooseTalentBindingImpl;
import com.zalvitro.vivi.databinding.ActivityCodeVerifyBindingImpl;
import com.zalvitro.vivi.databinding.ActivityConversationFrameBindingImpl;
import com.zalvitro.vivi.databinding.ActivityCreateChatroomBindingImpl;
import com.zalvitro.vivi.databinding.ActivityCreateRoomBindingImpl;
import com.zalvitro.vivi.databinding.ActivityDetailBindingImpl;
import com.zalvitro.vivi.databinding.ActivityDynamicCommentsDetailBindingImpl;
import com.zalvitro.vivi.databinding.ActivityDynamicDetailBindingImpl;
import com.zalvitro.vivi.databinding.ActivityDynamicTopicBindingImpl;
import com.zalvitro.vivi.databinding.ActivityEditGroupInfoBindingImpl;
import com.zalvitro.vivi.databinding.ActivityEditNickNameBindingImpl;
import com.zalvitro.vivi.databinding.ActivityEditUnionNameBindingImpl;
import com.zalvitro.vivi.databinding.ActivityFaceOnlineVerifyBindingImpl;
import com.zalvitro.vivi.databinding.ActivityFeebBackBindingImpl;
import com.zalvitro.vivi.databinding.ActivityFillPackingBindingImpl;
import com.zalvitro.vivi.databinding.ActivityFriendBindingImpl;
import com.zalvitro.vivi.databinding.ActivityGameCatogoryBindingImpl;
import com.zalvitro.vivi.databinding.ActivityGiftListBindingImpl;
import com.zalvitro.vivi.databinding.ActivityGiftLogBindingImpl;
import com.zalvitro.vivi.databinding.ActivityIndependentRoomBindingImpl;
import com.zalvitro.vivi.databinding.ActivityIntegrationBindingImpl;
import com.zalvitro.vivi.databinding.ActivityLegendCenterBindingImpl;
import com.zalvitro.vivi.databinding.ActivityLevelBindingImpl;

/**
 * Turns a numeric layout ID and the root view's tag into the generated binding for that layout.
 * Each layout appears here as three things that must agree: its case number, its expected tag
 * string and its ...BindingImpl class. Editing one without the others either builds the wrong
 * binding or makes every inflation of that layout throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout IDs 1 through 50 to their generated binding implementations,
     * validating each layout tag before construction.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int internalId, Object tag) {
      // IDs are matched exactly. Only 1 through 50 have cases, and every other value falls through
      // the switch to the null return below instead of throwing.
      switch(internalId) {
        // The case numbers follow the alphabetical order of the layout names, so a layout that
        // sorts between two existing ones sits between them in this list. Each case is a braced
        // block that always ends in a return or a throw, so no case falls through into the next.
        case  1: {
          // The string literal is the receiver of equals, so a null tag fails the test instead of
          // raising NullPointerException. A tag that is not a String also fails, because
          // String.equals matches only an equal String. The "_0" suffix is part of the expected
          // value, so "layout/action_bar_main" without it is rejected.
          if ("layout/action_bar_main_0".equals(tag)) {
            // The binding is built only after the tag has matched, and the view and component are
            // passed through unchanged. Every call creates a new binding object; nothing here is
            // cached or reused.
            return new ActionBarMainBindingImpl(component, view);
          }
          // A known ID with the wrong tag is an error, not a miss. This throws where an unknown ID
          // returns null, so a caller can tell the two cases apart. The message names the layout
          // without the "layout/" prefix and "_0" suffix, and it echoes the received tag, which
          // reads "null" when the view had none.
          throw new IllegalArgumentException("The tag for action_bar_main is invalid. Received: " + tag);
        }
        case  2: {
          // The layout name here extends action_bar_main from case 1, and the two tags share the
          // text "layout/action_bar_main_". Only the full equals comparison keeps them apart; a
          // prefix test on the layout name would accept either tag for both cases.
          if ("layout/action_bar_main_white_0".equals(tag)) {
            return new ActionBarMainWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_main_white is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/action_edit_main_0".equals(tag)) {
            return new ActionEditMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_edit_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_all_group_member_0".equals(tag)) {
            return new ActivityAllGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_group_member is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_all_union_0".equals(tag)) {
            return new ActivityAllUnionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_union is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_anchor_0".equals(tag)) {
            return new ActivityAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_apply_friend_0".equals(tag)) {
            return new ActivityApplyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_friend is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_apply_member_0".equals(tag)) {
            return new ActivityApplyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_member is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_apply_union_0".equals(tag)) {
            return new ActivityApplyUnionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_union is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_at_me_0".equals(tag)) {
            return new ActivityAtMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_at_me is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_attention_0".equals(tag)) {
            return new ActivityAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_auth_artificial_0".equals(tag)) {
            return new ActivityAuthArtificialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_artificial is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_auth_main_0".equals(tag)) {
            return new ActivityAuthMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_main is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_bind_pay_0".equals(tag)) {
            return new ActivityBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_pay is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_broadcast_administrator_0".equals(tag)) {
            return new ActivityBroadcastAdministratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_administrator is invalid. Received: " + tag);
        }
        case  17: {
          // This name extends activity_broadcast_administrator from case 16, so the same rule
          // applies. The two tags are kept apart only by comparing the whole string.
          if ("layout/activity_broadcast_administrator_search_0".equals(tag)) {
            return new ActivityBroadcastAdministratorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_administrator_search is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_broadcast_background_0".equals(tag)) {
            return new ActivityBroadcastBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_background is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_broadcast_black_0".equals(tag)) {
            return new ActivityBroadcastBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_black is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_broadcast_game_0".equals(tag)) {
            return new ActivityBroadcastGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_game is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_broadcast_gift_number_list_0".equals(tag)) {
            return new ActivityBroadcastGiftNumberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_gift_number_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_broadcast_ranking_0".equals(tag)) {
            return new ActivityBroadcastRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_ranking is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_broadcast_samecity_0".equals(tag)) {
            return new ActivityBroadcastSamecityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_samecity is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_broadcast_user_0".equals(tag)) {
            return new ActivityBroadcastUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_user is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_chat_room_config_0".equals(tag)) {
            return new ActivityChatRoomConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_config is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_chat_square_0".equals(tag)) {
            return new ActivityChatSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_square is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_check_out_0".equals(tag)) {
            return new ActivityCheckOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_out is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_choose_talent_0".equals(tag)) {
            return new ActivityChooseTalentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_talent is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_code_verify_0".equals(tag)) {
            return new ActivityCodeVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_verify is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_conversation_frame_0".equals(tag)) {
            return new ActivityConversationFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_frame is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_create_chatroom_0".equals(tag)) {
            return new ActivityCreateChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chatroom is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_create_room_0".equals(tag)) {
            return new ActivityCreateRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_dynamic_comments_detail_0".equals(tag)) {
            return new ActivityDynamicCommentsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_comments_detail is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_dynamic_topic_0".equals(tag)) {
            return new ActivityDynamicTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_topic is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_edit_group_info_0".equals(tag)) {
            return new ActivityEditGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_group_info is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_edit_nick_name_0".equals(tag)) {
            return new ActivityEditNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_edit_union_name_0".equals(tag)) {
            return new ActivityEditUnionNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_union_name is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_face_online_verify_0".equals(tag)) {
            return new ActivityFaceOnlineVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_online_verify is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_feeb_back_0".equals(tag)) {
            return new ActivityFeebBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feeb_back is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_fill_packing_0".equals(tag)) {
            return new ActivityFillPackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_packing is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_friend_0".equals(tag)) {
            return new ActivityFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_game_catogory_0".equals(tag)) {
            return new ActivityGameCatogoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_catogory is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_gift_list_0".equals(tag)) {
            return new ActivityGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_list is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_gift_log_0".equals(tag)) {
            return new ActivityGiftLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_log is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/activity_independent_room_0".equals(tag)) {
            return new ActivityIndependentRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_independent_room is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/activity_integration_0".equals(tag)) {
            return new ActivityIntegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integration is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/activity_legend_center_0".equals(tag)) {
            return new ActivityLegendCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legend_center is invalid. Received: " + tag);
        }
        // Case 50 is the highest ID this method handles. An ID of 51 or more has no case here and
        // reaches the null return.
        case  50: {
          if ("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
      }
      // Null means only that no case matched the ID, including zero or negative values. It is
      // never caused by a bad tag, which always throws above, so callers must treat a null result
      // as an unknown ID and check for it before use.
      return null;
    }

}
