/*
 * Supplies a profile-header view model whose data lives entirely in memory and never loads
 * anything from elsewhere. Fixed identity, counts, text and flags feed the UI getters, and most
 * visibility checks answer true, so every header control is shown. Mutable fields are held in
 * Compose state holders, so assigning them recomposes whatever reads them. Connection, moderation
 * and chat actions accept their arguments but change no state, so the header stays as it first
 * appears.
 */
package com.altazo.views.ui.profile

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Only the string provider reaches BaseProfileViewModel; the seven leading base-class arguments
 * are all null.
 */
class ProfilePreviewViewModel(
    stringResourceProvider: IStringResourceProvider
) : BaseProfileViewModel(
    null, null, null, null, null, null, null, stringResourceProvider
), IProfileUserBasicInfo {

    /**
     * The connection state is fixed at Friended, whatever user is assigned.
     */
    override val friendState: FriendState
        get() = FriendState.Friended


    /**
     * Reads and writes go through maximumConstraintsState, declared further down; because this
     * property has no backing field, that state is only touched when the property is used, not
     * during construction.
     */
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) { maximumConstraintsState.value = value }

    /**
     * Calls the callback at once without fetching anything, so callers continue synchronously with
     * the current user.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        continueWith()
    }

    override val optionalCoverImages: List<String>
        get() = listOf()
    /**
     * These identity getters read user on every access, so assigning a new user changes all of
     * them together.
     */
    override val userImageUrl: String
        get() = user.photoUrl
    override val userFirstName: String
        get() = user.firstName
    override val userLastName: String
        get() = user.lastName
    override val userId: Long
        get() = user.id
    override val userHandle: String
        get() = user.handle
    override val userVerified: Boolean
        get() = user.isVerified
    override val showRowHeaders: Boolean
        get() = true

    /**
     * Keeping the user in mutableStateOf makes an assignment to user observable by Compose readers
     * of the derived getters above.
     */
    private val userState = mutableStateOf(
        User(
            id = 1786405L,
            firstName = "Shazaam!",
            lastName = "Shabaam!",
            handle = "@Shazaam!",
            isVerified = true,
            photoUrl = "https://cdn.media.example/media/2013/11/27/2310312-thumb148.png"
        )
    )
    override var user: User
        get() = userState.value
        set(value) { userState.value = value }
    /**
     * Shows an alert dialog with fixed text rather than opening any widget.
     */
    override fun openPostWidget(context: Context) {
        Utility.showBasicAlertDialog(context, "Preview", "This should open the post widget")
    }

    /**
     * Each visibility flag has its own state holder, starting true, so a change made through its
     * private setter recomposes only readers of that flag.
     */
    private val showFriendsCountState = mutableStateOf(true)
    override val showFriendsCount: Boolean
        get() = showFriendsCountState.value
    private fun setShowFriendsCount(showFriendsCount: Boolean) {
        showFriendsCountState.value = showFriendsCount
    }
    private val showFollowersCountState = mutableStateOf(true)
    override val showFollowersCount: Boolean
        get() = showFollowersCountState.value
    private fun setShowFollowersCount(showFollowersCount: Boolean) {
        showFollowersCountState.value = showFollowersCount
    }
    private val showFollowingCountState = mutableStateOf(true)
    override val showFollowingCount: Boolean
        get() = showFollowingCountState.value
    private fun setShowFollowingCount(showFollowingCount: Boolean) {
        showFollowingCountState.value = showFollowingCount
    }
    private val showGroupsCountState = mutableStateOf(true)
    override val showGroupsCount: Boolean
        get() = showGroupsCountState.value
    private fun setShowGroupsCount(showGroupsCount: Boolean) {
        showGroupsCountState.value = showGroupsCount
    }
    private val showRankValueState = mutableStateOf(true)
    override val showRankValue: Boolean
        get() = showRankValueState.value
    private fun setShowRankValue(showRankValue: Boolean) {
        showRankValueState.value = showRankValue
    }

    /**
     * These connection actions change no state, so the friend and follow getters keep returning
     * their fixed values after any tap.
     */
    override fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }
    override fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }

    override fun navigateToCustomListManagement() {
        // do nothing
    }
    override fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }
    override fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }
    override fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }
    override fun followUser(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }
    override fun friendUser(context: Context, myUserId: Long, theirUserId: Long) {
        // do nothing
    }
    /**
     * Counts are stored as preformatted text such as "9.9K", which the UI shows verbatim; the
     * setters store any string without parsing it.
     */
    private val userFriendsCountState = mutableStateOf("999")
    override var userFriendsCount: String
        get() = userFriendsCountState.value
        set(value) { userFriendsCountState.value = value }
    /**
     * Click handlers start as empty lambdas; assigning one replaces it for later clicks.
     */
    override var onClickFriendsCounts: () -> Unit = { }
    /**
     * Every shouldShow check returns true, so all button variants are rendered.
     */
    override fun shouldShowFollowButton(): Boolean {
        return true
    }

    override fun shouldShowFriendButton(): Boolean {
        return true
    }

    override fun shouldShowNewPostButton(): Boolean {
        return true
    }

    override fun shouldShowConnectionStatus(): Boolean {
        return true
    }

    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    override fun showShowNewCustomListButton(): Boolean {
        return true
    }

    override val showMoreOptions: Boolean
        get() = true
    /**
     * The getter builds a new empty lambda on each read, unlike the var handlers, which keep
     * whatever instance was last assigned.
     */
    override val onClickMoreOptions: () -> Unit
        get() = {}

    private val userFollowersCountState = mutableStateOf("9.9K")
    override var userFollowersCount: String
        get() = userFollowersCountState.value
        set(value) { userFollowersCountState.value = value }
    override var onClickFollowersCount: () -> Unit = { }
    private val userFollowingCountState = mutableStateOf("99.99M")
    override var userFollowingCount: String
        get() = userFollowingCountState.value
        set(value) { userFollowingCountState.value = value }
    override var onClickFollowingCount: () -> Unit = { }
    private val userGroupsCountState = mutableStateOf("99")
    override var userGroupsCount: String
        get() = userGroupsCountState.value
        set(value) { userGroupsCountState.value = value }
    override var onClickGroupsCount: () -> Unit = { }
    private val userRankValueState = mutableStateOf("9.99B")
    override var userRankValue: String
        get() = userRankValueState.value
        set(value) { userRankValueState.value = value }
    override var onClickUserRank: () -> Unit = { }
    /**
     * Block and flag requests are accepted and dropped, leaving the profile unchanged.
     */
    override fun performBlockUser(context: Context, user: IBlockable) {
        // do nothing
    }

    override fun performFlagUser(context: Context, user: IFlagable) {
        // do nothing
    }

    /**
     * Both maps are snapshot-state maps, so adding or removing an entry recomposes readers; both
     * start empty.
     */
    override var additionalCollapsableHeights: MutableMap<String, Dp> = mutableStateMapOf()
    override var collapsables: MutableMap<String, CollapsableItem> = mutableStateMapOf()
    override var section: Section = Section.Profile
    /**
     * Starts at 1f; because the value is held in state, each write recomposes readers of
     * scrollScaleFactor.
     */
    private val scrollScaleFactorState = mutableStateOf(1f)
    override var scrollScaleFactor: Float
        get() = scrollScaleFactorState.value
        set(value) { scrollScaleFactorState.value = value }
    /**
     * No stats are fetched, so the count strings keep their current values.
     */
    override fun getUpdatedStats(userId: Long) {
        // do nothing
    }
    /**
     * Zero minimums and Int.MAX_VALUE maximums leave both dimensions unbounded until a value is
     * assigned through maximumConstraints.
     */
    private val maximumConstraintsState = mutableStateOf(
        Constraints(
            minWidth = 0,
            maxWidth = Int.MAX_VALUE,
            minHeight = 0,
            maxHeight = Int.MAX_VALUE
        )
    )
    override fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStart: Boolean
    ) {
        // do nothing
    }

    override val isLoggedInUserProfile: Boolean
        get() = true


    /**
     * The image, website and description getters expose private state that nothing in this class
     * writes, so they keep their initial text.
     */
    override val imageContent: String get() = imageContentState.value
    private val imageContentState = mutableStateOf("https://cdn.media.example/media/2013/11/27/2310312-thumb148.png")

    override val websiteLink: String get() = websiteLinkState.value
    private val websiteLinkState = mutableStateOf("www.website.com")

    override val userDescription: String get() = userDescriptionState.value
    private val userDescriptionState = mutableStateOf("You spin me right round baby right round like a record baby right round right round!")

    /**
     * Unlike getUpdatedUser, this never invokes continueWith, so code that waits on the callback
     * does not proceed from here.
     */
    override fun getConnectionToUser(myUserId: Long, theirUserId: Long, continueWith: () -> Unit) {
        // do nothing
    }

    /**
     * A fixed id, not derived from user.id.
     */
    override val loggedInUserId: Long
        get() = 1786504L
    override val iAmAFollowerOfUser: Boolean
        get() = true
    override val userIsFollowingMe: Boolean
        get() = true
    override val isPrivate: Boolean
        get() = false
    override val isRefreshing: Boolean
        get() = false
    /**
     * The setter discards its value, and the getter returns a new empty list on every read.
     */
    override var hideAudienceIdsSubtitle: List<Long>
        get() = listOf()
        set(value) {}
    override val hasLoadedOnce: Boolean
        get() = true
    /**
     * Coroutines launched in viewModelScope are cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
    override val application: Application
        get() = Application()
    /**
     * A plain field rather than state, so changing it does not on its own trigger recomposition.
     */
    override var listVisibilityChanged: Boolean = false
    override val initialTabIndex: Int
        get() = 0
    override fun refresh() {}
    /**
     * The scroll callback is kept in state, so replacing it recomposes readers that captured the
     * earlier lambda.
     */
    private val onScrollDeltaChangedState = mutableStateOf<(Float) -> Unit>({})
    override var onScrollDeltaChanged: ((Float) -> Unit)
        get() = onScrollDeltaChangedState.value
        set(value) { onScrollDeltaChangedState.value = value }

    /**
     * Both background URLs always read as empty strings, and any assignment is ignored.
     */
    override var brandBackgroundImageAssetUrl: String
        get() = ""
        set(value) {}
    override var charityBackgroundImageAssetUrl: String
        get() = ""
        set(value) {}
}
