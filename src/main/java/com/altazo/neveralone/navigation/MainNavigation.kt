/*
 * Builds the app's main animated navigation graph on a NavHostController passed in by the caller,
 * and starts it at the route of the view model's initial bottom navigation item. Inside the graph
 * builder it first derives an inner MasterNavigationSettings from the outer settings, that
 * controller, the Android context and the view model's scroll callback, and stores it on the view
 * model. Each generate builder then adds its destinations, and nearly all of them receive the same
 * view model, the same controller and that stored inner settings object. The stored settings must
 * be assigned before any builder reads them. Only the three upgrade and guest logout builders also
 * receive the view model's masterNavigationSettings as outer settings.
 */
package com.altazo.neveralone.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.navigation.animation.AnimatedNavHost
import androidx.navigation.NavHostController
import com.altazo.neveralone.navigation.navgraph.builder.generateAccountSettings
import com.altazo.neveralone.navigation.navgraph.builder.generateBadgesEarned
import com.altazo.neveralone.navigation.navgraph.builder.generateBadgesEarnedBottomSheet
import com.altazo.neveralone.navigation.navgraph.builder.generateBrowse
import com.altazo.neveralone.navigation.navgraph.builder.generateBrowseHome
import com.altazo.neveralone.navigation.navgraph.builder.generateChatsList
import com.altazo.neveralone.navigation.navgraph.builder.generateComments
import com.altazo.neveralone.navigation.navgraph.builder.generateConnections
import com.altazo.neveralone.navigation.navgraph.builder.generateContentBrowse
import com.altazo.neveralone.navigation.navgraph.builder.generateContentDetail
import com.altazo.neveralone.navigation.navgraph.builder.generateContentInterests
import com.altazo.neveralone.navigation.navgraph.builder.generateContentSelection
import com.altazo.neveralone.navigation.navgraph.builder.generateConversation
import com.altazo.neveralone.navigation.navgraph.builder.generateCreateGroup
import com.altazo.neveralone.navigation.navgraph.builder.generateCreatePost
import com.altazo.neveralone.navigation.navgraph.builder.generateCustomLists
import com.altazo.neveralone.navigation.navgraph.builder.generateEditGroup
import com.altazo.neveralone.navigation.navgraph.builder.generateEditProfile
import com.altazo.neveralone.navigation.navgraph.builder.generateEmailAndPhoneEntry
import com.altazo.neveralone.navigation.navgraph.builder.generateEventSearch
import com.altazo.neveralone.navigation.navgraph.builder.generateFeed
import com.altazo.neveralone.navigation.navgraph.builder.generateFeedHome
import com.altazo.neveralone.navigation.navgraph.builder.generateFriends
import com.altazo.neveralone.navigation.navgraph.builder.generateFullScreenMedia
import com.altazo.neveralone.navigation.navgraph.builder.generateGameComplete
import com.altazo.neveralone.navigation.navgraph.builder.generateGroupHome
import com.altazo.neveralone.navigation.navgraph.builder.generateGuestLogout
import com.altazo.neveralone.navigation.navgraph.builder.generateHome
import com.altazo.neveralone.navigation.navgraph.builder.generateLeaderboard
import com.altazo.neveralone.navigation.navgraph.builder.generateLeaderboardHome
import com.altazo.neveralone.navigation.navgraph.builder.generateLeaderboardList
import com.altazo.neveralone.navigation.navgraph.builder.generateLiveStream
import com.altazo.neveralone.navigation.navgraph.builder.generateLiveStreamCreationSettings
import com.altazo.neveralone.navigation.navgraph.builder.generateLiveStreamList
import com.altazo.neveralone.navigation.navgraph.builder.generateLocationSelection
import com.altazo.neveralone.navigation.navgraph.builder.generateManageCustomLists
import com.altazo.neveralone.navigation.navgraph.builder.generateManageGroup
import com.altazo.neveralone.navigation.navgraph.builder.generateManageInfluencer
import com.altazo.neveralone.navigation.navgraph.builder.generateMarketplace
import com.altazo.neveralone.navigation.navgraph.builder.generateMembersList
import com.altazo.neveralone.navigation.navgraph.builder.generateMore
import com.altazo.neveralone.navigation.navgraph.builder.generateNeedToUpgradeAccount
import com.altazo.neveralone.navigation.navgraph.builder.generateNotificationCenter
import com.altazo.neveralone.navigation.navgraph.builder.generateOfferDetail
import com.altazo.neveralone.navigation.navgraph.builder.generatePaymentMethodManagement
import com.altazo.neveralone.navigation.navgraph.builder.generatePaymentMethods
import com.altazo.neveralone.navigation.navgraph.builder.generatePeopleSearch
import com.altazo.neveralone.navigation.navgraph.builder.generatePostDetail
import com.altazo.neveralone.navigation.navgraph.builder.generateProfile
import com.altazo.neveralone.navigation.navgraph.builder.generateProfileHome
import com.altazo.neveralone.navigation.navgraph.builder.generateProfileInterests
import com.altazo.neveralone.navigation.navgraph.builder.generatePurchaseItemDetail
import com.altazo.neveralone.navigation.navgraph.builder.generatePurchaseOrderDetail
import com.altazo.neveralone.navigation.navgraph.builder.generateQuiz
import com.altazo.neveralone.navigation.navgraph.builder.generateRatings
import com.altazo.neveralone.navigation.navgraph.builder.generateRetailerDetail
import com.altazo.neveralone.navigation.navgraph.builder.generateSchedule
import com.altazo.neveralone.navigation.navgraph.builder.generateScheduleHome
import com.altazo.neveralone.navigation.navgraph.builder.generateShoppingCart
import com.altazo.neveralone.navigation.navgraph.builder.generateShoppingCartBottomSheet
import com.altazo.neveralone.navigation.navgraph.builder.generateTicketList
import com.altazo.neveralone.navigation.navgraph.builder.generateTopicDetail
import com.altazo.neveralone.navigation.navgraph.builder.generateUpgradeYourAccount
import com.altazo.neveralone.navigation.navgraph.builder.generateUserSelection
import com.altazo.neveralone.navigation.navgraph.builder.generateWallet
import com.altazo.neveralone.navigation.navgraph.builder.generateWorldList
import com.altazo.neveralone.navigation.navgraph.builder.generateWorldListBottomSheet
import com.altazo.views.navigation.navgraph.builder.generateInternetBrowser
import com.altazo.views.navigation.navgraph.builder.generateReadyPlayerMeBrowser
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The OptIn annotation takes on the experimental animation requirement here, so callers of
 * MainNavigation need no opt-in of their own to use the animated host below.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MainNavigation(
    modifier: Modifier = Modifier,
    viewModel: MainViewModel,
    localNavController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // The context is read out here, in composable scope, because the trailing lambda given to
    // AnimatedNavHost is a plain NavGraphBuilder extension and not a composable, so
    // LocalContext.current cannot be called inside it. The captured value is handed to the
    // settings factory below.
    val context = LocalContext.current

    // The host uses the caller's controller, and the builders below get that same controller.
    // startDestination must equal a route that one of these builders registers, or the host has no
    // start screen to open. For example, if initialBottomNavItem.route named a tab whose builder
    // call were removed, the graph would lose its start destination.
    AnimatedNavHost(
        navController = localNavController,
        startDestination = viewModel.initialBottomNavItem.route,
        modifier = modifier
    ) {

        // The inner settings are rebuilt each time this builder block runs. They are written to
        // the view model before any builder call because every call below reads
        // viewModel.internalNavigationSettings at the moment it runs. Moving this line lower would
        // hand the earlier builders whatever the property held before. The outer
        // navigationSettings parameter reaches destinations only through this derived object.
        // onScrollDeltaChanged is passed on as the view model's callback and is not called here. A
        // lambda that reads the property later, like the toMain lambda near the end, sees the most
        // recent assignment rather than a snapshot.
        viewModel.internalNavigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            navController = localNavController,
            outerNavigationSettings = navigationSettings,
            context = context,
            onScrollDeltaChanged = viewModel.onScrollDeltaChanged
        )

        // MainViewModel is passed both as the view model and as the app bar manager, so every
        // destination reads state from, and reports actions to, the same instance.
        this.generateHome(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // The builders name their view model parameter differently (viewModel, mainViewModel,
        // mainView), so each call uses named arguments that match its own builder's signature.
        // Renaming a parameter inside one builder breaks only that builder's call here.
        this.generateFeed(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // All arguments are shared objects, not per-destination copies made here, so state a
        // builder changes on the view model or settings is seen by every other destination.
        this.generateBrowse(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateMore(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // ProfileHome and the later Profile call are separate builders with the same arguments.
        // Each adds its own destinations to the single graph this host owns.
        this.generateProfileHome(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // If two builders register the same route, the later one replaces the earlier entry in the
        // graph. Call order matters only in that case; otherwise routes resolve no matter where
        // their builder appears.
        this.generateFeedHome(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // The Home builders (Profile, Feed, Browse, Schedule) come right after the plain ones for
        // Feed, Browse and More. Any of their routes can serve as initialBottomNavItem's start
        // destination only if the route is registered here.
        this.generateBrowseHome(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Schedule and ScheduleHome follow the same paired pattern as Feed and FeedHome: two
        // builders with identical arguments.
        this.generateSchedule(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateScheduleHome(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // GroupHome shares the graph with the later group builders (ManageGroup, CreateGroup,
        // EditGroup), so navigating between them stays inside this one controller's back stack.
        this.generateGroupHome(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // ContentDetail is one of several content builders (ContentBrowse, ContentInterests,
        // ContentSelection) that get the same view model and settings, so they see the same view
        // model state.
        this.generateContentDetail(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // This builder and the next come from the com.altazo.views package instead of this app's
        // builder package, yet they take the same four arguments as the app's own builders.
        this.generateInternetBrowser(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Like the builder just before it, this one names its view model parameter mainViewModel
        // and otherwise takes the same controller and inner settings as the app's builders.
        this.generateReadyPlayerMeBrowser(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Profile and EditProfile each add their own destinations, so navigating from one to the
        // other pushes onto the back stack of this same controller.
        this.generateProfile(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateConnections(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateFriends(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Three separate leaderboard builders (list, home, plain) are registered. Each takes
        // mainViewModel rather than viewModel as its parameter name.
        this.generateLeaderboardList(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // The Leaderboard bottom navigation tab.
        this.generateLeaderboardHome(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateLeaderboard(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // EditProfile, ProfileInterests and AccountSettings all get the same inner settings object
        // that was assigned at the top of the block.
        this.generateEditProfile(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateProfileInterests(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateAccountSettings(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // CustomLists and the later ManageCustomLists are separate builders. Both get the shared
        // view model, so list state kept on it is common to the two screens.
        this.generateCustomLists(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateContentBrowse(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Ratings, MembersList and the post builders below all use the default argument set with
        // no extra flags.
        this.generateRatings(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateMembersList(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateCreatePost(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // CreatePost and PostDetail register back to back, but their order here has no effect on
        // navigation between them; only the route strings matter.
        this.generatePostDetail(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Quiz and GameComplete are two builders with the same four arguments.
        this.generateQuiz(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateGameComplete(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // PeopleSearch is among the builders that take mainViewModel, so its call is written with
        // that name.
        this.generatePeopleSearch(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // FullScreenMedia receives the same settings object as every other destination, including
        // the scroll callback wrapped into it at the top of the block.
        this.generateFullScreenMedia(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateChatsList(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Conversation's builder names its view model parameter mainView, unlike the viewModel and
        // mainViewModel used elsewhere. The named argument must follow that spelling.
        this.generateConversation(
            mainView = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateTopicDetail(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateComments(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Only this full-screen badges destination passes asDetailView = true. The bottom-sheet
        // variant registered further down takes the builder's own setting instead.
        this.generateBadgesEarned(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings,
            asDetailView = true
        )

        // EventSearch and the rest of this run, down to WorldList, take the four standard
        // arguments and no extras.
        this.generateEventSearch(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateOfferDetail(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateNotificationCenter(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // PaymentMethods and PaymentMethodManagement are separate builders that receive identical
        // arguments.
        this.generatePaymentMethods(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generatePaymentMethodManagement(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // TicketList uses the viewModel parameter name, while the Marketplace and RetailerDetail
        // builders that follow use mainViewModel.
        this.generateTicketList(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateMarketplace(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateRetailerDetail(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // LocationSelection gets the same controller as the host, so any result it pops back to
        // lands on an entry of this graph's back stack.
        this.generateLocationSelection(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // ManageGroup and ManageInfluencer both take mainViewModel as their parameter name.
        this.generateManageGroup(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateManageInfluencer(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateContentInterests(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Here navigationSettings comes before navController. Because every argument is named, the
        // order of arguments has no effect.
        this.generateUserSelection(
            viewModel = viewModel,
            appBarManager = viewModel,
            navigationSettings = viewModel.internalNavigationSettings,
            navController = localNavController
        )

        // ShoppingCart, PurchaseOrderDetail and PurchaseItemDetail make up the purchase builders.
        // A separate ShoppingCartBottomSheet builder is registered later.
        this.generateShoppingCart(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generatePurchaseOrderDetail(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generatePurchaseItemDetail(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Wallet gets the shared view model like the payment builders above it.
        this.generateWallet(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateManageCustomLists(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // ContentSelection and CreateGroup follow the standard four-argument pattern.
        this.generateContentSelection(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateCreateGroup(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // Group editing opens as a bottom sheet over the current screen.
        this.generateEditGroup(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // The bottom-sheet and full-screen world list builders are distinct calls. If they ever
        // registered the same route, the later one would replace the earlier.
        this.generateWorldListBottomSheet(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // The world list reached outside the sheet, as a full screen.
        this.generateWorldList(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // This call passes no asDetailView argument, unlike the full-screen badges call above, so
        // the flag takes whatever value the builder's signature gives it.
        this.generateBadgesEarnedBottomSheet(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // The shopping cart sheet builder gets the same arguments as the full-screen cart builder.
        this.generateShoppingCartBottomSheet(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // This builder receives two settings objects: the inner one derived at the top of the
        // block and the view model's masterNavigationSettings as outer settings. The function's
        // own navigationSettings parameter is not passed here directly.
        this.generateUpgradeYourAccount(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings,
            outerNavigationSettings = viewModel.masterNavigationSettings
        )
        // Like UpgradeYourAccount, this builder gets both the inner settings and the view model's
        // masterNavigationSettings.
        this.generateNeedToUpgradeAccount(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings,
            outerNavigationSettings = viewModel.masterNavigationSettings
        )

        // The controller goes to both parameters, and the shared view model is not passed. Main's
        // graph has no Splash route, so a sign-in here (an upgraded guest's) restarts through the
        // settings built at the top of this block, as log-out does.
        this.generateEmailAndPhoneEntry(
            navHostController = localNavController,
            navController = localNavController,
            toMain = { viewModel.internalNavigationSettings.restartToSplash() }
        )

        // Live streaming comes in three builders: creation settings, list and stream. Only this
        // first one uses the mainViewModel parameter name.
        this.generateLiveStreamCreationSettings(
            mainViewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // LiveStreamList and LiveStream follow the standard pattern with the viewModel parameter
        // name.
        this.generateLiveStreamList(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        this.generateLiveStream(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings
        )

        // GuestLogout is the third builder that also gets outerNavigationSettings from the view
        // model's masterNavigationSettings, alongside the inner settings.
        this.generateGuestLogout(
            viewModel = viewModel,
            appBarManager = viewModel,
            navController = localNavController,
            navigationSettings = viewModel.internalNavigationSettings,
            outerNavigationSettings = viewModel.masterNavigationSettings
        )
    }
}
