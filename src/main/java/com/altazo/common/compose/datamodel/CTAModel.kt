/*
 * Immutable call-to-action data in which every field has a default: tab is -1 and both link maps
 * are empty.
 */
package com.altazo.common.compose.datamodel

data class CTAModel(
    val url: String = "",
    val title: String = "",
    val value: String = "",
    val tab: Int = -1,
    val linkto_data: Map<String, String> = mapOf<String, String>(),
    val linkto_headers: Map<String, String> = mapOf<String, String>(),
)
