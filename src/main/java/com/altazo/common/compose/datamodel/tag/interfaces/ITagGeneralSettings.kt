package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * Other general settings of this tag.
 */
interface ITagGeneralSettings {
    /**
     * An icon URL path to load the active icon from.
     */
    val iconUrl: String?

    /**
     * An icon URL path to load the inactive icon from.
     */
    val iconUrlInactive: String?

    /**
     * Whether the Tag is published.
     */
    val isPublished: Boolean
}
