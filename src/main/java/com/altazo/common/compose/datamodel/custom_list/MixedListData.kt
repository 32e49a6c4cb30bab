/*
 * Holds one typed mixed-list entry, where id defaults to -1 and order to Integer.MAX_VALUE.
 */
package com.altazo.common.compose.datamodel.custom_list

data class MixedListData (
    val type: String,
    val id: Long = -1L,
    val order: Int = Integer.MAX_VALUE,
)
