/*
 * Renders a Website icon-and-text button whose click hands the retailer's website URL to
 * OpenWebsiteAction. The label background color comes from the template. The browser icon, the
 * localized label and the 14sp text size are set here.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

/**
 * Unlike the phone and directions buttons, this constructor takes the context before the view
 * model, matching OpenWebsiteAction's parameter order.
 */
internal class WebsiteActionButton(
    private val iconTextButtonTemplate: IconTextButtonTemplate,
    private val buttonModifier: Modifier.Companion,
    private val context: Context,
    private val viewModel: BaseRetailerLocationDetailViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        IconTextButton(
            modifier = buttonModifier,
            painter = rememberVectorPainter(Icons.Default.OpenInBrowser),
            textValue = stringResource(R.string.website),
            textBackgroundColor = iconTextButtonTemplate.iconTextButtonTextBackgroundColor,
            textSize = 14.sp,
            onClick = OpenWebsiteAction(context, viewModel),
        )
    }
}
