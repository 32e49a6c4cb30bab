/*
 * Renders the group name input as a lazy-list item, seeding the field from the view model's
 * current name and writing each edit back through GroupNameChangeHandler. The field registers with
 * the groupNameInput requester. Its focus properties name the groupAbout requester as next, the
 * keyboard's Next action moves focus onward through the focus manager, and Done clears focus.
 * Label and placeholder text come from the theme template, and both colours follow the ambient
 * content colour.
 */
package com.altazo.views.ui.influencers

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

class GroupNameItem(
    private val viewModel: IInfluencerManagementViewModel,
    private val groupNameInput: FocusRequester,
    private val groupAbout: FocusRequester,
    private val focusManager: FocusManager
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val modifier = Modifier.padding(end = 16.dp)
        val editableGroupName = viewModel.editableGroupName
        val nameFieldLabelText =
            LocalThemeTemplate.current.groupManagementTemplate().nameFieldLabelText
        val nameFieldLabelColor = LocalContentColor.current
        val nameFieldPlaceholderText =
            LocalThemeTemplate.current.groupManagementTemplate().nameFieldPlaceholderText
        val nameFieldPlaceholderColor = LocalContentColor.current
        // Keyed on groupAbout, so the focus-order callback is rebuilt only when a different about
        // requester is passed, not on every recomposition.
        val onFocusChangedCallback = remember(groupAbout) {
            NextFocusToAbout(groupAbout)
        }
        // The change handler and the Next and Done callbacks are created anew on each
        // recomposition, unlike the remembered focus-order callback.
        EditableProfileData(
            modifier = modifier,
            initialValue = editableGroupName,
            editableField = GroupNameChangeHandler(viewModel),
            isError = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            labelString = nameFieldLabelText,
            labelTextColor = nameFieldLabelColor,
            placeHolderString = nameFieldPlaceholderText,
            placeHolderTextColor = nameFieldPlaceholderColor,
            focusRequester = groupNameInput,
            focusOrder = onFocusChangedCallback,
            onNextFocus = MoveFocusNextFromName(focusManager),
            onDoneFocus = ClearFocusFromName(focusManager)
        )
    }

}
