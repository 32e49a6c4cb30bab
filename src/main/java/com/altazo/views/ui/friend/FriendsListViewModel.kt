/*
 * Backs a friends screen with two ConnectionContent rows, Friends and Pending, for the user id
 * passed in saved state; the rows are created on the first load and refreshed on every load.
 * Accept, reject and unfriend each run a repository call between progress show and hide; success
 * publishes the connection through pendingConnectionInteracted, and failure shows an alert whose
 * every exit reloads. The saved flag is_start_conversation switches between profile mode and
 * start-chat mode, which changes the tabs, the title and where a tapped row leads. Pull-to-refresh
 * members all delegate to one DefaultRefreshable, so the isRefreshing flag that loadContent
 * toggles drives its indicator.
 */
package com.altazo.views.ui.friend

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.follow.ConnectionContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class FriendsListViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val connectionRepository: ConnectionRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    internal val application: Application,
    savedStateHandle: SavedStateHandle
) : ViewModel(), IFriendContentProvider, IViewModelRefreshable {

    /**
     * Must be assigned before onBack or toProfile runs, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Pull-to-refresh state and UI that this view model forwards to.
     * */
    private val refreshable: DefaultRefreshable = DefaultRefreshable()

    /**
     * return Section.Undefined
     */
    val section: Section
        get() = Section.Undefined

    /**
     * @return [::onBack] of [::navigationSettings]
     * */
    override val onBack: () -> Unit = {
        navigationSettings.onBack.invoke()
    }

    /**
     * @return the index of the first tab shown, 0 when none was passed.
     * */
    override val initialTabIndex: Int = savedStateHandle["landing_tab_index"] ?: 0


    /**
     * Changed when the tab on the friends list changes.
     * */
    override var currentTabIndex: Int = initialTabIndex

    /**
     * Friends and pending connection rows, filled on the first load.
     * */
    override val friendsList: MutableList<ConnectionContent> = mutableStateListOf()

    /**
     * this Friendable Account's Profile User's ID
     * */
    override var userId: Long by mutableStateOf(-1L)

    /**
     * My User's ID
     * */
    override var loggedInUserId: Long by mutableStateOf(-1L)

    /**
     * @return the user (self) is allowed to authorize for this [Friendable] item.
     * */
    override val userAllowedToAuthorize: Boolean get() {
        // With no connection_user_id argument, userId stays -1, so this is false unless the
        // logged-in id is also -1.
        return userId == loggedInUserId
    }

    /**
     * Loads pending and friends lists
     * */
    override fun refresh() {
        // Same work as loadContent, including clearing the repository cache.
        loadContent()
    }

    /**
     * Track the item we accepted, rejected or unfriended if any and update that content
     * */
    override var pendingConnectionInteracted: Connection? by mutableStateOf(null)

    /**
     * true when view was started to initiate/start a conversation page
     */
    private val isToStartConversation: Boolean = savedStateHandle["is_start_conversation"] ?: false

    /**
     * userId is set before the first load because each ConnectionContent row takes userId once,
     * when it is built; later changes to userId do not reach rows that already exist.
     */
    init {
        userId = savedStateHandle.get<Long>("connection_user_id") ?: -1L
        loggedInUserId = loggedInUserProvider.loggedInUser.id
        loadContent()
    }

    /**
     * Relaunch the content
     * */
    override fun loadContent() {
        // Set synchronously so the indicator is on before the coroutine starts; only the end of
        // that coroutine turns it off.
        isRefreshing = true
        // The cache is cleared on every call, before the rows are refreshed.
        connectionRepository.clearCache()
        /**
         * Show loader or animations for a while then load content.
         * */
        viewModelScope.launch {
            // isRefreshing stays true for at least these 500 ms, even when the data is already
            // available.
            delay(500)
            /* Create the friends and pending rows once */
            if (friendsList.isEmpty()) {
                // Friends is added first and Pending second, so index 0 and index 1 follow the
                // same order as tabsList in profile mode.
                friendsList.add(
                    ConnectionContent(
                        0,
                        connectionRepository,
                        userId,
                        listOf(IFriendContentProvider.Friends)
                    )
                )
                friendsList.add(
                    ConnectionContent(
                        0,
                        connectionRepository,
                        userId,
                        listOf(IFriendContentProvider.Pending)
                    )
                )
            }
            // Runs on every call, including the first, so newly created rows are refreshed too.
            friendsList.forEach { connectionContent ->
                connectionContent.refreshLazyPagingItems()
            }
            // viewModelScope runs on the main dispatcher, so this state change happens on the UI
            // thread.
            isRefreshing = false
        }
    }

    /**
     * Mark friendship request as accepted
     * */
    override fun accept(
        context: Context,
        myUserId: Long,
        friendable: IFriendable
    ) {
        viewModelScope.launch {
            // Brings Utility's Context extensions for progress and dialogs into scope.
            with(Utility) {
                context.showIndeterminateProgress()
                // Only an exact true counts as success; false, or any other value, takes the alert
                // branch.
                val accepted = friendable.performAcceptFriendshipRequest(myUserId, connectionRepository)
                context.hideIndeterminateProgress()
                if (accepted != true) {
                    // The confirm, dismiss and outside-dismiss callbacks all call loadContent, so
                    // however the user leaves the alert, both rows reload from a cleared cache.
                    context.showBasicAlertDialog(
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_accept_friendship_request_thing_format, friendable.name),
                        confirmAction = {
                            loadContent()
                        },
                        dismissAction = {
                            loadContent()
                        },
                        dismissRequest = {
                            loadContent()
                        },
                    )
                } else {
                    // Success does not reload; the interacted item is published as Compose state
                    // instead, and the cast requires friendable to be a Connection.
                    pendingConnectionInteracted = friendable as Connection
                }
            }
        }
    }

    /**
     * Mark friendship request as rejected
     * */
    override fun reject(context: Context, myUserId: Long, friendable: IFriendable) {
        viewModelScope.launch {
            with(Utility) {
                context.showIndeterminateProgress()
                // Same flow as accept: only an exact true skips the alert.
                val rejected = friendable.performRejectFriendshipRequest(myUserId, connectionRepository)
                context.hideIndeterminateProgress()
                if (rejected != true) {
                    context.showBasicAlertDialog(
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_reject_friendship_request_thing_format, friendable.name),
                        confirmAction = {
                            loadContent()
                        },
                        dismissAction = {
                            loadContent()
                        },
                        dismissRequest = {
                            loadContent()
                        },
                    )
                } else {
                    // As with accept, friendable must be a Connection for this cast.
                    pendingConnectionInteracted = friendable as Connection
                }
            }
        }
    }

    /**
     * Mark as Unfriended
     * */
    override fun unfriend(context: Context, myUserId: Long, friendable: IFriendable) {
        viewModelScope.launch {
            with(Utility) {
                context.showIndeterminateProgress()
                // Same flow as accept and reject, with the unfriend call in the repository.
                val unfriended = friendable.performUnfriend(myUserId, connectionRepository)
                context.hideIndeterminateProgress()
                if (unfriended != true) {
                    context.showBasicAlertDialog(
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_reject_friendship_request_thing_format, friendable.name),
                        confirmAction = {
                            loadContent()
                        },
                        dismissAction = {
                            loadContent()
                        },
                        dismissRequest = {
                            loadContent()
                        },
                    )
                } else {
                    // Published the same way as an accepted or rejected request, and friendable
                    // must again be a Connection.
                    pendingConnectionInteracted = friendable as Connection
                }
            }
        }
    }

    /**
     * Navigates to [friendable]'s profile, or starts a conversation with it
     * @param context
     * @param friendable The item to navigate to.
     * */
    override fun toProfile(context: Context, friendable: IFriendable) {
        // Mode comes from the saved is_start_conversation flag, which defaults to false when it is
        // absent.
        if (isToStartConversation) {
            // Only the tapped account's connectionAccountId goes in userIds, and its name and
            // photo fill the placeholder title and image.
            navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    chatId = -1,
                    contentId = -1,
                    userIds = listOf(friendable.connectionAccountId),
                    placeholderTitle = friendable.name,
                    placeholderImageUrl = friendable.photoUrl,
                    sendHeyyepLinkAtStartup = false
                )
            )
        } else {
            // Profile mode opens the tapped account's profile by its connectionAccountId.
            navigationSettings.toProfile(friendable.connectionAccountId)
        }
    }

    /**
     * @return list of tabs to display, only friends when starting a conversation
     * */
    override val tabsList: List<FriendsListTabItem> get() {
        // The Pending row is still built and refreshed in start-chat mode; only its tab is left
        // out.
        return if (isToStartConversation) {
            listOf(FriendsListTabItem.Friends)
        } else {
            listOf(FriendsListTabItem.Friends, FriendsListTabItem.Pending)
        }
    }

    /**
     * Loads the view header's title text
     * @return the String title of the View
     * */
    override val viewTitle: String get() {
        // Locale.ROOT keeps the uppercasing the same on every device locale, so language-specific
        // case rules such as Turkish dotted and dotless i do not apply.
        return if (isToStartConversation) {
            application
                .getString(R.string.start_chat)
                .uppercase(Locale.ROOT)
        } else {
            application
                .getString(R.string.friends)
                .uppercase(Locale.ROOT)
        }
    }

    /**
     * pull refresh box
     * */
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Uses the shared DefaultRefreshable, so the box reflects the same isRefreshing that
        // loadContent sets.
        refreshable.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    /**
     * pull refresh indicator
     * */
    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // DefaultPullRefreshIndicator is a BoxScope extension declared inside refreshable, so it
        // needs refreshable as dispatch receiver and this box as extension receiver.
        with(refreshable) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }

    /**
     * refresh indicator Y offset
     * */
    override var refreshIndicatorYOffset: Dp
        get() = refreshable.refreshIndicatorYOffset
        set(value) {
            // No backing field here; the value lives in refreshable.
            refreshable.refreshIndicatorYOffset = value
        }

    /**
     * is refresh enabled
     * */
    override var isRefreshEnabled: Boolean
        get() = refreshable.isRefreshEnabled
        set(value) {
            // Writes through to refreshable, which holds the only copy.
            refreshable.isRefreshEnabled = value
        }

    /**
     * is refreshing
     * */
    override var isRefreshing: Boolean
        get() = refreshable.isRefreshing
        set(value) {
            // loadContent sets this flag through here, so the indicator's state is stored in
            // refreshable.
            refreshable.isRefreshing = value
        }

    /**
     * pull refresh state
     * */
    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        // The state comes from refreshable, so it pairs with the box and indicator above.
        return refreshable.pullRefreshState(onRefresh)
    }
}
