package com.altazo.views.ui.utility

/**
 * True when a list or paging count has anything to show.
 */
fun hasItems(itemCount: Int): Boolean = itemCount > 0

@JvmName("hasItemsExtension")
fun Int.hasItems(): Boolean = hasItems(this)
