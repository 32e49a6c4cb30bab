/*
 * Holds ready-made composable content lambdas for the edit-profile screen, kept as shared single
 * values so callers pass the same instances rather than building new ones. The image placeholder
 * and the pick-avatar label take their colors, shape, icon and text style from whatever theme
 * template LocalThemeTemplate currently supplies. The third lambda shows the edit_profile string
 * through the shared app bar title text, and the last renders nothing.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Suppress("unused", "UNUSED_PARAMETER")
object ComposableSingletonsEditProfileKt {
    /**
     * The AnimatedVisibilityScope receiver means this can only be invoked from inside an
     * AnimatedVisibility content block.
     */
    internal val emptyProfileImagePlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(LocalThemeTemplate.current) {
            // Fills its parent, outlined by a 1dp template border on the template shape, so the
            // placeholder takes the size of the image slot it stands in for.
            Box(
                Modifier
                    .fillMaxSize()
                    .border(
                        1.dp,
                        editProfileTemplate().editProfileImageEmptyBorderColor,
                        editProfileTemplate().editProfileImageEmptyShape
                    )
                    .background(editProfileTemplate().editProfileImageEmptyBgColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = editProfileTemplate().editProfileImageEmptyIcon,
                    contentDescription = "Overlay",
                    Modifier,
                    tint = editProfileTemplate().editProfileImageEmptyIconColor
                )
            }
        }
    }

    /**
     * The RowScope receiver matches row-based content slots such as a Button's content lambda.
     */
    internal val pickAvatarButtonText: @Composable RowScope.() -> Unit = {
        with(LocalThemeTemplate.current) {
            Text(
                text = stringResource(id = R.string.pick_avatar),
                style = editProfileTemplate().editProfilePickAvatarTextStyle,
            )
        }
    }

    /**
     * Takes no receiver, so it fits a plain composable slot such as a top app bar title.
     */
    internal val lambda3: @Composable () -> Unit = {
        TopAppBarTitleText3(
            text = stringResource(R.string.edit_profile)
        )
    }

    // Intentionally renders nothing.
    internal val lambda4: @Composable (RowScope) -> Unit = {
    }
}
