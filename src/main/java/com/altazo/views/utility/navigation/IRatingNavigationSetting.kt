package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Rating Home
 */
interface IRatingNavigationSetting {
    /**
     * The rating target is a content id together with its backing type.
     */
    val toRating: (IRatingParameters) -> Unit
}
