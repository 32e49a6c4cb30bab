/*
 * Copies the fields of an IContentDetailParameters object one by one into the ContentDetail route
 * and navigates to it.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentDetailParameters
import com.altazo.views.utility.navigation.INavigateToContentDetail

/**
 * With ContentDetailParameters, landingViewName is never null, so a default empty string goes into
 * the route as it is and the series tab fallback is skipped. Only a null from some other
 * implementation of the interface picks VIEW_TAB_SERIES.
 */
class DefaultContentDetailNavigationSetting(navController: NavController): INavigateToContentDetail {

    /**
     * Copies every parameter into the route. A null landingViewName lands on the series tab, the
     * route's own default.
     */
    override val toContentDetail: (IContentDetailParameters) -> Unit = { parameters ->
        navController.navigate(Screen.ContentDetail.createRoute(
            contentAlbumId = parameters.contentAlbumId,
            landingViewName = parameters.landingViewName ?: Screen.ContentDetail.VIEW_TAB_SERIES,
            seriesIndex = parameters.seriesIndex,
            seriesContentAlbumIds = parameters.seriesContentAlbumIds,
            needsPrivateContent = parameters.needsPrivateContent,
            parentContentAlbumId = parameters.parentContentAlbumId,
            contentAsPlaylist = parameters.contentAsPlaylist,
            contentBackingType = parameters.contentBackingType,
            supplementalId = parameters.supplementalId
        ))
    }

}
