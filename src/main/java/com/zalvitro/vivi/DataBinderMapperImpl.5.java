package com.zalvitro.vivi;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvitro.vivi.databinding.DialogShowAnimationBindingImpl;
import com.zalvitro.vivi.databinding.DialogSignBindingImpl;
import com.zalvitro.vivi.databinding.DialogSpeedDatingFiltersBindingImpl;
import com.zalvitro.vivi.databinding.DialogStikeUpBindingImpl;
import com.zalvitro.vivi.databinding.DialogWebviewBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBindAlipayBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBindBankpayBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBroadcastGameBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBroadcastGiftBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBroadcastGiftChildBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBroadcastRankingBindingImpl;
import com.zalvitro.vivi.databinding.FragmentBroadcastRankingCatBindingImpl;
import com.zalvitro.vivi.databinding.FragmentChatSquareBindingImpl;
import com.zalvitro.vivi.databinding.FragmentDataBindingImpl;
import com.zalvitro.vivi.databinding.FragmentDynamicAllBindingImpl;
import com.zalvitro.vivi.databinding.FragmentDynamicAttentionBindingImpl;
import com.zalvitro.vivi.databinding.FragmentDynamicBindingImpl;
import com.zalvitro.vivi.databinding.FragmentDynamicFavBindingImpl;
import com.zalvitro.vivi.databinding.FragmentFansBindingImpl;
import com.zalvitro.vivi.databinding.FragmentFateBindingImpl;
import com.zalvitro.vivi.databinding.FragmentFriendBindingImpl;
import com.zalvitro.vivi.databinding.FragmentGiftBindingImpl;
import com.zalvitro.vivi.databinding.FragmentHomeBindingImpl;
import com.zalvitro.vivi.databinding.FragmentMemberCentreBindingImpl;
import com.zalvitro.vivi.databinding.FragmentMessageBindingImpl;
import com.zalvitro.vivi.databinding.FragmentMineBindingImpl;
import com.zalvitro.vivi.databinding.FragmentMyOrderBindingImpl;
import com.zalvitro.vivi.databinding.FragmentNearbyBindingImpl;
import com.zalvitro.vivi.databinding.FragmentOnevsoneBindingImpl;
import com.zalvitro.vivi.databinding.FragmentOrderBindingImpl;
import com.zalvitro.vivi.databinding.FragmentPartyBindingImpl;
import com.zalvitro.vivi.databinding.FragmentPopularityBindingImpl;
import com.zalvitro.vivi.databinding.FragmentPopularityRangeBindingImpl;
import com.zalvitro.vivi.databinding.FragmentRecommendBindingImpl;
import com.zalvitro.vivi.databinding.FragmentRedPacketRecordBindingImpl;
import com.zalvitro.vivi.databinding.FragmentRucksackBindingImpl;
import com.zalvitro.vivi.databinding.FragmentSearchRoomBindingImpl;
import com.zalvitro.vivi.databinding.FragmentSearchUserBindingImpl;
import com.zalvitro.vivi.databinding.FragmentSkillGuideBindingImpl;
import com.zalvitro.vivi.databinding.FragmentSkillsBindingImpl;
import com.zalvitro.vivi.databinding.FragmentStoreBindingImpl;
import com.zalvitro.vivi.databinding.FragmentSubmissionBindingImpl;
import com.zalvitro.vivi.databinding.FragmentSupportBindingImpl;
import com.zalvitro.vivi.databinding.FragmentTalkBindingImpl;
import com.zalvitro.vivi.databinding.FragmentTopicBindingImpl;
import com.zalvitro.vivi.databinding.FragmentVideoBindingImpl;
import com.zalvitro.vivi.databinding.ItemAllGamesBindingImpl;
import com.zalvitro.vivi.databinding.ItemAllGroupMemberBindingImpl;
import com.zalvitro.vivi.databinding.ItemAnchorsBindingImpl;
import com.zalvitro.vivi.databinding.ItemApplianceListBindingImpl;

