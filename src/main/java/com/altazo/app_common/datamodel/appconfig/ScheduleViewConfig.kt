/*
 * Schedule view settings: description, active flag and tab config, inactive by default.
 */
package com.altazo.app_common.datamodel.appconfig

data class ScheduleViewConfig(
    val description: String = "",
    val active: Boolean = false,
    val tabs: AppConfigTabs = AppConfigTabs(),
)
