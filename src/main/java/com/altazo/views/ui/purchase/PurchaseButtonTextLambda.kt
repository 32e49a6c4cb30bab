/*
 * Shows the "purchase" string resource as label text, vertically centred in the caller's RowScope.
 * Unlike the apply label, it is not upper-cased and gets wider padding (20dp by 5dp).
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

internal object PurchaseButtonTextLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The receiver scope supplies align, which exists only on RowScope, to centre the text
        // vertically in the row.
        with(scope) {
            Text(
                text = stringResource(id = R.string.purchase),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 20.dp, vertical = 5.dp),
            )
        }
    }
}
