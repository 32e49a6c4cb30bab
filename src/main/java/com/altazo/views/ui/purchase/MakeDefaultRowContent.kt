/*
 * Builds a lazy-list row with a bold label and a switch that marks the payment method as the
 * default. The switch reads its checked state from the view model's editableIsDefault. Each toggle
 * is written back through an EditableIsDefaultChanged callback, so the view model holds the value.
 * Switch colors come from shared theme getters.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.common.getSwitchCheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.getSwitchCheckedTrackColor
import com.altazo.common.compose.ui.theme.templates.common.getSwitchUncheckedThumbColor
import com.altazo.common.compose.ui.theme.templates.common.getSwitchUncheckedTrackColor

/**
 * Row content composable for "Make Default" toggle.
 */
internal fun MakeDefaultRowContent(
    rowModifier: Modifier,
    viewModel: BasePaymentMethodManagementViewModel
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = rowModifier.padding(horizontal = 20.dp, vertical = 0.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the label fill all the width the switch leaves, which pushes the switch
        // to the row's end. Its own CenterVertically alignment overrides the row's Top alignment
        // for the label.
        Text(
            text = stringResource(R.string.make_default),
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        // Borders and the unchecked icon are transparent, so only the thumb and track colors show.
        Switch(
            checked = viewModel.editableIsDefault,
            onCheckedChange = EditableIsDefaultChanged(viewModel),
            modifier = Modifier.size(31.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = getSwitchCheckedThumbColor(),
                checkedTrackColor = getSwitchCheckedTrackColor(),
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = getSwitchUncheckedThumbColor(),
                uncheckedTrackColor = getSwitchUncheckedTrackColor(),
                uncheckedBorderColor = Color.Transparent,
                uncheckedIconColor = Color.Transparent
            ),
        )
    }
}
