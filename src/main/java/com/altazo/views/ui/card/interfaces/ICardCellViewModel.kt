/*
 * Defines what a card cell view model must provide by combining title and description, profile
 * attribution, news detail, profile navigation and display location. Its content must be both
 * sourceable and timestamped. It also carries the navigation settings, the cell and image widths,
 * the content type, the cover image choice, and navigation to the content.
 */
package com.altazo.views.ui.card.interfaces

import androidx.compose.ui.unit.Dp
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.views.ui.view_model.interfaces.navigation.IProfileNavigable
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface ICardCellViewModel<T> :
    IContentIdentfiable,
    IContentAttribution,
    INewsCardContentDetail,
    IProfileNavigable,
    IDisplayLocation where
    T : ISourceableContent,
    T: IHasTimestamp {

    // Required Content
    val content: T

    // NavigationController
    override var navigationSettings: MasterNavigationSettings

    // Required
    var cell_width: Dp
    val contentCellWidth: Dp
    var image_width: Dp
    val contentsType: Type
    val useBlurredCoverImage: Boolean
    val contentCoverImageSafe: String

    // Takes a nullable content, so callers may pass null, but must still return a non-null String.
    fun getBackgroundImageUrl(content: T?): String
    fun navigateToContent()
    // Delegates to the default in IProfileNavigable, so implementers may override it or keep that
    // behaviour.
    override fun navigateToProfile() {
        super.navigateToProfile()
    }
}
