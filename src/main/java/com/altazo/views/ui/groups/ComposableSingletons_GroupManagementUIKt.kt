/*
 * Supplies composable pieces for the group management screen. One lambda builds a create-mode view
 * model and shows GroupManagementUI. Another draws a bordered placeholder for an empty image, and
 * two more draw the moderators and members list headers. Every visual value (colors, shape, icon,
 * texts, styles) is read from LocalThemeTemplate during composition, so the look follows whichever
 * template the enclosing tree provides. Each header checks its template flag first and draws
 * nothing when the flag is off.
 */
package com.altazo.views.ui.groups

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.PreviewStringResourceProvider

@OptIn(ComposeCompilerApi::class)
internal object ComposableSingletons_GroupManagementUIKt {
    /**
     * Builds the view model the same way as the GroupManagementContent lambda, except that it
     * renders GroupManagementUI.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        302838036,
        false
    ) @Composable { 
        // The view model is constructed inline without remember, so every recomposition of this
        // lambda replaces it. The saved-state handle is filled before construction, so the mode is
        // already present when the view model reads it.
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
        GroupManagementUI(viewModel = viewModel)
    } as (@Composable () -> Unit)

    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be called inside an
     * AnimatedVisibility content block. It fills all available space, draws a 1 dp border in the
     * template's empty-border color and shape plus the empty background color, and centers the
     * icon.
     */
    internal var emptyImagePlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    1.dp, 
                    LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBorderColor, 
                    LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
                )
                .background(LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyBgColor), 
            contentAlignment = Alignment.Center
        ) { 
            // The content description is the fixed literal "Overlay", so it is the same in every
            // theme. The icon's painter and tint both come from the edit-profile template.
            Icon(
                painter = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIcon, 
                contentDescription = "Overlay", 
                modifier = Modifier, 
                tint = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyIconColor
            ) 
        }
    }

    /**
     * The LazyItemScope receiver makes this usable as a lazy-list item. When showModerators is
     * false, the item composes nothing and takes no height.
     */
    internal var moderatorsHeader: @Composable LazyItemScope.() -> Unit = {
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            // The 10 dp top padding plus the 10 dp spacer puts the text 20 dp below the item's
            // top. The members header has only 10 dp above its text.
            Column(modifier = Modifier.padding(start = 16.dp, top = 10.dp)) {
                Spacer(modifier = Modifier.height(10.dp))
                // The text fills the row width, so any alignment set in the template style applies
                // across the whole row.
                Text(
                    text = LocalThemeTemplate.current.groupManagementTemplate().moderatorsText,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextColor,
                    style = LocalThemeTemplate.current.groupManagementTemplate().moderatorsTextStyle
                )
                // The trailing spacer keeps 10 dp between the heading text and the next list item.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    /**
     * Mirrors the moderators header but reads the members flag, text, color and style.
     */
    internal var membersHeader: @Composable LazyItemScope.() -> Unit = {
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
            // There is no top padding here, unlike the moderators header, so only the 10 dp spacer
            // separates this heading from the item above.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = LocalThemeTemplate.current.groupManagementTemplate().membersText,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalThemeTemplate.current.groupManagementTemplate().membersTextColor,
                    style = LocalThemeTemplate.current.groupManagementTemplate().membersTextStyle
                )
                // The trailing spacer gives 10 dp below the heading before the first member row.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    // Empty content slot
    internal var lambda_5: @Composable () -> Unit = composableLambdaInstance(
        -466133480,
        false
    ) @Composable { } as (@Composable () -> Unit)
}
