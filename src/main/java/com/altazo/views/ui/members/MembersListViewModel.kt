/*
 * Backs a members screen for one content item. It reads the content id and landing tab from saved
 * state, then fetches the content to learn its owner and whether the logged-in user may authorize
 * pending members. It also builds two paged lists, members and pending, each with its own
 * MemberSource. Accept and reject go through the joinable, using the content repository as the
 * worker. A failure opens a dialog whose every exit reloads; a success records the connection. All
 * pull-refresh state is held by DefaultRefreshable, so isRefreshing set in loadContent drives the
 * indicator.
 */
package com.altazo.views.ui.members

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
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.member.MemberSource
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MembersListViewModel@Inject constructor(
    internal val userRepository: UserRepository,
    internal val connectionRepository: ConnectionRepository,
    internal val contentRepository: ContentRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
): ViewModel(), IMemberContentProvider, IViewModelRefreshable {

    /**
     * Must be assigned before toProfile runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    private val defaultRefreshable = DefaultRefreshable()


    /**
     * Falls back to tab 0 when the saved state has no "landing_tab_index" entry.
     */
    override val initialTabIndex: Int = savedStateHandle["landing_tab_index"] ?: 0
    override var currentTabIndex: Int = initialTabIndex

    /**
     * Holds -1 only until init reads the logged-in user.
     */
    override var loggedInUserId: Long by mutableStateOf(-1L)
    /**
     * A snapshot state list, so Compose recomposes when loadContent clears and refills it.
     */
    override val membersList = mutableStateListOf<MembersContent>()

    /**
     * -1 marks a missing id; loadContent then leaves membersList as it is.
     */
    override var contentId: Long by mutableStateOf(-1L)
    override var content: Content by mutableStateOf(Content())
    override var contentOwnerAsConnection by mutableStateOf(Connection(-1L))
    /**
     * Changes only when the fetched content belongs to a joinable (joinableId not -1); otherwise
     * it keeps its previous value.
     */
    override var userAllowedToAuthorize: Boolean by mutableStateOf(false)
    override var pendingConnectionInteracted: Connection? by mutableStateOf(null)

    /**
     * contentId and loggedInUserId are set before the two loads because both coroutines read them
     * when they build requests.
     */
    init{

        contentId = savedStateHandle["content_id"] ?: -1L
        loggedInUserId = loggedInUserProvider.loggedInUser.id
        getContentOwner()
        loadContent()
    }

    fun getSection(): Section {
        return Section.Undefined
    }

    /**
     * Exposes viewModelScope, so work launched on it is cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope


    override fun refresh() {
        loadContent()
    }

    /**
     * Waits 500 ms, fetches the content by contentId, and wraps its owner id as a Connection.
     */
    fun getContentOwner(){
        viewModelScope.launch {
            delay(500)
            content = contentRepository.fetchContent(
                true, contentAlbumId = contentId)
            contentOwnerAsConnection = Connection(content.contentOwner)
            if (content.joinableId != -1L) {
                userAllowedToAuthorize = content.isJoinableOwner || content.isJoinableAdmin
            }
        }
    }

    override fun loadContent() {
        // Set before the coroutine starts so the indicator shows at once; the coroutine clears it
        // when done.
        isRefreshing = true
        // Cleared before new paging sources are built, so they do not reuse cached connections.
        connectionRepository.clearCache()
        viewModelScope.launch {
            delay(500)
            if (contentId != -1L) {
                // Rebuilt as exactly two entries: index 0 lists members (flag false) and index 1
                // lists pending requests (flag true), each with a fresh MemberSource.
                membersList.clear()
                membersList.add(MembersContent(
                    0,
                    connectionRepository, loggedInUserId,
                    contentId,
                    false, 0, listOf(IMemberContentProvider.Members),
                    MemberSource(connectionRepository)
                ))
                membersList.add(MembersContent(
                    0,
                    connectionRepository, loggedInUserId,
                    contentId,
                    true, 0, listOf(IMemberContentProvider.Pending),
                    MemberSource(connectionRepository)
                ))
            }

            // Runs even when contentId is -1, in which case only entries already present are
            // refreshed.
            for (member in membersList) {
                member.refreshLazyPagingItems()
            }
            isRefreshing = false
        }
    }

    /**
     * Shows progress around the suspending accept call; the cast throws ClassCastException if the
     * repository does not implement IWorksOnJoinable.
     */
    override fun accept(context: Context, user: Connection, joinable: IJoinable) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            val success = joinable.performAcceptPending(user.connectionAccountId, worksOnJoinable = contentRepository as IWorksOnJoinable)
            Utility.hideIndeterminateProgress(context)
            if (!success) {
                // Confirm, dismiss and outside-dismiss all reload, so after a failure the lists
                // match the stored state again.
                Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_accept_pending_member_format, user.name),
                    onConfirm = {
                    loadContent()
                }, onDismiss = {
                    loadContent()
                }, onDismissRequest = {
                    loadContent()
                })
            }
            else {
                // A success does not reload here; it records the user so observers can react to
                // the handled request.
                pendingConnectionInteracted = user
            }
        }
    }

    /**
     * Mirrors accept, using the reject call and its own failure message.
     */
    override fun reject(context: Context, user: Connection, joinable: IJoinable) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            val success = joinable.performRejectPending(user.connectionAccountId, worksOnJoinable = contentRepository as IWorksOnJoinable)
            Utility.hideIndeterminateProgress(context)
            if (!success) {
                Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_reject_pending_user_request_thing_format, user.name),
                    onConfirm = {
                        loadContent()
                    }, onDismiss = {
                        loadContent()
                    }, onDismissRequest = {
                        loadContent()
                    })
            }
            else {
                pendingConnectionInteracted = user
            }
        }
    }

    override fun toProfile(context: Context, friendable: IFriendable?) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            // With a null friendable the progress indicator is shown and hidden with no
            // navigation.
            friendable?.let { navigationSettings.toProfile.invoke(it.connectionAccountId) }
            Utility.hideIndeterminateProgress(context)
        }
    }
    /**
     * Pull-to-refresh configuration.
     */
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Forwards to the shared DefaultRefreshable so this screen uses the common pull-refresh
        // layout.
        defaultRefreshable.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        defaultRefreshable.apply {
            DefaultPullRefreshIndicator(
                modifier = modifier,
                pullRefreshState = pullRefreshState,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                scale = scale
            )
        }
    }

    /**
     * Has no backing field of its own; reads and writes pass straight to defaultRefreshable.
     */
    override var refreshIndicatorYOffset: Dp
        get() = defaultRefreshable.refreshIndicatorYOffset
        set(value) {
            defaultRefreshable.refreshIndicatorYOffset = value
        }

    override var isRefreshEnabled: Boolean
        get() = defaultRefreshable.isRefreshEnabled
        set(value) {
            defaultRefreshable.isRefreshEnabled = value
        }

    /**
     * Shares the same delegated state, so loadContent's writes reach the indicator shown by
     * DefaultPullRefreshBox.
     */
    override var isRefreshing: Boolean
        get() = defaultRefreshable.isRefreshing
        set(value) {
            defaultRefreshable.isRefreshing = value
        }

    @Composable
    override fun pullRefreshState(
        onRefresh: () -> Unit
    ): PullRefreshState {
        // Forwards to the shared DefaultRefreshable, which supplies the refresh state tied to
        // onRefresh.
        return defaultRefreshable.pullRefreshState(onRefresh)
    }
}
