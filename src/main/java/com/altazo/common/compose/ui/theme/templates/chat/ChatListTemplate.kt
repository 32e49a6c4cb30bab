/*
 * Defines the set of colors, shapes, sizes, text styles and strings used to style a chat list, and
 * a composable factory that builds an instance of it. Callers invoke generate inside composition,
 * overriding only the values they need. The remaining values are filled from the theme template
 * provided through LocalThemeTemplateInternal, MaterialTheme typography, LocalContentColor and
 * string resources. The returned object only hands back the values captured when generate ran.
 */
package com.altazo.common.compose.ui.theme.templates.chat

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.userHandleTextColor
import com.altazo.common.compose.ui.theme.userNameTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Properties are grouped by the screen region they style: app bar, list surface and background,
 * then per-row image, timestamp, attachment notice, group title, single-chat handle and name, and
 * message preview.
 */
interface ChatListTemplate {

    val chatListAppBarTitle: String
    val chatListAppBarNewChatButtonContainerColor: Color
    val chatListAppBarNewChatButtonContentColor: Color
    val chatListAppBarNewCharButtonText: String

    val chatListSurfaceColor: Color
    val chatListContentColor: Color
    val chatListSurfaceShape: Shape

    val chatListBackgroundColor: Color

    /**
     * Fixed height of one chat row; generate defaults it to 64.dp.
     */
    val chatListItemRowHeight: Dp

    val chatListItemImageShape: Shape
    val chatListItemImageInnerBorderColor: Color
    val chatListItemImageOuterBorderColor: Color
    /**
     * Kept separate from chatListItemImageShape so the border outline can differ from the clipped
     * image; by default generate makes both the same shape.
     */
    val chatListItemImageBorderShape: Shape

    /**
     * Timestamp color and style have no parameters of their own in generate; they reuse
     * messageTextColor and messageTextStyle, so changing the message preview styling also changes
     * the timestamp.
     */
    val chatListItemTimestampColor: Color
    val chatListItemTimestampStyle: TextStyle

    /**
     * Text shown in place of a message preview when the message carries an attachment; the default
     * is the sent_attachment resource lowercased.
     */
    val chatListItemMessageHasAttachmentText: String

    val chatListItemGroupChatTitleColor: Color
    val chatListItemGroupChatTitleTextStyle: TextStyle

    val chatListItemSingleChatUserHandleTextColor: Color
    val chatListItemSingleChatUserHandleTextStyle: TextStyle

    val chatListItemSingleChatUserNameTextColor: Color
    val chatListItemSingleChatUserNameTextStyle: TextStyle

    val chatListItemMessageTextColor: Color
    val chatListItemMessageTextStyle: TextStyle

    companion object {
        /**
         * Must be called from a composable because its defaults read composition locals and string
         * resources. The defaults are evaluated once per call, so the result reflects the theme
         * and locale at that moment and should be regenerated on recomposition for the values to
         * follow theme changes. Parameters are evaluated left to right, which lets
         * imageBorderShape default to the already resolved imageShape. For example, passing only
         * imageShape = RectangleShape also gives a rectangular border. Every default except the
         * app bar strings and the transparent or fixed values comes from the current theme
         * template or MaterialTheme.
         */
        @Composable
        fun generate(
            appBarTitle: String = stringResource(id = R.string.chat).uppercase(),
            appBarNewChatButtonContainerColor: Color = Color.Transparent,
            appBarNewChatButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            appBarNewCharButtonText: String = stringResource(id = R.string.plus_new),
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            surfaceShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericRectangleShape,
            backgroundColor: Color = Color.Transparent,
            rowHeight: Dp = 64.dp,
            imageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            imageInnerBorderColor: Color = Color.Transparent,
            imageOuterBorderColor: Color = Color.Transparent,
            imageBorderShape: Shape = imageShape,
            messageHasAttachmentText: String = stringResource(id = R.string.sent_attachment).lowercase(),
            groupChatTitleColor: Color = LocalContentColor.current,
            groupChatTitleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            messageTextColor: Color = LocalContentColor.current,
            messageTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            handleTextColor: Color = userHandleTextColor,
            handleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            nameTextColor: Color = userNameTextColor,
            nameTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
        ): ChatListTemplate = object : ChatListTemplate {
            // Each getter returns a parameter captured by the anonymous object, so nothing is
            // recomputed on access and reading a property never touches composition state.
            override val chatListAppBarTitle: String
                get() = appBarTitle
            override val chatListAppBarNewChatButtonContainerColor: Color
                get() = appBarNewChatButtonContainerColor
            override val chatListAppBarNewChatButtonContentColor: Color
                get() = appBarNewChatButtonContentColor
            override val chatListAppBarNewCharButtonText: String
                get() = appBarNewCharButtonText
            override val chatListSurfaceColor: Color
                get() = surfaceColor
            override val chatListContentColor: Color
                get() = contentColor
            override val chatListSurfaceShape: Shape
                get() = surfaceShape
            override val chatListBackgroundColor: Color
                get() = backgroundColor
            override val chatListItemRowHeight: Dp
                get() = rowHeight
            override val chatListItemImageShape: Shape
                get() = imageShape
            override val chatListItemImageInnerBorderColor: Color
                get() = imageInnerBorderColor
            override val chatListItemImageOuterBorderColor: Color
                get() = imageOuterBorderColor
            override val chatListItemImageBorderShape: Shape
                get() = imageBorderShape
            // Both timestamp getters read the message text parameters, matching the lack of
            // dedicated timestamp parameters in generate.
            override val chatListItemTimestampColor: Color
                get() = messageTextColor
            override val chatListItemTimestampStyle: TextStyle
                get() = messageTextStyle
            override val chatListItemMessageHasAttachmentText: String
                get() = messageHasAttachmentText
            override val chatListItemGroupChatTitleColor: Color
                get() = groupChatTitleColor
            override val chatListItemGroupChatTitleTextStyle: TextStyle
                get() = groupChatTitleTextStyle
            override val chatListItemSingleChatUserHandleTextColor: Color
                get() = handleTextColor
            override val chatListItemSingleChatUserHandleTextStyle: TextStyle
                get() = handleTextStyle
            override val chatListItemSingleChatUserNameTextColor: Color
                get() = nameTextColor
            override val chatListItemSingleChatUserNameTextStyle: TextStyle
                get() = nameTextStyle
            override val chatListItemMessageTextColor: Color
                get() = messageTextColor
            override val chatListItemMessageTextStyle: TextStyle
                get() = messageTextStyle

        }
    }

}
