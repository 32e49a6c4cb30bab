package com.altazo.common.compose.ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.colorAtElevation

/**
 * The app's small Material 3 top app bar. With [backgroundRelativeElevation] the bar takes on the
 * surface tint of a raised surface while content scrolls under it; otherwise it keeps
 * [backgroundContainerColor]. [enableVerticalPadding] adds 5dp above and below the bar.
 */
@Composable
fun AppCommonSmallAppBar3(
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    enableVerticalPadding: Boolean = false,
    backgroundRelativeElevation: Boolean = false,
    backgroundContainerColor: Color = MaterialTheme.colorScheme.surface,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    TopAppBar(
        title = title,
        modifier = if (enableVerticalPadding) modifier.padding(vertical = 5.dp) else modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundContainerColor,
            scrolledContainerColor = if (backgroundRelativeElevation) {
                MaterialTheme.colorScheme.colorAtElevation(backgroundContainerColor, 3.dp)
            } else {
                backgroundContainerColor
            },
        ),
        scrollBehavior = behavior,
    )
}

/**
 * [AppCommonSmallAppBar3] with a back arrow that calls [onBack]. A bar inside a dialog
 * ([isDialog]) leaves out the status bar inset, which a dialog window does not have.
 */
@Composable
fun AppCommonSmallAppBar3WithBack(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onBack: () -> Unit = {},
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    isDialog: Boolean = false,
) {
    AppCommonSmallAppBar3(
        modifier = modifier,
        behavior = scrollBehavior,
        navigationIcon = { backNavigationIcon(onBack) },
        title = title,
        actions = actions,
        windowInsets = if (isDialog) WindowInsets(0, 0, 0, 0) else TopAppBarDefaults.windowInsets,
    )
}
