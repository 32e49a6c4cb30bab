/*
 * Lists analytics aggregate kinds, each printed as a lower-case string.
 */
package com.altazo.common.compose.datamodel.analytics

/**
 * List of aggregates for analytics
 */
enum class Aggregate(private val stringRepresentation: String) {
    Viewed("viewed"),
    Clicked("clicked"),
    Liked("liked"),
    Unliked("unliked"),
    Favorited("favorited"),
    Unfavorited("unfavorited"),
    Shared("shared"),
    Commented("commented"),
    Rated("rated");

    /**
     * Returns the lower-case form, so Viewed prints viewed, whereas Action.Viewed prints Viewed.
     */
    override fun toString(): String {
        return stringRepresentation
    }
}
