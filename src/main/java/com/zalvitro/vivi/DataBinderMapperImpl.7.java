package com.zalvitro.vivi;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvitro.vivi.databinding.ItemGroupMemberBindingImpl;
import com.zalvitro.vivi.databinding.ItemHeadDynamicTopicBindingImpl;
import com.zalvitro.vivi.databinding.ItemHotIssueBindingImpl;
import com.zalvitro.vivi.databinding.ItemImgUpBindingImpl;
import com.zalvitro.vivi.databinding.ItemInRoomBindingImpl;
import com.zalvitro.vivi.databinding.ItemIssueListBindingImpl;
import com.zalvitro.vivi.databinding.ItemMemberDiscountsGiftRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemMemberDiscountsRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemMemberGiftRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemMemberRightsRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemMyOrderBindingImpl;
import com.zalvitro.vivi.databinding.ItemMyTalentBindingImpl;
import com.zalvitro.vivi.databinding.ItemNearAnchorFiltersChildRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemNearAnchorFiltersRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemNearbyBindingImpl;
import com.zalvitro.vivi.databinding.ItemNearbyRecommendBindingImpl;
import com.zalvitro.vivi.databinding.ItemOrderGamesBindingImpl;
import com.zalvitro.vivi.databinding.ItemPersionVideoBindingImpl;
import com.zalvitro.vivi.databinding.ItemPkWinMemberBindingImpl;
import com.zalvitro.vivi.databinding.ItemPopularityListBindingImpl;
import com.zalvitro.vivi.databinding.ItemPopularityTopThreeBindingImpl;
import com.zalvitro.vivi.databinding.ItemRedPacketCanGetRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemRedPacketGetDetailsRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemRedPacketRecordRecyclerBindingImpl;
import com.zalvitro.vivi.databinding.ItemResourcePurchaseBindingImpl;
import com.zalvitro.vivi.databinding.ItemRewardsBindingImpl;
import com.zalvitro.vivi.databinding.ItemRewardsGridBindingImpl;
import com.zalvitro.vivi.databinding.ItemSearchAnchorBindingImpl;
import com.zalvitro.vivi.databinding.ItemSearchUserBindingImpl;
import com.zalvitro.vivi.databinding.ItemSearchUserChildBindingImpl;
import com.zalvitro.vivi.databinding.ItemSecondCommentBindingImpl;
import com.zalvitro.vivi.databinding.ItemSimpleAdapterBindingImpl;
import com.zalvitro.vivi.databinding.ItemSkillsBindingImpl;
import com.zalvitro.vivi.databinding.ItemStrikeupListBindingImpl;
import com.zalvitro.vivi.databinding.ItemSupportAnchorBindingImpl;
import com.zalvitro.vivi.databinding.ItemSupportGamesBindingImpl;
import com.zalvitro.vivi.databinding.ItemSupportImageBindingImpl;
import com.zalvitro.vivi.databinding.ItemSystemMessageBindingImpl;
import com.zalvitro.vivi.databinding.ItemTab1v1BindingImpl;
import com.zalvitro.vivi.databinding.ItemTabPopularityBindingImpl;
import com.zalvitro.vivi.databinding.ItemTalentBindingImpl;
import com.zalvitro.vivi.databinding.ItemUnionApplyJudgeBindingImpl;
import com.zalvitro.vivi.databinding.ItemUnionBindingImpl;
import com.zalvitro.vivi.databinding.ItemUnionMemberBindingImpl;
import com.zalvitro.vivi.databinding.ItemVideoCommentBindingImpl;
import com.zalvitro.vivi.databinding.ItemVideoPlayerBindingImpl;
import com.zalvitro.vivi.databinding.ItemVideoUpBindingImpl;
import com.zalvitro.vivi.databinding.ItemVisitBindingImpl;
import com.zalvitro.vivi.databinding.LayoutStepBindingImpl;
import com.zalvitro.vivi.databinding.ShanyanLeftBindingImpl;
import com.zalvitro.vivi.databinding.SignProgressViewBindingImpl;
import com.zalvitro.vivi.databinding.WindowPayBindingImpl;
import com.zalvitro.vivi.databinding.WindowPhotoPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a layout resource id to the binding class for that layout. It does this in two steps: the
 * public id is translated to a small internal id, and a switch on that internal id picks the
 * binding. The inflated view's tag must also name the matching layout variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 251 to 303 with no gaps. They must stay above zero, because a lookup
   * miss yields 0 and getDataBinder treats anything not above zero as "not handled here".
   * Renumbering one also moves it between the per-50 dispatch methods.
   */
  private static final int LAYOUT_ITEMGROUPMEMBER = 251;

  private static final int LAYOUT_ITEMHEADDYNAMICTOPIC = 252;

  private static final int LAYOUT_ITEMHOTISSUE = 253;

  private static final int LAYOUT_ITEMIMGUP = 254;

  private static final int LAYOUT_ITEMINROOM = 255;

  private static final int LAYOUT_ITEMISSUELIST = 256;

  private static final int LAYOUT_ITEMMEMBERDISCOUNTSGIFTRECYCLER = 257;

  private static final int LAYOUT_ITEMMEMBERDISCOUNTSRECYCLER = 258;

  private static final int LAYOUT_ITEMMEMBERGIFTRECYCLER = 259;

  private static final int LAYOUT_ITEMMEMBERRIGHTSRECYCLER = 260;

  private static final int LAYOUT_ITEMMYORDER = 261;

  private static final int LAYOUT_ITEMMYTALENT = 262;

  private static final int LAYOUT_ITEMNEARANCHORFILTERSCHILDRECYCLER = 263;

  private static final int LAYOUT_ITEMNEARANCHORFILTERSRECYCLER = 264;

  private static final int LAYOUT_ITEMNEARBY = 265;

  private static final int LAYOUT_ITEMNEARBYRECOMMEND = 266;

  private static final int LAYOUT_ITEMORDERGAMES = 267;

  private static final int LAYOUT_ITEMPERSIONVIDEO = 268;

  private static final int LAYOUT_ITEMPKWINMEMBER = 269;

  private static final int LAYOUT_ITEMPOPULARITYLIST = 270;

  private static final int LAYOUT_ITEMPOPULARITYTOPTHREE = 271;

  private static final int LAYOUT_ITEMREDPACKETCANGETRECYCLER = 272;

  private static final int LAYOUT_ITEMREDPACKETGETDETAILSRECYCLER = 273;

  private static final int LAYOUT_ITEMREDPACKETRECORDRECYCLER = 274;

  private static final int LAYOUT_ITEMRESOURCEPURCHASE = 275;

  private static final int LAYOUT_ITEMREWARDS = 276;

  private static final int LAYOUT_ITEMREWARDSGRID = 277;

  private static final int LAYOUT_ITEMSEARCHANCHOR = 278;

  private static final int LAYOUT_ITEMSEARCHUSER = 279;

  private static final int LAYOUT_ITEMSEARCHUSERCHILD = 280;

  private static final int LAYOUT_ITEMSECONDCOMMENT = 281;

  private static final int LAYOUT_ITEMSIMPLEADAPTER = 282;

  private static final int LAYOUT_ITEMSKILLS = 283;

  private static final int LAYOUT_ITEMSTRIKEUPLIST = 284;

  private static final int LAYOUT_ITEMSUPPORTANCHOR = 285;

  private static final int LAYOUT_ITEMSUPPORTGAMES = 286;

  private static final int LAYOUT_ITEMSUPPORTIMAGE = 287;

  private static final int LAYOUT_ITEMSYSTEMMESSAGE = 288;

  private static final int LAYOUT_ITEMTAB1V1 = 289;

  private static final int LAYOUT_ITEMTABPOPULARITY = 290;

  private static final int LAYOUT_ITEMTALENT = 291;

  private static final int LAYOUT_ITEMUNION = 292;

  private static final int LAYOUT_ITEMUNIONAPPLYJUDGE = 293;

  private static final int LAYOUT_ITEMUNIONMEMBER = 294;

  private static final int LAYOUT_ITEMVIDEOCOMMENT = 295;

  private static final int LAYOUT_ITEMVIDEOPLAYER = 296;

  private static final int LAYOUT_ITEMVIDEOUP = 297;

  private static final int LAYOUT_ITEMVISIT = 298;

  private static final int LAYOUT_LAYOUTSTEP = 299;

  private static final int LAYOUT_SHANYANLEFT = 300;

  private static final int LAYOUT_SIGNPROGRESSVIEW = 301;

  private static final int LAYOUT_WINDOWPAY = 302;

  private static final int LAYOUT_WINDOWPHOTOPICKER = 303;

  /**
   * Translates public layout ids to internal ids. A key that is absent returns SparseIntArray's
   * default of 0, which is the "unknown layout" signal. The capacity of 303 equals the highest
   * internal id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(303);

  /**
   * Handles internal ids 251 to 300, the sixth block of 50. An id outside this range matches no
   * case and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Each case repeats one rule. The tag must equal "layout/<name>_0" exactly, or a binding is
      // built. Any other tag throws IllegalArgumentException rather than returning null, so a view
      // inflated from a different layout fails loudly here. Calling equals on the literal means a
      // null tag would reach the throw, not a NullPointerException.
      case  LAYOUT_ITEMGROUPMEMBER: {
        if ("layout/item_group_member_0".equals(tag)) {
          return new ItemGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADDYNAMICTOPIC: {
        if ("layout/item_head_dynamic_topic_0".equals(tag)) {
          return new ItemHeadDynamicTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_dynamic_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTISSUE: {
        if ("layout/item_hot_issue_0".equals(tag)) {
          return new ItemHotIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMGUP: {
        if ("layout/item_img_up_0".equals(tag)) {
          return new ItemImgUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINROOM: {
        if ("layout/item_in_room_0".equals(tag)) {
          return new ItemInRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_in_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISSUELIST: {
        if ("layout/item_issue_list_0".equals(tag)) {
          return new ItemIssueListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_issue_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERDISCOUNTSGIFTRECYCLER: {
        if ("layout/item_member_discounts_gift_recycler_0".equals(tag)) {
          return new ItemMemberDiscountsGiftRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_discounts_gift_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERDISCOUNTSRECYCLER: {
        if ("layout/item_member_discounts_recycler_0".equals(tag)) {
          return new ItemMemberDiscountsRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_discounts_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERGIFTRECYCLER: {
        if ("layout/item_member_gift_recycler_0".equals(tag)) {
          return new ItemMemberGiftRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_gift_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERRIGHTSRECYCLER: {
        if ("layout/item_member_rights_recycler_0".equals(tag)) {
          return new ItemMemberRightsRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_rights_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYORDER: {
        if ("layout/item_my_order_0".equals(tag)) {
          return new ItemMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTALENT: {
        if ("layout/item_my_talent_0".equals(tag)) {
          return new ItemMyTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_talent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARANCHORFILTERSCHILDRECYCLER: {
        if ("layout/item_near_anchor_filters_child_recycler_0".equals(tag)) {
          return new ItemNearAnchorFiltersChildRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_near_anchor_filters_child_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARANCHORFILTERSRECYCLER: {
        if ("layout/item_near_anchor_filters_recycler_0".equals(tag)) {
          return new ItemNearAnchorFiltersRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_near_anchor_filters_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBY: {
        if ("layout/item_nearby_0".equals(tag)) {
          return new ItemNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBYRECOMMEND: {
        if ("layout/item_nearby_recommend_0".equals(tag)) {
          return new ItemNearbyRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERGAMES: {
        if ("layout/item_order_games_0".equals(tag)) {
          return new ItemOrderGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_games is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSIONVIDEO: {
        if ("layout/item_persion_video_0".equals(tag)) {
          return new ItemPersionVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_persion_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPKWINMEMBER: {
        if ("layout/item_pk_win_member_0".equals(tag)) {
          return new ItemPkWinMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_win_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARITYLIST: {
        if ("layout/item_popularity_list_0".equals(tag)) {
          return new ItemPopularityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popularity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARITYTOPTHREE: {
        if ("layout/item_popularity_top_three_0".equals(tag)) {
          return new ItemPopularityTopThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popularity_top_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETCANGETRECYCLER: {
        if ("layout/item_red_packet_can_get_recycler_0".equals(tag)) {
          return new ItemRedPacketCanGetRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_can_get_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETGETDETAILSRECYCLER: {
        if ("layout/item_red_packet_get_details_recycler_0".equals(tag)) {
          return new ItemRedPacketGetDetailsRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_get_details_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETRECORDRECYCLER: {
        if ("layout/item_red_packet_record_recycler_0".equals(tag)) {
          return new ItemRedPacketRecordRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_record_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESOURCEPURCHASE: {
        if ("layout/item_resource_purchase_0".equals(tag)) {
          return new ItemResourcePurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resource_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDS: {
        if ("layout/item_rewards_0".equals(tag)) {
          return new ItemRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDSGRID: {
        if ("layout/item_rewards_grid_0".equals(tag)) {
          return new ItemRewardsGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rewards_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHANCHOR: {
        if ("layout/item_search_anchor_0".equals(tag)) {
          return new ItemSearchAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSERCHILD: {
        if ("layout/item_search_user_child_0".equals(tag)) {
          return new ItemSearchUserChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECONDCOMMENT: {
        if ("layout/item_second_comment_0".equals(tag)) {
          return new ItemSecondCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_second_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEADAPTER: {
        if ("layout/item_simple_adapter_0".equals(tag)) {
          return new ItemSimpleAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKILLS: {
        if ("layout/item_skills_0".equals(tag)) {
          return new ItemSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRIKEUPLIST: {
        if ("layout/item_strikeup_list_0".equals(tag)) {
          return new ItemStrikeupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strikeup_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTANCHOR: {
        if ("layout/item_support_anchor_0".equals(tag)) {
          return new ItemSupportAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTGAMES: {
        if ("layout/item_support_games_0".equals(tag)) {
          return new ItemSupportGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_games is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTIMAGE: {
        if ("layout/item_support_image_0".equals(tag)) {
          return new ItemSupportImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMMESSAGE: {
        if ("layout/item_system_message_0".equals(tag)) {
          return new ItemSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAB1V1: {
        if ("layout/item_tab_1v1_0".equals(tag)) {
          return new ItemTab1v1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_1v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABPOPULARITY: {
        if ("layout/item_tab_popularity_0".equals(tag)) {
          return new ItemTabPopularityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_popularity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTALENT: {
        if ("layout/item_talent_0".equals(tag)) {
          return new ItemTalentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_talent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNION: {
        if ("layout/item_union_0".equals(tag)) {
          return new ItemUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_union is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNIONAPPLYJUDGE: {
        if ("layout/item_union_apply_judge_0".equals(tag)) {
          return new ItemUnionApplyJudgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_union_apply_judge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNIONMEMBER: {
        if ("layout/item_union_member_0".equals(tag)) {
          return new ItemUnionMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_union_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCOMMENT: {
        if ("layout/item_video_comment_0".equals(tag)) {
          return new ItemVideoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOPLAYER: {
        if ("layout/item_video_player_0".equals(tag)) {
          return new ItemVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOUP: {
        if ("layout/item_video_up_0".equals(tag)) {
          return new ItemVideoUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISIT: {
        if ("layout/item_visit_0".equals(tag)) {
          return new ItemVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEP: {
        if ("layout/layout_step_0".equals(tag)) {
          return new LayoutStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step is invalid. Received: " + tag);
      }
      case  LAYOUT_SHANYANLEFT: {
        if ("layout/shanyan_left_0".equals(tag)) {
          return new ShanyanLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shanyan_left is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that none of the cases above cover.
    return null;
  }

  /**
   * Handles internal ids 301 to 303, the seventh block. It follows the same exact-tag rule as the
   * block above.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SIGNPROGRESSVIEW: {
        if ("layout/sign_progress_view_0".equals(tag)) {
          return new SignProgressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPAY: {
        if ("layout/window_pay_0".equals(tag)) {
          return new WindowPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPHOTOPICKER: {
        if ("layout/window_photo_picker_0".equals(tag)) {
          return new WindowPhotoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_photo_picker is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that none of the three cases cover.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts unknown to this mapper come back as 0 and skip straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant was inflated. Without it no binding class can be
      // chosen, so a missing tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: internal id 251 gives (251 - 1) / 50 = 5, and 300 gives 299 / 50 = 5. Id
        // 301 gives 300 / 50 = 6. Ids 1 to 50 give 0. Subtracting 1 keeps multiples of 50 in the
        // lower block. Without it, 300 would land in block 6.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper does not know the layout id. A known id with a bad tag never gets
    // here, because it throws first.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. This avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Callers of this overload receive null for every layout id. The only other outcome is the
    // exception above for an untagged first view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated the same as an unknown tag, and both give 0.
    if (tag == null) {
      return 0;
    }
    // The result is checked for null before unboxing. Returning tmpVal directly on a miss would
    // throw a NullPointerException. A miss maps to 0, which getDataBinder also treats as "no
    // layout".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted here, unlike in getLayoutId. An id with no entry is passed back as
    // whatever the lookup returns for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is one dependency, so the list is sized to 1. Each call builds a new list and a new
    // mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class means it is created on first use of InnerLayoutIdLookup, not
   * when this mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 303 rounds up to a 512-slot table. At HashMap's default load factor
     * of 0.75, that holds up to 384 entries before a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(303);
  }
}
