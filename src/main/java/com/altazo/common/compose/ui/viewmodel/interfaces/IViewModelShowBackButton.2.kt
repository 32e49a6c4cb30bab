package com.altazo.common.compose.ui.viewmodel.interfaces

interface IViewModelShowBackButton {
    var showBackButton: Boolean

    fun onBackClicked()
}

/**
 * Returns a new object on each call, with the back button shown and clicks ignored.
 */
fun getIViewModelShowBackButtonPlaceholder() =
    object : IViewModelShowBackButton {
        override var showBackButton: Boolean = true

        override fun onBackClicked() {
            // No-op
        }
    }
