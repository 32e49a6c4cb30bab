/*
 * Defines a theme contract for attachment views, with shapes, colors, a size and icon painters
 * grouped by the item, the content-type badge, crop, sending and status overlays, plus the
 * attachment button. Default helper methods read an AttachmentWrapper's send flags and type string
 * and choose the matching painter or color from those properties. Custom implementations therefore
 * inherit the choosing logic and only supply values. The composable generate factory returns an
 * anonymous implementation whose properties are copied from parameters that all have defaults, so
 * callers override only what they need.
 */
package com.altazo.common.compose.ui.theme.templates.shared

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Attachment
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.attachmentStatusSuccessful
import com.altazo.common.compose.ui.theme.attachmentStatusUnsent
import com.altazo.common.compose.ui.theme.attachmentStatusUnsuccessful
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.theme.userInputBackgroundColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

interface AttachmentsTemplate {
    /* attachment item */
    val attachmentItemShape: Shape

    val attachmentIconSize: Dp

    /* content type */
    val attachmentContentTypeBackgroundShape: Shape
    /**
     * By default this, the crop, sending and status background colors all come from
     * userInputBackgroundColor, so overriding one leaves the others unchanged.
     */
    val attachmentContentTypeBackgroundColor: Color
    /**
     * These four painters are the only candidates getAttachmentContentTypeIcon returns; the
     * document painter is the fallback for any type string that matches none of the other three.
     */
    val attachmentContentTypeIconImage: Painter
    val attachmentContentTypeIconVideo: Painter
    val attachmentContentTypeIconAudio: Painter
    val attachmentContentTypeIconDocument: Painter
    val attachmentContentTypeIconColor: Color

    /* crop */
    val attachmentCropBackgroundShape: Shape
    val attachmentCropBackgroundColor: Color
    val attachmentCropIcon: Painter
    val attachmentCropIconColor: Color

    /* attachment sending */
    val attachmentSendingBackgroundShape: Shape
    val attachmentSendingBackgroundColor: Color
    val attachmentSendingIconColor: Color
    /* end */

    /* attachment status */
    val attachmentStatusBackgroundShape: Shape
    val attachmentStatusBackgroundColor: Color
    /**
     * Each of these three colors pairs with one of the three status painters below;
     * getAttachmentStatusIcon and getAttachmentStatusIconColor test the same conditions in the
     * same order, so a given attachment gets a matching icon and color.
     */
    val attachmentStatusIconSuccessfulColor: Color
    val attachmentStatusIconUnsuccessfulColor: Color
    val attachmentStatusIconUnsentColor: Color
    val attachmentStatusIconSuccessful: Painter
    val attachmentStatusIconUnsuccessful: Painter
    val attachmentStatusIconUnsent: Painter
    /* end */

    /* supporting functions */
    fun getAttachmentStatusIcon(attachment: AttachmentWrapper): Painter {
        // Only both flags true gives the successful icon; sendAttempted true with sendSucceeded
        // false gives unsuccessful; any case with sendAttempted false is unsent, even
        // sendAttempted=false with sendSucceeded=true.
        return if (attachment.sendAttempted && attachment.sendSucceeded) {
            attachmentStatusIconSuccessful
        } else if (attachment.sendAttempted && !attachment.sendSucceeded) {
            attachmentStatusIconUnsuccessful
        } else {
            attachmentStatusIconUnsent
        }
    }

    fun getAttachmentStatusIconColor(attachment: AttachmentWrapper): Color {
        // Keep these conditions identical to getAttachmentStatusIcon; if the two drift apart, a
        // status icon could be drawn in another status's color.
        return if (attachment.sendAttempted && attachment.sendSucceeded) {
            attachmentStatusIconSuccessfulColor
        } else if (attachment.sendAttempted && !attachment.sendSucceeded) {
            attachmentStatusIconUnsuccessfulColor
        } else {
            attachmentStatusIconUnsentColor
        }
    }

    fun getAttachmentContentTypeIcon(attachment: AttachmentWrapper): Painter {
        // The checks use contains, not a prefix test, and run in order, so the first of "image/",
        // "video/", "audio/" found anywhere in the string wins. The match is case-sensitive, so
        // "IMAGE/PNG" falls to the document icon. For example, "video/mp4" gives the video icon,
        // while "application/pdf" or an empty string gives the document icon.
        return if (attachment.type.contains("image/")) {
            attachmentContentTypeIconImage
        } else if (attachment.type.contains("video/")) {
            attachmentContentTypeIconVideo
        } else if (attachment.type.contains("audio/")) {
            attachmentContentTypeIconAudio
        } else {
            attachmentContentTypeIconDocument
        }
    }

    // attachment button
    val attachmentButtonIcon: Painter
    /* end */

