/*
 * Draws, inside a lazy list item, a full-width button that starts moderator selection through the
 * given view model, with text, icon and colors from the current theme's group management template.
 * The template's moderator flag decides whether anything appears; if so, the button sits between
 * two zero-height spacers.
 */
package com.altazo.views.ui.influencers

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
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

/**
 * Represents the [InfluencerManagementAddModeratorsItem] item. The template can be modified by retrieving [groupManagementTemplate] from [localThemeTemplate].
 *
 * @param viewModel view model implementing [IInfluencerManagementViewModel].
 */
@Composable
fun LazyItemScope.InfluencerManagementAddModeratorsItem(viewModel: IInfluencerManagementViewModel) {
    val template = localThemeTemplate.current.groupManagementTemplate()
    // With moderators hidden nothing is emitted, spacers included, so the item takes no room in
    // the list.
    if (!template.showModerators) {
        return
    }
    Spacer(
        modifier = Modifier.height(0.dp),
    )

    // Clicks go to a ModeratorSelectionAction over the view model; content is start-aligned with
    // 16dp leading and 15dp vertical padding.
    IconTextButton(
        onClick = ModeratorSelectionAction(viewModel),
        textValue = template.addModeratorsButtonText,
        painter = template.addModeratorsButtonIcon,
        iconTintColor = template.addModeratorsButtonIconColor,
        textColor = template.addModeratorsButtonTextColor,
        paddingValues = PaddingValues(
            start = 16.dp,
            top = 15.dp,
            bottom = 15.dp,
        ),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth(),
    )
    Spacer(
        modifier = Modifier.height(0.dp),
    )
}
