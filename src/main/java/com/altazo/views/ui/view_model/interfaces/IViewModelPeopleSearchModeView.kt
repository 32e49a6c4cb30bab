package com.altazo.views.ui.view_model.interfaces

/**
 * IViewModelPeopleSearchModeView defines the contract for setting a PeopleSearchModeView view
 */
interface IViewModelPeopleSearchModeView {

    /**
     * Reference to the PeopleSearchModeView enumeration
     */
    enum class PeopleSearchModeView {
        List,
        Map
    }

    /**
     * Reference to the current PeopleSearchModeView
     */
    var currentSearchModeView: PeopleSearchModeView

    /**
     * Toggles the PeopleSearchModeView between List and Map
     */
    fun toggleModeView() {
        // The when covers every enum value, so adding a new mode will not compile until this
        // toggle handles it.
        currentSearchModeView = when (currentSearchModeView) {
            PeopleSearchModeView.List -> PeopleSearchModeView.Map
            PeopleSearchModeView.Map -> PeopleSearchModeView.List
        }
    }
}
