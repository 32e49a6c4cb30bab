/*
 * A lazy-list item that draws a full-width icon-and-text button for adding moderators, but only
 * when the theme's group management template sets showModerators. The icon, its tint, the text and
 * the text colour all come from LocalThemeTemplate. A click runs an OpenModeratorSelectionAction
 * built from the view model this item holds.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Implements the composable function type itself, so an instance can be passed where a lazy-list
 * item content lambda is expected.
 */
class AddModeratorsButtonItem(
    private val viewModel: IGroupManagementViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override operator fun invoke(
        lazyListScope: LazyItemScope
    ) {
        // When showModerators is false the item draws nothing, spacers included.
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            // Zero height, so this spacer adds no vertical gap above the button.
            Spacer(modifier = Modifier.height(0.dp))
            // Padding is 16dp at the start and 15dp above and below, with none at the end.
            IconTextButton(
                modifier = Modifier.fillMaxWidth(),
                painter = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonIcon,
                iconTintColor = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonIconColor,
                textValue = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonText,
                clickEnabled = true,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonTextColor,
                onClick = OpenModeratorSelectionAction(viewModel = viewModel)::invoke,
                paddingValues = PaddingValues(start = 16.dp, top = 15.dp, bottom = 15.dp),
                horizontalAlignment = Alignment.Start
            )
            // Also zero height, matching the spacer above the button.
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
