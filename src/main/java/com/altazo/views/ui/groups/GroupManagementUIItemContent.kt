/*
 * Builds the group editing row and the multiverse provider row of the group management screen. The
 * item content shows a 100 dp editable group image with a placeholder that is visible only while
 * no image URL is set. GroupManagementUIItem stacks a full-width button above a one-dp divider
 * whose color comes from the multiverse provider template. The button is enabled by the view
 * model's enableMultiverseEdit flag.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class GroupManagementUIItemContent(
    private val viewModel: IGroupManagementViewModel,
    private val dirty: Int,
): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            // The image is drawn as a fixed 100 dp square using the edit-profile template's empty
            // shape, and its content lambda overlays the placeholder on it.
            EditableContentImage(
                modifier = Modifier.size(100.dp),
                viewModel = viewModel,
                groupContent = viewModel.group,
                shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
                onUpdateContent = {},
                content = {
                    // Placeholder shown only while no image has been picked
                    AnimatedVisibility(
                        visible = viewModel.editableImageUrl.isNullOrEmpty(),
                        content = ComposableSingletons_GroupManagementUIKt.emptyImagePlaceholder
                    )
                }
            )

        }
    }
}

@Composable
internal fun GroupManagementUIItem(
    viewModel: IGroupManagementViewModel
) {
    Column {
        val onClick = MultiverseProviderClick(viewModel)
        // A transparent disabled container keeps the row readable without a filled background when
        // enableMultiverseEdit is false, and the other button colors stay at the Material
        // defaults.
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
            // The row content is built as a function object and then invoked with this button's
            // RowScope, so its children lay out horizontally inside the button.
            MultiverseProviderRowContent(viewModel = viewModel)(this)
        }
        val multiverseProviderTemplate = LocalThemeTemplate.current.multiverseProviderTemplate()
        // Padding is applied before the background, so the line stops 16 dp short of the end edge;
        // in a 360 dp wide column, the divider is 344 dp wide.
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
