/*
 * Holds preselected ids and the identity tags provider type to use.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider

interface IContentInterestsParameters {
    val selectedIds: List<Long>
    val tagsProviderType: IIdentityTagsProvider.ProviderType
}
