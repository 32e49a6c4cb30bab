package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IRatingParameters {
    val contentId: Long
    /**
     * Pairs with contentId, because the id alone does not give the backing type.
     */
    val contentBackingType: String
}
