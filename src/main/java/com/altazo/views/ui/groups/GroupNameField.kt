/*
 * Lazy-list item that renders the group name input through EditableProfileData, bound to the view
 * model's editableGroupName with each edit written straight back. The field registers with
 * groupNameInput, and its focus properties name groupAbout as the next target. The Next and Done
 * keyboard actions move or clear focus through the shared FocusManager. Label and placeholder text
 * come from the theme template, and both colors use the current content color.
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

@Composable
fun LazyItemScope.GroupNameField(
    viewModel: IGroupManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: FocusManager
) {
    // Keying remember on groupAbout reuses one AboutNextFocus across recompositions and builds a
    // new one only when a different requester is passed.
    EditableProfileData(
        modifier = Modifier.padding(end = 16.dp),
        initialValue = viewModel.editableGroupName,
        editableField = { updatedValue -> viewModel.editableGroupName = updatedValue },
        isError = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        labelString = LocalThemeTemplate.current.groupManagementTemplate().nameFieldLabelText,
        labelTextColor = LocalContentColor.current,
        placeHolderString = LocalThemeTemplate.current.groupManagementTemplate().nameFieldPlaceholderText,
        placeHolderTextColor = LocalContentColor.current,
        focusRequester = groupNameInput,
        // focus moves on to the about field
        focusOrder = remember(groupAbout) { AboutNextFocus(groupAbout) },
        onNextFocus = AboutMoveFocusNext(focusManager),
        onDoneFocus = AboutClearFocus(focusManager)
    )
}
