/*
 * Text-change callback that writes each edited value straight into the view model's
 * editableGroupAbout.
 */
package com.altazo.views.ui.groups

class GroupAboutChangeHandler(private val viewModel: IGroupManagementViewModel) :(@ParameterName(name = "updatedValue")String) -> Unit {
    override fun invoke(updatedValue: String) {
        viewModel.editableGroupAbout = updatedValue
    
    }}
