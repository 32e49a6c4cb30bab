package com.altazo.views.ui.card.interfaces

/**
 * Adds the source site's logo to the shared content-detail flag.
 */
interface INewsCardContentDetail : ICardContentDetail {
    // Additional Content For the News Card
    val siteLogoUrl: String
}
