package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * Selection settings for the children of a Tag.
 */
interface ITagChildrenSettings {
    /**
     * Whether more than one child may be selected at once.
     */
    fun allowsMultipleSelections(): Boolean

    val isSelectionRequired: Boolean
}
