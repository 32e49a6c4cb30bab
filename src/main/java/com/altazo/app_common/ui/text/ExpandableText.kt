package com.altazo.app_common.ui.text

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import kotlin.math.min

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Cuts the text to maxLines with overflowText appended, and a tap switches to the full text.
 */
@Composable
public fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultTextColor, // Change color
    overflowText: String, // Change text for more : Read More - Show More etc.
    overflowTextColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultOverflowColor, // Change color of more
    underflowText: String = "", // Change text for less : Read Less - Show Less etc.
    underflowTextColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultUnderflowColor, // Change color of less
    onPreExpanded: (isExpanded: Boolean) -> Boolean = { isExpanded -> isExpanded},
    onExpanded: (isExpanded: Boolean) -> Unit,
    maxLines: Int = 1,
    content: @Composable ExpandableTextResults.() -> Unit
) {
    val isExpanded = remember { mutableStateOf(false) }
    val textLayoutResult = remember(text, textColor, overflowText, overflowTextColor, underflowText, underflowTextColor) { mutableStateOf<TextLayoutResult?>(null) }
    val isClickable = remember(text, textColor, overflowText, overflowTextColor, underflowText, underflowTextColor) { mutableStateOf(false) }
    // Starts as plain unstyled text until a layout result is available.
    val finalText = remember(text, textColor, overflowText, overflowTextColor, underflowText, underflowTextColor) { mutableStateOf(AnnotatedString.Builder(text).toAnnotatedString()) }

    // Runs again each time a new layout result is stored. Until the first layout arrives it does
    // nothing. The result is read in the effect, not in composition: a recomposition hands the text
    // a new layout callback, which lays it out again and would store a new result without end.
    LaunchedEffect(text, textColor, overflowText, overflowTextColor, underflowText, underflowTextColor) { snapshotFlow { textLayoutResult.value }.collect { result ->
        val layoutResult = result ?: return@collect
        when {
            // When expanded, the whole text is shown with underflowText after it.
            isExpanded.value -> { // Text is expanded
                finalText.value = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = textColor)){
                        append(text)
                    }
                    withStyle(style = SpanStyle(color = underflowTextColor)){
                        append(underflowText)
                    }
                }
            }
            !isExpanded.value && layoutResult.hasVisualOverflow -> {
                val newText = buildAnnotatedString {
                    // Cut the visible text so the overflow text fits at the end of the last shown line,
                    // then drop trailing spaces and dots.
                    val lastCharIndex = layoutResult.getLineEnd(min(layoutResult.lineCount, maxLines) - 1)
                    // Example: the last shown line ends at 40 and overflowText is "Read More" (9
                    // chars), so the first 31 chars are kept, then trailing spaces and dots are
                    // trimmed. If only spaces or dots remain, indexOfLast gives -1 and no body
                    // text is kept.
                    val lastIndex = text.substring(0, lastCharIndex).dropLast(overflowText.length).indexOfLast { char ->
                        !(char == ' ' || char == '.')
                    }
                    withStyle(style = SpanStyle(color = textColor)){
                        append(
                            text.substring(0, lastCharIndex).dropLast(overflowText.length).substring(0, lastIndex + 1)
                        )
                    }
                    withStyle(style = SpanStyle(color = overflowTextColor)){
                        append(overflowText)
                    }
                }
                finalText.value = newText
                // Only overflowing text becomes clickable, so text that fits can never be
                // expanded.
                isClickable.value = true
            }
        }
    } }
    CompositionLocalProvider(LocalTextStyle provides (LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultTextStyle ?: LocalTextStyle.current)) {
        ExpandableTextResults(
            modifier = modifier.clickable(enabled = isClickable.value) {
                // onPreExpanded gets the toggled value, and its result becomes the new state.
                // Returning the current value cancels the toggle.
                isExpanded.value = onPreExpanded(!isExpanded.value)
                onExpanded(isExpanded.value)
            }
                .animateContentSize(),
            text = finalText.value,
            isClickable = isClickable.value,
            maxLines = maxLines,
            isExpanded = isExpanded.value,
            textLayoutResultState = textLayoutResult
        ).content()
    }
}
