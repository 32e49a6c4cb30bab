/*
 * Renders one chat message as a column of attachment views, followed by a text bubble when the
 * message has text. Each piece takes its shape from the theme's chat conversation template,
 * depending on whether the message opens, closes or sits inside a run by the same author. Only the
 * text bubble receives the computed bubble colour. Attachments get just their shape and click
 * callback. The caller supplies the run-position flags, so the function keeps no state of its own.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

// Draws one chat message: its attachments first, then its text in a bubble.
// Bubble shapes depend on where the message sits in a run of messages by the same author.
@Composable
fun ChatItemBubble(
    message: Message,
    isUserMe: Boolean,
    showBubbleContainer: Boolean,
    isFirstMessageByAuthor: Boolean,
    isLastMessageByAuthor: Boolean,
    authorClicked: (Long) -> Unit,
    attachmentClicked: (Attachment) -> Unit
) {
    val conversationColors = localThemeTemplate.current.chatConversationTemplate()

    // showBubbleContainer takes precedence: when it is false, the no-bubble colour is used even
    // for the user's own messages.
    val bubbleColor = when {
        !showBubbleContainer -> conversationColors.conversationMessageNoShowBubbleColor
        isUserMe -> conversationColors.conversationMessageMineBubbleColor
        else -> conversationColors.conversationMessageTheirBubbleColor
    }

    // A comment of only whitespace counts as no text, so no text bubble is drawn and the
    // attachments use the text-less shape branches.
    val hasText = message.comment.isNotBlank()

    Column(Modifier, Arrangement.Top, Alignment.Start) {
        message.attachments.forEachIndexed { index, attachment ->
            val shape = when {
                isFirstMessageByAuthor && isLastMessageByAuthor && !hasText && message.attachments.size == 1 -> {
                    conversationColors.chatBubbleShapeSingle
                }
                // Without text, the first-of-run shape goes on the final attachment rather than
                // index 0. For example, a message that both opens and closes a run, with two
                // attachments and no text, gives index 1 the First shape and index 0 the Last
                // shape from the next branch.
                isFirstMessageByAuthor && !hasText && index == message.attachments.size - 1 -> {
                    if (isUserMe) conversationColors.chatBubbleShapeMineFirst else conversationColors.chatBubbleShapeTheirsFirst
                }
                isLastMessageByAuthor && index == 0 -> {
                    if (isUserMe) conversationColors.chatBubbleShapeMineLast else conversationColors.chatBubbleShapeTheirsLast
                }
                else -> {
                    if (isUserMe) conversationColors.chatBubbleShapeMineMiddle else conversationColors.chatBubbleShapeTheirsMiddle
                }
            }

            AttachmentMessage(
                attachment,
                isUserMe,
                shape,
                attachmentClicked
            )
        }

        if (hasText) {
            val shape = when {
                // The text gets the single shape only when no attachments precede it. With one
                // attachment plus text on a message that is first and last by author, the text
                // takes First (checked before Last) and the attachment takes Last.
                isFirstMessageByAuthor && isLastMessageByAuthor && message.attachments.isEmpty() -> {
                    conversationColors.chatBubbleShapeSingle
                }
                isFirstMessageByAuthor -> {
                    if (isUserMe) conversationColors.chatBubbleShapeMineFirst else conversationColors.chatBubbleShapeTheirsFirst
                }
                isLastMessageByAuthor -> {
                    if (isUserMe) conversationColors.chatBubbleShapeMineLast else conversationColors.chatBubbleShapeTheirsLast
                }
                else -> {
                    if (isUserMe) conversationColors.chatBubbleShapeMineMiddle else conversationColors.chatBubbleShapeTheirsMiddle
                }
            }
            val contentColor =
                if (isUserMe) conversationColors.conversationMessageMineTextColor else conversationColors.conversationMessageTheirTextColor
            // With zero elevation and no border, the bubble differs from its surroundings only by
            // colour and shape. The user's own text aligns to the column's end.
            Surface(
                color = bubbleColor,
                contentColor = contentColor,
                shape = shape,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                modifier = Modifier.align(if (isUserMe) Alignment.End else Alignment.Start),
                border = null,
            ) {
                ClickableMessage(
                    message,
                    isUserMe,
                    authorClicked
                )
            }
        }

    }
}
