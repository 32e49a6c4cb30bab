/*
 * Supplies INavigateBack with the back action given at construction, or a no-op lambda when none
 * is passed.
 */
package com.altazo.views.ui.main

import android.content.Context
import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateBack

class MainNavigationSettings(
    activityContext: Context,
    navController: NavController,
    onBack: () -> Unit = { -> }
) : INavigateBack {

    override val onBack: () -> Unit = onBack
}
