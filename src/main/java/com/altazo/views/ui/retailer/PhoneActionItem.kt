/*
 * Lazy-list item that shows the Call button only while the retailer's business phone is non-blank,
 * with an animated enter and exit.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

internal class PhoneActionItem(
    private val viewModel: BaseRetailerLocationDetailViewModel,
    private val iconTextButtonTemplate: IconTextButtonTemplate,
    private val buttonModifier: Modifier.Companion,
    private val context: Context,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only the main phone number is checked, so an extension on its own never makes the button
        // appear.
        AnimatedVisibility(visible = viewModel.content.businessPhone.isNotBlank()) {
            PhoneActionButton(iconTextButtonTemplate, buttonModifier, viewModel, context).invoke(this)
        }
    }
}
