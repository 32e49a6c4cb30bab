/*
 * Holds a link's url, title, value and tab, each defaulting to empty or zero.
 */
package com.altazo.common.compose.datamodel.deeplink

data class LinkTo(val url: String = "", val title: String = "", val value: String = "", val tab: Int = 0)
