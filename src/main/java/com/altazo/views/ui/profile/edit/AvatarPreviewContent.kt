/*
 * Shows a placeholder image in a row, with animated entry and exit, while the view model's user
 * has a null or empty photo URL. The profile item row uses it as the empty-image slot of its
 * editable profile image.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class AvatarPreviewContent(
    private val scope: RowScope,
    private val viewModel: BaseEditProfileViewModel
) {
    @Composable
    operator fun invoke() {
        // The RowScope receiver selects the RowScope overload of AnimatedVisibility, whose default
        // transitions fade and expand or shrink horizontally.
        with(scope) {
            // Visible only while the user has no profile photo.
            AnimatedVisibility(
                viewModel.user.photoUrl.isNullOrEmpty(),
                content = ComposableSingletonsEditProfileKt.emptyProfileImagePlaceholder
            )
        }
    }
}
