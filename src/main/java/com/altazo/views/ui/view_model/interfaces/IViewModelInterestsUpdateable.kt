package com.altazo.views.ui.view_model.interfaces

/**
 * IViewModelInterestsUpdateable defines the contract for updating the selected
 * and unselected interests.
 */
interface IViewModelInterestsUpdateable {
    /**
     * Either list may be null.
     */
    fun updateSelectedInterests(selectedTags: List<Long>?, unselectedTags: List<Long>?)
    companion object {
        // Key names for the selected and unselected interest lists.
        const val SELECTED_INTERESTS = "SELECTED_INTERESTS"
        const val UNSELECTED_INTERESTS = "UNSELECTED_INTERESTS"
    }
}
