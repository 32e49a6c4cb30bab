/*
 * Exposes the NavController's current and previous back stack entries, reading both from the
 * controller on each access instead of storing them.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

class DefaultSetGetResultsViewModel : IViewModelSetGetResults {
    /**
     * Assign this before reading either entry property, because reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navController: NavController

    override val currentBackStackEntry: NavBackStackEntry?
        get() = navController.currentBackStackEntry

    override val previousBackStackEntry: NavBackStackEntry?
        get() = navController.previousBackStackEntry
}
