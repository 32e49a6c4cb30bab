/*
 * Supplies the lazy-list item for editing the custom list's title, shown only while the view
 * model's isEditingListItems is false. Inside, a padded column shows a header and then an editable
 * field whose text starts from and writes back to the view model's editableCustomListTitle. Focus
 * flows from the title to the description input: the focus order names it as next, and the IME
 * Next key moves focus forward, while the Done key clears focus.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore

// Title input of the custom list; hidden while list items are being edited.
internal fun CustomListManagementListItem(
    viewModel: BaseCustomListManagementViewModel,
    customListTitleInput: FocusRequester,
    customListDescriptionInput: FocusRequester,
    focusManager: FocusManager
): @Composable LazyItemScope.() -> Unit = {

    AnimatedVisibility(
        visible = !viewModel.isEditingListItems
    ) {
        // Local alias for the same view model instance, read by the field's initial value and
        // written by its update lambda.
        val viewModelRef = viewModel

        // Insets the whole column by 16dp on the left and right, so the header and field line up.
        val modifier: Modifier = Modifier.padding(horizontal = 16.dp)

        Column(modifier = modifier) {
            // The header comes first so it sits above the input in the column.
            CommonHeaderTextWithUnderscore(
                text = stringResource(id = R.string.title)
            )

            // Typed text is held only in the view model, so it survives this item being hidden and
            // shown again; the error state is fixed to false and the label is left empty, leaving
            // the placeholder as the only hint.
            EditableProfileData(
                modifier = Modifier,
                initialValue = viewModelRef.editableCustomListTitle,
                editableField = { updatedValue ->
                    viewModelRef.editableCustomListTitle = updatedValue
                },
                isError = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                labelString = "",
                placeHolderString = stringResource(id = R.string.enter_title),
                focusRequester = customListTitleInput,
                // Moving focus forward from the title lands on the description input
                focusOrder = {
                    next = customListDescriptionInput
                },
                onNextFocus = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDoneFocus = {
                    focusManager.clearFocus()
                }
            )
        }
    }
}
