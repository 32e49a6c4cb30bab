/*
 * Orderable tab section holding categories; type, title and categories have no defaults and must
 * be passed.
 */
package com.altazo.app_common.datamodel.appconfig

data class TabSectionOrder(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,
    val defaultLanding: Boolean = false,
    val type: String,
    val title: String,
    val categories: List<HardcodedCategoryResponse>,
) : HardcodedOrderableItem
