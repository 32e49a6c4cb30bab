/*
 * Builds a new QuizSource on each invocation from the pack response of the view model's current
 * content.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider

internal class ContentDetailPagerQuizSource(
    private val viewModel: IContentDetailTabProvider,
) : () -> QuizSource {

    override fun invoke(): QuizSource {
        // The pack response must be non-null, or the !! throws; it is wrapped in a PackWrapper
        // before it reaches QuizSource.
        return QuizSource(PackWrapper(viewModel.content.packResponse!!))
    }
}
