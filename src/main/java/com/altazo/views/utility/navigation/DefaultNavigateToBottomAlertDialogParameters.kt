/*
 * Holds the texts for a bottom alert dialog; only title, message and confirm text are required,
 * and the result key defaults to SELECTED_ACTION.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToBottomAlertDialogParameters(
    override val title: String,
    override val message: String,
    override val confirmText: String,
    override val neutralText: String = "",
    override val dismissText: String = "",
    override val resultKey: String = "SELECTED_ACTION"
) : INavigateToBottomAlertDialogParameters
