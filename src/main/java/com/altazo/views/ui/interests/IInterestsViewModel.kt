package com.altazo.views.ui.interests

import android.content.Context
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface IInterestsViewModel : IViewModelShowLoadingDialog, IUsesTagsProvider,
    ITagSelectedManager {

    var tags: List<TagsGroupedByCategory>
    var showLanguageButton: Boolean
    var showSkipButton: Boolean
    val showDoneButton: Boolean
    val navigationSettings: MasterNavigationSettings
    val providerType: IIdentityTagsProvider.ProviderType

    fun onClickSkip(context: Context)
    fun onClickDone(context: Context)

    /** Function to get the next array of tags */
    fun getTags(userSelectedTags: List<Long>, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            showLoadingDialog = true
            tagsProvider.beginSearchSuspend(userSelectedTags) {
                // Loading complete
                showLoadingDialog = false

                // Runs inside the completion callback so the grouped lists reflect the finished
                // search.
                tags = getCurrentTagsV2Lists()
            }
        }
    }

    /**
     * The tag whose grouping title heads the list; the first top-level tag of the provider.
     */
    fun getFeaturedTag(): TagContainer? = tagsProvider.topLevelTags.firstOrNull()

    /** Get the current tags for the provider */
    fun getCurrentTagsV2Lists(): List<TagsGroupedByCategory> {
        // Keyed by tab name, so tabs sharing a name merge into one group built from the first tab
        // seen.
        val dictTagsGroupedByCategory: HashMap<String, TagsGroupedByCategory> = HashMap()
        // go through the search results
        tagsProvider.searchResultsV2.forEach { tag ->
            if(tag.tab != null && (tag.tab?.tabName ?: "").isNotEmpty()) {
                // Does the dict already have a group prepared for this tag cat
                if(!dictTagsGroupedByCategory.containsKey(tag.tab?.tabName ?: "")) {
                    // Don't have a group for this so create it
                    dictTagsGroupedByCategory[tag.tab?.tabName ?: ""] = TagsGroupedByCategory(tag.tab)
                }

                // Only add top level tags
                if(tag.parent == null) {
                    // A group is created even when its tag has a parent, so groups with no
                    // top-level tags can be returned.
                    dictTagsGroupedByCategory[tag.tab?.tabName ?: ""]?.topLevelTags?.add(tag)
                }
            }
        }

        // Tabs with a null order sort first, and tabs with equal order keep the unspecified
        // HashMap order.
        return LinkedList(dictTagsGroupedByCategory.values.sortedBy { x -> x.tab?.order })
    }
}
