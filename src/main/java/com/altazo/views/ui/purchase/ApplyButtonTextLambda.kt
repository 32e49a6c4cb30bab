/*
 * Shows the "apply" string resource, upper-cased, as label text inside a caller-supplied RowScope.
 * The invoke operator lets callers write ApplyButtonTextLambda(scope) as if it were a function.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

internal object ApplyButtonTextLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // with(scope) is needed because align(Alignment.CenterVertically) is a RowScope extension,
        // so it resolves only with the row scope as receiver.
        with(scope) {
            Text(
                text = stringResource(id = R.string.apply).uppercase(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp, vertical = 3.dp),
            )
        }
    }
}
