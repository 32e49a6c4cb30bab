/*
 * Renders a Directions icon-and-text button whose click opens the retailer's full address in a map
 * through OpenMapAction. The caller supplies the template that colors the label background, and
 * the modifier. The place icon, the localized label and the 14sp text size are fixed here.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

/**
 * buttonModifier is typed as Modifier.Companion, so only the bare Modifier object can be passed,
 * not a chained modifier.
 */
internal class DirectionsActionButton(
    private val iconTextButtonTemplate: IconTextButtonTemplate,
    private val buttonModifier: Modifier.Companion,
    private val viewModel: BaseRetailerLocationDetailViewModel,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A new OpenMapAction is built on each recomposition. It holds only the view model and
        // context, so the address is looked up at click time.
        IconTextButton(
            modifier = buttonModifier,
            painter = rememberVectorPainter(Icons.Default.Place),
            textValue = stringResource(R.string.directions),
            textBackgroundColor = iconTextButtonTemplate.iconTextButtonTextBackgroundColor,
            textSize = 14.sp,
            onClick = OpenMapAction(viewModel, context),
        )
    }
}
