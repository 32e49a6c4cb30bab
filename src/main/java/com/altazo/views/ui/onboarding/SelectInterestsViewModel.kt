/*
 * Drives the onboarding interest picker, loading the logged-in user's interest tags and later
 * writing the user's choices back to the account. Creation starts a coroutine that fetches the app
 * config, logs a view analytic, sets the tags provider to the onboarding view and then calls
 * getTags with the user's current audience ids. The provider's callback fills tags, stores the
 * top-level tags under the null parent and pre-selects the checked ones. The UI then changes the
 * selected and unselected maps, and onClickDone sends both id lists to syncAudiences before
 * calling the onDone callback. Loading-dialog calls are passed on to a
 * DefaultShowLoadingViewModel.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * An ONBOARDING viewmodel that loads the interest tags for the logged in user and syncs the
 * selected and unselected tags to the account when done.
 */
@HiltViewModel
class SelectInterestsViewModel @Inject constructor(
    application: Application,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
    defaultTagsProvider: IIdentityTagsProvider,
    private val accountRepository: AccountRepository? = null,
    private val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ITagSelectedManager, IInterestsViewModel, IViewModelShowLoadingDialog {
    /**
     * Both lateinit properties must be assigned before they are first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var tagTheme: InterestsTemplate

    /**
     * Loading text and the loading dialog are delegated here; the showLoadingDialog flag below is
     * separate state that getTags sets itself.
     */
    private val showLoadingViewModel = DefaultShowLoadingViewModel()

    // Different implementations may have different notions of this call
    override fun onClickSkip(context: Context) {
        onSkip(context)
    }

    // Different implementations may have different notions of this call.
    override fun onClickDone(context: Context) {
        // The account-created analytic is logged only when at least one tag is selected, so
        // finishing with nothing selected sends no event.
        if (selectedTags.isNotEmpty()) {
            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    action = Action.AccountCreated,
                    items = listOf("With", "Tag")
                )
            )
        }

        // Both maps are keyed by tag id, so each id appears at most once in each list.
        val selectedItems = selectedTags.values.map { it.id }
        val unselectedItems = unselectedTags.values.map { it.id }

        // onDone is passed as the completion step, so navigation happens inside the launched
        // coroutine after syncAudiences is called.
        updateUserProfileWithTags(
            context,
            selectedItems,
            unselectedItems
        ) { onDone(context) }

    }

    private fun updateUserProfileWithTags(
        context: Context,
        selectedItems: List<Long>,
        unselectedItems: List<Long>,
        function: () -> Unit = {}
    ) {
        // The coroutine lives in viewModelScope and is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            accountRepository!!.syncAudiences(
                userId =  AccountHelp.accountId(),
                audiencesToAdd = selectedItems,
                audiencesToRemove = unselectedItems
            )

            // The completion callback runs before the progress indicator is hidden.
            function()

            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Starts as the injected provider; getTags searches through this property.
     */
    override var tagsProvider: IIdentityTagsProvider = defaultTagsProvider
    /**
     * Held in Compose state, so assigning a new list recomposes any screen that reads it.
     */
    override var tags: List<TagsGroupedByCategory> by mutableStateOf(emptyList())

    /**
     * Both callbacks default to doing nothing, so the owner must set them for skip and done to
     * navigate.
     */
    var onSkip: (Context) -> Unit = {}
    var onDone: (Context) -> Unit = {}


    override val showDoneButton: Boolean
        get() {
            // The done button is always shown.
            return true
        }

    override var showLoadingDialog: Boolean by mutableStateOf(false)
    override var showSkipButton by mutableStateOf(true)
    override var showLanguageButton by mutableStateOf(false)

    /**
     * The provider is set to the onboarding view with hierarchy on before getTags runs, so the
     * search uses those settings; with no logged-in user the search starts from an empty list of
     * ids.
     */
    init {
        this.viewModelScope.launch {
            applicationRepository?.getAppConfigResponse()
            AppCommonApplication.addAnalytic(Analytic.ANALYTIC_VIEWED_ONBOARDING_INTERESTS)
            defaultTagsProvider.setViewForShowing(IIdentityTagsProvider.ViewForShowing.ONBOARDING)
            defaultTagsProvider.ignoreHierarchy = false  // records should have ancestral tags visible

            val loggedInUser: User? = loggedInUserProvider?.getLoggedInUser()
            val audiences = loggedInUser?.audiences ?: emptyList()
            getTags(audiences)
        }
    }

    /**
     * Loading state, text and dialog come from showLoadingViewModel.
     */
    override fun isLoading(): Boolean = showLoadingViewModel.isLoading()

    override fun setLoading(isLoading: Boolean, text: String) {
        showLoadingViewModel.setLoading( isLoading, text)
    }

    override var loadingDialogText: String
        get() = showLoadingViewModel.loadingDialogText
        set(value) {
            showLoadingViewModel.loadingDialogText = value
        }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        showLoadingViewModel.DefaultLoadingDialogImpl(context)
    }

    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        TODO("Not yet implemented")
    }

    override val providerType: IIdentityTagsProvider.ProviderType =
        IIdentityTagsProvider.ProviderType.DEFAULT

    /**
     * Compose state maps keyed by tag id; adding a tag whose id is already present replaces the
     * earlier entry.
     */
    override var selectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    override var unselectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    /**
     * Maps a parent tag to its child tags; the null key holds the top-level tags that getTags
     * stores.
     */
    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>> = mutableStateMapOf()

    override fun addUnSelectedTag(tag: TagContainer) {
        unselectedTags[tag.id] = tag
    }

    override fun removeUnSelectedTag(id: Long) {
        unselectedTags.remove(id)
    }

    override fun addSelectedTag(tag: TagContainer) {
        selectedTags[tag.id] = tag
    }

    override fun removeSelectedTag(id: Long) {
        selectedTags.remove(id)
    }

    override fun addChildrenTags(parent: TagContainer?, tags: List<TagContainer>) {
        // A later call for the same parent replaces its earlier list.
        childrenTags[parent] = tags
    }

    override fun getChildrenTagsFor(parent: TagContainer?): List<TagContainer> {
        // Returns a new list copy, or an empty list when the parent has no entry.
        return childrenTags[parent]?.toMutableList() ?: emptyList()
    }

    override val selectedTagList: List<TagContainer>
        get() = selectedTags.values.toList()

    fun getTags(userSelectedTags: List<Long>) {
        // The dialog flag stays true until the provider's callback runs.
        showLoadingDialog = true
        this.tagsProvider.beginSearch(userSelectedTags) {
            showLoadingDialog = false
            this.tags =  this.getCurrentTagsV2Lists()
            // The shown tags are the top level, where the tag buttons look a clicked title up.
            val shownTags = this.tags.flatMap { it.topLevelTags }
            // Storing the top-level tags under null lets getChildrenTagsFor(null) return them.
            addChildrenTags(null, shownTags)
            // The tags the user already has arrive checked: they start as selected.
            shownTags.filter { it.isChecked }.forEach { addSelectedTag(it) }
        }
    }
}
