package com.altazo.common.compose.ui.theme.templates.chat

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.Color.getChatCurrentUserColor
import com.altazo.common.compose.ui.theme.Color.getChatCurrentUserTextColor
import com.altazo.common.compose.ui.theme.Color.getChatOtherUserColor
import com.altazo.common.compose.ui.theme.Color.getChatOtherUserTextColor
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.theme.getUserHandleTextColor
import com.altazo.common.compose.ui.theme.getUserInputBackgroundColor
import com.altazo.common.compose.ui.theme.getUserNameTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only set of sizes, shapes, colors, text styles and painters for the conversation screen. No
 * member has a default getter, so any implementation other than the one from generate must supply
 * every value, including all seven bubble shapes.
 */
interface ConversationTemplate {

    /**
     * Height of the *top bar* that shows
     * the user's information (in case of
     * conversation with only two users)
     * or conversation information (in case
     * of group conversation).
     *
     * Defaults to 42.dp
     */
    val conversationInfoHeight: Dp

    /**
     * Width of the top bar that shows
     * auxiliary user's / opposite stakeholder's
     * picture when it's just one-on-one conversation
     * between *current logged in user* and
     * *auxiliary user* / *opposite stakeholder*.
     *
     * Defaults to [conversationInfoHeight]
     */
    val conversationInfoWidthForOneOnOne: Dp

    /**
     * Width of the top bar that shows
     * the profile images of a group conversation.
     *
     * Defaults to 75.dp
     */
    val conversationInfoWidthForMultipleUsers: Dp

    /**
     * Size of the either main image / circle
     * is for one-on-one conversations or smaller
     * circle of group images in group conversation.
     *
     * Defaults to [conversationInfoHeight]
     */
    val conversationInfoImageSize: Dp

    /**
     * Shape of the circle drawn under the
     * user profile image for one-on-one conversations
     * or circle drawn under the group images in group
     * conversations.
     */
    val conversationInfoImageShape: Shape

    /**
     * Color for the start of the border that appears around
     * circle of the single image in one-on-one conversations
     * or one of the images in group images circle in group
     * conversations.
     *
     * Gradient brush for the border is made of [conversationInfoImageBorderStartColor]
     * and [conversationInfoImageBorderEndColor].
     *
     * Defaults to transparent.
     */
    val conversationInfoImageBorderStartColor: Color

    /**
     * Opposite side for [conversationInfoImageBorderStartColor]
     * for the gradient border that appears around image in one-on-one
     * conversations or one of the images in group images circle in
     * group conversation.
     *
     * Defaults to transparent.
     */
    val conversationInfoImageBorderEndColor: Color

    /**
     * Start color for the border that appears around circle of
     * group of images in group conversations.
     *
     * Gradient brush for the border is made of [conversationInfoGroupBorderStartColor]
     * and [conversationInfoGroupBorderEndColor].
     *
     * Defaults to primary color of the primary app color scheme.
     */
    val conversationInfoGroupBorderStartColor: Color

    /**
     * End color for the border that appears around circle of
     * group of images in group conversations.
     *
     * Gradient brush for the border is made of [conversationInfoGroupBorderStartColor]
     * and [conversationInfoGroupBorderEndColor].
     *
     * Defaults to primary color of the primary app color scheme.
     */
    val conversationInfoGroupBorderEndColor: Color

    /**
     * Default color for the container having all three UI elements
     * i.e., one-on-one user's image, group of users' images in
     * group conversation and conversation title.
     *
     * Defaults to transparent.
     */
    val conversationInfoGroupContainerColor: Color

    /**
     * Color of the number of users in a group conversation.
     *
     * Defaults to LocalContentColor.current
     */
    val conversationInfoGroupMemberCountTextColor: Color

    /**
     * TextStyle for the number of users in a group conversation.
     *
     * Defaults to MaterialTheme.typography.bodyMedium
     */
    val conversationInfoGroupMemberTextStyle: TextStyle

