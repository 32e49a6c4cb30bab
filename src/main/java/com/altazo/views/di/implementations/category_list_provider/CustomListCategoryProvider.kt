package com.altazo.views.di.implementations.category_list_provider

import android.util.Log
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The categories a custom list can be filed under. They are searched, validated and arranged like
 * identity tags, but come from the custom-list category tags of [CustomListRepository].
 */
class CustomListCategoryProvider private constructor(
    private val tagsProvider: DefaultIdentityTagsProvider
) : IIdentityTagsProvider by tagsProvider {

    constructor(
        customListRepository: CustomListRepository,
        tagsCategoryValidator: ITagsCategoryValidator,
        tagValidator: ITagValidator,
        languageSelectedProvider: ILanguageSelectedProvider,
    ) : this(
        DefaultIdentityTagsProvider(
            CustomListTagSearchProvider(customListRepository),
            tagsCategoryValidator,
            tagValidator,
            languageSelectedProvider
        )
    )

    /**
     * savedSelectedIds are the categories the list is already filed under; they come back checked.
     */
    override fun beginSearch(savedSelectedIds: List<Long>, callback: () -> Unit) =
        tagsProvider.beginSearch(savedSelectedIds, callback)

    override suspend fun beginSearchSuspend(savedSelectedIds: List<Long>, callback: () -> Unit) =
        tagsProvider.beginSearchSuspend(savedSelectedIds, callback)

    /**
     * Fetches the category tags on the main thread's scope (the repository reads them on IO and
     * caches a valid response); a failed read gives an empty response.
     */
    private class CustomListTagSearchProvider(
        private val customListRepository: CustomListRepository
    ) : ITagSearchProvider {

        override fun performIdentityTagSearch(callback: (TagResponse) -> Unit) {
            MainScope().launch {
                performIdentityTagSearchSuspend(callback)
            }
        }

        override suspend fun performIdentityTagSearchSuspend(callback: (TagResponse) -> Unit) {
            val response = try {
                customListRepository.getCategoryTags()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("CustomListCategoryProvider", "Error reading custom list categories", e)
                TagResponse()
            }
            callback(response)
        }
    }
}
