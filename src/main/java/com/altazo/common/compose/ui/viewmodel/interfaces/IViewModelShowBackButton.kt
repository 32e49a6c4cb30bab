package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * An [interface] that could be used in any [ViewModel] that wants to control the visibility
 * of the back button in the top bar of the app and what to do after
 * pressing it
 */
interface IViewModelShowBackButton {
    /**
     * Set to false to hide the button. onBackClicked runs for each press.
     */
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
