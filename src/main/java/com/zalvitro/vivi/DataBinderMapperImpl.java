/*
 * Resolves an inflated layout's root view to the generated binding object for that layout. A
 * caller passes a layout resource id and a view to getDataBinder. INTERNAL_LAYOUT_ID_LOOKUP turns
 * the resource id into an internal number from 1 to 303, and that number picks one of seven switch
 * methods in blocks of 50. The chosen case checks the view's tag string before it constructs the
 * matching BindingImpl. getLayoutId works the other way, from a tag string back to the resource
 * id, through a HashMap built on first use inside a nested holder class, while convertBrIdToString
 * reads a one-entry table in a second holder. collectDependencies hands back one extra mapper from
 * the androidx base adapters library.
 */
package com.zalvitro.vivi;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
 * Lookup table from each layout resource ID to a dense internal number from 1 to 303. The map is
 * private, static and filled only in the static initializer below, and no code in this class
 * writes to it afterwards. SparseIntArray is not synchronized. The JVM's class-initialization
 * guarantee still lets every thread see the fully populated table once the class is initialized,
 * as long as entries are never added or removed later.
 *
 * Turns a numeric layout ID and the root view's tag into the generated binding for that layout.
 * Each layout appears here as three things that must agree: its case number, its expected tag
 * string and its ...BindingImpl class. Editing one without the others either builds the wrong
 * binding or makes every inflation of that layout throw.
 *
 * Maps a layout index and the tag on an inflated root view to the binding class for that layout.
 * internalGetViewDataBinding1 handles indexes 51 through 100, and any other index yields null from
 * it.
 *
 * Maps an internal layout id and the tag found on a view to the binding class for that layout.
 * Each layout has exactly one id and one accepted tag here, and every accepted pair constructs a
 * new binding object on each call.
 *
 * Maps an internal layout id and the view's tag to a new binding object for the layouts imported
 * above, using the androidx DataBinderMapper base type. Each id in this class stands for exactly
 * one layout and one binding class.
 *
 * Maps a layout resource id to the binding class for that layout. It does this in two steps: the
 * public id is translated to a small internal id, and a switch on that internal id picks the
 * binding. The inflated view's tag must also name the matching layout variant.
 *
 * The two tables live in separate nested holder classes, so each one is built only when its own
 * holder is first used. Nothing in this file writes to either map after its static block finishes,
 * so after class initialization both maps are only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Named constants exist only for internal ids 251 through 303, and they serve as the case labels
   * of the last two switch methods; lower ids appear there as bare literals. Each constant must
   * equal the number stored for the same layout in INTERNAL_LAYOUT_ID_LOOKUP, for example 251 for
   * item_group_member. If they differ, the switch sends that layout to the wrong case or to the
   * method's null return.
   */
  private static final int LAYOUT_ITEMGROUPMEMBER = 251;

  /**
   * A static final int with a literal initializer is a compile-time constant, and only such a
   * value may be used as a switch case label, so these fields cannot be computed at run time.
   */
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

  /**
   * 275 gives (275 - 1) / 50 = 5 with integer division, so item_resource_purchase is dispatched to
   * internalGetViewDataBinding5 like every other constant up to 300.
   */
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

  /**
   * (299 - 1) / 50 = 5, so layout_step is handled by internalGetViewDataBinding5 even though its
   * name shares no prefix with the item layouts around it.
   */
  private static final int LAYOUT_LAYOUTSTEP = 299;

  /**
   * 300 is the last id of group 5: (300 - 1) / 50 = 5, while 301 gives 6. That is why the case for
   * the next constant lives in the final switch method.
   */
  private static final int LAYOUT_SHANYANLEFT = 300;

  /**
   * First id of group 6: (301 - 1) / 50 = 6, so this constant and the two after it are the only
   * cases in internalGetViewDataBinding6.
   */
  private static final int LAYOUT_SIGNPROGRESSVIEW = 301;

  private static final int LAYOUT_WINDOWPAY = 302;

  /**
   * 303 is the highest internal id and the same figure passed as initial capacity to both layout
   * tables. Those capacities are starting sizes only, so a table with more entries would still
   * work after its arrays grow.
   */
  private static final int LAYOUT_WINDOWPHOTOPICKER = 303;

  /**
   * Translates public layout ids to internal ids. A key that is absent returns SparseIntArray's
   * default of 0, which is the "unknown layout" signal. The capacity of 303 equals the highest
   * internal id.
   */
    // Maps layout resource IDs to internal layout IDs.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(303);

    static {
        // Numbers are assigned in the sorted order of the layout names, starting at 1 and running
        // without gaps to 303. getDataBinder divides (id - 1) by 50, so the number written here
        // decides which switch method sees the layout, and it must match the case that names the
        // same tag. An id of 304 would reach internalGetViewDataBinding6 and get null, and 351
        // would match no group at all. Inserting a layout mid-list shifts every later number and
        // every later case with it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.action_bar_main, 1);

        // action_bar_main_white gets its own number, 2, even though its name extends
        // action_bar_main; the keys are different R.layout fields, so they never collide in the
        // table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.action_bar_main_white, 2);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.action_edit_main, 3);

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

        // activity_bind_pay and activity_bind_phone sit at 14 and 15; fragment_bind_alipay and
        // fragment_bind_bankpay further down are separate layouts with their own numbers.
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

        // activity_level takes 50, the last id that (id - 1) / 50 still sends to
        // internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_level, 50);

        // activity_live_room takes 51, where 50 / 50 = 1 moves dispatch to
        // internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_live_room, 51);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_login, 52);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_logins_new, 53);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_main, 54);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_matching, 55);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_member_centre, 56);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_member_discounts, 57);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_modification, 58);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_modify_talent, 59);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_more_hq_support, 60);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_music_list, 61);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_feed_back, 62);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_my_gift, 63);

        // activity_my_order (64) and activity_my_order_user (65) are neighbours here, while
        // fragment_my_order (177) and item_my_order (261) are distinct layouts with their own
        // numbers and bindings.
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

        // activity_system at 100 closes group 1, because (100 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.activity_system, 100);

        // activity_system_message at 101 opens group 2, handled by internalGetViewDataBinding2,
        // even though its name directly follows activity_system.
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

        // Dialog layouts begin at 115. Group boundaries follow the numbers alone, so this change
        // of name prefix does not start a new dispatch method.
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

        // dialog_send_broadcast at 150 is the last id handled by internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_send_broadcast, 150);

        // dialog_show_animation at 151 is the first id for internalGetViewDataBinding3: (151 - 1)
        // / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_show_animation, 151);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_sign, 152);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_speed_dating_filters, 153);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_stike_up, 154);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.dialog_webview, 155);

        // Fragment layouts begin at 156, in the middle of group 3, so that method mixes the last
        // dialogs with all fragments.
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

        // item_ layouts begin at 197, so the first four of them, 197 to 200, are dispatched with
        // the fragments in internalGetViewDataBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_all_games, 197);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_all_group_member, 198);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_anchors, 199);

        // item_appliance_list at 200 is the last id for group 3: (200 - 1) / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_appliance_list, 200);

        // item_apply_friend at 201 is the first id for group 4: (201 - 1) / 50 = 4.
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

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_friend_off, 243);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_friend_on, 244);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_game_category, 245);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_games, 246);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_games_category, 247);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_gift, 248);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_gift_grid, 249);

        // item_group_gift_recycler at 250 closes group 4 and is the last layout whose switch case
        // is written as a bare literal.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.item_group_gift_recycler, 250);

        // From item_group_member at 251 onward, the switch cases use the LAYOUT_ constants, whose
        // values must equal the numbers put here.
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

        // layout_step is stored as 299, the same value as LAYOUT_LAYOUTSTEP; a mismatch would
        // route this layout to another case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.layout_step, 299);

        // shanyan_left at 300 is the last id for internalGetViewDataBinding5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.shanyan_left, 300);

        // sign_progress_view at 301 is the first of the three ids that reach
        // internalGetViewDataBinding6.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.sign_progress_view, 301);

        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.window_pay, 302);

        // window_photo_picker at 303 is the final entry and fills all 303 slots of the capacity
        // requested for this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalvitro.vivi.R.layout.window_photo_picker, 303);
    }

    /**
     * Maps layout IDs 1 through 50 to their generated binding implementations,
     * validating each layout tag before construction.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int internalId, Object tag) {
      // getDataBinder routes only ids 1 to 50 here. Each case either returns a new binding or
      // throws, so no case falls through to the next one.
      switch(internalId) {
        // Internal numbering starts at 1 because SparseIntArray.get answers 0 for a missing key,
        // so 0 cannot name a layout. Id 1 reaches this method since (1 - 1) / 50 = 0.
        case  1: {
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer, fails the comparison and leads to the exception below rather than a
          // ClassCastException.
          if ("layout/action_bar_main_0".equals(tag)) {
            // component and view are handed to the binding constructor as received; this mapper
            // performs no other checks on them.
            return new ActionBarMainBindingImpl(component, view);
          }
          // The message joins the tag with +, which uses its toString. A tag
          // "layout/action_bar_main_1" gives "The tag for action_bar_main is invalid. Received:
          // layout/action_bar_main_1".
          throw new IllegalArgumentException("The tag for action_bar_main is invalid. Received: " + tag);
        }
        // equals compares whole strings, so the action_bar_main tag from case 1 does not satisfy
        // this case; each layout accepts only its own tag.
        case  2: {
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
        // activity_all_group_member and item_all_group_member (198) differ only in their prefix,
        // and that prefix is part of the compared tag, so a view carrying one is never bound as
        // the other.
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
        // Only the exact string "layout/activity_anchor_0" passes; the tag of
        // activity_search_anchor (89) contains "anchor" too but is rejected here.
        case  6: {
          if ("layout/activity_anchor_0".equals(tag)) {
            return new ActivityAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor is invalid. Received: " + tag);
        }
        // activity_apply_friend here and item_apply_friend (201) are separate layouts with
        // separate numbers, tags and binding classes.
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
        // activity_at_me and item_atme (202) spell their names differently, and each tag must be
        // copied letter for letter, because the comparison is exact.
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
        // activity_broadcast_administrator and its _search variant (17) are adjacent. A view
        // tagged for the search layout but passed with this layout's id throws here instead of
        // being redirected.
        case  16: {
          if ("layout/activity_broadcast_administrator_0".equals(tag)) {
            return new ActivityBroadcastAdministratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_administrator is invalid. Received: " + tag);
        }
        case  17: {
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
        // activity_broadcast_game and fragment_broadcast_game (158) are distinct layouts; the tag
        // prefix tells them apart.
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
        // Three layouts carry "broadcast_ranking" in their names, at 22, 161 and 212, and each one
        // is matched only by its own full tag.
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
        // activity_broadcast_user and dialog_broadcast_user (131) are separate entries with
        // different binding classes.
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
        // activity_chat_square, fragment_chat_square (163) and item_chat_square (229) each have
        // their own case; the shared suffix does not matter.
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
        // activity_detail and item_detail (235) are separate layouts; the tag string carries the
        // full layout name with its prefix.
        case  33: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        // activity_dynamic_comments_detail here pairs with item_dynamic_comments_detail at 238,
        // which is handled in internalGetViewDataBinding4.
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
        // The tag must be exactly "layout/activity_dynamic_topic_0". item_dynamic_topic (241) and
        // item_head_dynamic_topic (252) have their own cases in later methods.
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
        // activity_friend and fragment_friend (171) are separate layouts dispatched by different
        // switch methods.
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
        // activity_gift_list and activity_gift_log (46) share "gift_l", but equals compares whole
        // strings, so neither tag satisfies the other case.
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
        // Last case of this method: (50 - 1) / 50 = 0, so 50 still belongs to group 0.
        case  50: {
          if ("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBindingImpl(component, view);
          }
          // Passing the tag of another layout is rejected, not rerouted. Id 50 with tag
          // "layout/activity_live_room_0" gives "The tag for activity_level is invalid. Received:
          // layout/activity_live_room_0".
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
      }
      // Reached only when internalId lies outside 1 to 50, which getDataBinder's grouping does not
      // produce. In that case the caller gets null rather than an exception.
      return null;
    }

  /**
   * Picks the binding implementation for an internal layout index from 51 to 100, checking the
   * supplied tag against the expected layout tag and returning null for other indexes.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels here are bare literals and must stay equal to the numbers put into
    // INTERNAL_LAYOUT_ID_LOOKUP for the same layouts.
    switch(internalId) {
      // 51 is the first id of group 1, since (51 - 1) / 50 = 1.
      case 51: {
        if ("layout/activity_live_room_0".equals(tag)) {
          return new ActivityLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
      }
      // activity_login and activity_logins_new (53) differ by one letter after "login", and the
      // exact comparison keeps their tags apart.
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
      // activity_member_centre here and fragment_member_centre (174) are different layouts with
      // different binding classes.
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
      // Four "my_order" layouts exist, at 64, 65, 177 and 261, and each case accepts only its own
      // full tag.
      case 64: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      // activity_my_order_user extends the name of case 64. A view carrying the shorter tag but
      // passed with id 65 throws here.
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
      // activity_my_union and activity_all_union (5) fall in different groups, 1 and 0, so they
      // are handled by different switch methods.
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
      // activity_personal_info and activity_personal_info_detail (74) share a prefix; only the
      // exact tag for each is accepted.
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
      // popularity appears in activity_popularity, activity_popularity_web (77),
      // fragment_popularity (182) and several item layouts, each with its own tag and case.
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
      // activity_red_packet is the shortest of three adjacent red packet activities, 79 to 81;
      // dialog_red_packet (147) is another layout entirely.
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
      // activity_search is the shortest of six search activities, 88 to 93; none of the longer
      // tags match this case.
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
      // Last case of group 1: (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/activity_system_0".equals(tag)) {
          return new ActivitySystemBindingImpl(component, view);
        }
        // For id 100 with tag "layout/activity_system_message_0", the message reads "The tag for
        // activity_system is invalid. Received: layout/activity_system_message_0".
        throw new IllegalArgumentException("The tag for activity_system is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never passes to this method;
    // null is returned instead of an exception.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 through 150, which getDataBinder sends here when (id - 1)
   * / 50 = 2. Each case compares the view's tag to one fixed string, returns a new binding on a
   * match and throws IllegalArgumentException otherwise. Ids outside the range fall through to
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First id of group 2. activity_system_message lands here, while activity_system (100) is
      // still handled by the previous method.
      case  101: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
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
      // activity_teenager and activity_setting_teenager_password (96) are separate layouts in
      // different groups.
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
      // activity_video and activity_video_player (110) are neighbours. fragment_video (196) and
      // item_video_player (296) are further separate layouts.
      case  109: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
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
      // activity_webview and activity_webview_ali (113) share a prefix. dialog_webview (155) is
      // matched in internalGetViewDataBinding3.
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
      // dialog_add_issue_popup at 115 is the first dialog layout. It still belongs to group 2,
      // since (115 - 1) / 50 = 2.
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
      // dialog_broadcast is the shortest name of the broadcast dialog family, ids 118 to 134, and
      // accepts only "layout/dialog_broadcast_0".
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
      // The independent broadcast dialogs occupy 121 to 124; each has its own binding class and
      // tag.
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
      // dialog_broadcast_user, _user_more (132) and _user_seat (133) are adjacent;
      // dialog_broadcast_independent_user (124) is yet another layout.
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
      // dialog_menu is distinct from dialog_broadcast_menu (125) and
      // dialog_broadcast_independent_menu (122), because the whole tag is compared.
      case  140: {
        if ("layout/dialog_menu_0".equals(tag)) {
          return new DialogMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_menu is invalid. Received: " + tag);
      }
      // dialog_more here and dialog_broadcast_more (126) and dialog_broadcast_user_more (132) each
      // have their own case.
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
      // dialog_red_packet and dialog_red_packet_can_get (148) share a prefix, and only the exact
      // tag for each is accepted.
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
      // Last case of group 2: (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/dialog_send_broadcast_0".equals(tag)) {
          return new DialogSendBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_broadcast is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, which getDataBinder's division never sends here.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 through 200, dispatched here when (id - 1) / 50 = 3. The
   * range mixes the last five dialogs, all fragment layouts and the first four item layouts,
   * because groups follow the numbers rather than the name prefixes.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First id of group 3: (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/dialog_show_animation_0".equals(tag)) {
          return new DialogShowAnimationBindingImpl(component, view);
        }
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
      // dialog_webview matches only its own tag; the two webview activities at 112 and 113 are
      // handled in internalGetViewDataBinding2.
      case  155: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      // fragment_bind_alipay at 156 is the first fragment layout; fragment_bind_bankpay follows at
      // 157.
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
      // fragment_broadcast_gift and fragment_broadcast_gift_child (160) share a prefix;
      // fragment_gift (172) is a separate layout.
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
      // fragment_dynamic is the shortest of four dynamic fragments, 165 to 168, and accepts only
      // "layout/fragment_dynamic_0".
      case  165: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_dynamic_all_0".equals(tag)) {
          return new FragmentDynamicAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_all is invalid. Received: " + tag);
      }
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
      // fragment_nearby here and item_nearby (265) are separate layouts dispatched from different
      // methods.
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
      // fragment_order is distinct from fragment_my_order (177) and dialog_order (143), because
      // equals compares the full tag.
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
      // fragment_red_packet_record and activity_red_packet_record (81) are separate layouts with
      // separate bindings.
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
      // fragment_skill_guide and fragment_skills (190) differ after "skill"; only the exact tag
      // passes each case.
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
      // item_all_games at 197 is the first item layout, and it still belongs to group 3.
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
      // Last case of group 3: (200 - 1) / 50 = 3.
      case  200: {
        if ("layout/item_appliance_list_0".equals(tag)) {
          return new ItemApplianceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appliance_list is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200; getDataBinder does not route such ids here.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 through 250, dispatched here when (id - 1) / 50 = 4. All
   * of them are item layouts, and each case follows the same pattern of exact tag check, new
   * binding or IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
          // First id of group 4: (201 - 1) / 50 = 4.
          case  201: {
            if ("layout/item_apply_friend_0".equals(tag)) {
              return new ItemApplyFriendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_apply_friend is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/item_atme_0".equals(tag)) {
              return new ItemAtmeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_atme is invalid. Received: " + tag);
          }
          // The item_broadcast_ layouts run from 203 to 228, and all of them fall in this one
          // method.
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
          // The ten statement recycler layouts occupy 215 to 224 and differ only in their last
          // word, so each tag must be copied in full.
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
          // The tag must read exactly "layout/item_broadcast_statement_recycler_red_picket_0", the
          // same spelling used by the layout name, the R field and the binding class.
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
          // item_broadcast_user_seat_recycler and dialog_broadcast_user_seat (133) are separate
          // layouts handled by different methods.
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
          case  230: {
            if ("layout/item_choose_issue_0".equals(tag)) {
              return new ItemChooseIssueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_issue is invalid. Received: " + tag);
          }
          // item_comment_second_level, item_comments (232) and item_second_comment (281) are three
          // different layouts with similar names.
          case  231: {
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
          // item_game_category and item_games_category (247) differ by one letter, and each needs
          // its own exact tag.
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
          // item_gift and item_gift_grid (249) share a prefix; only the exact string for each is
          // accepted.
          case  248: {
            if ("layout/item_gift_0".equals(tag)) {
              return new ItemGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
          }
          case  249: {
            if ("layout/item_gift_grid_0".equals(tag)) {
              return new ItemGiftGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gift_grid is invalid. Received: " + tag);
          }
          // Last case of group 4 and the last one written with a bare literal.
          case  250: {
            if ("layout/item_group_gift_recycler_0".equals(tag)) {
              return new ItemGroupGiftRecyclerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_gift_recycler is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 201 to 250, which getDataBinder does not send to this method.
    return null;
  }


  /**
   * Builds bindings for internal ids 251 through 300, dispatched here when (id - 1) / 50 = 5. It
   * uses the LAYOUT_ constants as case labels, so changing a constant moves its layout to another
   * case unless INTERNAL_LAYOUT_ID_LOOKUP is changed to match.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // LAYOUT_ITEMGROUPMEMBER is 251, the first id of group 5: (251 - 1) / 50 = 5.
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
      // item_member_discounts_gift_recycler (257) and item_member_discounts_recycler (258) differ
      // only by "gift_", so their tags must not be swapped.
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
      // The child and parent filter recyclers (263 and 264) are adjacent, and each accepts only
      // its own tag.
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
      // item_nearby and item_nearby_recommend (266) share a prefix; only the exact tag passes.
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
      // item_popularity_top_three and item_popularity_list (270) are separate rows, and
      // item_tab_popularity (290) is a third layout.
      case  LAYOUT_ITEMPOPULARITYTOPTHREE: {
        if ("layout/item_popularity_top_three_0".equals(tag)) {
          return new ItemPopularityTopThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popularity_top_three is invalid. Received: " + tag);
      }
      // Three red packet recyclers occupy 272 to 274, each with its own binding class and tag.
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
      // item_rewards and item_rewards_grid (277) share a prefix, and equals rejects the shorter
      // tag here.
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
      // item_search_user and item_search_user_child (280) share a prefix; fragment_search_user
      // (188) is another layout.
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
      // The tag "layout/item_tab_1v1_0" and the class ItemTab1v1BindingImpl both keep the "1v1"
      // spelling of the layout name.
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
      // item_union is the shortest of three union items, 292 to 294, and only
      // "layout/item_union_0" matches it.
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
      // item_video_player here and activity_video_player (110) are separate layouts with separate
      // binding classes.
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
      // The tag repeats "layout" because the layout itself is named layout_step, giving
      // "layout/layout_step_0".
      case  LAYOUT_LAYOUTSTEP: {
        if ("layout/layout_step_0".equals(tag)) {
          return new LayoutStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step is invalid. Received: " + tag);
      }
      // Last case of group 5: (300 - 1) / 50 = 5.
      case  LAYOUT_SHANYANLEFT: {
        if ("layout/shanyan_left_0".equals(tag)) {
          return new ShanyanLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shanyan_left is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 251 to 300, for example 301, which getDataBinder sends to
    // internalGetViewDataBinding6 instead.
    return null;
  }

  /**
   * Builds bindings for the last three internal ids, 301 to 303, dispatched when (id - 1) / 50 =
   * 6. Any other id reaching it, such as a 304 added to the table without a new case, returns
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // LAYOUT_SIGNPROGRESSVIEW is 301: (301 - 1) / 50 = 6.
      case  LAYOUT_SIGNPROGRESSVIEW: {
        if ("layout/sign_progress_view_0".equals(tag)) {
          return new SignProgressViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_progress_view is invalid. Received: " + tag);
      }
      // window_pay at 302 is matched only by "layout/window_pay_0"; dialog_pay (144) is a separate
      // layout.
      case  LAYOUT_WINDOWPAY: {
        if ("layout/window_pay_0".equals(tag)) {
          return new WindowPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_pay is invalid. Received: " + tag);
      }
      // LAYOUT_WINDOWPHOTOPICKER is 303, the highest internal id, and the last case of the mapper.
      case  LAYOUT_WINDOWPHOTOPICKER: {
        if ("layout/window_photo_picker_0".equals(tag)) {
          return new WindowPhotoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_photo_picker is invalid. Received: " + tag);
      }
    }
    // Reached only for ids other than 301 to 303.
    return null;
  }

  /**
   * Returns null for a layout id this mapper does not know, because the lookup yields 0 and all
   * other work is skipped. Only a known layout whose view has a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The result is 0 for an unknown resource id, or a number from 1 to 303 put in the static
    // block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an unknown layout on an untagged view
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // Checking for null here means no switch case ever compares against a null tag; the cases
      // only see tags of the wrong value or type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps each multiple of 50 in the lower group: id 50 gives
        // 49 / 50 = 0, 51 gives 50 / 50 = 1, and 303 gives 302 / 50 = 6.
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
        // Group 6 covers ids 301 to 350, but only 301 to 303 have cases in
        // internalGetViewDataBinding6.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup returns 0. A known id always matches one of the seven groups,
    // because the largest, 303, falls in group 6.
    return null;
  }

  /**
   * Multi-view overload: for the layouts in this table it reads only the first view's tag, and it
   * builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or an empty array first means views[0] is never read from an array with
    // nothing in it.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for known and
    // unknown layout ids alike.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/window_pay_0" to the layout resource id, with
   * 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap.get(null) would also give null here, so the check only
    // spares the lookup and the holder's initialization.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys for the first time runs its static block, so the first
    // call pays for building all 303 entries and later calls reuse the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, so an unknown tag yields 0, the same not-found value the internal table
    // uses, rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup, where only id 0 is stored, as "_all". SparseArray.get returns null for a
   * missing key, so any other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new base adapters mapper are created on every call; capacity 1 matches the
    // single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps binding ids to their names.
  private static class InnerBrLookup {
    /**
     * Capacity 2 is only a starting size; the static block below stores a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Binding id 0 is the only one named here, so convertBrIdToString resolves 0 to "_all" and
      // nothing else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holding the map in a nested class means it is created on first use of InnerLayoutIdLookup, not
   * when this mapper class loads.
   */
  // Maps layout resource keys to layout ids.
  private static class InnerLayoutIdLookup {
    /**
     * Built only when getLayoutId first touches this holder. The initial capacity equals the 303
     * entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(303);

    static {
      // Keys are the same tag strings the switch cases compare against. Values are R.layout
      // resource ids, not internal numbers, so getLayoutId hands back ids that getDataBinder can
      // map again. R here resolves to com.zalvitro.vivi.R, because this class is in that package.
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
      // activity_level is the last entry whose resource id maps to an internal number in group 0;
      // this map itself holds no grouping.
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
      // activity_system and activity_system_message are separate keys, because HashMap compares
      // whole strings.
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
      // The order of entries here does not affect lookups; it simply follows the same sorted name
      // order as the internal table.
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
      // "layout/layout_step_0" maps to R.layout.layout_step, which INTERNAL_LAYOUT_ID_LOOKUP turns
      // into 299 for dispatch.
      sKeys.put("layout/layout_step_0", R.layout.layout_step);
      sKeys.put("layout/shanyan_left_0", R.layout.shanyan_left);
      sKeys.put("layout/sign_progress_view_0", R.layout.sign_progress_view);
      // Round trip: getLayoutId("layout/window_pay_0") returns R.layout.window_pay, the lookup
      // turns that into 302, (302 - 1) / 50 = 6 selects internalGetViewDataBinding6, and that tag
      // then passes the case and builds WindowPayBindingImpl.
      sKeys.put("layout/window_pay_0", R.layout.window_pay);
      // Last of the 303 keys. A layout added to the switch methods without a key here would bind
      // normally but make getLayoutId return 0 for its tag.
      sKeys.put("layout/window_photo_picker_0", R.layout.window_photo_picker);
    }
  }
}
