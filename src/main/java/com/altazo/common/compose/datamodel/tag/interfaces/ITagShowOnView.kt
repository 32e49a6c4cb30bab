package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * Shows on a particular view.
 */
interface ITagShowOnView {
    /**
     * Determines whether this Tag is shown on the Onboarding view.
     */
    fun showOnOnboarding(): Boolean

    /**
     * Determines whether this Tag is shown on the Profile view.
     */
    fun showOnProfile(): Boolean

    /**
     * Determines whether this Tag is shown on the Tags view.
     */
    fun showOnTags(): Boolean
}
