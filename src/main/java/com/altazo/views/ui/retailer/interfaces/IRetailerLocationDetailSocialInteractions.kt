/*
 * Declares the social-interaction state that a retailer location detail screen reads: like and
 * share counts as strings, flags for each button and the whole section, the liked state and
 * navigation settings.
 */
package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IRetailerLocationDetailSocialInteractions : ISocialInteractionInfoProvider<RetailerLocation> {
    val contentId: Long
    val likeCount: String
    val sharedCount: String
    val showFavoriteButtonContent: Boolean
    val showLikeButtonContent: Boolean
    val showShareButtonContent: Boolean
    val showSocialInteractions: Boolean
    val navigationSettings: MasterNavigationSettings
    val isLiked: Boolean
}
