/*
 * Contract that a bottom alert dialog screen reads: its texts, one click handler per button, and
 * the result key and NavController used to return the choice.
 */
package com.altazo.views.ui.dialog

import androidx.navigation.NavController

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState

interface IBottomAlertDialogViewModel : ILazyListState {
    val title : String
    val message : String
    val neutralText: String //buttons aka actions
    val confirmText: String
    val dismissText: String
    val resultKey: String
    fun onConfirmClicked()
    fun onNeutralClicked()
    fun onDismissClicked()

    val navController: NavController
}
