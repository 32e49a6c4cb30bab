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
    val subtitle: String
)
