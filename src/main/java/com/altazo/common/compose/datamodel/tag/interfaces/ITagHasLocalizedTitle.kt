/*
 * Exposes a tag's array of localized titles and a nullable default title.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

import com.altazo.common.compose.datamodel.tag.LocalizedTitle

/**
 * Has a localized title.
 */
interface ITagHasLocalizedTitle {
    val localizedTitles: Array<LocalizedTitle>

    val defaultTitle: String?
}