    companion object {
        /**
         * Must be called inside composition, because the defaults call rememberVectorPainter and
         * read LocalThemeTemplateInternal.current. Defaults are evaluated on each call. Corner
         * defaults are all 10.dp: the item rounds every corner, the content-type badge only
         * bottomEnd, crop only topStart, and sending and status only bottomStart. The sending icon
         * defaults to primaryColorScheme.onSurface at 0.7 alpha.
         */
        @Composable
        fun generate(
            /* attachment item */
            attachmentItemShape: Shape = RoundedCornerShape(10.dp),
            attachmentIconSize: Dp = 32.dp,

            /* content type */
            attachmentContentTypeBackgroundShape: Shape = RoundedCornerShape(bottomEnd = 10.dp),
            attachmentContentTypeBackgroundColor: Color = userInputBackgroundColor,
            attachmentContentTypeIconImage: Painter = rememberVectorPainter(Icons.Filled.Image),
            attachmentContentTypeIconVideo: Painter = rememberVectorPainter(Icons.Filled.Videocam),
            attachmentContentTypeIconAudio: Painter = rememberVectorPainter(Icons.Filled.AudioFile),
            attachmentContentTypeIconDocument: Painter = rememberVectorPainter(Icons.Filled.InsertDriveFile),
            attachmentContentTypeIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,

            /* crop */
            attachmentCropBackgroundShape: Shape = RoundedCornerShape(topStart = 10.dp),
            attachmentCropBackgroundColor: Color = userInputBackgroundColor,
            attachmentCropIcon: Painter = rememberVectorPainter(Icons.Filled.Crop),
            attachmentCropIconColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,

            /* attachment sending */
            attachmentSendingBackgroundShape: Shape = RoundedCornerShape(bottomStart = 10.dp),
            attachmentSendingBackgroundColor: Color = userInputBackgroundColor,
            attachmentSendingIconColor: Color = primaryColorScheme.onSurface.copy(alpha = 0.7f),

            /* attachment status */
            attachmentStatusBackgroundShape: Shape = RoundedCornerShape(bottomStart = 10.dp),
            attachmentStatusBackgroundColor: Color = userInputBackgroundColor,
            attachmentStatusIconSuccessfulColor: Color = attachmentStatusSuccessful,
            attachmentStatusIconUnsuccessfulColor: Color = attachmentStatusUnsuccessful,
            attachmentStatusIconUnsentColor: Color = attachmentStatusUnsent,
            attachmentStatusIconSuccessful: Painter = rememberVectorPainter(Icons.Filled.Check),
            attachmentStatusIconUnsuccessful: Painter = rememberVectorPainter(Icons.Filled.Close),
            attachmentStatusIconUnsent: Painter = rememberVectorPainter(Icons.Filled.RemoveCircle),

            // attachment button icon
            attachmentButtonIcon: Painter = rememberVectorPainter(Icons.Filled.Attachment)
        ): AttachmentsTemplate {
            // The object captures the argument values once as vals, so the returned template does
            // not change afterwards; a different look needs another generate call. The helper
            // methods are inherited, not overridden, so they read these captured properties.
            return object : AttachmentsTemplate {
                /* attachment item */
                override val attachmentItemShape = attachmentItemShape
                /**
                 * Defaults to 32.dp when the caller passes nothing.
                 */
                override val attachmentIconSize = attachmentIconSize

                /* content type */
                override val attachmentContentTypeBackgroundShape = attachmentContentTypeBackgroundShape
                override val attachmentContentTypeBackgroundColor = attachmentContentTypeBackgroundColor
                override val attachmentContentTypeIconImage = attachmentContentTypeIconImage
                override val attachmentContentTypeIconVideo = attachmentContentTypeIconVideo
                override val attachmentContentTypeIconAudio = attachmentContentTypeIconAudio
                override val attachmentContentTypeIconDocument = attachmentContentTypeIconDocument
                /**
                 * Crop icon color below shares this default, the genericContentColor of the
                 * current theme's genericsTemplate.
                 */
                override val attachmentContentTypeIconColor = attachmentContentTypeIconColor

                /* crop */
                override val attachmentCropBackgroundShape = attachmentCropBackgroundShape
                override val attachmentCropBackgroundColor = attachmentCropBackgroundColor
                override val attachmentCropIcon = attachmentCropIcon
                override val attachmentCropIconColor = attachmentCropIconColor

                /* attachment sending */
                override val attachmentSendingBackgroundShape = attachmentSendingBackgroundShape
                override val attachmentSendingBackgroundColor = attachmentSendingBackgroundColor
                /**
                 * Sending has no painter here, only shape and colors, unlike the crop and status
                 * groups.
                 */
                override val attachmentSendingIconColor = attachmentSendingIconColor

                /* attachment status */
                override val attachmentStatusBackgroundShape = attachmentStatusBackgroundShape
                override val attachmentStatusBackgroundColor = attachmentStatusBackgroundColor
                override val attachmentStatusIconSuccessfulColor = attachmentStatusIconSuccessfulColor
                override val attachmentStatusIconUnsuccessfulColor = attachmentStatusIconUnsuccessfulColor
                override val attachmentStatusIconUnsentColor = attachmentStatusIconUnsentColor
                /**
                 * These three painters are what getAttachmentStatusIcon returns; they default to
                 * the Check, Close and RemoveCircle material icons for successful, unsuccessful
                 * and unsent.
                 */
                override val attachmentStatusIconSuccessful = attachmentStatusIconSuccessful
                override val attachmentStatusIconUnsuccessful = attachmentStatusIconUnsuccessful
                override val attachmentStatusIconUnsent = attachmentStatusIconUnsent

                // attachment button icon
                override val attachmentButtonIcon = attachmentButtonIcon
            }
        }
    }
}
