/*
 * Backs a two-tab follower/following screen for one user, whose id and starting tab come from the
 * saved navigation arguments. Construction immediately loads content, which builds one
 * ConnectionContent per tab and refreshes them, with the shared refreshing flag raised around the
 * work. Follow and unfollow go through the connection repository. A failure is reported with an
 * alert dialog, and a success with an analytics event tagged by the current section.
 * navigationSettings must be assigned before onBack or toProfile is invoked.
 */
package com.altazo.views.ui.follow

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class FollowerFollowingViewModel @Inject constructor(
    internal val userRepository: UserRepository,
    internal val connectionRepository: ConnectionRepository,
    internal val loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), IFollowerFollowingContentProvider, IViewModelRefreshable by DefaultRefreshable() {

    /**
     * Not set by the constructor, so onBack and toProfile throw if either runs before this is
     * assigned.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    override val onBack: () -> Unit = { navigationSettings.onBack.invoke() }
    /**
     * Falls back to tab 0 when the arguments carry no landing tab index; currentTabIndex starts
     * from the same value and then changes on its own.
     */
    override val initialTabIndex: Int = savedStateHandle.get<Int>("landing_tab_index") ?: 0
    override var currentTabIndex: Int = initialTabIndex

    override val contentList: MutableList<ConnectionContent> = mutableStateListOf()

    /**
     * Held in Compose state so composables that read userId recompose when setUserId changes it;
     * -1 is the default when no id was supplied.
     */
    private val userIdState: MutableState<Long> = mutableStateOf(-1L)
    override val userId: Long get() = userIdState.value
    fun setUserId(value: Long) { userIdState.value = value }

    init {
        setUserId(savedStateHandle.get<Long>("connection_user_id") ?: -1L)
        loadContent()
    }

    /**
     * Recomputed on each read. Viewing your own id on the Follower tab gives
     * MyProfileFollowerDetail, and another user's id gives ProfileFollowerDetail. Any tab index
     * other than the two known ones gives Undefined.
     */
    val section: Section
        get() {
            val myProfile = loggedInUserProvider.getLoggedInUser().id == userId
            return when (currentTabIndex) {
                FollowerFollowingTabItem.Follower.tabIndex -> if (myProfile) Section.MyProfileFollowerDetail else Section.ProfileFollowerDetail
                FollowerFollowingTabItem.Following.tabIndex -> if (myProfile) Section.MyProfileFollowingDetail else Section.ProfileFollowingDetail
                else -> Section.Undefined
            }
        }

    override fun refresh() { loadContent() }

    override fun loadContent() {
        isRefreshing = true
        // The cache is cleared right away, before the delayed coroutine refreshes the tab
        // contents.
        connectionRepository.clearCache()

        viewModelScope.launch {
            delay(500)
            // Entries are built only on the first load, Follower first and then Following. Later
            // calls reuse them, so each keeps the userId it was created with even if setUserId
            // changes it afterwards.
            if (contentList.isEmpty()) {
                contentList.add(ConnectionContent(0, connectionRepository, userId, listOf(IFollowerFollowingContentProvider.Follower)))
                contentList.add(ConnectionContent(0, connectionRepository, userId, listOf(IFollowerFollowingContentProvider.Following)))
            }
            for (content in contentList) {
                content.refreshLazyPagingItems()
            }
            isRefreshing = false
        }
    }

    /**
     * Casts context to LifecycleOwner to observe the result. section is read when the result
     * arrives, so it reflects the tab index at that moment.
     */
    override fun follow(context: Context, followable: IFollowable) {
        followable.performFollow(viewModelScope, connectionRepository as IWorksOnFollowable)
            .observe(context as LifecycleOwner) { success ->
                if (!success) Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_follow_user, followable.name))
                else AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.UserFollowed))
            }
    }

    /**
     * Mirrors follow, with the unfollow error message and the UserUnfollowed analytics action.
     */
    override fun unfollow(context: Context, followable: IFollowable) {
        followable.performUnFollow(viewModelScope, connectionRepository as IWorksOnFollowable)
            .observe(context as LifecycleOwner) { success ->
                if (!success) Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_unfollow_user, followable.name))
                else AppCommonApplication.addAnalytic(Analytic(Category.Usage, section, action = Action.UserUnfollowed))
            }
    }

    /**
     * Passes the connection's account id, not this screen's userId, to the navigation callback.
     */
    override fun toProfile(followable: IFollowable) {
        navigationSettings.toProfile.invoke(followable.connectionAccountId)
    }
}
