/*
 * Composable label for the stream-name field that shows the error text while the view model flags
 * the input as an error, otherwise the normal label.
 */
package com.altazo.views.ui.livestream

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class StreamNameInputText(
    private val viewModel: BaseLiveStreamCreateViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (viewModel.inputStreamNameIsError) {
            // Both branches read the same creation-settings template from the current theme; only
            // the chosen string differs.
            val template = LocalThemeTemplate.current
                .liveStreamCreationSettingsTemplate()
            Text(text = template.liveStreamCreationSettingsStreamNameInputErrorText)
        } else {
            val template = LocalThemeTemplate.current
                .liveStreamCreationSettingsTemplate()
            Text(text = template.liveStreamCreationSettingsStreamNameInputLabelText)
        }
    }
}
