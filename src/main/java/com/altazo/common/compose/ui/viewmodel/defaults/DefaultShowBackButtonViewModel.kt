/*
 * Keeps the back button's visibility as Compose state, starting from the constructor argument,
 * which defaults to false.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton

class DefaultShowBackButtonViewModel(initialBackButtonState: Boolean = false) : IViewModelShowBackButton {
    /**
     * Each write recomposes the composables that read this value.
     */
    override var showBackButton by mutableStateOf(initialBackButtonState)
    override fun onBackClicked() {
        TODO("Not yet implemented")
    }
}
