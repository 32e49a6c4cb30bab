/*
 * Holds the colors, text styles, shapes and icon used by the create-post screen, along with a
 * composable factory that builds an instance. The factory's defaults come from three places: the
 * ambient theme template's generic values, shared theme colors, and Material typography. Callers
 * pass only the values they want to change, and the returned object's getters hand back exactly
 * what the factory resolved. Because the defaults read a composition local and load a drawable,
 * the factory can only be called during composition.
 */
package com.altazo.common.compose.ui.theme.templates.views.createpost

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.disabledTextColor
import com.altazo.common.compose.ui.theme.placeholderTextColor
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * The interface is a read-only contract with no logic, so any implementation must supply every
 * value listed here.
 */
interface CreatePostTemplate {

    val createPostSurfaceColor: Color

    val createPostContentColor: Color

    val createPostPostButtonTextColor: Color

    val createPostPostButtonDisabledTextColor: Color

    val createPostPostButtonBgColor: Color

    val createPostPostButtonTextStyle: TextStyle

    val createPostPostButtonShape: Shape

    val createPostTextPostPlaceholderColor: Color

    /**
     * The factory defaults this to Material bodyMedium with an italic font style. Every other
     * bodyMedium attribute is kept as is.
     */
    val createPostPostButtonTextPostPlaceholderTextStyle: TextStyle

    val createPostTextPostTextColor: Color

    /**
     * The factory defaults this to whatever text color was resolved, so the cursor follows the
     * text color unless set on its own.
     */
    val createPostTextPostCursorColor: Color

    val createPostTextPostContainerColor: Color

    val createPostTextPostFocusedIndicatorColor: Color

    val createPostTextPostUnfocusedIndicatorColor: Color

    val createPostPostButtonTextPostTextStyle: TextStyle

    val createPostUploadButtonBorderColor: Color

    val createPostUploadButtonContainerColor: Color

    val createPostUploadButtonContentColor: Color

    val createPostUploadButtonTextStyle: TextStyle

    val createPostUploadButtonShape: Shape

    val createPostUploadButtonIcon: Painter

    /**
     * Keeping the factory in the companion lets callers write CreatePostTemplate.generate(...)
     * without naming an implementing class.
     */
    companion object {
        /**
         * Default expressions are evaluated on each call, left to right. That order is why
         * createPostTextPostCursorColor can default to createPostTextPostTextColor, which is
         * declared before it. For example, passing Color.Red as the text color and no cursor color
         * gives a red cursor. Each default that reads LocalThemeTemplateInternal.current performs
         * its own read.
         */
        @Composable
        fun generate(
            createPostSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            createPostContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            createPostPostButtonTextColor: Color = primaryColorScheme.primary,
            createPostPostButtonDisabledTextColor: Color = disabledTextColor,
            createPostPostButtonBgColor: Color = Color.Transparent,
            createPostPostButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            createPostPostButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            createPostTextPostPlaceholderColor: Color = placeholderTextColor,
            createPostPostButtonTextPostPlaceholderTextStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(
                fontStyle = FontStyle.Italic
            ),
            createPostTextPostTextColor: Color = primaryColorScheme.onBackground,
            createPostTextPostCursorColor: Color = createPostTextPostTextColor,
            createPostTextPostContainerColor: Color = Color.Transparent,
            createPostTextPostFocusedIndicatorColor: Color = Color.Transparent,
            createPostTextPostUnfocusedIndicatorColor: Color = Color.Transparent,
            createPostPostButtonTextPostTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            createPostUploadButtonBorderColor: Color = primaryColorScheme.primary,
            createPostUploadButtonContainerColor: Color = Color.Transparent,
            createPostUploadButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            createPostUploadButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            createPostUploadButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            createPostUploadButtonIcon: Painter = painterResource(R.drawable.icn_create_image_upload)
        ): CreatePostTemplate {
            // The anonymous object captures the resolved parameters. Its values are therefore
            // fixed for this instance, and calling generate again in a later composition produces
            // a new object.
            return object : CreatePostTemplate {

                override val createPostSurfaceColor: Color
                    get() = createPostSurfaceColor

                override val createPostContentColor: Color
                    get() = createPostContentColor

                override val createPostPostButtonTextColor: Color
                    get() = createPostPostButtonTextColor

                override val createPostPostButtonDisabledTextColor: Color
                    get() = createPostPostButtonDisabledTextColor

                /**
                 * A transparent default means the post button draws no fill of its own unless a
                 * color is passed.
                 */
                override val createPostPostButtonBgColor: Color
                    get() = createPostPostButtonBgColor

                override val createPostPostButtonTextStyle: TextStyle
                    get() = createPostPostButtonTextStyle

                override val createPostPostButtonShape: Shape
                    get() = createPostPostButtonShape

                override val createPostTextPostPlaceholderColor: Color
                    get() = createPostTextPostPlaceholderColor

                override val createPostPostButtonTextPostPlaceholderTextStyle: TextStyle
                    get() = createPostPostButtonTextPostPlaceholderTextStyle

                override val createPostTextPostTextColor: Color
                    get() = createPostTextPostTextColor

                /**
                 * This returns the resolved cursor color, whether it was passed in or defaulted
                 * from the text color.
                 */
                override val createPostTextPostCursorColor: Color
                    get() = createPostTextPostCursorColor

                override val createPostTextPostContainerColor: Color
                    get() = createPostTextPostContainerColor

                /**
                 * The focused and unfocused indicator colors both default to transparent. As a
                 * result the two focus states look the same unless at least one of them is given.
                 */
                override val createPostTextPostFocusedIndicatorColor: Color
                    get() = createPostTextPostFocusedIndicatorColor

                override val createPostTextPostUnfocusedIndicatorColor: Color
                    get() = createPostTextPostUnfocusedIndicatorColor

                override val createPostPostButtonTextPostTextStyle: TextStyle
                    get() = createPostPostButtonTextPostTextStyle

                override val createPostUploadButtonBorderColor: Color
                    get() = createPostUploadButtonBorderColor

                /**
                 * The container defaults to transparent, so by default only the border color
                 * outlines the upload button.
                 */
                override val createPostUploadButtonContainerColor: Color
                    get() = createPostUploadButtonContainerColor

                override val createPostUploadButtonContentColor: Color
                    get() = createPostUploadButtonContentColor

                override val createPostUploadButtonTextStyle: TextStyle
                    get() = createPostUploadButtonTextStyle

                override val createPostUploadButtonShape: Shape
                    get() = createPostUploadButtonShape

                /**
                 * The painter is loaded once, inside generate, and every read of this property
                 * returns that same painter.
                 */
                override val createPostUploadButtonIcon: Painter
                    get() = createPostUploadButtonIcon

            }
        }
    }
}
