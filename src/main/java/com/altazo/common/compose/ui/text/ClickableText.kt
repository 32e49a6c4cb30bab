/*
 * Turns plain text into an annotated string in which listed tokens are restyled and carry string
 * annotations. Each token is matched literally and only its first hit is used. Hits are spliced in
 * list order, with the untouched text between and after them copied in.
 */
package com.altazo.common.compose.ui.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.altazo.sdk.helpers.LogCat

private const val TAG = "ClickableText"

/**
 * Builds an annotated string in which the first occurrence of each clickable token
 * is styled and tagged with a string annotation.
 */
@Composable
fun buildClickableString(
    fullText: String,
    clickableText: List<String>,
    clickableColor:Color = MaterialTheme.colorScheme.onSecondary,
    fontWeight: FontWeight = FontWeight.Bold,
    function: @Composable (MatchResult) -> Pair<AnnotatedString,AnnotatedString.Range<String>?> = {
        Pair(
            AnnotatedString(
                it.value,
                spanStyle = SpanStyle(
                    color = clickableColor,
                    fontWeight = fontWeight,
                )
            ),
            AnnotatedString.Range(it.value, it.range.first, it.range.last + 1, it.value)
        )
    },
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    var start = 0
    val tokenResults = mutableListOf<Sequence<MatchResult>>()
    clickableText.forEach { token ->
        tokenResults.add(Regex(Regex.escape(token)).findAll(fullText))
    }
    tokenResults.forEach { results ->
        val result = results.firstOrNull()
        if (result != null) {
            // Copies the text since the previous match; tokens must be listed in the order they
            // appear, because start only moves forward.
            builder.append(fullText.slice(start until result.range.first))
            function(result).apply {
                builder.append(first)
                second?.let {
                    // Annotation offsets are absolute builder positions, which line up with
                    // fullText only while each replacement keeps the match's length. Example: "Hi
                    // Bob" with token "Bob" appends "Hi ", then the styled "Bob", annotated from 3
                    // until 6.
                    builder.addStringAnnotation(
                        tag = it.tag,
                        annotation = it.item,
                        start = it.start,
                        end = it.end
                    )
                }
            }
            start = result.range.last + 1
        } else LogCat.w(TAG, "No token found in clickable string.")
    }

    // Appends the tail after the last match. If no token matched, start is still 0, so the whole
    // text is copied.
    if(tokenResults.isNotEmpty()) builder.append(fullText.slice(start .. fullText.lastIndex))
    else builder.append(fullText)
    return builder.toAnnotatedString()
}