/**
 * Maps an internal layout id and the view's tag to a new binding object for the layouts imported
 * above, using the androidx DataBinderMapper base type. Each id in this class stands for exactly
 * one layout and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one inflated view. The id picks the layout, and the tag must then
   * confirm that the view really came from that layout. Every successful call constructs a new
   * instance; nothing is cached or reused between calls. The component is passed through unchanged
   * to the binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case must keep three things in step: the id, the tag literal and the binding
    // constructor. Nothing here checks that they belong together, so a renumbered id or a copied
    // case with a stale literal would build the wrong binding or throw for a valid view.
    switch(internalId) {
      case  151: {
        // The literal is the receiver of equals, so a null tag does not cause a
        // NullPointerException. It fails the check and reaches the IllegalArgumentException below.
        // The match is exact and case-sensitive, and the "layout/" prefix and "_0" suffix must
        // both be present. No trimming or normalising is done.
        if ("layout/dialog_show_animation_0".equals(tag)) {
          return new DialogShowAnimationBindingImpl(component, view);
        }
        // A known id with a tag that does not match fails loudly instead of returning null. This
        // keeps a wrong view from being treated as an id that is not handled. The received tag is
        // added to the message for tracing, and a null tag prints as "null".
        throw new IllegalArgumentException("The tag for dialog_show_animation is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/dialog_sign_0".equals(tag)) {
          return new DialogSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/dialog_speed_dating_filters_0".equals(tag)) {
          return new DialogSpeedDatingFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_dating_filters is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/dialog_stike_up_0".equals(tag)) {
          return new DialogStikeUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stike_up is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_bind_alipay_0".equals(tag)) {
          return new FragmentBindAlipayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_alipay is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_bind_bankpay_0".equals(tag)) {
          return new FragmentBindBankpayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_bankpay is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_broadcast_game_0".equals(tag)) {
          return new FragmentBroadcastGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_game is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_broadcast_gift_0".equals(tag)) {
          return new FragmentBroadcastGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_gift is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_broadcast_gift_child_0".equals(tag)) {
          return new FragmentBroadcastGiftChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_gift_child is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_broadcast_ranking_0".equals(tag)) {
          return new FragmentBroadcastRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_ranking is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_broadcast_ranking_cat_0".equals(tag)) {
          return new FragmentBroadcastRankingCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_ranking_cat is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_chat_square_0".equals(tag)) {
          return new FragmentChatSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_square is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_data_0".equals(tag)) {
          return new FragmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      // The tag and the class name use the same spelling, "stike", as the layout, so both must
      // still match each other if that layout is renamed.
      case  166: {
        if ("layout/fragment_dynamic_all_0".equals(tag)) {
          return new FragmentDynamicAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_all is invalid. Received: " + tag);
      }
      // fragment_broadcast_gift_child has its own id, separate from fragment_broadcast_gift. A
      // view inflated from the child layout must carry the child tag, or the check below throws.
      case  167: {
        if ("layout/fragment_dynamic_attention_0".equals(tag)) {
          return new FragmentDynamicAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_attention is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_dynamic_fav_0".equals(tag)) {
          return new FragmentDynamicFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_fav is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_fans_0".equals(tag)) {
          return new FragmentFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fans is invalid. Received: " + tag);
      }
      case  170: {
        // The layout name "onevsone" is used as it stands in both the tag and the binding class
        // name. The id, tag and constructor must change together.
        if ("layout/fragment_fate_0".equals(tag)) {
          return new FragmentFateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fate is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_friend_0".equals(tag)) {
          return new FragmentFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        // This is the highest id handled here. An id of 201 or above has no case and returns null
        // at the end of the method.
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_member_centre_0".equals(tag)) {
          return new FragmentMemberCentreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_centre is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_my_order_0".equals(tag)) {
          return new FragmentMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_nearby_0".equals(tag)) {
          return new FragmentNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_onevsone_0".equals(tag)) {
          return new FragmentOnevsoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onevsone is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_party_0".equals(tag)) {
          return new FragmentPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_popularity_0".equals(tag)) {
          return new FragmentPopularityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popularity is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_popularity_range_0".equals(tag)) {
          return new FragmentPopularityRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popularity_range is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_red_packet_record_0".equals(tag)) {
          return new FragmentRedPacketRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_red_packet_record is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_rucksack_0".equals(tag)) {
          return new FragmentRucksackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rucksack is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_search_room_0".equals(tag)) {
          return new FragmentSearchRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_room is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_skill_guide_0".equals(tag)) {
          return new FragmentSkillGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_guide is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_skills_0".equals(tag)) {
          return new FragmentSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skills is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_submission_0".equals(tag)) {
          return new FragmentSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submission is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_talk_0".equals(tag)) {
          return new FragmentTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talk is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_topic_0".equals(tag)) {
          return new FragmentTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_all_games_0".equals(tag)) {
          return new ItemAllGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_games is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_all_group_member_0".equals(tag)) {
          return new ItemAllGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_group_member is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_anchors_0".equals(tag)) {
          return new ItemAnchorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchors is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/item_appliance_list_0".equals(tag)) {
          return new ItemApplianceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appliance_list is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 151 to 200 reaches this line, so null means "this method has no case
    // for that id", not "the view is bad". Callers must check for null before using the result. A
    // wrong tag for a known id never gets here; it throws in its case instead.
    return null;
  }

}
