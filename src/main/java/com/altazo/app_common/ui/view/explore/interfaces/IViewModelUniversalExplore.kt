/*
 * Declares the read-only explore state that a view model exposes: the explore order, the options,
 * and whether the title is shown.
 */
package com.altazo.app_common.ui.view.explore.interfaces

import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse

interface IViewModelUniversalExplore {
    val universalExploreResponse: UniversalExploreResponse?
    val exploreOptions: ExploreOptionsDataModel?
    val showUniversalExploreTitle: Boolean
}
