package com.zalvitro.vivi;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvitro.vivi.databinding.ItemApplyFriendBindingImpl;
import com.zalvitro.vivi.databinding.ItemAtmeBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastAdministratorRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastAnchorAvatarBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastBackgroundRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastCatsRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastGiftNumberRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastGiftRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastGiftUserRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastMusicRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastOnLineUserRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastRankingListBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastReceiveBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastSeatRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerAttentionBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerBonusBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerCallGameBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerCommonBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerExpressionBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerGiveGiftBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerJoinRoomBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerNoticeBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerRedPicketBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastStatementRecyclerWelcomeBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastSupportBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastUserBtnRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastUserRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemBroadcastUserSeatRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemChatSquareBindingImpl;
import com.zalvitro.vivi.databinding.ItemChooseIssueBindingImpl;
import com.zalvitro.vivi.databinding.ItemCommentSecondLevelBindingImpl;
import com.zalvitro.vivi.databinding.ItemCommentsBindingImpl;
import com.zalvitro.vivi.databinding.ItemDataInfoBindingImpl;
import com.zalvitro.vivi.databinding.ItemDataRewardsBindingImpl;
import com.zalvitro.vivi.databinding.ItemDetailBindingImpl;
import com.zalvitro.vivi.databinding.ItemDiscountWoodBindingImpl;
import com.zalvitro.vivi.databinding.ItemDynamicAllBindingImpl;
import com.zalvitro.vivi.databinding.ItemDynamicCommentsDetailBindingImpl;
import com.zalvitro.vivi.databinding.ItemDynamicGiftBindingImpl;
import com.zalvitro.vivi.databinding.ItemDynamicGiftListBindingImpl;
import com.zalvitro.vivi.databinding.ItemDynamicTopicBindingImpl;
import com.zalvitro.vivi.databinding.ItemDynamicVideoBindingImpl;
import com.zalvitro.vivi.databinding.ItemFriendOffBindingImpl;
import com.zalvitro.vivi.databinding.ItemFriendOnBindingImpl;
import com.zalvitro.vivi.databinding.ItemGameCategoryBindingImpl;
import com.zalvitro.vivi.databinding.ItemGamesBindingImpl;
import com.zalvitro.vivi.databinding.ItemGamesCategoryBindingImpl;
import com.zalvitro.vivi.databinding.ItemGiftBindingImpl;
import com.zalvitro.vivi.databinding.ItemGiftGridBindingImpl;
import com.zalvitro.vivi.databinding.ItemGroupGiftRecyclerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an internal layout id and the root view's tag to a new binding instance. It covers only
   * ids 201 through 250. Both the id and the tag must agree. A tag that is valid for one case is
   * rejected under any other id, so id 202 with "layout/item_apply_friend_0" throws rather than
   * building the apply-friend binding.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case returns a new binding or throws, so no case falls through to the next one. Only an
    // id with no case here reaches the final return null.
    switch(internalId) {
          // The ids run from 201 to 250 with no gaps, one per layout, in the same order as the
          // imported binding classes. Inserting or renumbering a case changes which binding a
          // given id builds.
          case  201: {
            // The literal string is the receiver of equals, so a null tag compares as false
            // instead of raising NullPointerException. A non-String tag also compares as false.
            // Either way the case ends in the IllegalArgumentException below.
            if ("layout/item_apply_friend_0".equals(tag)) {
              // A fresh binding is built on every call. Nothing here caches or reuses an instance
              // for the same view.
              return new ItemApplyFriendBindingImpl(component, view);
            }
            // The received tag is appended as text, so a null tag shows up as "Received: null".
            // That tells a missing tag apart from a wrong one.
            throw new IllegalArgumentException("The tag for item_apply_friend is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/item_atme_0".equals(tag)) {
              return new ItemAtmeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_atme is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/item_broadcast_administrator_recycler_0".equals(tag)) {
              return new ItemBroadcastAdministratorRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_administrator_recycler is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/item_broadcast_anchor_avatar_0".equals(tag)) {
              return new ItemBroadcastAnchorAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_anchor_avatar is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/item_broadcast_background_recycler_0".equals(tag)) {
              return new ItemBroadcastBackgroundRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_background_recycler is invalid. Received: " + tag);
          }
          case  206: {
            if ("layout/item_broadcast_cats_recycler_0".equals(tag)) {
              return new ItemBroadcastCatsRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_cats_recycler is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/item_broadcast_gift_number_recycler_0".equals(tag)) {
              return new ItemBroadcastGiftNumberRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_gift_number_recycler is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/item_broadcast_gift_recycler_0".equals(tag)) {
              return new ItemBroadcastGiftRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_gift_recycler is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/item_broadcast_gift_user_recycler_0".equals(tag)) {
              return new ItemBroadcastGiftUserRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_gift_user_recycler is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/item_broadcast_music_recycler_0".equals(tag)) {
              return new ItemBroadcastMusicRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_music_recycler is invalid. Received: " + tag);
          }
          case  211: {
            if ("layout/item_broadcast_on_line_user_recycler_0".equals(tag)) {
              return new ItemBroadcastOnLineUserRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_on_line_user_recycler is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/item_broadcast_ranking_list_0".equals(tag)) {
              return new ItemBroadcastRankingListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_ranking_list is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/item_broadcast_receive_0".equals(tag)) {
              return new ItemBroadcastReceiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_receive is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/item_broadcast_seat_recycler_0".equals(tag)) {
              return new ItemBroadcastSeatRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_seat_recycler is invalid. Received: " + tag);
          }
          // The ten item_broadcast_statement_recycler layouts from 215 to 224 differ only by
          // suffix. Each suffix has its own tag and binding class, so a tag for one suffix is
          // rejected under a neighbouring id.
          case  215: {
            if ("layout/item_broadcast_statement_recycler_attention_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerAttentionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_attention is invalid. Received: " + tag);
          }
          case  216: {
            if ("layout/item_broadcast_statement_recycler_bonus_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerBonusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_bonus is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/item_broadcast_statement_recycler_call_game_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerCallGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_call_game is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/item_broadcast_statement_recycler_common_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerCommonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_common is invalid. Received: " + tag);
          }
          case  219: {
            if ("layout/item_broadcast_statement_recycler_expression_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerExpressionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_expression is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/item_broadcast_statement_recycler_give_gift_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerGiveGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_give_gift is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/item_broadcast_statement_recycler_join_room_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerJoinRoomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_join_room is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/item_broadcast_statement_recycler_notice_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_notice is invalid. Received: " + tag);
          }
          // The tag and the class name both spell the suffix as red_picket. The tag compared here
          // must match that spelling exactly, since equals is case-sensitive and exact.
          case  223: {
            if ("layout/item_broadcast_statement_recycler_red_picket_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerRedPicketBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_red_picket is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/item_broadcast_statement_recycler_welcome_0".equals(tag)) {
              return new ItemBroadcastStatementRecyclerWelcomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_statement_recycler_welcome is invalid. Received: " + tag);
          }
          case  225: {
            if ("layout/item_broadcast_support_0".equals(tag)) {
              return new ItemBroadcastSupportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_support is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/item_broadcast_user_btn_recycler_0".equals(tag)) {
              return new ItemBroadcastUserBtnRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_user_btn_recycler is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/item_broadcast_user_recycler_0".equals(tag)) {
              return new ItemBroadcastUserRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_user_recycler is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/item_broadcast_user_seat_recycler_0".equals(tag)) {
              return new ItemBroadcastUserSeatRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_broadcast_user_seat_recycler is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/item_chat_square_0".equals(tag)) {
              return new ItemChatSquareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_square is invalid. Received: " + tag);
          }
          // item_dynamic_comments_detail is kept separate from item_comments at 232 and
          // item_comment_second_level at 231. Each of the three ids accepts only its own tag.
          case  230: {
            if ("layout/item_choose_issue_0".equals(tag)) {
              return new ItemChooseIssueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_issue is invalid. Received: " + tag);
          }
          // item_friend_on and item_friend_off at 243 are separate layouts with separate ids. A
          // view tagged for one of them fails under the other's id.
          case  231: {
            // item_game_category here, item_games_category at 247 and item_games at 246 differ by
            // a single letter or word. Each is matched only against its own exact tag.
            if ("layout/item_comment_second_level_0".equals(tag)) {
              return new ItemCommentSecondLevelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comment_second_level is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/item_comments_0".equals(tag)) {
              return new ItemCommentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/item_data_info_0".equals(tag)) {
              return new ItemDataInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_data_info is invalid. Received: " + tag);
          }
          case  234: {
            if ("layout/item_data_rewards_0".equals(tag)) {
              return new ItemDataRewardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_data_rewards is invalid. Received: " + tag);
          }
          case  235: {
            if ("layout/item_detail_0".equals(tag)) {
              return new ItemDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/item_discount_wood_0".equals(tag)) {
              return new ItemDiscountWoodBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_discount_wood is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/item_dynamic_all_0".equals(tag)) {
              return new ItemDynamicAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_all is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/item_dynamic_comments_detail_0".equals(tag)) {
              return new ItemDynamicCommentsDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_comments_detail is invalid. Received: " + tag);
          }
          case  239: {
            if ("layout/item_dynamic_gift_0".equals(tag)) {
              return new ItemDynamicGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_gift is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/item_dynamic_gift_list_0".equals(tag)) {
              return new ItemDynamicGiftListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_gift_list is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/item_dynamic_topic_0".equals(tag)) {
              return new ItemDynamicTopicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_topic is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/item_dynamic_video_0".equals(tag)) {
              return new ItemDynamicVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_video is invalid. Received: " + tag);
          }
          case  243: {
            if ("layout/item_friend_off_0".equals(tag)) {
              return new ItemFriendOffBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_friend_off is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/item_friend_on_0".equals(tag)) {
              return new ItemFriendOnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_friend_on is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/item_game_category_0".equals(tag)) {
              return new ItemGameCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_category is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/item_games_0".equals(tag)) {
              return new ItemGamesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_games is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/item_games_category_0".equals(tag)) {
              return new ItemGamesCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_games_category is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/item_gift_0".equals(tag)) {
              return new ItemGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
          }
          // item_gift_grid at 249 and item_gift at 248 share a prefix but not a tag. equals
          // compares the whole string, so "layout/item_gift_0" does not satisfy this case.
          case  249: {
            if ("layout/item_gift_grid_0".equals(tag)) {
              return new ItemGiftGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gift_grid is invalid. Received: " + tag);
          }
          // This is the highest id this method handles. An id of 251 or more falls through to the
          // null return below.
          case  250: {
            if ("layout/item_group_gift_recycler_0".equals(tag)) {
              return new ItemGroupGiftRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_gift_recycler is invalid. Received: " + tag);
          }
    }
    // Any internalId without a case here, including every value below 201 or above 250, returns
    // null instead of throwing. A caller that dereferences the result without checking would hit a
    // NullPointerException.
    return null;
  }

}
