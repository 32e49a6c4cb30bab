/*
 * Gathers one handler object per navigation destination and presents them all as a single object
 * that implements every navigation interface those handlers satisfy. Each interface member is a
 * computed getter that reads the matching member from the stored handler on every access, so the
 * class keeps no navigation state of its own and only forwards. The companion factory is the usual
 * way to build one: it wires a fresh default handler to a single NavController for every slot, so
 * all those handlers share one back stack. The exceptions are the splash-restart and XiFY entry
 * slots, which reuse handlers from an optional outer instance, and the deep-link handler, which
 * receives the outer instance's deep-link handler. Callers can then pass this one object anywhere
 * a single navigation interface is expected.
 */
package com.altazo.views.utility.navigation

import android.content.Context

import androidx.navigation.NavController

import com.altazo.views.utility.navigation.defaults.DefaultAccountSettingsNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultAppInfoNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultBackNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultContentDetailNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultContentInterestsNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultContentSelectionNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultCreatePostNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultEditProfileNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultFollowerFollowingNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultFriendsListNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultInternalBrowserNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultMembersListNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBadgesEarned
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBottomAlert
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToBottomAlertDialog
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToChatsList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToComments
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversation
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToDeepLinkNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToEventSearch
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToFullScreenMedia
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToGameComplete
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToGroupManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToGuestLogout
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToInfluencerManagement
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToInterstitial
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLeaderboard
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLeaderboardList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLiveStream
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLiveStreamCreation
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLiveStreamsList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToLocationSelection
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToMarketplace
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToNeedToUpgradeAccount
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToNotificationList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToOfferDetail
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToPeopleSearch
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToProfileInterests
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToQuizQuestion
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToReservationAdd
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToRetailerDetail
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToSchedule
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToSignupInterstitial
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToTopicDetail
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToUpgradeYourAccount
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToWorldList
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToXiFYEntrySettings
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodsNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultProfileNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseOrderDetailNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultRatingNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultReadyPlayerMeBrowserNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultShoppingCartNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultSplashNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultTicketListNavigationSetting
import com.altazo.views.utility.navigation.defaults.DefaultUserSelectionNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultWalletNavigationSetting

/**
 * Each constructor parameter except onScrollDeltaChanged and bottomSheetBack must be supplied, and
 * each supplies the implementation behind one or more of the overridden members below.
 * onScrollDeltaChanged defaults to a no-op lambda and bottomSheetBack defaults to null. Neither
 * carries the override modifier, so they are plain properties that ride along with the navigation
 * settings rather than members of any implemented interface. Because every handler is a
 * constructor val, the object is wired once: to change a destination, build a new instance with a
 * different handler rather than editing this one.
 */
