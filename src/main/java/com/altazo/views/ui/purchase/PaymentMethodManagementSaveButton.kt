/*
 * Draws a centered outlined "Save" button as one item of a lazy list, placed 50dp below whatever
 * comes before it. The button reads saveButtonEnabled from the shared view model once and uses
 * that single value for both clickability and color choice, so the two always agree. A click runs
 * the handler that SaveClickAction builds from the same view model and context.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The LazyItemScope receiver means this can only be called inside an item block of a LazyColumn or
 * LazyRow.
 */
@Composable
internal fun LazyItemScope.PaymentMethodManagementSaveButton(
    viewModel: BasePaymentMethodManagementViewModel,
    context: Context
) {
    // The Row fills the full width so that Arrangement.Center can center the button horizontally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // Reading the flag once into a local means the enabled state and both color branches below
        // all see the same value during this composition.
        val saveButtonEnabled = viewModel.saveButtonEnabled
        OutlinedButton(
            onClick = SaveClickAction(viewModel, context),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 5.dp),
            enabled = saveButtonEnabled,
            // Container and content colors swap depending on whether saving is possible
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = if (saveButtonEnabled) {
                    // When saving is possible, the button is filled with inverseSurface and its
                    // label uses the surrounding content color.
                    MaterialTheme.colorScheme.inverseSurface
                } else {
                    LocalContentColor.current
                },
                contentColor = if (saveButtonEnabled) {
                    LocalContentColor.current
                } else {
                    MaterialTheme.colorScheme.inverseSurface
                }
            ),
            border = BorderStroke(1.5.dp, MaterialTheme.colorScheme.inverseSurface)
        ) {
            // The padding wraps the 110dp minimum width, so the label area is at least 110 + 2 ×
            // 12 = 134dp wide. This keeps the button from shrinking to fit the short word.
            Text(
                text = "Save",
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(12.dp)
                    .defaultMinSize(minWidth = 110.dp)
            )
        }
    }
}
