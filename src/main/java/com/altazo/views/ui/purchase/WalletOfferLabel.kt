/*
 * Stacks a label above its value, the label in bodySmall and the value in a bold bodyMedium.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A wallet offer fact: a small label over its value in bold.
 */
@Composable
fun WalletOfferLabel(label: String, value: String) {
    // The padding of 5 dp at the sides and 2 dp above and below keeps neighbouring labels apart.
    Column(modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp)) {
        Text(text = label, style = MaterialTheme.typography.bodySmall)
        // copy keeps every other attribute of bodyMedium and changes only the weight.
        Text(text = value, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
    }
}
