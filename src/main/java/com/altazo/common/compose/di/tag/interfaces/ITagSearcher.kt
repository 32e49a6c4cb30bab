package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.Tags

/**
 * An interface representing a contract for searching and managing tags in a widget.
 */
interface ITagSearcher {

	/**
	 * The top-level tags available in the widget.
	 */
	val topLevelTags: List<TagContainer>

	/**
	 * The tag groups available in the widget.
	 */
	val tagsGroups: List<Tags.TagGroup>


	/**
	 * The search results obtained from the last tag search operation.
	 */
	val searchResultsV2: List<TagContainer>

	/**
	 * Flag indicating whether a tag search operation is currently in progress.
	 */
	val isSearching: Boolean

	/**
	 * Initiates a tag search operation within the widget.
	 *
	 * @param userSelectedTags A list of user-selected tags used as search criteria.
	 * @param callback A callback function to be invoked when the search operation is complete.
	 */
	fun beginSearch(userSelectedTags: List<Long>, callback: () -> Unit = {})

	/**
	 * Initiates a tag search operation within the widget.
	 *
	 * @param userSelectedTags A list of user-selected tags used as search criteria.
	 * @param callback A callback function to be invoked when the search operation is complete.
	 */
	suspend fun beginSearchSuspend(userSelectedTags: List<Long>, callback: () -> Unit = {})

	/**
	 * Sets the current viewing context within the widget.
	 *
	 * @param view The viewing context to be set.
	 */
	fun setViewForShowing(view: IIdentityTagsProvider.ViewForShowing)
}
