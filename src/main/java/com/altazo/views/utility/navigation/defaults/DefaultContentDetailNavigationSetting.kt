package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentDetailParameters
import com.altazo.views.utility.navigation.INavigateToContentDetail

class DefaultContentDetailNavigationSetting(navController: NavController): INavigateToContentDetail {

    /**
     * Copies every parameter into the route. The route argument is named supplementId while the
     * parameter is supplementalId, so renaming either side means updating this mapping.
     */
    override val toContentDetail: (IContentDetailParameters) -> Unit = { parameters ->
        navController.navigate(Screen.ContentDetail.createRoute(
            contentAlbumId = parameters.contentAlbumId,
            landingViewName = parameters.landingViewName,
            seriesIndex = parameters.seriesIndex,
            seriesContentAlbumIds = parameters.seriesContentAlbumIds,
            needsPrivateContent = parameters.needsPrivateContent,
            parentContentAlbumId = parameters.parentContentAlbumId,
            contentAsPlaylist = parameters.contentAsPlaylist,
            contentBackingType = parameters.contentBackingType,
            supplementId = parameters.supplementalId
        ))
    }

}
