package com.altazo.views.ui.purchase

/**
 * Reads navigationSettings on each click, so handlers replaced after construction still take
 * effect.
 */
class AssignAppBarBackAction(
    private val viewModel: BaseShoppingCartViewModel
): () -> Unit {

    override fun invoke() {
            // Falls back to the regular back navigation when no bottom sheet back handler is set
            viewModel.navigationSettings.bottomSheetBack?.invoke()
                ?: viewModel.navigationSettings.onBack.invoke()
    }

}
