package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Splash (Start)
 */
interface IRestartToSplash {
    /**
     * Takes no arguments; the flow restarts from the splash screen.
     */
    val restartToSplash: () -> Unit
}
