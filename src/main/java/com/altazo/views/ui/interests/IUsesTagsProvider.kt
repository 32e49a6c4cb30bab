package com.altazo.views.ui.interests

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider

/**
 * Utility to store logic that handles the tag provider.
 */
interface IUsesTagsProvider {
    /**
     * getTags and getCurrentTagsV2Lists in IInterestsViewModel read search results from this
     * provider.
     */
    val tagsProvider: IIdentityTagsProvider
    fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType)
}
