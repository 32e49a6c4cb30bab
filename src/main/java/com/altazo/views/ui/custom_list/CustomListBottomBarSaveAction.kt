/*
 * Wraps the view model's save click as a no-argument callback, passing the held Context on each
 * call.
 */
package com.altazo.views.ui.custom_list

import android.content.Context

internal class CustomListBottomBarSaveAction(

    private val viewModel: BaseCustomListManagementViewModel,
    private val context: Context
    ) : Function0<Unit> {

    override fun invoke() {
        viewModel.onClickSaveButton(context)
    }
}