    /**
     * Color of the text for the user's **name** of an opposite stakeholder
     * in a one-on-one conversation.
     *
     * Defaults to getUserNameTextColor()
     */
    val conversationInfoOneOnOneNameTextColor: Color

    /**
     * TextStyle for user info when it's a conversation between *current
     * logged in user* and an *opposite stakeholder*. This TextStyle is
     * for the user's *name* which appears contrary to the *handle*.
     *
     * Defaults to MaterialTheme.typography.titleSmall
     *
     * @see getUserNameTextColor
     * @see ConversationTemplate.conversationInfoOneOnOneNameTextColor
     * @see ConversationTemplate.conversationInfoOneOnOneHandleTextStyle
     * @see ConversationTemplate.conversationInfoOneOnOneHandleTextColor
     */
    val conversationInfoOneOnOneNameTextStyle: TextStyle

    /**
     * Color of the text for the user's **handle** of an opposite stakeholder
     * in a one-on-one conversation.
     *
     * Defaults to getUserHandleTextColor()
     */
    val conversationInfoOneOnOneHandleTextColor: Color

    /**
     * TextStyle for user info when it's a conversation between *current
     * logged in user* and an *opposite stakeholder*. This TextStyle is
     * for the user's *handle* which appears under the actual *name*.
     *
     * Defaults to MaterialTheme.typography.titleMedium
     *
     * @see getUserHandleTextColor
     * @see ConversationTemplate.conversationInfoOneOnOneNameTextStyle
     * @see ConversationTemplate.conversationInfoOneOnOneNameTextColor
     * @see ConversationTemplate.conversationInfoOneOnOneHandleTextColor
     */
    val conversationInfoOneOnOneHandleTextStyle: TextStyle

    /**
     * TextStyle for group conversations when the text appears
     * for the group title.
     *
     * Defaults to MaterialTheme.typography.titleSmall
     *
     * @see ConversationTemplate.conversationInfoOneOnOneNameTextStyle
     */
    val conversationInfoGroupTitleTextStyle: TextStyle

    /**
     * Painter for the Hey Yep icon that
     * appears in top bar of the conversation
     * screen.
     */
    val conversationActionsHeyyepIcon: Painter

    /**
     * Painter for the info icon that
     * appears in top bar of the conversation
     * screen.
     */
    val conversationActionsInfoIcon: Painter

    /**
     * Color of the surface that occupies whole
     * conversation screen behind all the components.
     */
    val conversationSurfaceColor: Color

    /**
     * Color for the content appearing inside
     * the surface of plain conversation screen.
     */
    val conversationSurfaceContentColor: Color

    /**
     * Container color for the input field
     * where users type their message for
     * sending.
     *
     * Defaults to getPrimaryColorScheme().primary
     */
    val conversationUserInputContainerColor: Color

    /**
     * Background color of the messages area.
     */
    val conversationMessagesBackgroundColor: Color

    /**
     * Bubble background in certain types of messages
     * where we do not show the bubble at all. No bubble case
     * doesn't mean hiding the bubble but rather being transparent
     * which makes it kinda a hidden entity.
     *
     * Defaults to Color.Transparent
     */
    val conversationMessageNoShowBubbleColor: Color

    /**
     * Bubble background of the messages that are being
     * sent in a conversation by the current logged in user.
     */
    val conversationMessageMineBubbleColor: Color

    /**
     * Bubble background of the messages which are sent by
     * the opposite stakeholder in a conversation like between
     * the *current logged in user* and an *opposite stakeholder*
     * or others participants.
     */
    val conversationMessageTheirBubbleColor: Color

    /**
     * Color of the actual text content of the message
     * bubbles sent by the current logged in user.
     */
    val conversationMessageMineTextColor: Color

    /**
     * Color of the actual text content of the message
     * bubbles sent by others.
     */
    val conversationMessageTheirTextColor: Color

    /**
     * Color for the inner border that is drawn around the
     * user profile around their part of the bubble where
     * user's name starts.
     *
     * Defaults to transparent
     */
    val conversationMessageProfileInnerBorderColor: Color

