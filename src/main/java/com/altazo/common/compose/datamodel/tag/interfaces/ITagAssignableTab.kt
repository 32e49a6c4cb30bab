package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * An assignable tab.
 */
interface ITagAssignableTab {
    /**
     * Assigns a tab to a Tag.
     *
     * @return A string corresponding to a page.
     */
    fun shownInTab(): String?
}
