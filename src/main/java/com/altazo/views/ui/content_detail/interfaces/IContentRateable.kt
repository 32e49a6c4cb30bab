/*
 * Describes a rating display: its text values, counts of whole, half and empty stars, and a click
 * action.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentRateable {
    val showRating: Boolean
    val rating: String
    val ratingCount: String
    val wholeStarsToShow: Int
    val halfStarsToShow: Int
    val emptyStarsToShow: Int
    val onClickRating: () -> Unit
}
