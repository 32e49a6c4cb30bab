package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.general.Constants

/**
 * Click handler as a function object, so it can be passed straight to an onClick parameter.
 */
internal class ContentDetailAboutCtaClick(
    private val viewModel: IContentDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        // Open in the internal browser unless the CTA value marks the link as external
        val shouldNavigateInternally = viewModel.contentDetailAboutCTAValue
            ?.let { !Constants.externalUrl.contentEquals(
                other = it,
                ignoreCase = true
            ) }
            ?: true
        // A null CTA value falls back to internal navigation, and the external match ignores case.
        viewModel.navigationSettings.toInternalBrowser(
            viewModel.scope,
            viewModel.contentDetailAboutCTALink,
            shouldNavigateInternally
        )
    }
}
