package com.zalvitro.vivi;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvitro.vivi.databinding.ActivityLiveRoomBindingImpl;
import com.zalvitro.vivi.databinding.ActivityLoginBindingImpl;
import com.zalvitro.vivi.databinding.ActivityLoginsNewBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMainBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMatchingBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMemberCentreBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMemberDiscountsBindingImpl;
import com.zalvitro.vivi.databinding.ActivityModificationBindingImpl;
import com.zalvitro.vivi.databinding.ActivityModifyTalentBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMoreHqSupportBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMusicListBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyFeedBackBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyGiftBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyOrderBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyOrderUserBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyResourceBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyRucksackBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyTalentBindingImpl;
import com.zalvitro.vivi.databinding.ActivityMyUnionBindingImpl;
import com.zalvitro.vivi.databinding.ActivityOrderDetailBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPartnerInfoBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPasswordBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPersonalInfoBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPersonalInfoDetailBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPkModeBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPopularityBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPopularityWebBindingImpl;
import com.zalvitro.vivi.databinding.ActivityPublishBindingImpl;
import com.zalvitro.vivi.databinding.ActivityRedPacketBindingImpl;
import com.zalvitro.vivi.databinding.ActivityRedPacketGetDetailsBindingImpl;
import com.zalvitro.vivi.databinding.ActivityRedPacketRecordBindingImpl;
import com.zalvitro.vivi.databinding.ActivityRemindBindingImpl;
import com.zalvitro.vivi.databinding.ActivityReportBindingImpl;
import com.zalvitro.vivi.databinding.ActivityResetPasswordTwoBindingImpl;
import com.zalvitro.vivi.databinding.ActivityResourceExplainBindingImpl;
import com.zalvitro.vivi.databinding.ActivityRewardsBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySafeBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySearchAnchorBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySearchBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySearchImgroupBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySearchPartnerBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySearchTopicBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySearchUnionBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySelectGroupMemberBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySettingPwdBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySettingTeenagerPasswordBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySpeedDatingBindingImpl;
import com.zalvitro.vivi.databinding.ActivityStoreBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySubmitApprovalBindingImpl;
import com.zalvitro.vivi.databinding.ActivitySystemBindingImpl;

/**
 * Maps a layout index and the tag on an inflated root view to the binding class for that layout.
 * internalGetViewDataBinding1 handles indexes 51 through 100, and any other index yields null from
 * it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Picks the binding implementation for an internal layout index from 51 to 100, checking the
   * supplied tag against the expected layout tag and returning null for other indexes.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch picks a layout by index alone, and the tag check inside each case confirms the
    // view really came from that layout. Index, tag literal and binding class must stay paired. If
    // one is changed without the other two, every inflation of that layout ends in an exception or
    // is bound with the wrong class.
    switch(internalId) {
      // Indexes here rise in alphabetical order of layout name with no gaps, from 51 for
      // activity_live_room to 100 for activity_system. Keep that order when adding or removing a
      // case.
      case 51: {
        // Calling equals on the literal means a null tag fails the match and reaches the throw as
        // an IllegalArgumentException, never a NullPointerException. The match is exact, so a tag
        // differing only in its "_0" suffix is rejected as well.
        if ("layout/activity_live_room_0".equals(tag)) {
          // A new binding object is built on every call. Nothing here caches or reuses an earlier
          // one for the same view.
          return new ActivityLiveRoomBindingImpl(component, view);
        }
        // Throwing here keeps a known index with a mismatched view apart from an unknown index,
        // which returns null instead. The message carries the received tag for diagnosis, and a
        // null tag shows up as "null" through string concatenation.
        throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_logins_new_0".equals(tag)) {
          return new ActivityLoginsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logins_new is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_matching_0".equals(tag)) {
          return new ActivityMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_member_centre_0".equals(tag)) {
          return new ActivityMemberCentreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_centre is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_member_discounts_0".equals(tag)) {
          return new ActivityMemberDiscountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_discounts is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_modification_0".equals(tag)) {
          return new ActivityModificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modification is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_modify_talent_0".equals(tag)) {
          return new ActivityModifyTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_talent is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_more_hq_support_0".equals(tag)) {
          return new ActivityMoreHqSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_hq_support is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_music_list_0".equals(tag)) {
          return new ActivityMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_my_feed_back_0".equals(tag)) {
          return new ActivityMyFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_feed_back is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_my_gift_0".equals(tag)) {
          return new ActivityMyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_gift is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_my_order_user_0".equals(tag)) {
          return new ActivityMyOrderUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_user is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_my_resource_0".equals(tag)) {
          return new ActivityMyResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_resource is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_my_rucksack_0".equals(tag)) {
          return new ActivityMyRucksackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rucksack is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_my_talent_0".equals(tag)) {
          return new ActivityMyTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_talent is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_my_union_0".equals(tag)) {
          return new ActivityMyUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_union is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_partner_info_0".equals(tag)) {
          return new ActivityPartnerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner_info is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_password_0".equals(tag)) {
          return new ActivityPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_personal_info_detail_0".equals(tag)) {
          return new ActivityPersonalInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_detail is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_pk_mode_0".equals(tag)) {
          return new ActivityPkModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pk_mode is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_popularity_0".equals(tag)) {
          return new ActivityPopularityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popularity is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_popularity_web_0".equals(tag)) {
          return new ActivityPopularityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popularity_web is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_red_packet_0".equals(tag)) {
          return new ActivityRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_red_packet_get_details_0".equals(tag)) {
          return new ActivityRedPacketGetDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_get_details is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_red_packet_record_0".equals(tag)) {
          return new ActivityRedPacketRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_record is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/activity_remind_0".equals(tag)) {
          return new ActivityRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remind is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/activity_reset_password_two_0".equals(tag)) {
          return new ActivityResetPasswordTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password_two is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/activity_resource_explain_0".equals(tag)) {
          return new ActivityResourceExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_explain is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/activity_rewards_0".equals(tag)) {
          return new ActivityRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_safe_0".equals(tag)) {
          return new ActivitySafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_search_anchor_0".equals(tag)) {
          return new ActivitySearchAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_anchor is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_search_imgroup_0".equals(tag)) {
          return new ActivitySearchImgroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_imgroup is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_search_partner_0".equals(tag)) {
          return new ActivitySearchPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_partner is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_search_topic_0".equals(tag)) {
          return new ActivitySearchTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_topic is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_search_union_0".equals(tag)) {
          return new ActivitySearchUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_union is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_select_group_member_0".equals(tag)) {
          return new ActivitySelectGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_group_member is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_setting_pwd_0".equals(tag)) {
          return new ActivitySettingPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_pwd is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_setting_teenager_password_0".equals(tag)) {
          return new ActivitySettingTeenagerPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_teenager_password is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_speed_dating_0".equals(tag)) {
          return new ActivitySpeedDatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_dating is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_store_0".equals(tag)) {
          return new ActivityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_submit_approval_0".equals(tag)) {
          return new ActivitySubmitApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_approval is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/activity_system_0".equals(tag)) {
          return new ActivitySystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system is invalid. Received: " + tag);
      }
    }
    // Reaching this line means only that internalId is outside 51 to 100. Every case either
    // returns a binding or throws, so a known index with a wrong or null tag never falls through
    // to this null.
    return null;
  }

}
