package com.altazo.app_common.ui.onboarding.locationselection

/**
 * The properties asset as a whole: {"properties": [...]}.
 */
data class PropertyModel(
    val properties: List<PropertyItem> = emptyList(),
)
