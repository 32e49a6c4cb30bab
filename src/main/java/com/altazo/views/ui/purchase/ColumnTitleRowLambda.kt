/*
 * Lays out a full-width row of three column titles for item, quantity and price, each taken from a
 * string resource. The item title takes whatever width is left over. The quantity and price titles
 * keep at least QuantityMinWidth and PriceMinWidth, so other rows sized with the same constants
 * can line up under them.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R

internal object ColumnTitleRowLambda {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(2.5f) is a RowScope modifier, and this is the only weighted child. So this
            // title receives all the width the two minimum-width titles leave free.
            ColumnTitle(
                modifier = Modifier
                    .weight(2.5f)
                    .padding(start = 20.dp),
                text = stringResource(id = R.string.item)
            )
            // defaultMinSize sets only a floor, so a longer translated label can make this column
            // wider than QuantityMinWidth.
            ColumnTitle(
                modifier = Modifier
                    .defaultMinSize(minWidth = QuantityMinWidth)
                    .padding(start = 20.dp),
                text = stringResource(id = R.string.qty)
            )
            ColumnTitle(
                modifier = Modifier.defaultMinSize(minWidth = PriceMinWidth),
                text = stringResource(id = R.string.price)
            )
        }
    }
}
