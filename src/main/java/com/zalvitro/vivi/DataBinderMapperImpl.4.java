package com.zalvitro.vivi;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvitro.vivi.databinding.ActivitySystemMessageBindingImpl;
import com.zalvitro.vivi.databinding.ActivityTalentAuthBindingImpl;
import com.zalvitro.vivi.databinding.ActivityTaskCenterBindingImpl;
import com.zalvitro.vivi.databinding.ActivityTeenagerBindingImpl;
import com.zalvitro.vivi.databinding.ActivityTopicBindingImpl;
import com.zalvitro.vivi.databinding.ActivityUnionSettingBindingImpl;
import com.zalvitro.vivi.databinding.ActivityUserInfoBindingImpl;
import com.zalvitro.vivi.databinding.ActivityVerifyOldPhoneBindingImpl;
import com.zalvitro.vivi.databinding.ActivityVideoBindingImpl;
import com.zalvitro.vivi.databinding.ActivityVideoPlayerBindingImpl;
import com.zalvitro.vivi.databinding.ActivityVisitBindingImpl;
import com.zalvitro.vivi.databinding.ActivityWebviewAliBindingImpl;
import com.zalvitro.vivi.databinding.ActivityWebviewBindingImpl;
import com.zalvitro.vivi.databinding.ActivityYuyinBindingImpl;
import com.zalvitro.vivi.databinding.DialogAddIssuePopupBindingImpl;
import com.zalvitro.vivi.databinding.DialogBillboardBindingImpl;
import com.zalvitro.vivi.databinding.DialogBindAccountBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastExpressionBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastGiftBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentMenuBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentNoticeBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastIndependentUserBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastMenuBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastMoreBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastMusicBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastNoticeBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastShareBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastTipsYesBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastUserBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastUserMoreBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastUserSeatBindingImpl;
import com.zalvitro.vivi.databinding.DialogBroadcastYesNoBindingImpl;
import com.zalvitro.vivi.databinding.DialogCommentBindingImpl;
import com.zalvitro.vivi.databinding.DialogDynamicPopupBindingImpl;
import com.zalvitro.vivi.databinding.DialogGroupGiftBindingImpl;
import com.zalvitro.vivi.databinding.DialogInvestBindingImpl;
import com.zalvitro.vivi.databinding.DialogLogoutBindingImpl;
import com.zalvitro.vivi.databinding.DialogMenuBindingImpl;
import com.zalvitro.vivi.databinding.DialogMoreBindingImpl;
import com.zalvitro.vivi.databinding.DialogNearAnchorFiltersBindingImpl;
import com.zalvitro.vivi.databinding.DialogOrderBindingImpl;
import com.zalvitro.vivi.databinding.DialogPayBindingImpl;
import com.zalvitro.vivi.databinding.DialogPkDrawBindingImpl;
import com.zalvitro.vivi.databinding.DialogPkWinBindingImpl;
import com.zalvitro.vivi.databinding.DialogRedPacketBindingImpl;
import com.zalvitro.vivi.databinding.DialogRedPacketCanGetBindingImpl;
import com.zalvitro.vivi.databinding.DialogSelectPayTypeBindingImpl;
import com.zalvitro.vivi.databinding.DialogSendBroadcastBindingImpl;

