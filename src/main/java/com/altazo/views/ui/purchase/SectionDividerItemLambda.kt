/*
 * Emits a full-width SectionDivider as a lazy list item, inset by 10dp on each side. Its position
 * animates when surrounding items move.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SectionDividerItemLambda {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // animateItemPlacement exists only on LazyItemScope, so the item scope must be the
        // receiver. The API is experimental, which is why the opt-in is needed.
        with(scope) {
            SectionDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(horizontal = 10.dp)
            )
        }
    }
}
