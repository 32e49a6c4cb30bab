/*
 * App-bar save button: whether it shows and its click handler.
 */
package com.altazo.views.ui.groups.interfaces

interface IGroupManagementSaveActionProvider {
    val showSaveAction: Boolean
    val onClickSaveButton: () -> Unit
}
