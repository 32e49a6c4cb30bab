/*
 * Holds a config category ad section: header and overall ad slots, categories with their own
 * order, and a layout name that LayoutType resolves.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

data class HardcodedCategoryAdResponse constructor(
    override val active: Boolean = false,
    val header: HardcodedAdResponse = HardcodedAdResponse(),
    val overall: HardcodedAdResponse = HardcodedAdResponse(),
    var categories: MutableList<HardcodedCategoryResponse> = mutableListOf(),
    override val order: Int = Int.MAX_VALUE,
) : HardcodedOrderableItem {
    var enableExplore: Boolean = false
        private set

    @SerializedName("layoutType")
    val layoutType: String = String()

    fun sortCategories() {
        // Lists with zero or one item are skipped; sortBy sorts in place and is stable, so equal
        // orders keep their incoming sequence.
        if (categories.size > 1) {
            categories.sortBy { it.order }
        }
    }

    enum class LayoutType(
        internal val type: String
    ) {
        None(String()),
        Carousel("carousel"),
        Vertical("vertical")
        ;

        companion object {
            /**
             * Matches ignoring case: "CAROUSEL" gives Carousel, an empty string gives None, an
             * unknown name gives null.
             */
            fun valueOfOrNull(value: String): LayoutType? {
                values().forEach {
                    if (it.type.contentEquals(value, ignoreCase = true)) return it
                }

                return null
            }
        }
    }
}