/**
 * Maps an internal layout id and the tag found on a view to the binding class for that layout.
 * Each layout has exactly one id and one accepted tag here, and every accepted pair constructs a
 * new binding object on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Covers internal ids 101 to 150 only. There are three outcomes: a binding when the id is known
   * and the tag matches, an IllegalArgumentException when the id is known but the tag does not
   * match, and null when the id has no case here. The component and view are passed to the binding
   * constructor as given, with no checks in this method.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids rise in the alphabetical order of the layout names, across the activity and dialog
    // groups alike. For example, 114 is activity_yuyin and 115 is dialog_add_issue_popup. Keep
    // each id, tag string and binding class together when editing a case, because nothing here
    // checks that the three agree.
    switch(internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag does not throw a
        // NullPointerException. It fails the match and reaches the IllegalArgumentException with
        // "Received: null" in the message. The comparison is exact and case-sensitive, and only
        // the variant ending in _0 is accepted. Any other suffix for the same layout is rejected,
        // even if the name before it is right.
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as an error rather than a miss. Execution never
        // falls through to the null return below, so a caller sees the exception instead of an
        // unhandled id.
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/activity_talent_auth_0".equals(tag)) {
          return new ActivityTalentAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_talent_auth is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/activity_task_center_0".equals(tag)) {
          return new ActivityTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/activity_teenager_0".equals(tag)) {
          return new ActivityTeenagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/activity_union_setting_0".equals(tag)) {
          return new ActivityUnionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_union_setting is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/activity_verify_old_phone_0".equals(tag)) {
          return new ActivityVerifyOldPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_old_phone is invalid. Received: " + tag);
      }
      // activity_webview and activity_webview_ali have separate ids and separate full tags.
      // Because the match is on the whole string, one name being a prefix of the other cannot
      // cause the wrong binding to be built.
      case  109: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      // dialog_broadcast is a prefix of every dialog_broadcast_* layout from 119 to 134. Each of
      // those still needs its own exact tag, so a view tagged "layout/dialog_broadcast_0" is
      // accepted only under id 118.
      case  110: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/activity_visit_0".equals(tag)) {
          return new ActivityVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visit is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/activity_webview_ali_0".equals(tag)) {
          return new ActivityWebviewAliBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_ali is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/activity_yuyin_0".equals(tag)) {
          return new ActivityYuyinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yuyin is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/dialog_add_issue_popup_0".equals(tag)) {
          return new DialogAddIssuePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_issue_popup is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/dialog_billboard_0".equals(tag)) {
          return new DialogBillboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_billboard is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/dialog_bind_account_0".equals(tag)) {
          return new DialogBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_account is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_broadcast_0".equals(tag)) {
          return new DialogBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/dialog_broadcast_expression_0".equals(tag)) {
          return new DialogBroadcastExpressionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_expression is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/dialog_broadcast_gift_0".equals(tag)) {
          return new DialogBroadcastGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_gift is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/dialog_broadcast_independent_0".equals(tag)) {
          return new DialogBroadcastIndependentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_independent is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/dialog_broadcast_independent_menu_0".equals(tag)) {
          return new DialogBroadcastIndependentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_independent_menu is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/dialog_broadcast_independent_notice_0".equals(tag)) {
          return new DialogBroadcastIndependentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_independent_notice is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/dialog_broadcast_independent_user_0".equals(tag)) {
          return new DialogBroadcastIndependentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_independent_user is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dialog_broadcast_menu_0".equals(tag)) {
          return new DialogBroadcastMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_menu is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dialog_broadcast_more_0".equals(tag)) {
          return new DialogBroadcastMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_more is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/dialog_broadcast_music_0".equals(tag)) {
          return new DialogBroadcastMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_music is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/dialog_broadcast_notice_0".equals(tag)) {
          return new DialogBroadcastNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_notice is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/dialog_broadcast_share_0".equals(tag)) {
          return new DialogBroadcastShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_share is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/dialog_broadcast_tips_yes_0".equals(tag)) {
          return new DialogBroadcastTipsYesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_tips_yes is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/dialog_broadcast_user_0".equals(tag)) {
          return new DialogBroadcastUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_user is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/dialog_broadcast_user_more_0".equals(tag)) {
          return new DialogBroadcastUserMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_user_more is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/dialog_broadcast_user_seat_0".equals(tag)) {
          return new DialogBroadcastUserSeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_user_seat is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/dialog_broadcast_yes_no_0".equals(tag)) {
          return new DialogBroadcastYesNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_broadcast_yes_no is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dialog_comment_0".equals(tag)) {
          return new DialogCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dialog_dynamic_popup_0".equals(tag)) {
          return new DialogDynamicPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dynamic_popup is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dialog_group_gift_0".equals(tag)) {
          return new DialogGroupGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_gift is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_invest_0".equals(tag)) {
          return new DialogInvestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invest is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_menu_0".equals(tag)) {
          return new DialogMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dialog_more_0".equals(tag)) {
          return new DialogMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/dialog_near_anchor_filters_0".equals(tag)) {
          return new DialogNearAnchorFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_near_anchor_filters is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/dialog_order_0".equals(tag)) {
          return new DialogOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/dialog_pay_0".equals(tag)) {
          return new DialogPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/dialog_pk_draw_0".equals(tag)) {
          return new DialogPkDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pk_draw is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/dialog_pk_win_0".equals(tag)) {
          return new DialogPkWinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pk_win is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/dialog_red_packet_0".equals(tag)) {
          return new DialogRedPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/dialog_red_packet_can_get_0".equals(tag)) {
          return new DialogRedPacketCanGetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_packet_can_get is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/dialog_select_pay_type_0".equals(tag)) {
          return new DialogSelectPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_pay_type is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/dialog_send_broadcast_0".equals(tag)) {
          return new DialogSendBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_broadcast is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case, since every case either returns a binding or
    // throws. The tag is not examined on this path, so null means "id not handled here" and never
    // "tag rejected".
    return null;
  }

}
