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

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Lazy-list item showing the editable group image in a 100 dp slot.
 */
class GroupManagementUIItemContent(
    private val viewModel: IGroupManagementViewModel,
    private val dirty: Int,
): @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Top-start alignment pins the image to the row's top-left corner.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            // The view model is both the image editor and the group source; the update callback
            // here does nothing with the new group.
            EditableContentImage(
                modifier = Modifier.size(100.dp),
                editableGroupImage = viewModel,
                group = viewModel.group,
                shape = LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
                onUpdateContent = {},
                emptyImage = {
                    // Placeholder shown only while no image has been picked
                    AnimatedVisibility(
                        visible = viewModel.editableImageUrl.isNullOrEmpty()
                    ) {
                        GroupManagementUIItemContentImage()
                    }
                }
            )

        }
    }
}
