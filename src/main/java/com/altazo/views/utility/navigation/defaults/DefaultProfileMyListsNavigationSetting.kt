/*
 * Implements INavigateToProfileMyListsWithParams with three handlers, for likes, favorites and
 * custom lists. Each handler takes an IProfileMyListsParameters value. The NavController passed in
 * is kept as a public property.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateToProfileMyListsWithParams
import com.altazo.views.utility.navigation.IProfileMyListsParameters

class DefaultProfileMyListsNavigationSetting(
    val navController: NavController
): INavigateToProfileMyListsWithParams {

    override val toLikesList: (IProfileMyListsParameters) -> Unit = {
      // Not Yet Implemented
    }

    override val toFavoritesList: (IProfileMyListsParameters) -> Unit = {
      // Not Yet Implemented
    }

    override val toCustomListsList: (IProfileMyListsParameters) -> Unit = {
        //Not Yet Implemented
    }
}
