/*
 * Holds one stored composable lambda. It builds a group-management view model from preview and
 * default providers and renders GroupManagementContent with it. The saved-state handle it passes
 * in is preset to create mode.
 */
package com.altazo.views.ui.groups

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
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

@OptIn(ComposeCompilerApi::class)
internal object ComposableSingletons_GroupManagementKt {
    /**
     * Nothing remembers the view model, so each composition of this lambda builds a new one. Any
     * state held in it is lost when the lambda recomposes.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -99077444, false
    ) @Composable { 
        // The two unnamed null arguments fill the fourth and fifth constructor parameters by
        // position. The saved-state entry stores the enum's name, the string "CREATE", not the
        // enum value, so readers of that key must parse a string.
        val viewModel = GroupManagementViewModel(
            loggedInUserProvider = PreviewLoggedInUserProvider(),
            stringResourceProvider = PreviewStringResourceProvider(LocalContext.current),
            tagsProvider = DefaultIdentityTagsProvider(
                tagSearchProvider = DefaultTagSearchProvider(), 
                tagsCategoryValidator = DefaultTagsCategoryValidator(), 
                tagValidator = DefaultTagValidator(), 
                languageSelectedProvider = DefaultLanguageSelectedProvider()
            ), 
            null,
            null,
            savedStateHandle = SavedStateHandle().apply {
                set("CONTENT_MANAGEMENT_MODE", ContentManagementMode.CREATE.name)
            }
        )
        // The content is given only the freshly built view model and no other inputs.
        GroupManagementContent(viewModel = viewModel)
    } as (@Composable () -> Unit)
}
