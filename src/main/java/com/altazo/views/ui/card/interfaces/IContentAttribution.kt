/*
 * Supplies the profile details a card uses to attribute its content.
 */
package com.altazo.views.ui.card.interfaces

interface IContentAttribution {
    val profileId: Long
    val profileName: String
    val profileThumbnail: String
    val profileHandle: String
}
