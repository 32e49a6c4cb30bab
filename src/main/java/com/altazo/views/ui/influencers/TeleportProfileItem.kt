/*
 * Renders, as a lazy-list item, a teleport URL section: a themed caption above an editable field
 * bound to the view model's teleport URL. The section appears only while the editable multiverse
 * provider is valid. Edits to the field go back through TeleportUrlChange, and the next and done
 * keyboard callbacks are built from the shared FocusManager. Both FocusRequesters come from the
 * caller, which lets this field take part in the screen's wider focus order.
 */
package com.altazo.views.ui.influencers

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

internal class TeleportProfileItem(
    private val viewModel: IInfluencerManagementViewModel,
    private val groupAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private val focusManager: FocusManager
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // If the provider is not valid, nothing is emitted: neither the caption nor the field.
        if (viewModel.editableMultiverseProvider.isValid) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    val multiverseProviderTeleportText = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportText
                    val multiverseProviderTeleportTextColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextColor
                    val multiverseProviderTeleportTextStyle = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportTextStyle
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 5.dp),
                        text = multiverseProviderTeleportText,
                        color = multiverseProviderTeleportTextColor,
                        style = multiverseProviderTeleportTextStyle
                    )


                }
            )
            // The field below uses Text input, a Done IME action and an unlimited line count. All
            // its label and placeholder strings and colours come from the theme's multiverse
            // provider template.
            val editableTeleportUrl = viewModel.editableTeleportUrl
            val onValueChanged = TeleportUrlChange(viewModel = viewModel)
            val keyboardType = KeyboardType.Text
            val imeAction = ImeAction.Done
            val multiverseProviderTeleportFieldLabelText = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelText
            val multiverseProviderTeleportFieldLabelTextColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldLabelTextColor
            val multiverseProviderTeleportFieldPlaceholderText = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderText
            val multiverseProviderTeleportFieldPlaceholderTextColor = LocalThemeTemplate.current.multiverseProviderTemplate().multiverseProviderTeleportFieldPlaceholderTextColor
            // The field is attached to the groupAbout requester, not to handleInput. handleInput
            // is passed on only through FocusNextSetter as the focus order.
            val focusRequester = groupAbout
            // remember keyed on handleInput keeps the same FocusNextSetter across recompositions.
            // It builds a new one only when a different requester is passed in.
            val onFocusRequest = remember(handleInput) { FocusNextSetter(handleInput) }
            // MoveFocusNext and ClearFocusAction are created afresh on every recomposition, unlike
            // the remembered focus setter above.
            val onNext = MoveFocusNext(focusManager)
            val onDone = ClearFocusAction(focusManager)
            // Int.MAX_VALUE is passed as maxLines, so this caller sets no practical limit on the
            // field's line count.
            val numberOfLines = Int.MAX_VALUE
            // isError is fixed at false, so this caller never marks the teleport URL as invalid,
            // whatever text it holds.
            EditableProfileData(
                modifier = Modifier.padding(end = 16.dp),
                initialValue = editableTeleportUrl,
                editableField = onValueChanged,
                isError = false,
                keyboardType = keyboardType,
                imeAction = imeAction,
                labelString = multiverseProviderTeleportFieldLabelText,
                labelTextColor = multiverseProviderTeleportFieldLabelTextColor,
                placeHolderString = multiverseProviderTeleportFieldPlaceholderText,
                placeHolderTextColor = multiverseProviderTeleportFieldPlaceholderTextColor,
                focusRequester = focusRequester,
                focusOrder = onFocusRequest,
                onNextFocus = onNext,
                onDoneFocus = onDone,
                maxLines = numberOfLines
            )


        }

    }
}
