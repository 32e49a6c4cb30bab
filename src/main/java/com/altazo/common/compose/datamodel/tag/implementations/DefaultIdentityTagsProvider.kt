package com.altazo.common.compose.datamodel.tag.implementations

import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagDataModel
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.datamodel.tag.TagTab
import com.altazo.common.compose.datamodel.tag.Tags
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider.ViewForShowing
import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.toTags
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AudienceResponse
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList

/**
 * Runs the identity tag search and keeps only the tabs and tags that pass the category and tag
 * validators for the current view and language.
 */
class DefaultIdentityTagsProvider(
    private val tagSearchProvider: ITagSearchProvider,
    private val tagsCategoryValidator: ITagsCategoryValidator,
    private val tagValidator: ITagValidator,
    private val languageSelectedProvider: ILanguageSelectedProvider,
) : IIdentityTagsProvider {

    /**
     * Null from the start of a search until the response arrives; prepareTabs rebuilds it, and
     * addChildren dereferences it with !!.
     */
    var searchCategoriesV2Map: MutableMap<String, TagTab>? = null
    var searchResultsV2Tabs: List<TagTab>? = null

    private var viewForShowing: ViewForShowing = ViewForShowing.NONE
    private val tagGroups: MutableList<Tags.TagGroup> = LinkedList()
    private val _tagsV2TopLevelTags: MutableList<TagContainer> = LinkedList()

    var _searchResultsV2: List<TagContainer> = emptyList()
    var _isSearching = false

    /**
     * Returns `true` while a search is in progress, `false` otherwise.
     */
    override val isSearching: Boolean get() = _isSearching

    override val searchResultsV2: List<TagContainer>
        get() = _searchResultsV2

    /**
     * Returns all tag groups available based on the generated search results.
     */
    override val tagsGroups: List<Tags.TagGroup>
        get() = tagGroups

    override val topLevelTags: List<TagContainer>
        get() = _tagsV2TopLevelTags

    /**
     * Read on every access, so each validator call uses the language selected at that moment.
     */
    private val currentLanguage: String?
        get() = languageSelectedProvider.getCurrentLanguageCode()

    /** Whether to report all tags in flat list or follow the hierarchy */
    override var ignoreHierarchy: Boolean = true

    /**
     * Begins the search operation.
     *
     * This method must be called before calling any method that returns search results.
     * Once the operation is successfully completed, [searchResultsV2] will return
     * search results
     */
    override fun beginSearch(userSelectedTags: List<Long>, callback: () -> Unit) {
        // Clears stale results first, so nothing from the previous search shows while this one
        // runs.
        _searchResultsV2 = emptyList()

        searchResultsV2Tabs = null
        searchCategoriesV2Map = null

        _isSearching = true
        tagSearchProvider.performIdentityTagSearch({
            handleV2SearchResponse(it, userSelectedTags, callback)
        })
    }

    override suspend fun beginSearchSuspend(userSelectedTags: List<Long>, callback: () -> Unit) {
        _searchResultsV2 = emptyList()

        searchResultsV2Tabs = null
        searchCategoriesV2Map = null

        _isSearching = true

        tagSearchProvider.performIdentityTagSearch({
            handleV2SearchResponse(it, userSelectedTags, callback)
        })
    }

    private fun handleV2SearchResponse(
        response: TagResponse,
        usersSelectedTags: List<Long>,
        callback: () -> Unit = {}
    ) {
        // Must run before convertToTagsV2Containers, because addChildren looks tabs up in
        // searchCategoriesV2Map, which this call fills.
        searchResultsV2Tabs = prepareTabs(response)
        _searchResultsV2 =
            convertToTagsV2Containers(response, usersSelectedTags, viewForShowing, ignoreHierarchy)
        // Cleared before the callback, so the callback sees isSearching false and the new results.
        _isSearching = false
        callback.invoke()
    }

    /**
     * Returns a list of tabs after filtering out certain types of tabs. Only valid tabs which can
     * be shown are returned.
     */
    private fun prepareTabs(response: TagResponse?): List<TagTab> {
        // A tab is kept only if it passes the settings, language and view checks; a null response
        // gives an empty list.
        val tabs: MutableList<TagTab> = LinkedList()
        response?.tabs?.let {
            for (tab in it) {
                if (tagsCategoryValidator.isCategoryRestrictedBySettings(tab)) {
                    continue
                }
                if (tagsCategoryValidator.isCategoryRestrictedByLanguage(
                        tab,
                        currentLanguage
                    )
                ) {
                    continue
                }
                if (tagsCategoryValidator.isCategoryRestrictedByView(tab, viewForShowing)) {
                    continue
                }

                tabs.add(tab)
            }
        }

        // Ascending order
        Collections.sort<TagTab>(tabs) { o1, o2 -> o1.order - o2.order }

        // Keyed by tabName; if two tabs share a name, the one sorted later (higher order) wins.
        searchCategoriesV2Map = HashMap()
        for (tab in tabs) {
            searchCategoriesV2Map!![tab.tabName] = tab
        }

        return tabs
    }

    /**
     * Returns a list of [TagContainer] from the given [TagResponse]. Only valid objects
     * which can be shown are returned. This function also populates [_tagsV2TopLevelTags]
     * with top-level [TagContainer]  objects.
     */
    private fun convertToTagsV2Containers(
        response: TagResponse?,
        usersSelectedTags: List<Long>,
        view: ViewForShowing,
        ignoreHierarchy: Boolean = true
    ): List<TagContainer> {
        val toReturn: MutableList<TagContainer> = LinkedList()
        // Emptied on every conversion, so a null response leaves both this list and the result
        // empty.
        _tagsV2TopLevelTags.clear()

        response?.let {
            // Collect all top level groups. Filter the list first
            val topLevelTags: MutableList<TagDataModel> = LinkedList()
            // With ignoreHierarchy every tag is top level. Otherwise a tag counts only if its
            // first hierarchy entry has a null parent or parent id 0; tags with a null or empty
            // hierarchy are skipped.
            it.audienceIds?.forEach { tag ->
                if (ignoreHierarchy) {
                    topLevelTags.add(tag)
                } else {
                    if ((tag?.hierarchy?.size ?: 0) > 0) {
                        val parent = tag?.hierarchy?.get(0)?.parent
                        if (parent == null || parent.id == 0L) {
                            topLevelTags.add(tag)
                        }
                    }
                }
            }

            // Sort in ascending order on 'order' value
            topLevelTags.sortWith { o1, o2 -> o1.order - o2.order }

            // The full tag list goes to each container as availableTags only when the hierarchy is
            // followed; otherwise they get an empty list.
            val allTags = if (!ignoreHierarchy) {
                response.audienceIds?.toList() ?: LinkedList()
            } else {
                emptyList<TagDataModel>()
            }

            // parent is null here, so every accepted container is also recorded in topLevelTags.
            addChildren(
                toReturn = toReturn,
                parent = null,
                childrenAsTagsV2 = topLevelTags,
                availableTags = allTags,
                usersSelectedTags = usersSelectedTags,
                view = view,
            )
        }

        // Sort top level tag groups in ascending order on 'order' value
        toReturn.sortWith { o1, o2 -> o1.order - o2.order }

        return toReturn
    }

    private fun addChildren(
        toReturn: MutableList<TagContainer>,
        parent: TagContainer?,
        childrenAsTagsV2: List<TagDataModel>,
        availableTags: List<TagDataModel>,
        usersSelectedTags: List<Long>,
        view: ViewForShowing,
    ) {
        for (tag in childrenAsTagsV2) {
            if (tag == null) continue

            // A tab removed in prepareTabs or absent from the response gives null. The default
            // category validator treats null as restricted, so such tags are dropped.
            val tab = searchCategoriesV2Map!![tag.shownInTab()]

            if (tagsCategoryValidator.isCategoryRestrictedBySettings(tab)) {
                continue
            }
            if (tagsCategoryValidator.isCategoryRestrictedByLanguage(tab, currentLanguage)) {
                continue
            }
            if (tagsCategoryValidator.isCategoryRestrictedByView(tab, view)) {
                continue
            }

            if (tagValidator.isTagRestrictedBySettings(tag)) {
                continue
            }
            if (tagValidator.isTagRestrictedByLanguage(tag, currentLanguage)) {
                continue
            }
            if (tagValidator.isTagRestrictedByView(tag, view)) {
                continue
            }

            val container = TagContainer(
                tagGroupId = tag.id,
                myself = tag,
                tab = tab,
                parent = parent,
                availableTags = availableTags,
                usersSelectedTags = usersSelectedTags,
            )
            toReturn.add(container)

            // Only containers without a parent count as top level.
            if (parent == null) {
                _tagsV2TopLevelTags.add(container)
            }
        }
    }

    /**
     * Checks whether the given group should be shown.
     */
    private fun validToShow(groupTag: TagDataModel, view: ViewForShowing): Boolean {
        // Unpublished groups and id -1 are never shown. NONE shows nothing here, unlike the
        // validators, where NONE restricts nothing.
        if (!groupTag.isPublished) return false
        if (groupTag.id == -1L) return false

        when (view) {
            ViewForShowing.ONBOARDING -> return groupTag.showOnOnboarding()
            ViewForShowing.PROFILE -> return groupTag.showOnProfile()
            ViewForShowing.TAG -> return groupTag.showOnTags()
            else -> return false
        }
    }

    /**
     * Parses the given search responses into parent-child tags. The method
     * also performs some sanity checks on the objects before inserting
     * them into a list.
     */
    private fun convertToTags(
        response: List<AlbumFullResponse?>?,
        usersSelectedTags: List<Long>
    ): MutableList<MutableList<Tags>> {
        // Returns one inner list per non-null album with non-null audiences, even when that list
        // ends up empty. tagGroups is rebuilt as a side effect.
        val toReturn: MutableList<MutableList<Tags>> = LinkedList()

        // Clear old groups from the master list
        this.tagGroups.clear()

        if (response != null) {
            for (albumResponse in response) {
                if (albumResponse == null) continue

                // The elvis return lets audiences be used as non-null below.
                albumResponse.audiences ?: continue

                val tagList: MutableList<Tags> = LinkedList()

                val len = albumResponse.audiences.size
                for (k in 0..<len) {
                    val audience: AudienceResponse = albumResponse.audiences[k]
                    val toAdd = toTags(
                        albumResponse, null, 0, audience, usersSelectedTags
                    )
                    // Audiences whose converted tag has no group are dropped.
                    if (toAdd.tag_group != null) {
                        // Should this tag group be shown on certain screens?
                        // Filter out tag groups which should not be shown on a given screen
                        if (shouldShowOnProfile(toAdd.tag_group!!)
                            || viewForShowing != ViewForShowing.PROFILE
                        ) {
                            if (shouldShowOnOnboarding(toAdd.tag_group!!)
                                || viewForShowing != ViewForShowing.ONBOARDING
                            ) {
                                // Record this tag group
                                if (!tagGroups.contains(toAdd.tag_group!!)) {
                                    tagGroups.add(toAdd.tag_group!!)
                                }

                                tagList.add(toAdd)
                            }
                        }
                    }
                }
                toReturn.add(tagList)
            }
        }

        return toReturn
    }

    /**
     * Returns `true` if the given group object should be shown on the onboarding pages.
     */
    private fun shouldShowOnOnboarding(tag_group: Tags.TagGroup): Boolean {
        return tag_group.show_on_onboarding
    }

    /**
     * Returns `true` if the given group object should be shown on the edit profile page.
     */
    private fun shouldShowOnProfile(tag_group: Tags.TagGroup): Boolean {
        return tag_group.show_on_profile
    }

    /**
     * Sets which screen tag groups should be shown. Tag groups may not appear on certain screens
     * like the onboarding pages or the edit profile screen.
     */
    override fun setViewForShowing(view: ViewForShowing) {
        // Read when a response is handled, so set it before the search completes; results already
        // built are not refiltered.
        this.viewForShowing = view
    }
}
