/*
 * Lays out a lazy-list row holding a 100 dp editable image of the view model's group, using the
 * edit-profile template's empty-image shape. A placeholder animates in while the view model has no
 * editable image URL.
 */
package com.altazo.views.ui.influencers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.groups.EditableContentImage

@Composable
internal fun LazyItemScope.EditableImageItem(viewModel: IInfluencerManagementViewModel) {
    // The row pins the image to the top-start corner. isNullOrEmpty treats null and empty URLs
    // alike, so the placeholder shows for both and animates out once a URL is set.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        //Edit profile image
        EditableContentImage(
            Modifier.size(100.dp), viewModel, viewModel.group,
            LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape,
            {}
        ) {
            // Shown only while no editable image URL is set
            AnimatedVisibility(
                visible = viewModel.editableImageUrl.isNullOrEmpty(),
                content = ComposableSingletonsInfluencerManagementUIKt.emptyImagePlaceholder
            )
        }
    }
}
