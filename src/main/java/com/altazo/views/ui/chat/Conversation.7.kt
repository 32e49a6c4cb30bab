package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.MediaType

@Composable
fun ColumnScope.AttachmentMessage(
    attachment: Attachment, isUserMe: Boolean, attachmentBubbleShape: Shape, attachmentClicked: (Attachment) -> Unit
) {
    // Own messages sit at the end of the column, others at the start.
    Box(
        modifier = Modifier
            .align(
                alignment = if (isUserMe) {
                    Alignment.End
                } else {
                    Alignment.Start
                }
            )
            .clickable {
                attachmentClicked(attachment)
            })
    {
        // Taken in composition for the same reason; the image request needs a context to build.
        val context = LocalContext.current
        val request = ImageRequest.Builder(context)
            .data(attachment.fullUrl)
            .crossfade(true)
            .build()
        // Crop fills the 160dp square and cuts off overflow; padding after clip insets the image
        // 1dp from the clipped top edge.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .clip(attachmentBubbleShape)
                .padding(top = 1.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Only video attachments get the centred play overlay; other types show the thumbnail
        // alone.
        if (attachment.attachedMediaType == MediaType.VIDEO) {
            val videoIconBackgroundColor = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAttachmentVideoPlayIconBackgroundColor
            val videoIconShape = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAttachmentVideoPlayIconShape

            // Background is painted at the full 48dp before the 10dp padding, so the icon itself
            // draws at 48 - 2 * 10 = 28dp inside the shape.
            Image(
                painter = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageAttachmentVideoPlayIcon,
                contentDescription = "video play button",
                modifier = Modifier
                    .size(48.dp)
                    .background(color = videoIconBackgroundColor, shape = videoIconShape)
                    .padding(10.dp)
                    .align(alignment = Alignment.Center)
            )
        }

    }
}

@Composable
fun ClickableMessage(
    message: Message, isUserMe: Boolean, authorClicked: (Long) -> Unit
) {
    // Read during composition because the click lambdas below are not composable and cannot read a
    // composition local.
    val uriHandler = LocalUriHandler.current

    // Message with links annotated
    val messageText = messageFormatter(text = message.comment, isUserMe = isUserMe)

    // If this message is a heyyep Icon
    if (message.isHeyyepLink(stringResource(id = R.string.heyyep_domain_url))) {
        // Find the first annotation at the start of the message and process it
        Image(
            painter = LocalThemeTemplate.current.chatConversationTemplate().conversationActionsHeyyepIcon,
            contentDescription = "Heyyep chat icon",
            modifier = Modifier
                .size(180.dp, 55.dp)
                .clickable {
                    // Only annotations covering index 0 are looked up, so the link or person tag
                    // must begin the message text; if none spans that index, the tap does nothing.
                    messageText
                        .getStringAnnotations(
                            start = 0, end = 0
                        )
                        .firstOrNull()
                        ?.let { stringAnnotation ->
                            when (stringAnnotation.tag) {
                                "LINK" -> {
                                    uriHandler.openUri(stringAnnotation.item)
                                }

                                "PERSON" -> {
                                    // The annotation's item is ignored here; the callback always
                                    // gets the message owner's id.
                                    authorClicked(message.owner.id)
                                }

                                else -> Unit
                            }
                        }
                },
            contentScale = ContentScale.Fit
        )
    } else {
        // Keeps the bodyLarge metrics but takes the colour from the surrounding content colour.
        val style = MaterialTheme.typography.bodyLarge.copy(
            color = LocalContentColor.current, shadow = LocalThemeTemplate.current.chatConversationTemplate().conversationMessageShadow,
        )

        ClickableText(
            text = messageText,
            modifier = Modifier.padding(16.dp),
            style = style,
            onClick = { offset ->
                // We check if there is an annotation attached to the text
                // at the clicked position
                messageText
                    .getStringAnnotations(
                        start = offset, end = offset
                    )
                    .firstOrNull()
                    ?.let { annotation ->
                        // If yes, open the link or report the message author
                        when (annotation.tag) {
                            "LINK" -> {
                                uriHandler.openUri(annotation.item)
                            }
                            "PERSON" -> {
                                // As above, a PERSON tap reports the message owner rather than the
                                // annotated text.
                                authorClicked(message.owner.id)
                            }
                            else -> Unit
                        }
                    }
            })
    }


}
