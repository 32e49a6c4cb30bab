/*
 * Turns browse requests into ContentBrowse routes on the NavController. One callback reads a
 * parameters object, and the other takes a raw owner id and a type string.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentBrowseParameters
import com.altazo.views.utility.navigation.INavigateToContentBrowse

class DefaultContentBrowseNavigationSetting(val navController: NavController): INavigateToContentBrowse {

    /**
     * Only userId and contentType reach the route; backEnabled is not read here.
     */
    override val toContentBrowse: (IContentBrowseParameters) -> Unit = { parameters ->
        navController.navigate(Screen.ContentBrowse.createRoute(
            userId = parameters.userId,
            contentType = parameters.contentType,
        ))
    }

    /**
     * A null contentOwnerId becomes -1L, the same value DefaultContentBrowseParameters uses as its
     * default userId.
     */
    override val toCustomList: (Long?, String) -> Unit = { contentOwnerId, internalType ->
        navController.navigate(Screen.ContentBrowse.createRoute(
            userId = contentOwnerId ?: -1L,
            contentType = internalType
        ))
    }

}
