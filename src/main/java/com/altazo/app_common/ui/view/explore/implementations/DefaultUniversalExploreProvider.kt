/*
 * Reads explore layout settings (the explore order, button sizes and row count) out of the
 * application config that ApplicationRepository returns. It is built by constructor injection and
 * fulfils the IUniversalExploreProvider contract.
 */
package com.altazo.app_common.ui.view.explore.implementations

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider

import javax.inject.Inject

class DefaultUniversalExploreProvider @Inject constructor(
    val applicationRepository: ApplicationRepository
): IUniversalExploreProvider {
    /**
     * Each method calls getAppConfigResponse separately and reads one field, so reading all three
     * settings makes three calls. A null field is returned unchanged.
     */
    override suspend fun getUniversalExplore(): UniversalExploreResponse? =
        applicationRepository.getAppConfigResponse().universalExploreOrder

    override suspend fun getExploreWidgetButtonSizes(): ExploreWidgetButtonSize? =
        applicationRepository.getAppConfigResponse().exploreWidgetButtonSizes

    override suspend fun getExploreRowCount(): Int? =
        applicationRepository.getAppConfigResponse().exploreButtonsRowsCount
}
