/*
 * Holds the state of an interests picker: tags the user selected or unselected, keyed by tag id,
 * plus child tags stored per parent. On construction it reads a provider type and a JSON list of
 * already-selected ids from the saved state, picks the matching tags provider and starts a
 * background search whose completion fills the category-grouped tags. The maps and flags are
 * Compose state, so the UI recomposes when they change. When the user finishes, onClickDone passes
 * both id lists to the onDone callback, which the caller must assign first.
 */
package com.altazo.views.ui.interests

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class ContentInterestsViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val defaultTagsProvider: IIdentityTagsProvider,
    val customListCategoryProvider: CustomListCategoryProvider? = null,
    val gson: Gson,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ITagSelectedManager,
    IInterestsViewModel,
    IInboundSelectedInterests,
    IUsesTagsProvider,
    IViewModelScope, IViewModelShowLoadingDialog by DefaultShowLoadingViewModel() {

    /**
     * Must be assigned before onClickDone runs, because reading an unset lateinit property throws.
     */
    lateinit var onDone: (Map<String, List<Long>>) -> Unit

    override val showDoneButton: Boolean
        get() {
            return true
        }

    override fun onClickSkip(context: Context) {
        TODO("Not yet implemented")
    }

    override fun onClickDone(context: Context) {
        // create a list of ids for the selected
        val selectedIds = selectedTags.values.map { it.id }.toList()
        // create a list of ids for the unselected
        val unselectedIds = unselectedTags.values.map { it.id }.toList()

        // The keys are fixed strings; for example, selected ids {3, 7} and unselected id {5}
        // produce SELECTED_INTERESTS with 3 and 7, and UNSELECTED_INTERESTS with 5.
        onDone(mapOf(Pair("SELECTED_INTERESTS", selectedIds), Pair("UNSELECTED_INTERESTS", unselectedIds)))
    }

    /**
     * Keyed by tag id, so adding the same id again replaces the entry rather than duplicating it.
     */
    override var selectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()

    override var unselectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()

    /**
     * A null key is allowed, so the children of a null parent are stored under their own entry.
     */
    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>> = mutableStateMapOf()

    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        // Custom lists are filed under their own categories; without that provider the default
        // one is used.
        val provider = when (providerType) {
            IIdentityTagsProvider.ProviderType.CUSTOM_LIST -> {
                customListCategoryProvider ?: defaultTagsProvider
            }
            else -> {
                defaultTagsProvider
            }
        }
        // Only the provider is swapped; tags loaded earlier stay until getTags runs again.
        tagsProvider = provider
    }

    override var tags: List<TagsGroupedByCategory> by mutableStateOf(emptyList())
    override var showSkipButton by mutableStateOf(true)
    override var showLanguageButton by mutableStateOf(true)

    /**
     * First assigned by setTagsProviderByType inside init, before any other code reads it.
     */
    override lateinit var tagsProvider: IIdentityTagsProvider

    override var inboundSelectedIds: List<Long> = emptyList()

    override val scope: CoroutineScope
        get() = viewModelScope

    override val providerType: IIdentityTagsProvider.ProviderType
    override lateinit var navigationSettings: MasterNavigationSettings

    init {
        // Falls back to DEFAULT when the saved state has no providerType entry.
        providerType = savedStateHandle.get<IIdentityTagsProvider.ProviderType>("providerType") ?: IIdentityTagsProvider.ProviderType.DEFAULT
        // now get the inbound properties
        val inboundSelectedIds = savedStateHandle.get<String>("selectedIds")
        // A missing entry is parsed as "[]" and gives an empty list; malformed JSON makes Gson
        // throw, which fails construction.
        val selectedIdsList: List<Long> = gson.fromJson(inboundSelectedIds ?: "[]",
            object : TypeToken<List<Long>>() {}.type)
        this.inboundSelectedIds = selectedIdsList
        // The order matters: providerType must be set before the provider is chosen, and the
        // lateinit provider must be set before ignoreHierarchy and getTags touch it.
        setTagsProviderByType(providerType)
        tagsProvider.ignoreHierarchy = false
        // Launched in viewModelScope, so the search is cancelled when the view model is cleared.
        getTags(this.inboundSelectedIds, scope)
    }

    // Searches tags in the background, keeping the loading dialog up until the search completes
    override fun getTags(userSelectedTags: List<Long>, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            showLoadingDialog = true
            // The dialog is hidden and the tags are replaced only inside this completion callback,
            // so the loading dialog stays up until the provider calls back.
            tagsProvider.beginSearchSuspend(userSelectedTags) {
                showLoadingDialog = false
                tags = getCurrentTagsV2Lists()
            }
        }
    }

    override val selectedTagList: List<TagContainer>
        get() = selectedTags.values.toList()

    override fun addChildrenTags(parent: TagContainer?, tags: List<TagContainer>) {
        childrenTags[parent] = tags
    }

    override fun getChildrenTagsFor(parent: TagContainer?): List<TagContainer> {
        if (childrenTags.containsKey(parent)) {
            // Returns a new list, so callers can edit it without changing the stored entry.
            return childrenTags[parent]!!.toMutableList()
        }
        return emptyList()
    }

    override fun addSelectedTag(tag: TagContainer) {
        this@ContentInterestsViewModel.selectedTags[tag.id] = tag
    }

    override fun removeSelectedTag(id: Long) {
        // Removing an id that is not present does nothing.
        if (selectedTags.containsKey(id)) {
            this@ContentInterestsViewModel.selectedTags.remove(id)
        }
    }

    override fun addUnSelectedTag(tag: TagContainer) {
        this@ContentInterestsViewModel.unselectedTags[tag.id] = tag
    }

    override fun removeUnSelectedTag(id: Long) {
        if (unselectedTags.containsKey(id)) {
            this@ContentInterestsViewModel.unselectedTags.remove(id)
        }
    }

    override fun onTagsLoaded() {
    }

    override fun onTagsV2Loaded(listSelectedTags: List<TagContainer>, listDeselectedTags: List<TagContainer>) {
    }

    override fun onTagsV2Click(tag: TagContainer, listSelectedTags: List<TagContainer>, listDeselectedTags: List<TagContainer>) {
    }


    override lateinit var tagTheme: InterestsTemplate
}
