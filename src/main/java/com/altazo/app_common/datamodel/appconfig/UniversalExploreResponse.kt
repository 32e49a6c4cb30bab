/*
 * Describes one explore section, a title and its option list, which is inactive by default and has
 * the largest possible order.
 */
package com.altazo.app_common.datamodel.appconfig

data class UniversalExploreResponse(override val active: Boolean = false,
                                    override val order: Int = Int.MAX_VALUE,
                                    val title: String = "",
                                    val items: List<ExploreOptionResponse> = emptyList() ) : HardcodedOrderableItem
