/*
 * Wraps any tab-section comparator and breaks its ties by comparing titles.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import java.util.Comparator

class TabSectionOrderThenTitleComparator(
    private val base: Comparator<TabSectionOrder>
) : Comparator<TabSectionOrder> {
    override fun compare(o1: TabSectionOrder, o2: TabSectionOrder): Int {
        val baseOrderComparison = base.compare(o1, o2)
        // Only a base result of 0 reaches the title step, so the base decides every other case.
        return if (baseOrderComparison != 0) {
            baseOrderComparison
        } else {
            compareValues(o1.title, o2.title)
        }
    }
}
