/*
 * Defines the ascending order comparison once as a shared lambda value and exposes it as a class.
 */
package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import java.util.Comparator

val hardcodedCategoryOrderComparator = Comparator<HardcodedCategoryResponse> { o1, o2 ->
    compareValues(o1.order, o2.order)
}

/**
 * Delegation forwards compare on every instance to that single lambda.
 */
class HardcodedCategoryOrderLambdaComparator: Comparator<HardcodedCategoryResponse> by hardcodedCategoryOrderComparator
