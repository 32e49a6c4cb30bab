/*
 * Holds three composable lambdas stored as object fields, so every use shares one instance. Each
 * adds a Spacer inside a lazy list item whose height comes only from vertical padding.
 */
package com.altazo.views.ui.offer.event

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsEventDetailKt {
    /**
     * Vertical padding applies to the top and the bottom, so this spacer is 30dp tall; lambda-2 is
     * the same.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
    }

    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
    }

    /**
     * 20dp on each side gives a 40dp tall spacer.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
    }
}
