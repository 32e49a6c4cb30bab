/*
 * Draws a themed search bar: a leading search icon, a one-line text area with a placeholder, and a
 * trailing slot that receives the current text. The text is hoisted: the caller passes value in,
 * edits come back only through onValueChange, and the same value decides whether the placeholder
 * shows and is handed to the trailing slot. Colors and shape come from LocalThemeTemplate's search
 * bar template.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.app_common.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Typed text only appears if the caller stores what onValueChange reports and passes it back as
 * value. With the defaults, value is the search string itself, which is non-blank, so the
 * placeholder stays hidden and the cross icon is shown.
 */
@Composable
fun SearchBarLayout(
    modifier: Modifier = Modifier,
    value: String = stringResource(R.string.search),
    isError: Boolean = false,
    textColor: Color = LocalThemeTemplate.current.searchBarTemplate().searchBarTextColor,
    backgroundColor: Color = LocalThemeTemplate.current.searchBarTemplate().searchBarBackgroundColor,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
    content: @Composable ((value: String) -> Unit) = @Composable {
        // The default trailing slot fades the cross icon in once the text is non-blank and fades
        // it out when the text is empty or whitespace only.
        AnimatedVisibility(
            visible = it.isNotBlank(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Icon(
                modifier = Modifier
                    .padding(5.dp)
                    .clickable {

                    },
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                tint = LocalThemeTemplate.current.searchBarTemplate().searchBarCancelIconColor
            )
        }
    }
) {
    // The border and the Surface use the same template shape, so the outline matches the filled
    // background's outline.
    Surface(
        modifier = modifier
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = LocalThemeTemplate.current.searchBarTemplate().searchBarBorderColor,
                ),
                shape = LocalThemeTemplate.current.searchBarTemplate().searchBarShape
            ),
        shape = LocalThemeTemplate.current.searchBarTemplate().searchBarShape,
        color = backgroundColor
    ) {
        // Only vertical padding is applied here, so the leading icon's own horizontal padding sets
        // the gap from the left edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 10.dp)
                .background(
                    Color.Transparent,
                    shape = LocalThemeTemplate.current.searchBarTemplate().searchBarShape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 5.dp),
                tint = LocalThemeTemplate.current.searchBarTemplate().searchBarSearchIconColor
            )
            // The weight makes this box take the width left over after the search icon and the
            // trailing slot. The placeholder and the text field are stacked in it, and the field,
            // declared later, is drawn over the placeholder.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Placeholder shown while the field is empty
                androidx.compose.animation.AnimatedVisibility(
                    visible = value.isBlank()
                ) {
                    // Uses the template text color rather than the textColor parameter, so a
                    // custom textColor does not change the placeholder.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge,
                        text = stringResource(R.string.search),
                        color = LocalThemeTemplate.current.searchBarTemplate().searchBarTextColor,
                        textAlign = TextAlign.Start
                    )
                }
                // Focus changes are forwarded unchanged, so the caller can react to the field
                // gaining or losing focus. The cursor uses the same color as the text.
                BasicTextField(
                    modifier = Modifier
                        .onFocusChanged { onFocusChange(it) }
                        .fillMaxWidth(),
                    value = value,
                    onValueChange = onValueChange,
                    singleLine = false,
                    maxLines = 1,
                    textStyle = TextStyle(
                        color = textColor
                    ),
                    cursorBrush = SolidColor(textColor)
                )
            }
            // The slot is called with the current value, so trailing content can change with what
            // is typed.
            content(value)
        }
    }
}

//region Previews

@Composable
@Preview(showSystemUi = true, showBackground = true)
fun PreviewSearchBarLayout() {
    // Uses every default, so it renders with the search string as its value and the cross icon
    // showing.
    SearchBarLayout()
}

//endregion
