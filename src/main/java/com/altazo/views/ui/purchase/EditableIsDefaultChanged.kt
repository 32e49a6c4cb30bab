/*
 * Callback that stores a toggled boolean as the view model's editableIsDefault.
 */
package com.altazo.views.ui.purchase

internal class EditableIsDefaultChanged(private val viewModel: BasePaymentMethodManagementViewModel) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.editableIsDefault = it
    }
}
