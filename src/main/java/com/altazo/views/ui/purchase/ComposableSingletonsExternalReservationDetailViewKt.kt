/*
 * Holds two fixed spacer items for a lazy list, one 10 dp tall and one 40 dp tall, each built once
 * and reused wherever it is passed.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsExternalReservationDetailViewKt {
    /**
     * The LazyItemScope receiver means these can only be used as lazy list item bodies.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }
}
