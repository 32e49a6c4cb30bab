/*
 * Renders EditProfileContent for a given view model through a composable invoke operator.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.runtime.Composable
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

private class EditProfilePreviewContent(private val viewModel: BaseEditProfileViewModel) {
    @Composable
    operator fun invoke() {
        EditProfileContent(viewModel = viewModel)
    }
}
