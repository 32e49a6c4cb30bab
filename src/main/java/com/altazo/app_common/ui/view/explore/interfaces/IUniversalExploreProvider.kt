/*
 * Defines where the explore order, button sizes and row count come from. Each is read
 * asynchronously and may be null.
 */
package com.altazo.app_common.ui.view.explore.interfaces

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse

interface IUniversalExploreProvider {
    suspend fun getUniversalExplore(): UniversalExploreResponse?
    suspend fun getExploreWidgetButtonSizes(): ExploreWidgetButtonSize?
    suspend fun getExploreRowCount(): Int?
}
