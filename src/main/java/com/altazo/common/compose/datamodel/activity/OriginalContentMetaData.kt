/*
 * Describes original content by album id; the three string fields default to empty.
 */
package com.altazo.common.compose.datamodel.activity

data class OriginalContentMetaData(
    val albumId: Long,
    val fullUrl: String = "",
    val albumType: String = "",
    val displayName: String = ""
)
