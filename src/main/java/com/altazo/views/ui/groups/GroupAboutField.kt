/*
 * Draws the group's about input as one lazy list item, with label and placeholder texts from the
 * theme's group management template, both tinted with the current content color. Edits pass
 * through GroupAboutChangeHandler to the view model, and maxLines of Int.MAX_VALUE lets the text
 * wrap without limit.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * About field of the group form. groupAbout is this field's own requester, and focus moves on to
 * handleInput.
 */
@Composable
fun LazyItemScope.GroupAboutField(
    viewModel: IGroupManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    // The keyboard shows Done, which runs AboutClearFocus; AboutMoveFocusNext runs only on a Next
    // action. AboutNextFocus is kept with remember keyed on handleInput, so it is reused across
    // recompositions and rebuilt only when a different requester is passed. The other handlers are
    // made anew on each recomposition.
    EditableProfileData(
        modifier = Modifier.padding(end = 16.dp),
        initialValue = viewModel.editableGroupAbout,
        editableField = GroupAboutChangeHandler(viewModel),
        isError = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
        labelString = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldLabelText,
        labelTextColor = LocalContentColor.current,
        placeHolderString = LocalThemeTemplate.current.groupManagementTemplate().aboutFieldPlaceholderText,
        placeHolderTextColor = LocalContentColor.current,
        focusRequester = groupAbout,
        focusOrder = remember(handleInput) { AboutNextFocus(handleInput) },
        onNextFocus = AboutMoveFocusNext(focusManager),
        onDoneFocus = AboutClearFocus(focusManager),
        maxLines = Int.MAX_VALUE
    )
}
