/*
 * Click callback that runs onClickVerify with the stored view model and context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

internal class WelcomeVerifyClickLambda(
    private val viewModel: WelcomeViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() { onClickVerify(viewModel, context) }
}