    /**
     * Color for outer border that is drawn around the inner
     * border for user's profile picture.
     *
     * Defaults to transparent
     */
    val conversationMessageProfileOuterBorderColor: Color

    /**
     * Shape for the profile picture of the sender of a message
     * appearing in case of conversation screen.
     */
    val conversationMessageProfileImageShape: Shape

    /**
     * Color for the name of the author of a message appearing in
     * case of conversation screen.
     */
    val conversationMessageAuthorNameTextColor: Color

    /**
     * Shading drawn around the bubble of a message that appears
     * in a case of conversation screen.
     */
    val conversationMessageShadow: Shadow

    /**
     * Bubble shapes by the position of a message
     * among consecutive messages of the same sender.
     */
    val chatBubbleShapeSingle: Shape
    /**
     * Every default bubble corner is 20.dp except the narrow 4.dp corners listed here. The mine
     * shapes narrow only end-side corners: Last narrows bottomEnd, Middle narrows topEnd and
     * bottomEnd, and First narrows topEnd. The defaults use RoundedCornerShape with start and end
     * corners, so the narrow side flips in right-to-left layouts.
     */
    val chatBubbleShapeMineLast: Shape
    val chatBubbleShapeMineMiddle: Shape
    val chatBubbleShapeMineFirst: Shape
    /**
     * The theirs shapes mirror the mine shapes onto the start side: Last narrows bottomStart,
     * Middle narrows topStart and bottomStart, and First narrows topStart. The single shape keeps
     * all four corners at 20.dp.
     */
    val chatBubbleShapeTheirsLast: Shape
    val chatBubbleShapeTheirsMiddle: Shape
    val chatBubbleShapeTheirsFirst: Shape

    /**
     * Painter for the play (button) icon that appears
     * inside the circle in video thumbnail in case of
     * conversation messages.
     */
    val conversationMessageAttachmentVideoPlayIcon: Painter

    /**
     * Background color for the play (button) icon that
     * appears inside the circle in video thumbnail in
     * case of conversation messages.
     */
    val conversationMessageAttachmentVideoPlayIconBackgroundColor: Color

    /**
     * Shape for the play (button) icon that appears inside
     * the circle in video thumbnail in case of conversation
     * messages.
     */
    val conversationMessageAttachmentVideoPlayIconShape: Shape

    /**
     * Painter for the video chat icon.
     */
    val conversationMessageVideoChatIcon: Painter

