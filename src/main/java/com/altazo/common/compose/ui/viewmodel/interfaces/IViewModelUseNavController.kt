package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.navigation.NavController

interface IViewModelUseNavController {
    /**
     * The controller of the nav graph this view model's screen belongs to; set it before use.
     */
    var navController: NavController
}
