/*
 * Draws a search row whose text, clear action, focus state and keyboard-hide request all go
 * through an ISearchViewModel; the filter button appears only when the caller passes a callback.
 * Each edit goes to viewModel.onValueChange, and the clear icon calls performClearSearch. The
 * field's focus is copied into viewModel.searchActive, so clearing focus elsewhere, as
 * ShowCancelButton does, sets that flag to false. A preview shows the bar in light and dark
 * themes.
 */
package com.altazo.views.ui.search

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.theme.AppCommonTheme3

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SearchBarAndFilter(
    modifier: Modifier = Modifier,
    viewModel: ISearchViewModel,
    onFilterClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // This check runs during composition, and reading isImeVisible makes it run again when the
    // keyboard appears. It hides the keyboard only when it is showing and the view model asked for
    // it. Clearing hideImeForSearch means one request hides the keyboard once, not on every later
    // recomposition. If no keyboard controller is present, the hide is skipped, but the flag is
    // still cleared.
    if (WindowInsets.isImeVisible && viewModel.hideImeForSearch) {
        keyboardController?.hide()

        // Reset the flag after hiding the keyboard
        viewModel.hideImeForSearch = false
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field all the row width left after the trailing icons. Any
                // gain or loss of focus is written straight into viewModel.searchActive.
                TextField(
                    value = viewModel.searchValue,
                    onValueChange = { viewModel.onValueChange(it) },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { focusState ->
                            viewModel.searchActive = focusState.isFocused
                        },
                    trailingIcon = {
                        Row {
                            IconButton(onClick = { viewModel.performClearSearch() }) {
                                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                            }
                            // With a null callback, such as in the preview, only the clear icon is
                            // drawn.
                            if (onFilterClick != null) {
                                IconButton(onClick = { onFilterClick() }) {
                                    Icon(imageVector = Icons.Default.List, contentDescription = null)
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun ShowCancelButton(modifier: Modifier = Modifier, searchActive: Boolean) {
    val focusManager = LocalFocusManager.current
    // Passing true forces focus off the focused field. That field's onFocusChanged then sets
    // searchActive to false in SearchBarAndFilter.
    val onClick : () -> Unit = {
        focusManager.clearFocus(true)
    }
    TextButton(
        onClick = onClick,
        modifier = modifier,
        content = { Text(text = Constants.STRING_BUTTON_CANCEL_TITLE)}
    )
}

@Preview(name = "Light Mode")
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    name = "Dark Mode"
)
@Composable
private fun PreviewSearchBarAndFilter() {
    AppCommonTheme3 {
        Surface {
            SearchBarAndFilter(viewModel = placeholderSearchAndSortFilterViewModel())
        }
    }
}
