/*
 * Holds two reassignable composable lambdas, one taking a RowScope, both drawing nothing by
 * default.
 */
package com.altazo.views.ui.friend

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsFriendsListViewKt {
    internal var `lambda-1`: @Composable (RowScope) -> Unit = { }

    internal var `lambda-2`: @Composable () -> Unit = { }
}
