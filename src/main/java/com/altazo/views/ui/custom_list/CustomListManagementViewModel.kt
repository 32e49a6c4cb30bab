/*
 * Backs a Compose screen that creates or edits a user's custom list: its title, description,
 * categories and ordered items. Navigation arguments in SavedStateHandle set the mode, the list
 * and owner ids, and optional preselected item ids. The init block loads those items and calls
 * refresh, which fetches app config, cover images and, for an existing list, the list itself into
 * the editable state lists. Categories are resolved through the tag provider, whose search
 * callback fills selectedCategories. Save, delete and remove lambdas read and write that shared
 * state, and the flags for editing items and picking a streaming provider decide which title and
 * buttons the screen shows.
 */
package com.altazo.views.ui.custom_list

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility.hideIndeterminateProgress
import com.altazo.common.compose.Utility.showBasicAlertDialog
import com.altazo.common.compose.Utility.showIndeterminateProgress
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider
import com.altazo.views.ui.view_model.interfaces.DefaultLazyReorderableList
import com.altazo.views.ui.view_model.interfaces.ILazyReorderableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Reorderable-list behaviour is delegated to DefaultLazyReorderableList, so only the
 * list-management logic lives here.
 */
@HiltViewModel
class CustomListManagementViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val application: Application,
    val customListRepository: CustomListRepository? = null,
    val tagsProvider: CustomListCategoryProvider,
    val activityRepository: ActivityRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle
) : BaseCustomListManagementViewModel(), ILazyReorderableList by DefaultLazyReorderableList() {

    /**
     * Set to true only inside the category search callback in refresh, so it stays false for a new
     * list (customListId of -1).
     */
    override var hasLoadedOnce: Boolean = false

    /**
     * Title and description are Compose state, so text field edits recompose the screen and are
     * read directly by the save lambda.
     */
    override var editableCustomListTitle: String by mutableStateOf("")
    override var editableCustomListDescription: String by mutableStateOf("")
    /**
     * Category ids the user has checked; rewritten by refresh from the loaded list and by
     * updateSelectedInterests.
     */
    override val editableSelectedCategoryIds = mutableStateListOf<Long>()
    override val editableListIds = mutableStateListOf<Long>()
    override val editableListItems = mutableStateListOf<ListItem>()
    /**
     * Ids the user has explicitly unchecked; they accumulate across calls and are sent as
     * categoryIdsToRemove on update.
     */
    override val editableUnselectedCategoryIDs = mutableStateListOf<Long>()
    /**
     * Checked child tags built from the provider's search results; its size feeds
     * selectedCountAsString.
     */
    override val selectedCategories = mutableStateListOf<TagContainer>()


    /**
     * A missing argument means CREATE, while an unknown string makes valueOf throw
     * IllegalArgumentException.
     */
    override val managementMode = ContentManagementMode.valueOf(
            savedStateHandle.get<String>("management_mode") ?: ContentManagementMode.CREATE.name)

    /**
     * A value of -1 marks an absent argument; refresh fetches a list only when customListId
     * differs from -1.
     */
    override val customListId = savedStateHandle.get<Long>("custom_list_id") ?: -1L
    override val customListOwnerId = savedStateHandle.get<Long>("custom_list_owner_id") ?: -1L
    /**
     * Holds a default list until refresh or a create call replaces it; delete and update read its
     * id and fields.
     */
    override var customList = CustomList()

    /**
     * Image URLs from the settings data store; getRandomCoverUrl picks from this list.
     */
    override var optionalActivityCoverImages: List<String> = listOf()

    override var isRefreshing: Boolean by mutableStateOf(false)
    override var isEditingListItems: Boolean by mutableStateOf(false)
    /**
     * Ids collected by onRemoveListItem, kept free of duplicates by its contains check.
     */
    override val unselectedListItems = mutableStateListOf<Long>()
    override var isPickingStreamingProvider: Boolean by mutableStateOf(false)
    /**
     * The id of the item waiting for a provider choice, or -1 when none.
     */
    override var pickingStreamingProviderForContentId: Long = -1L

    override var streamingProviders: List<StreamingProviderOrderedResponse> = mutableStateListOf()

    init {

        // When the argument is absent, "{}" is a JSON object rather than an array, so Gson throws
        // and the catch below yields an empty list.
        val listItemIds = savedStateHandle.get<String>("list_item_ids") ?: "{}"

        // A TypeToken is needed because the generic List<Long> type would otherwise be erased for
        // Gson.
        val type = object : TypeToken<List<Long>>() {}.type

        val inputListIds: List<Long> = try {
            val gson = Gson()
            gson.fromJson(listItemIds, type)
        } catch (_: Throwable) {
            listOf()
        }

        // Ignoring hierarchy means any category should be shown if it is checked regardless if it is a parent or a child.
        tagsProvider.ignoreHierarchy = false

        // With preselected ids, the matching items are fetched in a coroutine; refresh is called
        // in both branches.
        if (inputListIds.isNotEmpty()) {

            viewModelScope.launch {

                // Cover images are loaded before the items so that getRandomCoverUrl has URLs to
                // pick from.
                optionalActivityCoverImages =
                    Utility.getSettingsDataStore(application).data.first().textPostAssetsList

                // Items are fetched for the logged-in user by the parsed ids; the repository must
                // be injected here or the non-null assertion throws.
                val listItems = customListRepository!!.fetchCustomListItems(loggedInUserProvider.loggedInUser.id,
                    inputListIds)

                // Give each item a random default cover image
                for (item in listItems) {
                    item.content.defaultCoverImage = getRandomCoverUrl()
                }

                // Items and their ids are appended together so both lists describe the same
                // entries.
                editableListItems.addAll(listItems)
                editableListIds.addAll(inputListIds)

            }

            refresh()

        } else {

            refresh()

        }

    }

    /**
     * Returns one cover URL chosen uniformly; with 3 images, nextInt(3) gives index 0, 1 or 2, and
     * with none the index is -1 and an empty string is returned.
     */
    private fun getRandomCoverUrl(): String {
        val count = optionalActivityCoverImages.size
        val index = if (count > 0) Random.nextInt(count) else -1
        return if (index >= 0) optionalActivityCoverImages[index] else ""
    }

    /**
     * Merges a batch of checked and unchecked tags into the editable sets. Example: selected
     * {1,2}, with incoming selected [3] and unselected [2], gives a temporary set {1,2,3}; 2 is
     * added to the unselected ids and 3 is removed from them, and filtering then leaves {1,3}.
     */
    override fun updateSelectedInterests(
        selectedTags: List<Long>?,
        unselectedTags: List<Long>?
    ) {

        // Copying into a set drops duplicate ids while keeping their insertion order.
        val tempSelected = editableSelectedCategoryIds.toMutableSet()

        tempSelected.addAll(selectedTags.orEmpty())

        editableUnselectedCategoryIDs.addAll(unselectedTags.orEmpty())

        // If we previously had these unchecked we don't want them to remain unchecked if user has now checked them.
        editableUnselectedCategoryIDs.removeAll(selectedTags.orEmpty())

        // Don't allow selection if unchecked
        tempSelected.removeAll(editableUnselectedCategoryIDs)

        // The state list is replaced in one clear and add so observers see the merged result.
        editableSelectedCategoryIds.clear()
        editableSelectedCategoryIds.addAll(tempSelected)

        viewModelScope.launch {

            // The provider re-runs its search with the saved ids marked; the callback then
            // rebuilds selectedCategories from the results.
            tagsProvider.beginSearchSuspend(
                savedSelectedIds = editableSelectedCategoryIds
            ) {

                selectedCategories.clear()

                // With the hierarchy kept, only checked children of each top-level result are
                // collected, so checked parents are not counted.
                if (!tagsProvider.ignoreHierarchy) {

                    val tempChildren = arrayListOf<TagContainer>()

                    for (parent in tagsProvider.searchResultsV2) {

                        tempChildren.addAll(parent.getChildren())

                    }

                    selectedCategories.addAll(tempChildren.filter { it.isChecked })

                } else {

                    selectedCategories.addAll(tagsProvider.searchResultsV2.filter { it.isChecked })

                }

            }

        }

    }

    /**
     * Reloads config, cover images and, for an existing list, all editable fields; isRefreshing
     * blocks a second call until the coroutine finishes.
     */
    override fun refresh() {

        if (isRefreshing) {
            return
        }

        isRefreshing = true

        viewModelScope.launch {

            val appConfig = applicationRepository?.getAppConfigResponse()

            val activeStreamingProviders = appConfig?.streamingProviders

            // Providers are replaced only when the config marks the feature active; active items
            // are sorted by ascending order, so orders 3 and 1 come out as 1 then 3.
            if (activeStreamingProviders?.active == true) {

                streamingProviders = activeStreamingProviders.items.filter { it.active }.sortedBy { it.order }

            }

            optionalActivityCoverImages =
                Utility.getSettingsDataStore(application).data.first().textPostAssetsList

            if (customListId != -1L) {

                // A passed owner id is used only in CREATE mode; otherwise the list is fetched as
                // the logged-in user's.
                val listOwnerId = if (
                    customListOwnerId != -1L && managementMode == ContentManagementMode.CREATE) {
                    customListOwnerId
                } else {
                    loggedInUserProvider.loggedInUser.id
                }

                customList = customListRepository!!.fetchCustomList(listOwnerId, customListId,
                    appendListItems = true)

                // The existing items are cleared before the fetched ones are added, so the screen
                // shows only the loaded list's items.
                editableListItems.clear()

                // Each fetched item gets a random cover, as the preselected items do in init.
                for (customListItem in customList.listItems) {
                    customListItem.content.defaultCoverImage = getRandomCoverUrl()
                }

                editableListItems.addAll(customList.listItems)

                editableListIds.clear()

                editableListIds.addAll(customList.listIds)

                editableCustomListTitle = customList.title
                editableCustomListDescription = customList.about

                editableSelectedCategoryIds.clear()

                editableSelectedCategoryIds.addAll(customList.categoryIds)

                // Runs the same rebuilding of selectedCategories as updateSelectedInterests, then
                // marks the first load done.
                tagsProvider.beginSearch(
                    savedSelectedIds = editableSelectedCategoryIds
                ) {

                    selectedCategories.clear()

                    if (!tagsProvider.ignoreHierarchy) {

                        val tempChildren = arrayListOf<TagContainer>()

                        for (parent in tagsProvider.searchResultsV2) {

                            tempChildren.addAll(parent.getChildren())

                        }

                        selectedCategories.addAll(tempChildren.filter { it.isChecked })

                    } else {

                        selectedCategories.addAll(tagsProvider.searchResultsV2.filter { it.isChecked })

                    }

                    hasLoadedOnce = true

                }

            }

            isRefreshing = false

        }

    }

    /**
     * Item-editing mode takes precedence; otherwise the title follows the mode, and the exhaustive
     * when means the mode is either CREATE or EDIT.
     */
    override val viewTitle: String
        get() {

            // If we're updating list items from the UI.
            return if (isEditingListItems) {
                application.getString(R.string.edit)
            } else {
                // If we're editing or creating a list
                when (managementMode) {
                    ContentManagementMode.CREATE -> application.getString(R.string.create_custom_list)
                    ContentManagementMode.EDIT -> application.getString(R.string.edit_custom_list)
                }
            }

        }

    /**
     * Formats the checked-category count, so 2 selected categories pass "2" into the format
     * string.
     */
    override val selectedCountAsString
        get() = application.getString(
            R.string.format_num_selected,
            selectedCategories.size.toString()
        )

    /**
     * Each access builds a new lambda; the message names the list, or the generic custom-list
     * label when the title is blank.
     */
    override val onSaveFailed: (context: Context) -> Unit
        get() = {

            val dialogTitle = application.getString(
                if (managementMode == ContentManagementMode.EDIT) {
                    R.string.dialog_save_failed_title
                } else {
                    R.string.dialog_create_failed_title
                }
            )

            val dialogMessage = application.getString(
                if (managementMode == ContentManagementMode.EDIT) {
                    R.string.dialog_save_failed_msg_format
                } else {
                    R.string.dialog_create_failed_msg_format
                },
                editableCustomListTitle.ifBlank {
                    application.getString(R.string.custom_list)
                }
            )

            showBasicAlertDialog(it, dialogTitle, dialogMessage)

        }

    /**
     * In CREATE mode a Created activity is recorded with the new list and the content of its items
     * before navigating back.
     */
    override val onSaveSuccess: () -> Unit
        get() = {

            viewModelScope.launch {

                if (managementMode == ContentManagementMode.CREATE) {

                    activityRepository!!.createActivity(ActivityType.Created, customList, editableListItems.map { listItem -> listItem.content })

                }

                navigationSettings.backNavigationSetting.onBack.invoke()

            }

        }

    /**
     * Shows a progress dialog, then creates or updates the list in a coroutine and routes to
     * onSaveSuccess or onSaveFailed.
     */
    override val onClickSaveButton: (context: Context) -> Unit
        get() = { context ->

            showIndeterminateProgress(
                context,
                application.getString(
                    if (managementMode == ContentManagementMode.EDIT) {
                        R.string.progress_updating_custom_list
                    } else {
                        R.string.progress_creating_custom_list
                    }
                )
            )

            viewModelScope.launch {

                val applicationFilters = AppCommonApplication.getApplicationFilters()
                val processCompleted: Boolean

                // Any mode other than EDIT creates a list; success is judged by whether the
                // returned list is valid, and that list replaces customList for the activity
                // record.
                if (managementMode != ContentManagementMode.EDIT) {

                    customList = customListRepository!!.createCustomList(loggedInUserProvider.loggedInUser.id,
                        editableCustomListTitle,
                        editableCustomListDescription, editableListItems,
                        editableSelectedCategoryIds, applicationFilters)

                    processCompleted = customList.isValid()

                } else {

                    // An update reports success directly and also sends the explicitly unchecked
                    // categories for removal.
                    processCompleted = customListRepository!!.updateCustomList(
                        accountId = loggedInUserProvider.loggedInUser.id,
                        customList = customList, title = editableCustomListTitle,
                        about = editableCustomListDescription, listItems = editableListItems,
                        categoryIds = editableSelectedCategoryIds,
                        categoryIdsToRemove = editableUnselectedCategoryIDs
                    )

                }

                // The progress dialog is hidden before the result is handled, so it closes on both
                // success and failure.
                hideIndeterminateProgress(context)

                if (processCompleted) {

                    onSaveSuccess()

                } else {

                    onSaveFailed(context)

                }

            }

        }

    override fun onStreamingProviderSelected(selectedStreamingProvider: StreamingProviderOrderedResponse) {

        // Closing the picker makes the title, action button and save button visible again.
        isPickingStreamingProvider = false

        // The chosen provider is not applied to any list item.
        pickingStreamingProviderForContentId

    }

    /**
     * Remembers the item's id and opens the picker, which hides the title, action button and save
     * button.
     */
    override fun pickStreamingProviderForItem(listItem: ListItem) {

        pickingStreamingProviderForContentId = listItem.id

        isPickingStreamingProvider = true

    }

    /**
     * Toggles item-editing mode, which changes viewTitle and hides the save button while it is on.
     */
    override val onClickActionButton: () -> Unit
        get() = {

            isEditingListItems = !isEditingListItems

        }

    /**
     * Delegates to the base class handler for a deleted list.
     */
    override val onDeleteSuccess: () -> Unit
        get() = {

            onCustomListDeleted()

        }

    /**
     * The message names the list by its loaded title.
     */
    override val onDeleteFailed: (context: Context) -> Unit
        get() = {

            val dialogTitle = application
                .getString(R.string.dialog_delete_failed_title)

            val dialogMessage = application
                .getString(
                    R.string.dialog_delete_failed_msg_format,
                    customList.title
                )

            showBasicAlertDialog(it, dialogTitle, dialogMessage)

        }

    /**
     * Asks for confirmation first; the delete runs only from the confirm callback, with a progress
     * dialog shown while it runs.
     */
    override val onDeleteCustomList: (context: Context) -> Unit
        get() = {

            val dialogTitle = application.getString(
                R.string.dialog_delete_custom_list_title)

            val dialogMessage = application.getString(
                R.string.dialog_delete_custom_list_msg)

            val confirmButton = application.getString(
                R.string.dialog_basic_confirm_text)

            val dismissButton = application.getString(
                R.string.dialog_basic_dismiss_text)

            showBasicAlertDialog(it, dialogTitle, dialogMessage, confirmButton, {

                showIndeterminateProgress(
                    it,
                    application.getString(R.string.progress_deleting_custom_list)
                )

                viewModelScope.launch {

                    // The delete uses the id of the loaded customList rather than the navigation
                    // argument.
                    val deleteCompleted = customListRepository!!.deleteCustomList(customListId = customList.id)

                    hideIndeterminateProgress(it)

                    if (deleteCompleted) {

                        onDeleteSuccess.invoke()

                    } else {

                        onDeleteFailed(it)

                    }

                }

            }, dismissButton)

        }

    /**
     * Records the removed id once, then drops the first matching id and item from the editable
     * lists.
     */
    override val onRemoveListItem: (listItem: ListItem) -> Unit
        get() = { listItem ->

            if (!unselectedListItems.contains(listItem.id)) {

                unselectedListItems.add(listItem.id)

            }

            if (editableListIds.contains(listItem.id)) {
                editableListIds.remove(listItem.id)
            }

            if (editableListItems.contains(listItem)) {
                editableListItems.remove(listItem)
            }

        }

    override val editListLabel: AnnotatedString
        get() = AnnotatedString(application.getString(R.string.edit_list))

    /**
     * True while either item editing or provider picking is active.
     */
    override val isEditingAnything: Boolean
        get() = isEditingListItems || isPickingStreamingProvider

    /**
     * Clears both mode flags, so isEditingAnything becomes false.
     */
    override fun resetEditValues() {
        isEditingListItems = false
        isPickingStreamingProvider = false
    }

    override val showTitle: Boolean
        get() = !isPickingStreamingProvider

    /**
     * The action button also stays visible while editing with no items left, so item-editing mode
     * can still be toggled off; it is hidden during picking.
     */
    override val showActionButton: Boolean
        get() = (!editableListItems.isNullOrEmpty() || isEditingListItems) && !isPickingStreamingProvider

    /**
     * Deleting is offered only in EDIT mode.
     */
    override val showDeleteButton: Boolean
        get() = managementMode == ContentManagementMode.EDIT

    override val showSaveButton: Boolean
        get() = !isEditingListItems && !isPickingStreamingProvider
}
