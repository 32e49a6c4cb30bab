/*
 * Backs an interests filter screen as a Hilt view model. It keeps the tag list, the selection maps
 * and the child-tag map as Compose snapshot state, and it routes tag loading through the injected
 * identity tags provider. The init block binds and configures that provider before refresh can use
 * it. Refresh then calls getTags with the inbound ids on viewModelScope. Done and skip do nothing
 * here.
 */
package com.altazo.views.ui.filter.interests

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.interests.IInboundSelectedInterests
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.interests.IUsesTagsProvider
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class InterestsFilterViewModel @Inject constructor(
    val logInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val defaultTagsProvider: IIdentityTagsProvider
):
        ViewModel(),
        ITagSelectedManager,
        IInterestsViewModel,
        IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
        IInboundSelectedInterests,
        IUsesTagsProvider,
        IViewModelRefreshable by DefaultRefreshable(),
        IViewModelScope {
    /**
     * This class never assigns navigationSettings or tagTheme. Reading either before it is set
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var tagTheme: InterestsTemplate
    /**
     * This is assigned in init through setTagsProviderByType, so it is set before refresh can run.
     */
    override lateinit var tagsProvider: IIdentityTagsProvider

    var loadTags: Boolean by mutableStateOf(false)
    override var tags: List<TagsGroupedByCategory> by mutableStateOf(emptyList())

    /**
     * Both maps are keyed by tag id, and their writes are observed by Compose.
     */
    override var selectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    override var unselectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()

    /**
     * The key type is nullable, so one list can be stored under a null parent.
     */
    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>> = mutableStateMapOf()

    /**
     * This is a plain list, not snapshot state, so changing it does not recompose anything.
     * Refresh reads its value at call time.
     */
    override var inboundSelectedIds: List<Long> = emptyList()

    override val providerType: IIdentityTagsProvider.ProviderType
        get() = IIdentityTagsProvider.ProviderType.DEFAULT

    /**
     * The provider is bound first, and then configured. The two configuration calls change the
     * same instance that tagsProvider now refers to.
     */
    init {
        setTagsProviderByType(providerType)
        defaultTagsProvider.ignoreHierarchy = false
        defaultTagsProvider.setViewForShowing(IIdentityTagsProvider.ViewForShowing.ONBOARDING)
    }

    /**
     * The argument is ignored, so every provider type resolves to defaultTagsProvider.
     */
    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        tagsProvider = defaultTagsProvider
    }

    override fun refresh() {
        getTags(inboundSelectedIds, scope)
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override val showDoneButton: Boolean
        get() = false

    // The filter view never shows the skip button; assignments are ignored.
    override var showSkipButton: Boolean
        get() = false
        set(value) {}

    /**
     * Done and skip are never shown here, so both click handlers are empty.
     */
    override fun onClickDone(context: Context) {
    }

    override fun onClickSkip(context: Context) {
    }

    // The filter view never shows the language button; assignments are ignored.
    override var showLanguageButton: Boolean
        get() = false
        set(value) {}
}
