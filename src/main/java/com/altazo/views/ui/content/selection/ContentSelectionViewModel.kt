/*
 * Backs a screen where the user picks items, such as custom lists, to receive a set of incoming
 * content ids. The init block reads the screen's arguments from the SavedStateHandle, turning JSON
 * strings into lists and falling back to defaults when they are missing or malformed. loadContent
 * builds a new row description from the account id, content types, filters and search text, then
 * refreshes its paging items. Search typing is debounced by a CountDownTimer that reloads when it
 * finishes. Picks are kept in a map by content id, and performDone runs the current task type's
 * action, which updates each picked custom list and then navigates back through
 * navigationSettings.
 */
package com.altazo.views.ui.content.selection

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.StreamingProviderResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.custom_list.CustomListSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.Ownership
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * List scroll state comes from a new DefaultLazyListState through delegation, so each instance of
 * this view model has its own scroll state.
 */
@HiltViewModel
class ContentSelectionViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val customListRepository: CustomListRepository,
    val activityRepository: ActivityRepository,
    val contentRepository: ContentRepository,
    val gson: Gson,
    savedStateHandle: SavedStateHandle
): ViewModel(), IViewModelScope, ISearchViewModel, IViewModelHasBeenLoadedOnce, ILazyListState by DefaultLazyListState() {

    override val scope: CoroutineScope
        get() = viewModelScope

    lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Stays -1 when the screen was opened without an owner id argument.
     */
    var accountId by mutableStateOf(-1L)

    var contentTypes: List<String> =
        mutableStateListOf()

    /**
     * Defaults to the MINE ownership filter until init reads the real argument.
     */
    var filterTypes: List<String> =
        mutableStateListOf(Ownership.MINE.toString())

    var incomingContentIds: List<Long> =
        mutableStateListOf()

    var selectionTaskType: SelectionTaskType by mutableStateOf(SelectionTaskType.AddContentToSelection)

    /**
     * Keyed by content.content.id, so picking an item whose id is already present replaces the
     * stored item instead of adding a second entry.
     */
    private var selectedContentMap: MutableMap<Long, ISourceItem> = mutableMapOf<Long, ISourceItem>()

    /**
     * Unselecting removes by id, so it clears the entry even if the stored ISourceItem is a
     * different object with the same id.
     */
    fun selectContent(content: ISourceItem, isSelected: Boolean){
        if(isSelected)
            selectedContentMap[content.content.id] = content
        else
            selectedContentMap.remove(content.content.id)
    }

    fun isContentSelected(content: ISourceItem): Boolean = selectedContentMap.containsKey(content.content.id)

    fun isAnyContentSelected(): Boolean = selectedContentMap.size > 0

    init {
        accountId = savedStateHandle.get<Long>("CONTENT_OWNER_ID") ?: -1L
        // A missing argument is replaced by a one-element JSON array holding the custom list type,
        // and a parse failure falls back to the same list, so contentTypes starts with one entry
        // on both paths. For example, the argument ["a","b"] gives listOf("a", "b").
        contentTypes = try { gson.fromJson<List<String>>(savedStateHandle.get<String>("SELECTION_CONTENT_TYPE") ?: "[${Constants.LIST_CONTENT_TYPE_CUSTOM_LIST}]", object: TypeToken<List<String>>() {}.type) } catch (e: Throwable) { listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST) }
        filterTypes = try { gson.fromJson<List<String>>(savedStateHandle.get<String>("SELECTION_FILTER_TYPE") ?: "[${Ownership.MINE}]", object: TypeToken<List<String>>() {}.type) } catch (e: Throwable) { listOf(Ownership.MINE.toString()) }
        // A missing argument becomes "[]", so incomingContentIds is an empty list and later
        // updates add nothing from it.
        incomingContentIds = try { gson.fromJson<List<Long>>(savedStateHandle.get<String>("INCOMING_CONTENT_LIST") ?: "[]", object: TypeToken<List<Long>>() {}.type) } catch (e: Throwable) { listOf<Long>() }
        // valueOf throws when the string names no enum entry, and the catch turns that into
        // AddContentToSelection.
        selectionTaskType = try { SelectionTaskType.valueOf(savedStateHandle.get<String>("INCOMING_CONTENT_LIST") ?: SelectionTaskType.AddContentToSelection.toString()) } catch (e: Throwable) { SelectionTaskType.AddContentToSelection }
    }

    /**
     * Placeholder with account id -1 until loadContent builds the real row with the saved account
     * id and page 0. Compose state, so the list shows the row that loadContent builds.
     */
    var contentSelectionRowContent by mutableStateOf(ContentSelectionRowContent(-1, -1, customListSource = { CustomListSource(customListRepository) }))

    var isRefreshing by mutableStateOf(false)

    fun refresh() {
        loadContent()
    }

    fun loadContent(){
        scope.launch {
            // The flag drops a call that starts while an earlier load is still inside this block,
            // so overlapping refreshes do not build two rows at once.
            if(!isRefreshing) {
                isRefreshing = true

                // A new row object is assigned, not an existing one changed, so Compose sees a new
                // state value. Paging restarts at page 0 with the current search text and filters.
                contentSelectionRowContent = ContentSelectionRowContent(
                    accountId,
                    0,
                    customListSource = {
                        CustomListSource(
                            customListRepository = customListRepository
                        )
                     },
                    contentTypes = contentTypes,
                    searchKeyword = String(searchValue.toCharArray()),
                    searchFilters = filterTypes,
                    createdContent = contentRepository.getCreatedContent()
                ).apply {
                    // Runs on the new row before it is used, so its paging items reload with the
                    // new keyword and filters.
                    refreshLazyPagingItems()
                }

                performOnFirstLoad {
                    when(selectionTaskType){
                        SelectionTaskType.AddContentToSelection -> {
                            AppCommonApplication.addAnalytic(Analytic.ANALYTIC_VIEWED_ADD_TO_WATCHLIST, aggregate = Aggregate.Clicked)
                        }
                    }
                }

                isRefreshing = false
            }
        }
    }

    override var hasBeenLoadedOnce by mutableStateOf(false)

    override var searchValue: String by mutableStateOf(value = "")

    override var searchActive: Boolean by mutableStateOf(false)

    override var hideImeForSearch: Boolean by mutableStateOf(false)

    /**
     * Each call cancels any pending countdown and starts a fresh 2000 ms one. Typing at t=0, 500
     * and 1200 ms therefore reloads once, at about 3200 ms.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    override var searchIsError: Boolean by mutableStateOf(false)

    /**
     * Only onFinish acts. The 1000 ms tick interval drives an empty onTick.
     */
    val searchDelay = object: CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The keyboard-hide flag is set before the reload, so the IME closes as the new
            // results start loading.
            hideImeForSearch = true

            loadContent()
        }
    }

    companion object {
        enum class SelectionTaskType {
            AddContentToSelection
        }
    }

    fun performDone(context: Context){
        when(selectionTaskType){
            SelectionTaskType.AddContentToSelection -> {
                AddIncomingContentToSelectedItems(context, incomingContentIds, selectedContentMap)
            }
        }
     }

    private fun AddIncomingContentToSelectedItems(context: Context, incomingContentIds: List<Long>, selectedContentMap: Map<Long, ISourceItem>){
        scope.launch {
            // When contentTypes has no custom list type, this coroutine does nothing: it shows no
            // progress and no dialog.
            if (contentTypes.contains(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST)) {
                Utility.showIndeterminateProgress(context, stringResourceProvider.getString(R.string.updating_custom_lists))

                var selectedCustomListsCount = 0
                var updatedCustomListsCount = 0
                selectedContentMap.values.forEach {contentMap ->
                    val customList: CustomList? = try { contentMap.content as CustomList } catch (e: Throwable) { null}
                    if(customList != null) {
                        selectedCustomListsCount++

                        //Update each selected CustomList with the content
                        val userAccountIdentifier = loggedInUserProvider.getLoggedInUser().id
                        // The list items are fetched again for every selected list, each time
                        // using the logged-in user's id and the same incoming ids.
                        val listItems = customListRepository.fetchCustomListItems(userAccountIdentifier, incomingContentIds)
                        val resultCustomList = customListRepository.updateCustomList(userAccountIdentifier, customList, listItemsToAdd = listItems)
                        // On the first failed update the coroutine returns at once. Lists updated
                        // before it stay updated, later lists are not tried, and the success
                        // dialog is not shown.
                        if(resultCustomList == null){
                            Utility.hideIndeterminateProgress(context)
                            Utility.showBasicAlertDialog(
                                mainActivity = context,
                                titleText = context.getString(R.string.unexpected_error_occurred),
                                msgText = context.getString(R.string.failed_to_update_custom_list)
                            )
                            return@launch
                        }
                        updatedCustomListsCount++

                        //Create activity item
                        val bundledContent = listItems.map { item -> item.content }
                        activityRepository.createActivity(
                            activityType = ActivityType.AddedToWatchlist,
                            customList = resultCustomList, //Updated custom list
                            contents = bundledContent // Content being added
                        )
                    }
                }

                Utility.hideIndeterminateProgress(context)

                // Reaching this line means no update failed, so the counts match. Two updated
                // lists show the message formatted with 2. With no custom lists picked, both
                // counts are 0 and the dialog reports 0.
                if (selectedCustomListsCount == updatedCustomListsCount) {
                    Utility.showBasicAlertDialog(
                        mainActivity = context,
                        titleText = context.getString(R.string.toast_success),
                        msgText = context.getString(R.string.lists_have_been_updated_format, updatedCustomListsCount),
                        onConfirm = {
                            navigationSettings.backNavigationSetting.onBack()
                        },
                        onDismiss = {
                            navigationSettings.backNavigationSetting.onBack()
                        },
                        onDismissRequest = {
                            navigationSettings.backNavigationSetting.onBack()
                        }
                    )
                }
            }
        }
    }

    /**
     * Nothing in this class fills this list. It is exposed as Compose state for whatever supplies
     * the providers.
     */
    var streamingProviders: List<StreamingProviderOrderedResponse> =
        mutableStateListOf()

    var isPickingStreamingProvider: Boolean by mutableStateOf(false)
    /**
     * Only raises the flag that opens the picker. The flag is cleared again when a provider is
     * chosen.
     */
    fun pickStreamingProvider(){
        isPickingStreamingProvider = true
    }

    //STREAMING PROVIDERS
    var editableStreamingProvider: StreamingProviderResponse = StreamingProviderResponse()

    fun onStreamingProviderSelected(selectedStreamingProvider: StreamingProviderOrderedResponse){
        isPickingStreamingProvider = false
        // Copies only title, url and mobileAsset into a new response object, so later edits do not
        // change the picked ordered entry.
        editableStreamingProvider = StreamingProviderResponse(selectedStreamingProvider.title, selectedStreamingProvider.url, selectedStreamingProvider.mobileAsset)
    }
}
