package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import java.util.Locale

/**
 * Singleton instances of reusable Compose components.
 */
internal object ComposableSingletonsUtilityKt {
    /**
     * Button content showing the uppercased `eng` string resource.
     */
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.eng).uppercase(Locale.ROOT),
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}
