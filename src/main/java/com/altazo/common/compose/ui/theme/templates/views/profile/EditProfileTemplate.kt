package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * This template is used to customize the EditProfile Module
 *
 * @property editProfileSurfaceColor which represents the background color of the Edit Profile Screen
 * @property editProfileContentColor which represents the content color of the Edit Profile Screen
 * @property editProfileSurfaceShape which represents the [Shape] of the Edit Profile Screen
 * @property editProfileImageEmptyShape which represents the empty [Shape] of the Edit Profile Image
 * @property editProfileImageEmptyBorderColor which represents the empty border [Color] of the image
 *      in Edit Profile
 * @property editProfileImageEmptyBgColor which represents the empty Background [Color] of the image
 *      in Edit Profile
 * @property editProfileImageEmptyIcon which represents the [Painter] of the empty image in Edit
 *      Profile
 * @property editProfileImageEmptyIconColor which represents the [Color] of the empty image in Edit
 *      Profile
 * @property editProfilePickAvatarShape which represents the [Shape] of the "Pick Avatar" button in
 *      Edit Profile
 * @property editProfilePickAvatarBorderColor which represents the [Color] of the border of the
 *      "Pick Avatar" button in Edit Profile
 * @property editProfilePickAvatarBgColor which represents the [Color] of the background of the
 *      "Pick Avatar" button in Edit Profile
 * @property editProfilePickAvatarContentColor which represents the [Color] of the text and icon in
 *      the "Pick Avatar" button in Edit Profile
 * @property editProfilePickAvatarTextStyle which represents the [TextStyle] of the text in the
 *      "Pick Avatar" button in Edit Profile
 * @property editProfileSaveButtonShape which represents the [Shape] of the "Save" button in Edit
 *      Profile
 * @property editProfileSaveButtonBorderColor which represents the [Color] of the border "Save" button
 *      in Edit Profile
 * @property editProfileSaveButtonColor which represents the [Color] of the background of the "Save"
 *      button in Edit Profile
 * @property editProfileSaveButtonContentColor which represents the [Color] of the text in the
 *      "Save" button in Edit Profile
 * @property editProfileSaveButtonTextStyle which represents the [TextStyle] of the text in the
 *      "Save" button in Edit Profile
 */
interface EditProfileTemplate {

    /**
     * Surface and content colors default to the generic surface and content colors, so this screen
     * matches the generic theme unless overridden.
     */
    val editProfileSurfaceColor: Color
    val editProfileContentColor: Color

    /**
     * Defaults to the generic rectangle shape, not the generic button or image shape.
     */
    val editProfileSurfaceShape: Shape
    /**
     * The empty-image shape defaults to the generic profile image shape. Its border and background
     * default to Transparent, so by default only the icon is visible.
     */
    val editProfileImageEmptyShape: Shape
    val editProfileImageEmptyBorderColor: Color
    val editProfileImageEmptyBgColor: Color
    /**
     * Defaults to a drawable resource, paired with editProfileImageEmptyIconColor, which defaults
     * to commonBlue. An override must also be a Painter obtained during composition.
     */
    val editProfileImageEmptyIcon: Painter
    val editProfileImageEmptyIconColor: Color
    /**
     * Pick Avatar defaults are fixed values rather than generic button colors: a commonBlue
     * border, a Transparent background, appWhite content and labelLarge text. Only its shape comes
     * from the generic button shape.
     */
    val editProfilePickAvatarShape: Shape
    val editProfilePickAvatarBorderColor: Color
    val editProfilePickAvatarBgColor: Color
    val editProfilePickAvatarContentColor: Color
    val editProfilePickAvatarTextStyle: TextStyle
    /**
     * All Save button defaults come from the generic button settings, so it follows the generic
     * button styling unless overridden.
     */
    val editProfileSaveButtonShape: Shape
    val editProfileSaveButtonBorderColor: Color
    val editProfileSaveButtonColor: Color
    val editProfileSaveButtonContentColor: Color
    val editProfileSaveButtonTextStyle: TextStyle

    companion object {

        /**
         * Composable because the defaults read LocalThemeTemplateInternal,
         * MaterialTheme.typography and painterResource, which only resolve inside a composition.
         * Defaults are evaluated on each call, so the result reflects the theme at the point where
         * generate runs.
         */
        @Stable
        @Composable
        fun generate(
            editProfileSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            editProfileContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            editProfileSurfaceShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericRectangleShape,
            editProfileImageEmptyShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            editProfileImageEmptyBorderColor: Color = Transparent,
            editProfileImageEmptyBgColor: Color = Transparent,
            editProfileImageEmptyIcon: Painter = painterResource(id = R.drawable.icn_add_photo_profile),
            editProfileImageEmptyIconColor: Color = commonBlue,
            editProfilePickAvatarShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            editProfilePickAvatarBorderColor: Color = commonBlue,
            editProfilePickAvatarBgColor: Color = Transparent,
            editProfilePickAvatarContentColor: Color = appWhite,
            editProfilePickAvatarTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
            editProfileSaveButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            editProfileSaveButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonBorderColor,
            editProfileSaveButtonColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonColor,
            editProfileSaveButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            editProfileSaveButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle
        ): EditProfileTemplate = object : EditProfileTemplate {
            // Each value is captured once when the object is built. The returned template does not
            // follow later theme changes unless generate is called again.
            override val editProfileSurfaceColor: Color = editProfileSurfaceColor
            override val editProfileContentColor: Color = editProfileContentColor
            override val editProfileSurfaceShape: Shape = editProfileSurfaceShape
            override val editProfileImageEmptyShape: Shape = editProfileImageEmptyShape
            override val editProfileImageEmptyBorderColor: Color = editProfileImageEmptyBorderColor
            override val editProfileImageEmptyBgColor: Color = editProfileImageEmptyBgColor
            override val editProfileImageEmptyIcon: Painter = editProfileImageEmptyIcon
            override val editProfileImageEmptyIconColor: Color = editProfileImageEmptyIconColor
            override val editProfilePickAvatarShape: Shape = editProfilePickAvatarShape
            override val editProfilePickAvatarBorderColor: Color = editProfilePickAvatarBorderColor
            override val editProfilePickAvatarBgColor: Color = editProfilePickAvatarBgColor
            override val editProfilePickAvatarContentColor: Color = editProfilePickAvatarContentColor
            override val editProfilePickAvatarTextStyle: TextStyle = editProfilePickAvatarTextStyle
            override val editProfileSaveButtonShape: Shape = editProfileSaveButtonShape
            override val editProfileSaveButtonBorderColor: Color = editProfileSaveButtonBorderColor
            override val editProfileSaveButtonColor: Color = editProfileSaveButtonColor
            override val editProfileSaveButtonContentColor: Color = editProfileSaveButtonContentColor
            override val editProfileSaveButtonTextStyle: TextStyle = editProfileSaveButtonTextStyle
        }

    }

}
