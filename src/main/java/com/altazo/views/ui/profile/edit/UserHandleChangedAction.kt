/*
 * Text-change callback for the handle field. It first stores the cleanHandle() form of the typed
 * text in editableUserHandle, then passes the raw, uncleaned text and the Context to
 * updateLocalHandleWithValidation.
 */
package com.altazo.views.ui.profile.edit

import android.content.Context
import com.altazo.common.utility.cleanHandle
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class UserHandleChangedAction(private val viewModel: BaseEditProfileViewModel, private val context: Context) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.editableUserHandle = it.cleanHandle()
        viewModel.updateLocalHandleWithValidation(context, it)
    }
}
