package com.altazo.views.ui.user.selection

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.user.UserPagingSource
import com.altazo.app_common.paging.user.UserSourceKey
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_default_views.R
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.user.search.buildFilterables
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Picks users for a group or influencer screen: the users already chosen arrive in the route's
 * selected user list, and Done hands the chosen users and the route's selection identifier to the
 * onDone callback. The list is searched by name and filtered by location and interests. The
 * previews build it without repositories.
 */
@HiltViewModel
class UserSelectionViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider?,
    val stringResourceProvider: IStringResourceProvider?,
    val gson: Gson?,
    val userRepository: UserRepository?,
    savedStateHandle: SavedStateHandle?
) : ViewModel(),
    ISearchViewModel,
    IFilterViewModel,
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<User> by DefaultLazyPagingItems(),
    IViewModelRefreshable by DefaultRefreshable() {

    private lateinit var navigationSettingValue: MasterNavigationSettings

    /**
     * Must be set with setNavigationSetting before it is read.
     */
    val navigationSetting: MasterNavigationSettings
        get() = navigationSettingValue

    fun setNavigationSetting(navigationSetting: MasterNavigationSettings) {
        navigationSettingValue = navigationSetting
    }

    /**
     * Receives SELECTED_USERS (the chosen users) and SELECTION_IDENTIFIER when Done is pressed.
     */
    private var onDone: (Map<String, Any>) -> Unit = {}

    fun setOnDone(onDone: (Map<String, Any>) -> Unit) {
        this.onDone = onDone
    }

    /**
     * Whether tapping a row opens the user's profile.
     */
    var allowUserRowClick: Boolean by mutableStateOf(true)

    /**
     * Which list the selection is for, for example "MEMBERS" or "MODERATORS"; handed back on Done.
     */
    val selectionIdentifier: String =
        savedStateHandle?.get<String>(Screen.UserSelection.ARG_SELECTION_TASK_TYPE) ?: ""

    /**
     * The chosen users, in the order they were chosen, starting with those passed in.
     */
    private val selectedUsers = mutableStateListOf<User>().apply {
        val json = savedStateHandle?.get<String>(Screen.UserSelection.ARG_SELECTED_USER_LIST)
        if (!json.isNullOrBlank() && gson != null) {
            addAll(gson.fromJson<List<User>>(json, object : TypeToken<List<User>>() {}.type) ?: emptyList())
        }
    }

    val viewTitle: String
        get() = stringResourceProvider?.getString(
            when (selectionIdentifier) {
                "MODERATORS" -> R.string.moderators
                "MEMBERS" -> R.string.members
                else -> R.string.select
            }
        ) ?: ""

    fun isUserSelected(user: User): Boolean = selectedUsers.any { it.id == user.id }

    fun selectUser(user: User, isSelected: Boolean) {
        selectedUsers.removeAll { it.id == user.id }
        if (isSelected) selectedUsers.add(user)
    }

    /**
     * Ends a search still waiting on its debounce, so the list is left as shown.
     */
    fun onClickDoneButton() {
        stopSearch()
    }

    /**
     * Hands the chosen users and the selection identifier to the onDone callback.
     */
    fun saveSelections(context: Context) {
        onDone(
            mapOf(
                IViewModelUsersSelectable.SELECTED_USERS to selectedUsers.toList(),
                IViewModelUsersSelectable.SELECTION_IDENTIFIER to selectionIdentifier
            )
        )
    }

    // region search
    override var searchActive: Boolean by mutableStateOf(false)
    override var hideImeForSearch: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchIsError: Boolean by mutableStateOf(false)

    /**
     * Reloads once a second passes without another change to the search.
     */
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            loadUsers()
        }
    }

    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }
    // endregion

    // region filter
    override var showFilter: Boolean by mutableStateOf(false)
    override var filterables: List<IFilterable> by mutableStateOf(listOf())
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Location, FilterViewTabItem.Interests)

    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        filterables = buildFilterables(this, filterTabs)
    }

    override var filterableRange: Double by mutableStateOf(IAccountClient.MAX_RANGE)
    override var filterableRangeMax: Double by mutableStateOf(IAccountClient.MAX_RANGE)
    override var filterableLocation: AppLocation by mutableStateOf(getUserAppLocation())
    override var inboundSelectedIds: List<Long> = listOf()
    // endregion

    override fun refresh() {
        loadUsers()
    }

    /**
     * The search and filters are read when the pager is built; loadUsers builds a new one.
     */
    private fun createItemPager() = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 20),
        initialKey = UserSourceKey(
            accountId = loggedInUserProvider?.getLoggedInUser()?.id ?: -1L,
            keyword = searchValue,
            distance = filterableRange,
            location = filterableLocation.toLocation(),
            audienceIds = inboundSelectedIds
        )
    ) {
        UserPagingSource(userRepository!!)
    }

    private var itemPager: Pager<UserSourceKey, User> by mutableStateOf(createItemPager())

    /**
     * The users of the current search; a new flow after each loadUsers.
     */
    val users: Flow<PagingData<User>>
        get() = itemPager.flow

    fun loadUsers() {
        itemPager = createItemPager()
    }
}
