package com.altazo.views.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Full-width edit button above a 1dp divider. The click handler and enabled state both come from
 * the view model.
 */
@Composable
internal fun GroupManagementUIItem(
    viewModel: IGroupManagementViewModel
) {
    Column {
        val onClick = MultiverseEditClick(viewModel)
        // While enableMultiverseEdit is false, the transparent disabled container leaves only the
        // label visible, with no filled background.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = viewModel.enableMultiverseEdit,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                disabledContainerColor = Color.Transparent
            ),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 10.dp
            )
        ) {
            MultiverseEditLabel(viewModel = viewModel)
        }
        val multiverseProviderTemplate = LocalThemeTemplate.current.multiverseProviderTemplate()
        // Padding comes before background, so the colour fills only the padded area. The line
        // starts flush with the leading edge and stops 16dp short of the end.
        Spacer(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 16.dp
                )
                .height(1.dp)
                .fillMaxWidth()
                .background(multiverseProviderTemplate.multiversProviderDividerColor)
        )
    }
}
