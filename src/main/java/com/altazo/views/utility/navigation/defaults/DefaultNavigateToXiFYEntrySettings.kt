/*
 * Turns a Boolean flag into navigation to the XiFYEntry screen, passing the flag straight into the
 * route builder.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToXiFYEntry

class DefaultNavigateToXiFYEntrySettings(navController: NavController): INavigateToXiFYEntry {
    override val toXiFYEntry: (Boolean) -> Unit = {
        navController.navigate(
            Screen.XiFYEntry.createRoute(it)
        )
    }
}
