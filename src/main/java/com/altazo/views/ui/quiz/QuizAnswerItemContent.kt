/*
 * Renders one quiz answer as a lazy list item: it looks the answer up by index in the list it was
 * built with and draws a full-width white pill outlined in the theme's generic content color.
 * Tapping the pill passes that answer to the view model's selectAnswer.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.datamodel.quiz.AnswerItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Renders individual answer pills. Answers already given as a hint are skipped.
 */
internal class QuizAnswerItemContent(
    private val items: List<AnswerItem>,
    private val viewModel: QuizQuestionViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, so the list's item count has to match items.size or
        // this lookup throws.
        val answerItem = items[index]

        // Answers already provided as a hint are not listed.
        if (answerItem.hintProvided) return

        // Setting maxLines to Integer.MAX_VALUE lets long answer text wrap over as many lines as
        // it needs.
        GenericPillButtonWithText(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            text = answerItem.answer,
            fontSize = 14.sp,
            maxLines = Integer.MAX_VALUE,
            insideColor = Color.White,
            strokeSize = 1.dp,
            borderColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            fillMaxWidth = true,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
            onClick = { viewModel.selectAnswer(answerItem) }
        )
    }
}
