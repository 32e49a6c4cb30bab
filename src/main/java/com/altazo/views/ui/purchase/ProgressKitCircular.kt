package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the circular progress spinner: the indicator's diameter and its stroke width.
 */
enum class CircularSize(val diameter: Dp, val strokeWidth: Dp) {
    SMALL(24.dp, 2.dp),
    MEDIUM(40.dp, 4.dp),
    LARGE(64.dp, 6.dp),
}

/**
 * An indeterminate spinner centred in [modifier]'s bounds, sized by [size].
 */
@Composable
fun ProgressKitCircular(
    modifier: Modifier = Modifier,
    size: () -> CircularSize = { CircularSize.MEDIUM },
) {
    val circularSize = size()
    Box(
        modifier = modifier.padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(circularSize.diameter),
            strokeWidth = circularSize.strokeWidth
        )
    }
}
