/*
 * Compares tab section orders by their order value alone, ascending. Equal values return 0, so
 * ties stay unresolved.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import java.util.Comparator

class TabSectionOrderComparator: Comparator<TabSectionOrder> {
    override fun compare(o1: TabSectionOrder, o2: TabSectionOrder): Int {
        return compareValues(o1.order, o2.order)
    }
}
