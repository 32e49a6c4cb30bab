/*
 * Renders the teleport section of a group management list: a themed caption and an editable
 * teleport URL field, both shown only while the view model's editable multiverse provider is
 * valid. Every label, placeholder, color and style is read from the multiverse provider template
 * of LocalThemeTemplate. The field starts from the view model's editable teleport URL and sends
 * edits through editableTeleportUrlChange. Its focus behaviour is built from the requesters and
 * the focus manager passed to the constructor.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * groupAbout is attached to the URL field itself, and handleInput is the requester handed to that
 * field's focus order.
 */
class GroupManagementTeleportContent(
    private val viewModel: IGroupManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) {
    /**
     * The focus order is remembered keyed on handleInput, so it is rebuilt only when a different
     * requester is passed in.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When the provider is not valid nothing is emitted, so the caption and the field appear
        // or disappear together.
        if (viewModel.editableMultiverseProvider.isValid) {
            // The caption is indented 16dp at the start and 5dp from the top, while the field
            // below gets only 16dp at the end.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    color = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextColor,
                    text = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportText,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 5.dp,
                        bottom = 0.dp,
                        end = 0.dp
                    ),
                    style = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextStyle
                )
            }

            //TeleportURL
            EditableProfileData(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    bottom = 0.dp,
                    end = 16.dp
                ),
                initialValue = viewModel.editableTeleportUrl,
                editableField = editableTeleportUrlChange(viewModel),
                isError = false,
                maxLines = Int.MAX_VALUE,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                labelString = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelText,
                labelTextColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelTextColor,
                placeHolderString = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderText,
                placeHolderTextColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderTextColor,
                focusRequester = groupAbout,
                focusOrder = remember(handleInput) { AboutNextFocus(handleInput) },
                onNextFocus = AboutMoveFocusNext(
                    focusManager = focusManager
                ),
                onDoneFocus = AboutClearFocus(
                    focusManager = focusManager
                )
            )
        }
    }
}
