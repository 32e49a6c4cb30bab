/*
 * Describes a source of map items, with a composable update hook, an update flag and an item cap.
 */
package com.altazo.views.ui.map.mappables

import androidx.compose.runtime.Composable

interface IMappable {

    val searchIdentifier: String

    val needsUpdate: Boolean

    @Composable
    fun update()

    val mappableItems: List<MappableItem>

    val maxItemCount: Int

}
