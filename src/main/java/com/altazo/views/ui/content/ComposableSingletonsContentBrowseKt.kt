/*
 * Holds two composable lambdas as object fields, so each is built once and reused: a brands browse
 * preview and a 25 dp add icon.
 */
package com.altazo.views.ui.content

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider

internal object ComposableSingletonsContentBrowseKt {
    // Preview content: brands browse backed by a preview user
    internal val lambda1: @Composable () -> Unit = {
        BrowseContent(
            ContentBrowseTabsViewModel(PreviewLoggedInUserProvider()),
            Constants.LIST_CONTENT_TYPE_BRANDS
        )
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services give it
     * no label.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(Icons.Default.Add, null, Modifier.size(25.dp))
    }
}
