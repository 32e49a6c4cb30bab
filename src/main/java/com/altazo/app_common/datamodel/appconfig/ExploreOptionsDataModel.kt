package com.altazo.app_common.datamodel.appconfig

/**
 * The explore buttons to show with their size and the number of rows they fill.
 */
data class ExploreOptionsDataModel(
    val exploreOptions: List<ExploreOptionResponse> = emptyList(),
    val exploreWidgetButtonSizes: ExploreWidgetButtonSize = ExploreWidgetButtonSize(),
    val exploreButtonsRowsCount: Int = 1,
)
