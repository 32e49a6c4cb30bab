/*
 * Groups clickable assets with an active flag; defaults to empty and inactive.
 */
package com.altazo.app_common.datamodel.appconfig

data class QuizLevelAssetsClickable(
    val items: List<AssetClickable> = emptyList(),
    val active: Boolean = false
)
