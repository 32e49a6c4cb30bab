/*
 * Renders the custom list's description editor as one lazy list item: a
 * CommonHeaderTextWithUnderscore header from a string resource above an EditableProfileData input
 * backed by the view model. Edits are passed to DescriptionUpdate, and the focus requester passed
 * in lets other fields move focus to this one.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore

/**
 * Description input of the custom list; hidden while list items are being edited. It is the last
 * field, so Next does nothing and Done clears focus.
 */
@Composable
internal fun LazyItemScope.CustomListDescriptionField(
    viewModel: BaseCustomListManagementViewModel,
    customListDescriptionInput: FocusRequester,
    focusManager: FocusManager
) {
    // AnimatedVisibility animates the field in or out whenever isEditingListItems flips, rather
    // than dropping it at once.
    AnimatedVisibility(visible = !viewModel.isEditingListItems) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            CommonHeaderTextWithUnderscore(
                text = stringResource(id = R.string.custom_list_description)
            )
            // isError is fixed at false, so this field never shows an error state. initialValue is
            // read from the view model on each recomposition, and maxLines of Int.MAX_VALUE lets a
            // long description wrap onto as many lines as it needs.
            EditableProfileData(
                modifier = Modifier,
                initialValue = viewModel.editableCustomListDescription,
                editableField = DescriptionUpdate(viewModel),
                isError = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                labelString = "",
                placeHolderString = stringResource(id = R.string.enter_description),
                focusRequester = customListDescriptionInput,
                focusOrder = DescriptionNoFocusProperties,
                onNextFocus = DescriptionNoKeyAction,
                onDoneFocus = DescriptionImeDoneAction(focusManager),
                maxLines = Int.MAX_VALUE
            )
        }
    }
}
