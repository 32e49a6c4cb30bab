package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to FullScreenMedia
 */
interface INavigateToFullScreenMedia {
    val toFullScreenMediaAsset: (Long) -> Unit
    val toFullScreenMediaUrl: (String) -> Unit

    companion object {
        /***
         * Returns an instance whose navigation actions do nothing.
         */
        fun emptyInstance() = object : INavigateToFullScreenMedia {
            // Both lambdas ignore their argument, so callers can invoke them freely when no real
            // navigator is available.
            override val toFullScreenMediaAsset: (Long) -> Unit = { }
            override val toFullScreenMediaUrl: (String) -> Unit = { }
        }
    }
}
