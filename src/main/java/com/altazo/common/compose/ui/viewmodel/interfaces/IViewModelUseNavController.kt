package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.navigation.NavController

interface IViewModelUseNavController {
    /**
     * Nullable, so users must handle there being no controller.
     */
    var navController: NavController?
}
