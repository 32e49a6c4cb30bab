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
