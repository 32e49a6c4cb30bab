package com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * imagePainter, title and subtitle have no defaults and must always be supplied.
 */
data class LandingPagerContent(
    val modifier: Modifier = Modifier,
    val imagePainter: Painter,
    val contentDescription: String = "",
    val title: String,
    val subtitle: String,
    val editBadge: String = "",
) {
    /**
     * The same page under the onboarding label names: labelHeading is the title and labelText
     * the subtitle.
     */
    constructor(
        imageModifier: Modifier,
        image: Painter,
        labelHeading: String,
        labelText: String,
        editBadge: String,
    ) : this(
        modifier = imageModifier,
        imagePainter = image,
        title = labelHeading,
        subtitle = labelText,
        editBadge = editBadge,
    )
}
