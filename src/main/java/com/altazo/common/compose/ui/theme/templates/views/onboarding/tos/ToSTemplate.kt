/*
 * Holds the colours and shapes for the terms-of-service screen's web view and its cancel and
 * accept buttons, behind an interface so callers can supply their own values. The composable
 * generate call builds an instance. It fills any omitted argument from the primary colour scheme,
 * or from the medium Material shape, at the moment it is called.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.tos

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme

interface ToSTemplate {

    val toSCancelButtonContainerColor : Color
    val toSCancelButtonContentColor: Color
    /**
     * Both accept brush colours default to the same primary colour, so the two values are
     * identical unless the caller passes at least one of them.
     */
    val toSAcceptButtonBrushColor1: Color
    val toSAcceptButtonBrushColor2: Color
    val toSAcceptButtonContentColor: Color
    val toSWebViewBackgroundColor: Color
    val toSWebViewShape: CornerBasedShape
    val toSCancelButtonShape: CornerBasedShape
    val toSAcceptButtonShape: CornerBasedShape

    companion object {

        /**
         * Must be called from a composable because its defaults read composition-scoped theme
         * values; the object it returns is a snapshot, so a later theme change only shows up when
         * generate runs again.
         */
        @Composable
        fun generate(
            cancelButtonContainerColor: Color = Color.Transparent,
            cancelButtonContentColor: Color = getPrimaryColorScheme().onPrimary,

            acceptButtonBrushColor1: Color = getPrimaryColorScheme().primary,
            acceptButtonBrushColor2: Color = getPrimaryColorScheme().primary,
            acceptButtonContentColor: Color = getPrimaryColorScheme().onPrimary,

            webViewBackgroundColor: Color = getPrimaryColorScheme().surfaceVariant,
            webViewShape : CornerBasedShape = MaterialTheme.shapes.medium,

            cancelButtonShape : CornerBasedShape = MaterialTheme.shapes.medium,

            acceptButtonShape : CornerBasedShape = MaterialTheme.shapes.medium,
        ): ToSTemplate {
            // Each override copies its parameter once, when the object is created, and never
            // re-reads it.
            return object : ToSTemplate {
                override val toSCancelButtonContainerColor: Color = cancelButtonContainerColor
                override val toSCancelButtonContentColor: Color = cancelButtonContentColor

                override val toSAcceptButtonBrushColor1: Color = acceptButtonBrushColor1
                override val toSAcceptButtonBrushColor2: Color = acceptButtonBrushColor2
                override val toSAcceptButtonContentColor: Color = acceptButtonContentColor

                override val toSWebViewBackgroundColor: Color = webViewBackgroundColor
                override val toSWebViewShape: CornerBasedShape = webViewShape

                override val toSCancelButtonShape: CornerBasedShape = cancelButtonShape
                override val toSAcceptButtonShape: CornerBasedShape = acceptButtonShape
            }
        }
    }
}
