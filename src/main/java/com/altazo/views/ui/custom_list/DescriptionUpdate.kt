/*
 * String callback that writes each new value into the view model's editableCustomListDescription.
 */
package com.altazo.views.ui.custom_list

internal class DescriptionUpdate(private val viewModel: BaseCustomListManagementViewModel) :
    Function1<String, Unit> {

    override fun invoke(value: String) {
        viewModel.editableCustomListDescription = value
    }
}
