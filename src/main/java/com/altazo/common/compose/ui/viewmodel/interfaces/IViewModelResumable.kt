/*
 * Lets a composable call a view model's resume when it is shown.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

interface IViewModelResumable {
    var isResuming: Boolean

    fun resume()

    @Composable
    fun onResume() {
        // The Unit key runs resume once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) {
            resume()
        }
    }
}
