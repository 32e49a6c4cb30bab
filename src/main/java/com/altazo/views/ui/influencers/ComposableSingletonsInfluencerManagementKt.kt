/*
 * Renders the group management content as a preview, backed by an InfluencerManagementViewModel
 * assembled from preview and default providers. A fresh SavedStateHandle gets the name of
 * ContentManagementMode.CREATE under the "CONTENT_MANAGEMENT_MODE" key and is passed to the view
 * model by name, so the screen receives create mode without navigation arguments. The four
 * tag-related objects are built first and handed to DefaultIdentityTagsProvider in a fixed
 * positional order. The two remaining view model arguments are passed as null.
 */
package com.altazo.views.ui.influencers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * The lambda is held as a val on an object, so it is created once when the object initializes and
 * the same instance is reused on every read.
 */
@Suppress("ClassName")
object ComposableSingletonsInfluencerManagementKt {
  // Preview content: group management screen in create mode with preview providers
  internal val influencerManagementPreview: @Composable () -> Unit = {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle.set("CONTENT_MANAGEMENT_MODE",
        ContentManagementMode.CREATE.name)
    val iLoggedInUserProvider = PreviewLoggedInUserProvider()
    val iStringResourceProvider = PreviewStringResourceProvider(LocalContext.current)
    val iTagValidator = DefaultTagSearchProvider()
    val iGroupTitleValidator = DefaultLanguageSelectedProvider()
    val iTagsCategoryValidator = DefaultTagsCategoryValidator()
    val iGeneralTagsValidator = DefaultTagValidator()
    val identityTagsProvider = DefaultIdentityTagsProvider(iTagValidator,
        iTagsCategoryValidator, iGeneralTagsValidator, iGroupTitleValidator)
    val influencerManagementViewModel = InfluencerManagementViewModel(iLoggedInUserProvider,
        iStringResourceProvider, identityTagsProvider, null, null, savedStateHandle = savedStateHandle)
    GroupManagementContent(influencerManagementViewModel)
  }
}
