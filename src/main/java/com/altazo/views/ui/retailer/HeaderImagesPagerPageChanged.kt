package com.altazo.views.ui.retailer

object HeaderImagesPagerPageChanged {
    /**
     * The page index is accepted and discarded, so any value is harmless.
     */
    operator fun invoke(page: Int) {
        // Page changes are ignored
    }
}
