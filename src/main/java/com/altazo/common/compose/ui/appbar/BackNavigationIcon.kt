package com.altazo.common.compose.ui.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable

/**
 * The back arrow of an app bar; a press calls [onBack].
 */
@Composable
fun backNavigationIcon(onBack: () -> Unit) {
    TopAppBarIconButton3(
        imageVector = Icons.Outlined.ArrowBack,
        contentDescription = "Back",
        onClick = onBack
    )
}