    /**
     * Holds the factory. Each call to generate returns a new anonymous object. Anonymous objects
     * compare by identity, so two templates built from identical arguments are never equal.
     */
    companion object {
        /**
         * Marked composable because several defaults read composition locals,
         * MaterialTheme.typography and painterResource, so generate can only be called from inside
         * a composition. Every value, defaults included, is read once at the call and held in
         * plain vals. A later change of theme or content color reaches the template only when
         * generate runs again. Defaults are evaluated left to right, so
         * conversationInfoWidthForOneOnOne and conversationInfoImageSize follow whatever height
         * the caller passes. For example, generate(conversationInfoHeight = 56.dp) gives a 56.dp
         * one-on-one width and a 56.dp image size unless those two are also passed. Both group
         * border colors default to the primary color, so that gradient draws as one flat color
         * until one end is overridden. Both image border colors default to transparent, so no
         * image border shows by default. The message shadow's offset of (4f, 4f) and blur radius
         * of 8f are in pixels, so they do not scale with screen density.
         */
        @Composable
        fun generate(
            conversationInfoHeight: Dp = 42.dp,
            conversationInfoWidthForOneOnOne: Dp = conversationInfoHeight,
            conversationInfoWidthForMultipleUsers: Dp = 75.dp,
            conversationInfoImageSize: Dp = conversationInfoHeight,
            conversationInfoImageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            conversationInfoImageBorderStartColor: Color = Color.Transparent,
            conversationInfoImageBorderEndColor: Color = Color.Transparent,
            conversationInfoGroupBorderStartColor: Color = getPrimaryColorScheme().primary,
            conversationInfoGroupBorderEndColor: Color = getPrimaryColorScheme().primary,
            conversationInfoGroupContainerColor: Color = Color.Transparent,
            conversationInfoGroupMemberCountTextColor: Color = LocalContentColor.current,
            conversationInfoGroupMemberTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            conversationInfoGroupTitleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            conversationInfoOneOnOneHandleTextColor: Color = getUserHandleTextColor(),
            conversationInfoOneOnOneHandleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            conversationInfoOneOnOneNameTextColor: Color = getUserNameTextColor(),
            conversationInfoOneOnOneNameTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            conversationActionsHeyyepIcon: Painter = painterResource(R.drawable.icn_chat_hey_yep),
            conversationActionsInfoIcon: Painter = painterResource(R.drawable.icn_chat_info),
            conversationSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            conversationSurfaceContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            conversationUserInputContainerColor: Color = getPrimaryColorScheme().primary,
            ConversationMessageNoShowBubbleColor: Color = Color.Transparent,
            ConversationMessageMineBubbleColor: Color = Color.getChatCurrentUserColor(),
            ConversationMessageTheirBubbleColor: Color = Color.getChatOtherUserColor(),
            ConversationMessageMineTextColor: Color = Color.getChatCurrentUserTextColor(),
            ConversationMessageTheirTextColor: Color = Color.getChatOtherUserTextColor(),
            conversationMessagesBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericBackgroundColor,
            conversationMessageProfileInnerBorderColor: Color = Color.Transparent,
            conversationMessageProfileOuterBorderColor: Color = Color.Transparent,
            conversationMessageProfileImageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            conversationMessageAuthorNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            conversationMessageShadow: Shadow = Shadow(
                color = getPrimaryColorScheme().background,
                offset = Offset(4f, 4f),
                blurRadius = 8f
            ),
            ChatBubbleShapeSingle: Shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            ChatBubbleShapeMineLast: Shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 4.dp,
                bottomStart = 20.dp
            ),
            ChatBubbleShapeMineMiddle: Shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 4.dp,
                bottomEnd = 4.dp,
                bottomStart = 20.dp
            ),
            ChatBubbleShapeMineFirst: Shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 4.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            ChatBubbleShapeTheirsLast: Shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 20.dp,
                bottomStart = 4.dp
            ),
            ChatBubbleShapeTheirsMiddle: Shape = RoundedCornerShape(
                topStart = 4.dp,
                topEnd = 20.dp,
                bottomEnd = 20.dp,
                bottomStart = 4.dp
            ),
            ChatBubbleShapeTheirsFirst: Shape = RoundedCornerShape(
                topStart = 4.dp,
                topEnd = 20.dp,
                bottomEnd = 20.dp,
                bottomStart = 20.dp
            ),
            conversationMessageAttachmentVideoPlayIcon: Painter = painterResource(R.drawable.ic_play_white),
            conversationMessageAttachmentVideoPlayIconBackgroundColor: Color = getUserInputBackgroundColor(),
            conversationMessageAttachmentVideoPlayIconShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            conversationMessageVideoChatIcon: Painter = painterResource(R.drawable.icn_hey_yep_chat),
        ) = object : ConversationTemplate {
            // Each override holds the value passed for the parameter of the same name, fixed when
            // the object is built. The order of these lines does not have to match the parameter
            // list.
            override val conversationInfoHeight: Dp = conversationInfoHeight
            override val conversationInfoWidthForOneOnOne = conversationInfoWidthForOneOnOne
            override val conversationInfoWidthForMultipleUsers = conversationInfoWidthForMultipleUsers
            override val conversationInfoImageShape = conversationInfoImageShape
            override val conversationInfoImageSize = conversationInfoImageSize
            override val conversationInfoImageBorderStartColor = conversationInfoImageBorderStartColor
            override val conversationInfoImageBorderEndColor = conversationInfoImageBorderEndColor
            override val conversationInfoGroupBorderStartColor = conversationInfoGroupBorderStartColor
            override val conversationInfoGroupBorderEndColor = conversationInfoGroupBorderEndColor
            override val conversationInfoGroupContainerColor = conversationInfoGroupContainerColor
            override val conversationInfoGroupMemberCountTextColor = conversationInfoGroupMemberCountTextColor
            override val conversationInfoGroupMemberTextStyle = conversationInfoGroupMemberTextStyle
            override val conversationInfoOneOnOneHandleTextColor = conversationInfoOneOnOneHandleTextColor
            override val conversationInfoOneOnOneHandleTextStyle = conversationInfoOneOnOneHandleTextStyle
            override val conversationInfoOneOnOneNameTextColor = conversationInfoOneOnOneNameTextColor
            override val conversationInfoOneOnOneNameTextStyle = conversationInfoOneOnOneNameTextStyle
            override val conversationInfoGroupTitleTextStyle = conversationInfoGroupTitleTextStyle
            // Both action icons are painters resolved through painterResource during the generate
            // call, not resource ids, so a replacement must already be a Painter.
            override val conversationActionsHeyyepIcon = conversationActionsHeyyepIcon
            override val conversationActionsInfoIcon = conversationActionsInfoIcon
            // The surface colors, the messages background and the author name color default to the
            // generics template of the current LocalThemeTemplateInternal at the moment generate
            // runs.
            override val conversationSurfaceColor = conversationSurfaceColor
            override val conversationSurfaceContentColor = conversationSurfaceContentColor
            // The input container defaults to the same primary color as the group borders, so
            // changing the primary color scheme moves all three together unless they are passed
            // explicitly.
            override val conversationUserInputContainerColor = conversationUserInputContainerColor
            override val conversationMessagesBackgroundColor = conversationMessagesBackgroundColor
            // The five message bubble color parameters and the seven bubble shape parameters start
            // with a capital letter. A caller using named arguments must spell them that way, for
            // example ConversationMessageMineBubbleColor = ..., not with the property's lower-case
            // name.
            override val conversationMessageNoShowBubbleColor = ConversationMessageNoShowBubbleColor
            override val conversationMessageMineBubbleColor = ConversationMessageMineBubbleColor
            override val conversationMessageTheirBubbleColor = ConversationMessageTheirBubbleColor
            override val conversationMessageMineTextColor = ConversationMessageMineTextColor
            override val conversationMessageTheirTextColor = ConversationMessageTheirTextColor
            override val conversationMessageProfileInnerBorderColor = conversationMessageProfileInnerBorderColor
            override val conversationMessageProfileOuterBorderColor = conversationMessageProfileOuterBorderColor
            override val conversationMessageProfileImageShape = conversationMessageProfileImageShape
            override val conversationMessageAuthorNameTextColor = conversationMessageAuthorNameTextColor
            override val conversationMessageShadow = conversationMessageShadow
            // Each capitalized ChatBubbleShape parameter feeds the lower-case property of the same
            // name.
            override val chatBubbleShapeSingle = ChatBubbleShapeSingle
            override val chatBubbleShapeMineLast = ChatBubbleShapeMineLast
            override val chatBubbleShapeMineMiddle = ChatBubbleShapeMineMiddle
            override val chatBubbleShapeMineFirst = ChatBubbleShapeMineFirst
            override val chatBubbleShapeTheirsLast = ChatBubbleShapeTheirsLast
            override val chatBubbleShapeTheirsMiddle = ChatBubbleShapeTheirsMiddle
            override val chatBubbleShapeTheirsFirst = ChatBubbleShapeTheirsFirst
            // The play icon, its background color and its shape are separate values. Replacing the
            // default circle shape does not change the icon painter drawn inside it.
            override val conversationMessageAttachmentVideoPlayIcon = conversationMessageAttachmentVideoPlayIcon
            override val conversationMessageAttachmentVideoPlayIconBackgroundColor = conversationMessageAttachmentVideoPlayIconBackgroundColor
            override val conversationMessageAttachmentVideoPlayIconShape = conversationMessageAttachmentVideoPlayIconShape
            override val conversationMessageVideoChatIcon = conversationMessageVideoChatIcon
        }
    }
}
