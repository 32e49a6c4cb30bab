/*
 * Builds the last-name row of the profile list through a single EditableProfileData call. It
 * passes the current editableLastName, a LastNameChanged callback that writes edits back to the
 * view model, and the lastNameInput requester for this field. Forward focus order points at
 * handleInput through a remembered LastNameFocusNextToHandle. The next and done keyboard actions
 * use LastNameMoveFocusNext and LastNameClearFocus, which share one focusManager. invoke must be
 * called from composition, since it reads a string resource and LocalContentColor.current. isError
 * is passed as a constant false.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class LastNameItem(private val viewModel: BaseEditProfileViewModel, private val lastNameInput: FocusRequester, private val handleInput: FocusRequester, private val focusManager: FocusManager) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        EditableProfileData(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            initialValue = viewModel.editableLastName,
            editableField = LastNameChanged(viewModel),
            isError = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            labelString = stringResource(R.string.edit_profile_last_name),
            labelTextColor = LocalContentColor.current,
            focusRequester = lastNameInput,
            focusOrder = handleInput.let {
                // Remembering with handleInput as the key keeps the same focus-properties object
                // across recompositions until a different requester instance is supplied.
                remember(it) {
                    LastNameFocusNextToHandle(
                        it
                    )
                }
            },
            onNextFocus = LastNameMoveFocusNext(focusManager),
            onDoneFocus = LastNameClearFocus(focusManager)
        )
    }
}
