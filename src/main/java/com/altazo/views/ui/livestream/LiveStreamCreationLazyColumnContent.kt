/*
 * Builds the rows of the live-stream creation screen's lazy list: one header item followed by
 * three toggle rows for private, show-in-landscape and chat. The class is itself a (LazyListScope)
 * -> Unit, so an instance can be passed straight to a lazy column as its content. All state and
 * callbacks come from the shared view model, which each row reads from and writes back to.
 */
package com.altazo.views.ui.livestream

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

/**
 * Holds only what the rows need; keyboardController may be null and is handed to the first item
 * unchanged.
 */
internal class LiveStreamCreationLazyColumnContent(
    private val paddingValues: PaddingValues,
    private val viewModel: BaseLiveStreamCreateViewModel,
    private val keyboardController: SoftwareKeyboardController?,
) : (LazyListScope) -> Unit {

    /**
     * Items are added without keys, so the list identifies them by position; inserting or
     * reordering items shifts the identity of every later row.
     */
    override fun invoke(
        lazyColumn: LazyListScope,
    ) {
        lazyColumn.item {
            LiveStreamCreationFirstItem(
                paddingValues = paddingValues,
                viewModel = viewModel,
                keyboardController = keyboardController
            )
        }

        // The label and icon are read inside the item block, where composition is active, so each
        // row picks up the current theme template when it composes.
        lazyColumn.item {
            LiveStreamOptionRow(
                text = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionPrivateText,
                painter = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionPrivateIcon,
                isChecked = viewModel.inputPrivateChecked,
                onCheckedChange = viewModel.onPrivateCheckChanged,
            )
        }

        lazyColumn.item {
            LiveStreamOptionRow(
                text = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionShowInLandscapeText,
                painter = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionShowInLandscapeIcon,
                isChecked = viewModel.inputShowInLandscapeChecked,
                onCheckedChange = viewModel.onShowInLandscapeCheckChanged,
            )
        }

        lazyColumn.item {
            LiveStreamOptionRow(
                text = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionChatText,
                painter = localThemeTemplate.current.liveStreamCreationSettingsTemplate().liveStreamCreationSettingsOptionChatIcon,
                isChecked = viewModel.inputEnableChatChecked,
                onCheckedChange = viewModel.onEnableChatCheckChanged,
                enabled = true,
            )
        }
    }
}
