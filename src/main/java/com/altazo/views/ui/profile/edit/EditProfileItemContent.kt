/*
 * Lays out one lazy-list row of the edit-profile screen. On the left is an editable 100.dp profile
 * image. When the view model allows it, an avatar downloader and a pick-avatar button appear
 * beside the image. Every piece receives the same view model, cast to the interface it expects.
 * Edits flow back to the view model through SetUserAction and PickAvatarAction. Colours and shapes
 * come from the theme template's edit-profile section.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel
import com.altazo.views.ui.profile.utility.EditableProfileImage
import com.altazo.views.ui.readyplayerme.DownloadAvatarRenderAndOpenSelector
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable

internal class EditProfileItemContent(private val viewModel: BaseEditProfileViewModel) {

    /**
     * Declared as a LazyItemScope extension, so it must be called with an item scope as receiver;
     * the body itself uses only the Row's scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val template = LocalThemeTemplate.current.editProfileTemplate();

            // The view model must also implement IProfileImageSaveable, or the cast throws
            // ClassCastException during composition. The empty-state slot builds an
            // AvatarPreviewContent around this@Row so its placeholder animates with RowScope
            // transitions.
            EditableProfileImage(
                Modifier
                    .size(100.dp),
                viewModel as IProfileImageSaveable,
                viewModel.user,
                template.editProfileImageEmptyShape,
                SetUserAction(viewModel),
                { AvatarPreviewContent(this@Row, viewModel)() }
            )

            if(viewModel.showPickAvatarButton) {
                // Receives the view model under two interfaces, so both casts must succeed
                // whenever showPickAvatarButton is true, because only then is this composed.
                DownloadAvatarRenderAndOpenSelector(
                    viewModel =  viewModel as IProfileImageSaveable,
                    viewModelReadyPlayerMe =  viewModel as IProfile3dAvatarPickable,
                    user = viewModel.user
                )

                val pickTemplate = LocalThemeTemplate.current.editProfileTemplate();
                // Padding comes before border, so the border is drawn 16.dp inside the button's
                // outer bounds, which leaves that gap beside the image. The border and the button
                // use the same shape, so the outline matches the button's surface.
                TextButton(
                    onClick = PickAvatarAction(viewModel),
                    modifier = Modifier
                        .padding(16.dp)
                        .border(1.dp, pickTemplate.editProfilePickAvatarBorderColor, pickTemplate.editProfilePickAvatarShape)
                        .align(Alignment.CenterVertically),
                    shape = pickTemplate.editProfilePickAvatarShape,
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = pickTemplate.editProfilePickAvatarBgColor,
                        contentColor = pickTemplate.editProfilePickAvatarContentColor
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 5.dp
                    ),
                    content = ComposableSingletonsEditProfileKt.pickAvatarButtonText
                )
            }
        }
    }
}