class MasterNavigationSettings(
    val onScrollDeltaChanged:(Float) -> Unit = {},
    val backNavigationSetting: INavigateBack,
    val navigateToAccountSettings: INavigateToAccountSettings,
    val navigateToAppInfo: INavigateToAppInfo,
    val navigateToBadgesEarned: INavigateToBadgeEarned,
    val navigateToChatsList: INavigateToChatsList,
    val navigateToComments: INavigateToComments,
    val navigateToContentBrowse: INavigateToContentBrowse,
    val navigateToContentDetail: INavigateToContentDetail,
    val navigateToContentInterests: INavigateToContentInterests,
    val navigateToContentSelection: INavigateToContentSelection,
    val navigateToConversation: INavigateToConversation,
    val navigateToCreatePostNavigationSetting: INavigateToCreatePost,
    val navigateToCustomListManagement: INavigateToCustomListManagement,
    val navigateToEditProfile: INavigateToEditProfile,
    val navigateToEventSearch: INavigateToEventSearch,
    val navigateToFriendsList: INavigateToFriendsList,
    val navigateToFollowerFollowing: INavigateToFollowerFollowing,
    val navigateToGroupManagement: INavigateToGroupManagement,
    val navigateToGuestLogout: INavigateToGuestLogout,
    val navigateToInfluencerManagement: INavigateToInfluencerManagement,
    val navigateToInternalBrowser: INavigateToInternalBrowser,
    val navigateToReadyPlayerMeBrowser: INavigateToReadyPlayerMeBrowser,
    val navigateToLiveStream: INavigateToLiveStream,
    val navigateToLiveStreamCreation: INavigateToLiveStreamCreation,
    val navigateToLiveStreamsList: INavigateToLiveStreamsList,
    val navigateToLocationSelection: INavigateToLocationSelection,
    val navigateToMarketplace: INavigateToMarketplace,
    val navigateToMemberList: INavigateToMembersList,
    val navigateToNotificationList: INavigateToNotificationList,
    val walletNavigationSetting: IWalletNavigationSetting,
    val paymentMethodNavigationSetting: IPaymentMethodsNavigationSetting,
    val paymentMethodManagementNavigationSetting: IPaymentMethodManagementNavigationSetting,
    val shoppingCartNavigationSetting: IShoppingCartNavigationSetting,
    val purchaseOrderDetailNavigationSetting: IPurchaseOrderDetailNavigationSetting,
    val purchaseItemDetailNavigationSetting: IPurchaseItemDetailNavigationSetting,
    val ticketListNavigationSetting: ITicketListNavigationSetting,
    val navigateToNeedToUpgradeAccount: INavigateToNeedToUpgradeAccount,
    val navigateToOfferDetail: INavigateToOfferDetail,
    val navigateToPeopleSearch: INavigateToPeopleSearch,
    val navigateToPostDetail: INavigateToPostDetail,
    val navigateToProfile: INavigateToProfile,
    val navigateToProfileInterests: INavigateToProfileInterests,
    val navigateToRatings: IRatingNavigationSetting,
    val navigateToReservationAdd: INavigateToReservationAdd,
    val navigateToRetailerDetail: INavigateToRetailerDetail,
    val navigateToSchedule: INavigateToSchedule,
    val navigateToTopicDetail: INavigateToTopicDetail,
    val navigateToUpgradeYourAccount: INavigateToUpgradeYourAccount,
    val navigateToUserSelection: INavigateToUserSelection,
    val navigateToLeaderboardList: INavigateToLeaderboardList,
    val navigateToLeaderboard: INavigateToLeaderboard,
    val navigateToQuizQuestion: INavigateToQuizQuestion,
    val navigateToGameComplete: INavigateToGameComplete,
    val navigateToXiFYEntrySettings: INavigateToXiFYEntry,
    val navigateRestartToSplash: IRestartToSplash,
    val navigateToWorldList: INavigateToWorldList,
    val navigateToFullScreenMedia: INavigateToFullScreenMedia,
    val bottomSheetBack: (() -> Unit)? = null,
    val navigateToDeepLink: INavigateToDeepLink,
    val navigateToSignupInterstitial: INavigateToSignupInterstitial,
    val navigateToInterstitial: INavigateToInterstitial,
    val navigateToBottomAlertDialog: INavigateToBottomAlertDialog,
    val navigateToBottomAlert: INavigateToBottomAlert
) : INavigateToAppInfo, INavigateToAccountSettings, INavigateBack,
INavigateToBadgeEarned, INavigateToChatsList, INavigateToComments, INavigateToContentBrowse,
INavigateToContentInterests, INavigateToContentSelection, INavigateToContentDetail, INavigateToConversation,
INavigateToCreatePost, INavigateToEditProfile, INavigateToEventSearch, INavigateToFriendsList,
INavigateToFollowerFollowing, INavigateToGroupManagement, INavigateToGuestLogout, INavigateToInternalBrowser,
INavigateToInfluencerManagement, INavigateToReadyPlayerMeBrowser, INavigateToLiveStream,
INavigateToLiveStreamCreation, INavigateToLiveStreamsList, INavigateToLocationSelection, INavigateToMarketplace,
INavigateToMembersList, INavigateToNeedToUpgradeAccount, INavigateToNotificationList, INavigateToOfferDetail,
INavigateToPeopleSearch, INavigateToPostDetail, INavigateToProfile, INavigateToProfileInterests,
IWalletNavigationSetting, IPaymentMethodsNavigationSetting, IPaymentMethodManagementNavigationSetting,
IShoppingCartNavigationSetting, IPurchaseOrderDetailNavigationSetting, IPurchaseItemDetailNavigationSetting,
ITicketListNavigationSetting, IRatingNavigationSetting, INavigateToSchedule, INavigateToReservationAdd,
INavigateToRetailerDetail, INavigateToTopicDetail, INavigateToUpgradeYourAccount, INavigateToUserSelection,
INavigateToCustomListManagement, INavigateToLeaderboardList, INavigateToLeaderboard, INavigateToQuizQuestion,
INavigateToGameComplete, INavigateToXiFYEntry, INavigateToWorldList, INavigateToFullScreenMedia,
IRestartToSplash, INavigateToDeepLink, INavigateToSignupInterstitial, INavigateToInterstitial,
INavigateToBottomAlertDialog, INavigateToBottomAlert
{
    // Every override in this block uses a getter with no backing field, so each read goes to the
    // handler again. If a handler exposes its member as a var and replaces it later, callers of
    // this class see the new value without needing a new MasterNavigationSettings.
    override val onBack get() = backNavigationSetting.onBack
    // When the factory was given an outer instance, navigateRestartToSplash is that outer
    // instance's handler. In that case a restart requested through a nested instance runs through
    // the outer handler, not through one tied to the nested NavController.
    override val restartToSplash get() = navigateRestartToSplash.restartToSplash
    override val toAccountSettings  get() = navigateToAccountSettings.toAccountSettings
    override val toAppInfo get() = navigateToAppInfo.toAppInfo
    override val toBadgesEarned get() = navigateToBadgesEarned.toBadgesEarned
    // The bottom alert and bottom alert dialog are backed by two separate handlers, so each can be
    // swapped on its own.
    override val toBottomAlert get() = navigateToBottomAlert.toBottomAlert
    override val toBottomAlertDialog get() = navigateToBottomAlertDialog.toBottomAlertDialog
    override val toChatsList get() = navigateToChatsList.toChatsList
    override val toComments get() = navigateToComments.toComments
    // toContentBrowse and toCustomList, further down, both read from navigateToContentBrowse.
    // Replacing that one handler therefore changes both destinations at once.
    override val toContentBrowse get() = navigateToContentBrowse.toContentBrowse
    override val toContentDetail get() = navigateToContentDetail.toContentDetail
    override val toContentInterests get() = navigateToContentInterests.toContentInterests
    override val toContentSelection get() = navigateToContentSelection.toContentSelection
    override val toConversation get() = navigateToConversation.toConversation
    // navigateToGroupManagement backs three members: toCreateGroup, toEditGroup and
    // toGroupManagement. A substitute handler must supply all three, or those entry points will
    // behave differently from one another.
    override val toCreateGroup get() = navigateToGroupManagement.toCreateGroup
    override val toCreatePost get() = navigateToCreatePostNavigationSetting.toCreatePost
    // toCustomList is taken from the content-browse handler, not from
    // navigateToCustomListManagement. That other handler backs only toCustomListManagement, on the
    // line below.
    override val toCustomList get() = navigateToContentBrowse.toCustomList
    override val toCustomListManagement get() = navigateToCustomListManagement.toCustomListManagement
    // The factory builds this deep-link handler with both a Context and the outer instance's
    // deep-link handler. A nested instance can therefore hand a link it does not handle to the
    // outer one, depending on how that handler uses it.
    override val toDeepLink get() = navigateToDeepLink.toDeepLink
    override val toEditGroup get() = navigateToGroupManagement.toEditGroup
    override val toEditProfile get() = navigateToEditProfile.toEditProfile
    override val toEventSearch get() = navigateToEventSearch.toEventSearch
    // toFollowersList and toFollowingList both come from the one follower/following handler.
    override val toFollowersList get() = navigateToFollowerFollowing.toFollowersList
    override val toFollowingList get() = navigateToFollowerFollowing.toFollowingList
    override val toFriendsList get() = navigateToFriendsList.toFriendsList
    // toFullScreenMediaAsset and toFullScreenMediaUrl both come from navigateToFullScreenMedia.
    // That one handler covers media given either as an asset or as a URL.
    override val toFullScreenMediaAsset get() = navigateToFullScreenMedia.toFullScreenMediaAsset
    override val toFullScreenMediaUrl get() = navigateToFullScreenMedia.toFullScreenMediaUrl
    override val toGameComplete get() = navigateToGameComplete.toGameComplete
    override val toGroupManagement get() = navigateToGroupManagement.toGroupManagement
    override val toGuestLogout get() = navigateToGuestLogout.toGuestLogout
    override val toInfluencerManagement get() = navigateToInfluencerManagement.toInfluencerManagement
    // The internal-browser handler also answers isActionValidToNavigate at the bottom of the
    // class. A replacement must implement both members consistently.
    override val toInternalBrowser get() = navigateToInternalBrowser.toInternalBrowser
    override val toInterstitial get() = navigateToInterstitial.toInterstitial
    override val toLeaderboard get() = navigateToLeaderboard.toLeaderboard
    override val toLeaderboardList get() = navigateToLeaderboardList.toLeaderboardList
    override val toLiveStream get() = navigateToLiveStream.toLiveStream
    override val toLiveStreamCreation get() = navigateToLiveStreamCreation.toLiveStreamCreation
    override val toLiveStreamsList get() = navigateToLiveStreamsList.toLiveStreamsList
    override val toLocationSelection get() = navigateToLocationSelection.toLocationSelection
    override val toMarketplace get() = navigateToMarketplace.toMarketplace
    override val toMembersList get() = navigateToMemberList.toMembersList
    // toNeedToUpgradeAccount and toUpdateYourAccount, further down, come from two different
    // handlers, navigateToNeedToUpgradeAccount and navigateToUpgradeYourAccount. They are not
    // interchangeable.
    override val toNeedToUpgradeAccount get() = navigateToNeedToUpgradeAccount.toNeedToUpgradeAccount
    override val toNotificationList get() = navigateToNotificationList.toNotificationList
    override val toOfferDetail get() = navigateToOfferDetail.toOfferDetail
    // The payment, cart, purchase, ticket and wallet members read from constructor vals named with
    // the NavigationSetting suffix rather than the navigateTo prefix. The forwarding works the
    // same way.
    override val toPaymentMethodManagement get() = paymentMethodManagementNavigationSetting.toPaymentMethodManagement
    override val toPaymentMethods get() = paymentMethodNavigationSetting.toPaymentMethods
    override val toPeopleSearch get() = navigateToPeopleSearch.toPeopleSearch
    override val toPostDetail get() = navigateToPostDetail.toPostDetail
    override val toProfile get() = navigateToProfile.toProfile
    override val toProfileInterests get() = navigateToProfileInterests.toProfileInterests
    override val toPurchaseItemDetail get() = purchaseItemDetailNavigationSetting.toPurchaseItemDetail
    override val toPurchaseOrderDetail get() = purchaseOrderDetailNavigationSetting.toPurchaseOrderDetail
    // toQuiz and toQuizById both read from navigateToQuizQuestion, so one handler serves both
    // entry forms.
    override val toQuiz get() = navigateToQuizQuestion.toQuiz
    override val toQuizById get() = navigateToQuizQuestion.toQuizById
    // toRating reads from the constructor val navigateToRatings, whose type is
    // IRatingNavigationSetting.
    override val toRating get() = navigateToRatings.toRating
    override val toReadyPlayerMeBrowser get() = navigateToReadyPlayerMeBrowser.toReadyPlayerMeBrowser
    override val toReservationAdd get() = navigateToReservationAdd.toReservationAdd
    override val toRetailerDetail get() = navigateToRetailerDetail.toRetailerDetail
    override val toSchedule get() = navigateToSchedule.toSchedule
    override val toShoppingCart get() = shoppingCartNavigationSetting.toShoppingCart
    override val toSignupInterstitial get() = navigateToSignupInterstitial.toSignupInterstitial
    override val toTicketList get() = ticketListNavigationSetting.toTicketList
    override val toTopicDetail get() = navigateToTopicDetail.toTopicDetail
    // The member toUpdateYourAccount is served by the handler stored as
    // navigateToUpgradeYourAccount. Search by the handler's name, not the member's, when tracing
    // this destination.
    override val toUpdateYourAccount get() = navigateToUpgradeYourAccount.toUpdateYourAccount
    override val toUserSelection get() = navigateToUserSelection.toUserSelection
    override val toWallet get() = walletNavigationSetting.toWallet
    override val toWorldList get() = navigateToWorldList.toWorldList
    // navigateToWorldList backs both toWorldList and toWorldListBottomSheet, so both presentations
    // share one handler.
    override val toWorldListBottomSheet get() = navigateToWorldList.toWorldListBottomSheet
    // Like restartToSplash, this handler is inherited from the outer instance whenever the factory
    // received one.
    override val toXiFYEntry get() = navigateToXiFYEntrySettings.toXiFYEntry
    // The companion holds the factory. Because it is a companion, callers can build settings from
    // a NavController without first holding an instance.
    companion object
    {
        // navController and context are required, and outerNavigationSettings defaults to null.
        // Since context follows a defaulted parameter, a caller that omits outerNavigationSettings
        // must pass context by name. onScrollDeltaChanged and bottomSheetBack are copied straight
        // into the result without being used here. Only the internal-browser and deep-link
        // handlers receive the Context; every other default handler receives only navController.
        fun generateMasterNavigationSettings(navController: NavController, outerNavigationSettings: MasterNavigationSettings? = null, context: Context,
                                             onScrollDeltaChanged: (Float) -> Unit = {},
                                             bottomSheetBack: (() -> Unit)? = null): MasterNavigationSettings
        {

            // Every slot gets a newly built default handler bound to navController, with three
            // exceptions. First, navigateToXiFYEntrySettings and navigateRestartToSplash use the
            // elvis operator: they take the outer instance's handler when outer is non-null, and
            // otherwise build a default. Second, the deep-link handler is always newly built but
            // is given outer?.navigateToDeepLink, which is null when there is no outer. Example:
            // when A is built with no outer, then B with outer = A, then C with outer = B, C's
            // restart handler is B's, and B's is A's. All three therefore share the single
            // DefaultSplashNavigationSetting built on A's NavController. Any other handler the
            // outer instance holds is ignored, even a custom one.
            return MasterNavigationSettings(
                onScrollDeltaChanged = onScrollDeltaChanged,
                backNavigationSetting = DefaultBackNavigationSetting(navController),
                navigateToAccountSettings = DefaultAccountSettingsNavigationSetting(navController),
                navigateToAppInfo = DefaultAppInfoNavigationSetting(navController),
                navigateToBadgesEarned = DefaultNavigateToBadgesEarned(navController),
                navigateToChatsList = DefaultNavigateToChatsList(navController),
                navigateToComments = DefaultNavigateToComments(navController),
                navigateToContentBrowse = DefaultContentBrowseNavigationSetting(navController),
                navigateToContentDetail = DefaultContentDetailNavigationSetting(navController),
                navigateToContentInterests = DefaultContentInterestsNavigationSettings(navController),
                navigateToContentSelection = DefaultContentSelectionNavigationSettings(navController),
                navigateToConversation = DefaultNavigateToConversation(navController),
                navigateToCreatePostNavigationSetting = DefaultCreatePostNavigationSettings(navController),
                navigateToCustomListManagement = DefaultNavigateToCustomListManagement(navController),
                navigateToEditProfile = DefaultEditProfileNavigationSetting(navController),
                navigateToEventSearch = DefaultNavigateToEventSearch(navController),
                navigateToFriendsList = DefaultFriendsListNavigationSetting(navController),
                navigateToFollowerFollowing = DefaultFollowerFollowingNavigationSetting(navController),
                navigateToGroupManagement = DefaultNavigateToGroupManagement(navController),
                navigateToGuestLogout = DefaultNavigateToGuestLogout(navController),
                navigateToInfluencerManagement = DefaultNavigateToInfluencerManagement(navController),
                navigateToInternalBrowser = DefaultInternalBrowserNavigationSettings(context, navController),
                navigateToReadyPlayerMeBrowser = DefaultReadyPlayerMeBrowserNavigationSettings(navController),
                navigateToLiveStream = DefaultNavigateToLiveStream(navController),
                navigateToLiveStreamCreation = DefaultNavigateToLiveStreamCreation(navController),
                navigateToLiveStreamsList = DefaultNavigateToLiveStreamsList(navController),
                navigateToLocationSelection = DefaultNavigateToLocationSelection(navController),
                navigateToMarketplace = DefaultNavigateToMarketplace(navController),
                navigateToMemberList = DefaultMembersListNavigationSettings(navController),
                navigateToNeedToUpgradeAccount = DefaultNavigateToNeedToUpgradeAccount(navController),
                navigateToNotificationList = DefaultNavigateToNotificationList(navController),
                navigateToOfferDetail = DefaultNavigateToOfferDetail(navController),
                walletNavigationSetting = DefaultWalletNavigationSetting(navController),
                paymentMethodNavigationSetting = DefaultPaymentMethodsNavigationSetting(navController),
                paymentMethodManagementNavigationSetting = DefaultPaymentMethodManagementNavigationSetting(navController),
                shoppingCartNavigationSetting = DefaultShoppingCartNavigationSetting(navController),
                purchaseOrderDetailNavigationSetting = DefaultPurchaseOrderDetailNavigationSetting(navController),
                purchaseItemDetailNavigationSetting = DefaultPurchaseItemDetailNavigationSetting(navController),
                ticketListNavigationSetting = DefaultTicketListNavigationSetting(navController),
                navigateToPeopleSearch = DefaultNavigateToPeopleSearch(navController),
                navigateToPostDetail = DefaultPostDetailNavigationSettings(navController),
                navigateToProfile = DefaultProfileNavigationSettings(navController),
                navigateToProfileInterests = DefaultNavigateToProfileInterests(navController),
                navigateToRatings = DefaultRatingNavigationSetting(navController),
                navigateToReservationAdd = DefaultNavigateToReservationAdd(navController),
                navigateToRetailerDetail = DefaultNavigateToRetailerDetail(navController),
                navigateToSchedule = DefaultNavigateToSchedule(navController),
                navigateToTopicDetail = DefaultNavigateToTopicDetail(navController),
                navigateToUpgradeYourAccount = DefaultNavigateToUpgradeYourAccount(navController),
                navigateToUserSelection = DefaultUserSelectionNavigationSettings(navController),
                navigateToLeaderboardList = DefaultNavigateToLeaderboardList(navController),
                navigateToLeaderboard = DefaultNavigateToLeaderboard(navController),
                navigateToQuizQuestion = DefaultNavigateToQuizQuestion(navController),
                navigateToGameComplete = DefaultNavigateToGameComplete(navController),
                navigateToXiFYEntrySettings = outerNavigationSettings?.navigateToXiFYEntrySettings ?: DefaultNavigateToXiFYEntrySettings(navController),
                navigateRestartToSplash = outerNavigationSettings?.navigateRestartToSplash ?: DefaultSplashNavigationSetting(navController),
                navigateToWorldList = DefaultNavigateToWorldList(navController),
                navigateToFullScreenMedia = DefaultNavigateToFullScreenMedia(navController),
                bottomSheetBack = bottomSheetBack,
                navigateToDeepLink = DefaultNavigateToDeepLinkNavigationSettings(context, navController,
                    outerNavigationSettings?.navigateToDeepLink),
                navigateToSignupInterstitial = DefaultNavigateToSignupInterstitial(navController),
                navigateToInterstitial = DefaultNavigateToInterstitial(navController),
                navigateToBottomAlertDialog = DefaultNavigateToBottomAlertDialog(navController),
                navigateToBottomAlert = DefaultNavigateToBottomAlert(navController)
            )
        }
    }

    // This is a function rather than a getter, so it forwards each call with its action string to
    // the internal-browser handler and returns that handler's answer unchanged.
    override fun isActionValidToNavigate(action: String) = navigateToInternalBrowser.isActionValidToNavigate(action)
}
