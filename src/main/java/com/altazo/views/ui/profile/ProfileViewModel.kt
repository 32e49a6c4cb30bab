/*
 * Backs the profile screen, for either the logged-in user's own profile or another user's.
 * Construction reads the profile id and landing tab from saved state and starts refresh(). Refresh
 * loads the user first, then in separate coroutines loads connection counts and rank, the
 * connection to the viewer, and the feed rows. Most screen-facing values are Compose snapshot
 * state, so composables that read them recompose when these coroutines write new values. Follow,
 * friend, flag, block and chat actions run against the shown user, and follow/unfollow re-query
 * the connection state when they succeed.
 */
package com.altazo.views.ui.profile

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility as AppCommon
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import com.altazo.app_default_views.R

/**
 * ProfileViewModel - ViewModel for the user Profile page
 * Extends BaseProfileViewModel and provides:
 * - User profile data management
 * - Feed category management for profile content
 * - App-specific profile behavior
 *
 * @property section Profile, or MyProfile when the shown profile belongs to the logged-in user
 * @property initialTabIndex Landing tab index for profile
 */

@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    activityRepository: ActivityRepository? = null,
    rankingRepository: RankingRepository? = null,
    applicationRepository: ApplicationRepository? = null,
    connectionRepository: ConnectionRepository? = null,
    chatRepository: ChatRepository? = null,
    adRepository: AdRepository? = null,
    contentRepository: ContentRepository? = null,
    internal val accountRepository: AccountRepository? = null,
    stringResourceProvider: IStringResourceProvider,
    val feedCategoryListProvider: IFeedRowCategoryListProvider? = null,
    override val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseProfileViewModel(
    activityRepository = activityRepository,
    rankingRepository = rankingRepository,
    applicationRepository = applicationRepository,
    connectionRepository = connectionRepository,
    chatRepository = chatRepository,
    adRepository = adRepository,
    contentRepository = contentRepository,
    stringResourceProvider = stringResourceProvider,
) {
    /**
     * Shows a fixed alert dialog on the given context instead of opening any posting UI.
     */
    override fun openPostWidget(context: Context) {
        Utility.showBasicAlertDialog(context, "Coming Soon!", "This feature is coming soon!")
    }

    /**
     * Opens list management in CREATE mode with customListId -1, so no existing list is selected.
     */
    override fun navigateToCustomListManagement() {
        navigationSettings.toCustomListManagement.invoke(
            DefaultNavigateToCustomListManagementParameters(
                customListId = -1,
                managementMode = ContentManagementMode.CREATE
            )
        )
    }

    /**
     * Indicates that the "New Custom List" button should be visible in the profile.
     */
    override fun showShowNewCustomListButton(): Boolean {
        // Only the owner of the profile sees the button.
        return isLoggedInUserProfile
    }
    
    /**
     * Whether profile is mine or is theirs and public
     */ 
    val isProfileMine_Or_TheirsAndPublic: Boolean
        get() = isLoggedInUserProfile || !isLoggedInUserProfile && !isPrivate

    /**
     * Starts as Profile and is overwritten in getUpdatedUser once the loaded user is compared with
     * the logged-in user.
     */
    override var section: Section = Section.Profile
    /**
     * Assigned exactly once in init from saved state, since it has no initializer.
     */
    override val initialTabIndex: Int
    /**
     * Profile owner's id from the "profile_user_id" saved-state key, or -1 when the key is
     * missing. Refresh loads the user with it, and isLoggedInUserProfile compares it with the
     * logged-in account.
     */
    var accountId: Long = -1L

    /**
     * Visibility of the profile stat counters, only changeable from inside this ViewModel
     */ 
    private var _showFriendsCount by mutableStateOf(true)
    /**
     * Each show/count pair keeps a private snapshot-state backing field and a private setter, so
     * the UI reads it but only this class writes it.
     */
    override val showFriendsCount: Boolean
        get() = _showFriendsCount
    private fun setShowFriendsCount(value: Boolean) {
        _showFriendsCount = value
    }
    
    /**
     * Follower-count visibility, shown by default.
     */
    private var _showFollowersCount by mutableStateOf(true)
    override val showFollowersCount: Boolean
        get() = _showFollowersCount
    private fun setShowFollowersCount(value: Boolean) {
        _showFollowersCount = value
    }
    
    /**
     * Following-count visibility, shown by default.
     */
    private var _showFollowingCount by mutableStateOf(true)
    override val showFollowingCount: Boolean
        get() = _showFollowingCount
    private fun setShowFollowingCount(value: Boolean) {
        _showFollowingCount = value
    }
    
    /**
     * The groups counter is the only one hidden by default.
     */
    private var _showGroupsCount by mutableStateOf(false)
    override val showGroupsCount: Boolean
        get() = _showGroupsCount
    private fun setShowGroupsCount(value: Boolean) {
        _showGroupsCount = value
    }
    
    /**
     * getUpdatedStats sets this to false when the app config has no leaderboardView and to true
     * otherwise.
     */
    private var _showRankValue by mutableStateOf(true)
    override val showRankValue: Boolean
        get() = _showRankValue
    private fun setShowRankValue(value: Boolean) {
        _showRankValue = value
    }

    /**
     * Snapshot state, so a change recomposes the readers.
     */
    override var listVisibilityChanged by mutableStateOf(false)

    /**
     * Counts are kept as display strings starting at "0". They keep their last value if the counts
     * response is not a ConnectionInfoResponse.
     */
    private var _userFriendsCount by mutableStateOf("0")
    override val userFriendsCount: String
        get() = _userFriendsCount
    private fun setUserFriendsCount(value: String) {
        _userFriendsCount = value
    }
    
    /**
     * Click action to navigate to see connections
     */
    override var onClickFriendsCounts: () -> Unit = {
        if(userId != -1L && isProfileMine_Or_TheirsAndPublic) {
            // Navigation happens only once a user with an id other than -1 is loaded, and only for
            // the viewer's own profile or a public one. It lands on the Friends tab index.
            navigationSettings.toFriendsList.invoke(userId, FriendsListTabItem.Friends.tabIndex, false)
        }
    }

    /**
     * Set from followerCount in getUpdatedStats.
     */
    private var _userFollowersCount by mutableStateOf("0")
    override val userFollowersCount: String
        get() = _userFollowersCount
    private fun setUserFollowersCount(value: String) {
        _userFollowersCount = value
    }
    
    /**
     * Click action to navigate to see Followers
     */
    override var onClickFollowersCount: () -> Unit = {
        if(userId != -1L && isProfileMine_Or_TheirsAndPublic) {
            // Uses the same guard as the friends count and opens the Follower tab.
            navigationSettings.toFollowersList.invoke(userId, FollowerFollowingTabItem.Follower.tabIndex)
        }
    }

    /**
     * Set from followingCount in getUpdatedStats.
     */
    private var _userFollowingCount by mutableStateOf("0")
    override val userFollowingCount: String
        get() = _userFollowingCount
    private fun setUserFollowingCount(value: String) {
        _userFollowingCount = value
    }

    /**
     * Click action to navigate to see Following
     */
    override var onClickFollowingCount: () -> Unit = {
        if(userId != -1L && isProfileMine_Or_TheirsAndPublic) {
            // Uses the same guard and opens the Following tab.
            navigationSettings.toFollowingList.invoke(userId, FollowerFollowingTabItem.Following.tabIndex)
        }
    }
    
    /**
     * No code here writes a value other than the initial "0".
     */
    private var _userGroupsCount by mutableStateOf("0")
    override val userGroupsCount: String
        get() = _userGroupsCount
    private fun setUserGroupsCount(value: String) {
        _userGroupsCount = value
    }
    
    /**
     * Click action for the groups count, does nothing by default
     */
    override var onClickGroupsCount: () -> Unit = {}

    /**
     * Empty until getUpdatedStats sets either the ranking's rank or the localized no-rank text.
     */
    private var _userRankValue by mutableStateOf("")
    override val userRankValue: String
        get() = _userRankValue
    private fun setUserRankValue(value: String) {
        _userRankValue = value
    }

    /**
     * Click action to navigate to see user's rank on leaderboard 
     */
    override var onClickUserRank: () -> Unit = {
        if(userId != -1L && isProfileMine_Or_TheirsAndPublic) {
            // Opens the leaderboard for the shown user under the same guard as the counters.
            navigationSettings.toLeaderboardList.invoke(userId)
        }
    }

    /**
     * The more-options control appears only on other users' profiles.
     */
    override val showMoreOptions: Boolean
        get() = !isLoggedInUserProfile
    
    /**
     * More options click action
     */
    override val onClickMoreOptions: () -> Unit = {}

    /**
     * Whether I'm following the user
     */
    override var userIsFollowingMe : Boolean by mutableStateOf(false)
    
    /**
     * Whether the user is following me
     */
    override var iAmAFollowerOfUser: Boolean by mutableStateOf(false)
    
    /**
     * Replaced by FriendState.getFriendState whenever a connection lookup succeeds.
     */
    override var friendState: FriendState by mutableStateOf(FriendState.Unfriended)

    /**
     * Read from AccountHelp on every access, not cached.
     */
    override val loggedInUserId: Long
        get() = AccountHelp.accountIdSafe()

    /**
     * Connection status is shown only when viewing someone else.
     */
    override fun shouldShowConnectionStatus(): Boolean {
        return !isLoggedInUserProfile
    }

    /**
     * Maps keyed by string start empty. The UI, not this class, fills them.
     */
    override var additionalCollapsableHeights: MutableMap<String, Dp> = mutableMapOf()

    /**
     * Collapsable sections keyed by string, empty at construction.
     */
    override var collapsables: MutableMap<String, CollapsableItem> = mutableMapOf()
    
    /**
     * Current scroll scale factor for Compose state management
     */
    override var scrollScaleFactor: Float by mutableStateOf(1f)

    /**
     * Starts with both maxima at Int.MAX_VALUE, meaning no bound until real constraints are
     * assigned.
     */
    override var maximumConstraints: Constraints by mutableStateOf(Constraints(maxWidth = Int.MAX_VALUE, maxHeight = Int.MAX_VALUE))

    /**
     * Follows whatever user is currently loaded.
     */
    override val imageContent: String
        get() = user.photoUrl

    /**
     * Application website link
     */
    override val websiteLink: String by mutableStateOf("www.website.com")

    /**
     * Follows the bio of the currently loaded user.
     */
    override val userDescription: String
        get() = user.bio

    /**
     * Whether the user's profile is private or not
     */
    override var isPrivate: Boolean by mutableStateOf(true)

    /**
     * Scroll delta change callback for Compose state management
     */
    override var onScrollDeltaChanged: (Float) -> Unit by mutableStateOf<(Float) -> Unit>({})

    /**
     * Chosen in loadUsersContent from the feed-category provider or the app config feedView.
     */
    var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())
    /**
     * Starts empty and is not written anywhere in this class.
     */
    var universalSectionOrderList: List<HardcodedCategoryResponse> by mutableStateOf(emptyList())

    /**
     * Ids of the audience groups to hide the subtitle for
     */
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    /**
     * Both background URLs are copied from the app config on each content load.
     */
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")

    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    /**
     * Accessing this getter throws NotImplementedError.
     */
    override val optionalCoverImages: List<String>
        get() = TODO("Not yet implemented")

    /**
     * Coroutines started through scope are tied to viewModelScope and are cancelled when the
     * ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Read-only, but held in snapshot state.
     */
    override val showRowHeaders: Boolean by mutableStateOf(true) 
    /**
     * Guards updateProfileInfo against overlapping refreshes.
     */
    override var isRefreshing: Boolean by mutableStateOf(false)
    /**
     * Starts false, and no code here sets it.
     */
    override var hasLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * Snapshot-backed user, so every derived getter below (name, handle, id, photo) recomposes its
     * readers when a new user is assigned.
     */
    private var userState by mutableStateOf(User())
    override val userImageUrl: String get() = user.photoUrl
    override val userFirstName: String get() = user.firstName
    override val userLastName: String get() = user.lastName
    override val userId: Long get() = user.id
    override val userHandle: String get() = user.handle
    override var user: User
        get() = userState
        set(value) { userState = value }
    
    /**
     * This implementation never marks a user as verified.
     */
    override val userVerified: Boolean
        get() = false

    /**
     * accountId must be set before refresh(), because the refresh loads the user by accountId.
     * Reversing the order would fetch with -1.
     */
    init {
        // Initialize with provided parameters
        this.initialTabIndex = savedStateHandle.get<Int?>("landing_tab_index") ?:0
        this.accountId = savedStateHandle.get<Long?>("profile_user_id") ?: -1L
        // Loading starts as soon as the ViewModel is constructed.
        refresh()
    }

    /**
     * The button flags that follow are fixed for every profile.
     */
    override fun shouldShowNewPostButton(): Boolean {
        return false
    }

    /**
     * The follow button is shown on every profile.
     */
    override fun shouldShowFollowButton(): Boolean {
        return true
    }

    /**
     * The message button is shown on every profile.
     */
    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    /**
     * The overflow menu is shown on every profile.
     */
    override fun shouldShowOverflow(): Boolean {
        return true
    }

    /**
     * Whether the current profile is the user's own profile
     */
    override val isLoggedInUserProfile: Boolean
        get() = accountId != -1L && accountId == AccountHelp.accountIdSafe()

    /**
     * Loads the user first, because stats, connection and content all read userId from the loaded
     * user.
     */
    fun updateProfileInfo() {
        // A refresh already in progress makes further calls return immediately.
        if (isRefreshing) return
        // The flag is cleared inside continueWith, right after the three follow-up loads are
        // launched and before they finish. If the user fetch fails before continueWith runs, the
        // flag stays true and later calls return early.
        isRefreshing = true
        // Starts the user load by accountId and gives it the follow-up work as its continuation.
        getUpdatedUser(accountId) {
            // Uses the loaded user's id, not accountId.
            getUpdatedStats(userId)
            // The arguments are the profile id and the viewer id, and no continuation is passed.
            getConnectionToUser(accountId, AccountHelp.accountIdSafe())
            // Rebuilds the feed rows for the newly loaded user.
            loadUsersContent()
            // hide top loader
            isRefreshing = false
        }
    }

    /**
     * Wraps updateProfileInfo in a coroutine. That function launches its own work, so the outer
     * launch only defers the call.
     */
    override fun refresh() {
        // get updated info from the server
        scope.launch {
            updateProfileInfo()
        }
    }

    /**
     * Counts and rank are written as separate steps in one coroutine, so the counts can appear
     * before the rank request returns.
     */
    override fun getUpdatedStats(userId: Long) {
        // Runs on viewModelScope and is cancelled with the ViewModel.
        viewModelScope.launch {
            // A non-null accountRepository is required. A null one throws inside this coroutine.
            val  typedApiResult =  accountRepository!!.getProfileConnectionCounts(userId)
            // A response of another type leaves all three counts unchanged.
            val connectionInfoResponse = typedApiResult.response as? ConnectionInfoResponse
            connectionInfoResponse?.apply {
                setUserFriendsCount(this.friendCount.toString())
                setUserFollowersCount(this.followerCount.toString())
                setUserFollowingCount(this.followingCount.toString())
            }
            // With no applicationRepository, appConfig is null and the rank is hidden.
            val appConfig = applicationRepository?.getAppConfigResponse()
            // Rank is fetched only when the app config has a leaderboardView.
            if (appConfig?.leaderboardView != null) {
                val leaderboardViewConfig = appConfig.leaderboardView
                // Rank types and sort field from the leaderboard config are passed to the ranking
                // call.
                val rankTypes = leaderboardViewConfig.rankTypes()
                val sortField = leaderboardViewConfig.sortField
                // An empty rankTypes list is sent as null, and a sortField of RankApiMap.NULL is
                // sent as null. For example, rankTypes [] with sortField NULL passes null for
                // both.
                val ranking = rankingRepository!!.fetchUserRanking(userId, 0, 1,
                    rankTypes = rankTypes.takeIf({it.isNotEmpty() }),
                    rankMode = RankMode.GLOBAL,
                    continuousPaging = true,
                    rankApiMap = sortField.takeIf { it != RankApiMap.NULL })
                // Valid or not, the rank stays visible. An invalid ranking shows the no_rank
                // string instead of a number.
                if (ranking.isValid()) {
                    setUserRankValue(ranking.rank)
                    setShowRankValue(true)
                } else {
                    setUserRankValue(stringResourceProvider.getString(R.string.no_rank))
                    setShowRankValue(true)
                }
            } else {
                // Without leaderboard config the rank cell is hidden and its last value is kept.
                setShowRankValue(false)
            }
        }
    }

    /**
     * The userId parameter shadows the userId property, and the fetch uses the parameter.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        // The settings read, user fetch, section choice, privacy flag and analytic all run in this
        // one coroutine. continueWith runs last, after all of them.
        viewModelScope.launch {
            
            // Takes the first emission of the settings DataStore, then copies its text-post asset
            // list into optionalActivityCoverImages.
            val settings = AppCommon.getSettingsDataStore(AppCommonApplication.instance).data.first()
            optionalActivityCoverImages = settings.textPostAssetsList
            // Get user information
            user = userRepository.getUser(accountId = userId)
            // Section becomes MyProfile when the loaded user's id equals the logged-in user's id.
            // isPrivate is then copied from the user's privacy settings.
            val loggedInUser: User = loggedInUserProvider.getLoggedInUser()
            // Determine section based on whether it's the logged-in user's profile
            section = if (loggedInUser.id == user.id) {
                Section.MyProfile
            } else {
                Section.Profile
            }
            // Determine private status
            this@ProfileViewModel.isPrivate = user.appBlobObject.privacySettings.isPrivate
            // A Viewed usage analytic with the user's first name, last name and handle is recorded
            // on every user load, including refreshes.
            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = section,
                    action = Action.Viewed,
                    items = listOf(user.firstName, user.lastName, user.handle)
                )
            )
            // The continuation runs only after the user, section and privacy flag are set, so the
            // follow-up loads see the new user.
            continueWith()
        }
    }

    /**
     * The context is not used. The flag action is built with this ViewModel and invoked right away
     * in a coroutine.
     */
    override fun performFlagUser(context: Context, user: IFlagable){
        viewModelScope.launch {
            PerformFlagUserAction(user, this@ProfileViewModel)()
        }
    }

    /**
     * Same pattern as flagging: the block action is built and invoked inside viewModelScope.
     */
    override fun performBlockUser(context: Context, user: IBlockable) {
        viewModelScope.launch {
            PerformBlockUserAction(user, this@ProfileViewModel)()
        }
    }

    /**
     * Get connection information between the current user and the target user.
     *
     * @param myUserId The ID of the current user
     * @param theirUserId The ID of the target user
     * @param continueWith Not called by this implementation
     */
    override fun getConnectionToUser(myUserId: Long, theirUserId: Long, continueWith: () -> Unit) {
        // Skipped on the viewer's own profile, where the follow and friend state keep their
        // current values. The query reads the userId and loggedInUserId properties rather than the
        // two arguments.
        if(!isLoggedInUserProfile) {
            viewModelScope.launch {
                // A non-null accountRepository is required here.
                val result = accountRepository!!.getProfileConnection(userId = userId, connectionToUserId= loggedInUserId)
                // A failed result leaves the follow and friend state unchanged. A successful one
                // with an unexpected response type falls back to a default ConnectionStatus.
                if (result.success) {
                    val connectionStatus = result.response as? ConnectionStatus ?: ConnectionStatus()
                    // userIsFollowingMe is set from isRequestorAFollowerOfAboutUser, and
                    // iAmAFollowerOfUser from isAboutUserFollowing.
                    userIsFollowingMe = connectionStatus.isRequestorAFollowerOfAboutUser
                    iAmAFollowerOfUser = connectionStatus.isAboutUserFollowing
                    // The friend state is derived from the same status object.
                    friendState = FriendState.getFriendState(connectionStatus)
                }
            }
        }
    }
    
    /**
     * The context must be a LifecycleOwner, or the cast throws. The Connection carries only
     * theirUserId.
     */
    override fun followUser(context: Context, myUserId: Long, theirUserId: Long) {
        val iFollow = Connection()
        iFollow.connectionAccountId = theirUserId
        // Observes the follow result on the context's lifecycle. Only a result of true triggers
        // the connection re-query.
        iFollow.performFollow(viewModelScope,connectionRepository!!).observe(context as LifecycleOwner){ isSuccess ->
            if (isSuccess == true) {
                // Re-queries so the follow and friend state reflect the change.
                getConnectionToUser(accountId, AccountHelp.accountIdSafe())
            }
        }
    }

    /**
     * Mirrors followUser with performUnFollow, including the LifecycleOwner requirement on the
     * context.
     */
    override fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long) {
        val iFollow = Connection()
        iFollow.connectionAccountId = theirUserId
        iFollow.performUnFollow(viewModelScope, connectionRepository!!).observe(context as LifecycleOwner){ isSuccess ->
            if (isSuccess == true) {
                // Refreshes the connection state after a successful unfollow.
                getConnectionToUser(accountId, AccountHelp.accountIdSafe())
            }
        }
    }

    /**
     * The friend button appears only on other users' profiles.
     */
    override fun shouldShowFriendButton(): Boolean {
        return !isLoggedInUserProfile
    }

    /**
     * Each friend action below builds a Connection aimed at theirUserId and runs its handler in
     * viewModelScope.
     */
    override fun friendUser(context: Context, myUserId: Long, theirUserId: Long) {
        val iFriend = Connection()
        iFriend.connectionAccountId = theirUserId
        viewModelScope.launch {
            FriendUserAction(context, iFriend, myUserId, this@ProfileViewModel)()
        }
    }

    /**
     * Inside the coroutine this calls the three-argument removeFriendRequest overload with the
     * Connection, not this method again.
     */
    override fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val removeFriendRequest = Connection()
        removeFriendRequest.connectionAccountId = theirUserId
        viewModelScope.launch {
            removeFriendRequest(context, removeFriendRequest, myUserId)
        }
    }

    /**
     * Delegates to the reject action, passing the context, the Connection, myUserId and this
     * ViewModel.
     */
    override fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val rejectFriendRequest = Connection()
        rejectFriendRequest.connectionAccountId = theirUserId
        viewModelScope.launch {
            RejectFriendRequestAction(context, rejectFriendRequest, myUserId, this@ProfileViewModel)()
        }
    }

    /**
     * Calls the three-argument unfriendUser overload with the Connection.
     */
    override fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long) {
        val iFriend = Connection()
        iFriend.connectionAccountId = theirUserId
        viewModelScope.launch {
            unfriendUser(context, iFriend, myUserId)
        }
    }

    /**
     * The accept action takes the context, the Connection and this ViewModel, but not myUserId.
     */
    override fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        val iFriend = Connection()
        iFriend.connectionAccountId = theirUserId
        viewModelScope.launch {
            AcceptFriendRequestAction(context, iFriend, this@ProfileViewModel)()
        }
    }

    /**
     * Opens a conversation with chatId and contentId of -1 and only theirUserId as participant.
     * The loaded user's full name and photo are used as placeholders.
     */
    override fun startChat(context: Context, myUserId: Long, theirUserId: Long, sendHeyyepLinkAtStartup: Boolean) {
        // Handle app-specific navigation to chat
        navigationSettings.toConversation.invoke(
            DefaultNavigateToConversationParameters(
                chatId = -1,
                contentId = -1,
                userIds = listOf(theirUserId),
                placeholderTitle = user.fullname(),
                placeholderImageUrl = user.photoUrl,
                sendHeyyepLinkAtStartup = sendHeyyepLinkAtStartup,
            )
        )
    }

    /**
     * Load user's content for the profile
     */
    fun loadUsersContent() {
        // The activity cache is cleared synchronously, before the coroutine starts.
        activityRepository?.clearCache()
        // The rows are rebuilt from scratch on each call.
        viewModelScope.launch {
            // Existing rows are removed before the config is fetched, so the list is empty while
            // the load runs.
            contentList.clear()
            // A non-null applicationRepository is required for content loading.
            val appConfig: AppConfig = applicationRepository!!.getAppConfigResponse()
            // Badge image URLs come from the first settings emission.
            val tempSettings = AppCommon.getSettingsDataStore(application).data.first()
            // Badge images are replaced with the defaults from these settings.
            badgeImageUrls = tempSettings.badgesDefaultAssetsList
            // The provider's list is used when the provider exists and returns non-null. Otherwise
            // the app config feedView is used.
            if (feedCategoryListProvider != null) {
                hardcodedCategoryAds =
                    feedCategoryListProvider.getRowCategoryList(appConfig) ?: appConfig.feedView
            } else {
                // With no provider, the feed view from the app config is used as is.
                hardcodedCategoryAds = appConfig.feedView
            }

            // The header ad, the overall ad and its frequency are taken from the chosen category
            // set.
            val adHeader = hardcodedCategoryAds.header
            val adOverall = hardcodedCategoryAds.overall
            val adFrequency = adOverall.ads_frequency
            // The hidden-subtitle audience ids are replaced from the app config.
            hideAudienceIdsSubtitle = appConfig.hideAudienceIdsSubtitle
            
            // Set background images
            brandBackgroundImageAssetUrl = appConfig.brandBackgroundImageAssetUrl
            // Taken from the app config along with the brand image.
            charityBackgroundImageAssetUrl = appConfig.charityBackgroundImageAssetUrl

            // Running index of the ad rows
            var count = 0
            // An invalid header adds no row, and count stays 0.
            if (adHeader.isValid) {
                // Add Ad Header content
                contentList.add(ContentDetailRowContent(
                    index = count++,
                    activityRepository = activityRepository!!,
                    category = HardcodedCategoryResponse(),
                    ad = adHeader,
                    contentType = "ad"
                ))
            }

            // Add sorted categories with regular ads
            // Add category items to rows, up to max
            val categories = hardcodedCategoryAds.categories

            // Categories are sorted by order, inactive ones are dropped, and only the first
            // remaining one is kept. For orders 3 (active), 1 (inactive) and 2 (active), only the
            // order-2 category becomes a row, with index 0.
            categories.sortedBy { it.order }.filter { it.active }.take(1).forEachIndexed { index, category ->
                // Add ads after specified number of categories
                if (index > 0 && adFrequency > 0 && index % adFrequency == 0) {
                    // An overall-ad row takes its index from the running count and carries the
                    // current category.
                    contentList.add(ContentDetailRowContent(
                        index = count++,
                        activityRepository = activityRepository!!,
                        category = category,
                        ad = adOverall,
                        contentType = "ad"
                    ))
                }

                // Regular category content
                contentList.add(
                    ContentDetailRowContent(
                        // 1) Layout
                        index = index,
                        
                        // 2) Core Entity Data
                        accountId = userId,

                        // 3) Sources
                        feedSource = LoadUsersFeedSourceProvider(this@ProfileViewModel),
                        contentSource = LoadUsersContentSourceProvider(this@ProfileViewModel),

                        // 8) Ad Data
                        adRepository = adRepository!!,
                        activityRepository = activityRepository!!,
                        category = category,
                        
                        // 9) Audiences
                        audienceIds = category.audiences,

                        // 10) Category Data
                        categoryIds = category.categories,
                        
                        // 12) Album Types 
                        contentType = category.albumTypes.joinToString(separator = ","),

                        // 13) API Params
                        searchFilters = category.filters,

                        // 14) Text
                        headerTitle = category.title,
                    )
                    
                )
            }

        }
    }



}
