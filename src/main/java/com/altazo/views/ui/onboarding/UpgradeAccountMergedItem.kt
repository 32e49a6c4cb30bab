/*
 * Draws a themed pill button whose fill, content color and shape come from the current theme
 * template, while its text style and outline come from the Material theme. The view model and
 * context are not used for drawing; they are passed on only to build the click handler.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// Close button shown as a list item of the merged upgrade-account screen.
@Composable
internal fun LazyItemScope.UpgradeAccountMergedItem(
    viewModel: IEmailAndPhoneEntryViewModel,
    context: Context,
) {
    // UpgradeAccountMergedClick is called during composition, not on tap, and its return value
    // becomes the handler, so it runs again on every recomposition. The 50 dp horizontal padding
    // widens the pill, and the vertical padding is zero.
    GenericPillButtonWithText(
        modifier = Modifier,
        text = stringResource(id = R.string.close),
        onClick = UpgradeAccountMergedClick(viewModel = viewModel, context),
        textStyle = MaterialTheme.typography.labelLarge,
        borderColor = MaterialTheme.colorScheme.outline,
        insideColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
        shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
        contentPadding = PaddingValues(horizontal = 50.dp, vertical = 0.dp)
    )
}
