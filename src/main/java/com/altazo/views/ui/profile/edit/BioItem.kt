/*
 * BioItem renders the bio field seeded from viewModel.editableBio and hands it a BioChanged
 * handler, so the field and the view model share editableBio as their state. The focus actions
 * come from the FocusManager passed to BioItem, and the field registers with the FocusRequester
 * passed in as aboutInput.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel

/**
 * One lazy-list row for editing the bio, the last field. Its field registers with aboutInput, and
 * Done clears the focus.
 */
internal class BioItem(private val viewModel: BaseEditProfileViewModel, private val aboutInput: FocusRequester, private val focusManager: FocusManager) {
    /**
     * The ImeAction is Done rather than Next, so this field is paired with ClearFocusAction for
     * the end of the form. Only the end side gets padding (16dp), and maxLines is 5.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // Each edit is written straight to viewModel.editableBio.
        EditableProfileData(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            initialValue = viewModel.editableBio,
            editableField = BioChanged(viewModel),
            isError = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            labelString = stringResource(R.string.about),
            labelTextColor = LocalContentColor.current,
            focusRequester = aboutInput,
            focusOrder = {},
            onNextFocus = MoveFocusNextAction(focusManager),
            onDoneFocus = ClearFocusAction(focusManager),
            maxLines = 5
        )
    }
}

/**
 * Writes each bio edit straight to the view model.
 */
internal class BioChanged(private val viewModel: BaseEditProfileViewModel) : Function1<String, Unit> {
    /**
     * The string is assigned as given, so an empty string sets editableBio to empty; no trimming
     * or length check happens here.
     */
    override fun invoke(updatedValue: String) {
        viewModel.editableBio = updatedValue
    }
}
