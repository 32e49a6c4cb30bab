/*
 * Builds the handle row of the profile list with EditableProfileData. Unlike the name rows, it
 * applies a UserHandleVisualTransformation to what is displayed. It also takes its error flag from
 * viewModel.handleError, so validation results reach the field at each recomposition. Edits flow
 * through UserHandleChangedAction, which needs the Context for validation. Focus moves forward
 * from handleInput to aboutInput, and the next and done keyboard actions share the focusManager.
 * invoke has to run in composition, because it reads a string resource and
 * LocalContentColor.current.
 */
package com.altazo.views.ui.profile.edit

import android.content.Context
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
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

internal class UserHandleItem(private val viewModel: BaseEditProfileViewModel, private val handleInput: FocusRequester, private val aboutInput: FocusRequester, private val context: Context, private val focusManager: FocusManager) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        EditableProfileData(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            visualTransformation = UserHandleVisualTransformation(),
            initialValue = viewModel.editableUserHandle,
            isError = viewModel.handleError,
            editableField = UserHandleChangedAction(viewModel, context),
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            labelString = stringResource(R.string.edit_profile_handle),
            labelTextColor = LocalContentColor.current,
            focusRequester = handleInput,
            focusOrder = aboutInput.let { remember(it) { HandleFocusNextToAbout(it) } },
            onNextFocus = HandleMoveFocusNext(focusManager),
            onDoneFocus = HandleClearFocus(focusManager)
        )
    }
}
