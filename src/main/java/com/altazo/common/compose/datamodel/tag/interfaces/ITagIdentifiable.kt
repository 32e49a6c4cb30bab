package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * Has an identifier.
 */
interface ITagIdentifiable {
    /**
     * Nullable, so a Tag may have no identifier; check before use.
     */
    val id: Long?
}
