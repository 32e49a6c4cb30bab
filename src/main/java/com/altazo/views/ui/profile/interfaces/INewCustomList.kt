/*
 * Contract for deciding whether to show the new-custom-list button and for navigating to list
 * management.
 */
package com.altazo.views.ui.profile.interfaces

interface INewCustomList {
    fun showShowNewCustomListButton(): Boolean

    fun navigateToCustomListManagement()
}
