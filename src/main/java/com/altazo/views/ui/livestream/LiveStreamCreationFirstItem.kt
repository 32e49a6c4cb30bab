package com.altazo.views.ui.livestream

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

/**
 * The stream name field at the top of the creation screen. Its label turns into the error text
 * while the name is blank, and Done hides the keyboard.
 */
@Composable
internal fun LiveStreamCreationFirstItem(
    paddingValues: PaddingValues,
    viewModel: BaseLiveStreamCreateViewModel,
    keyboardController: SoftwareKeyboardController?
) {
    OutlinedTextField(
        value = viewModel.inputStreamName,
        onValueChange = viewModel.onStreamNameChanged,
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        label = { StreamNameInputText(viewModel)() },
        isError = viewModel.inputStreamNameIsError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = KeyboardHideAction(keyboardController))
    )
}
