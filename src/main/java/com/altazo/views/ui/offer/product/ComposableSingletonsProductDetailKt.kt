/*
 * Holds reusable composable lambdas: three blank vertical spacers for lazy list items and one
 * renderer for expandable text.
 */
package com.altazo.views.ui.offer.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.text.ExpandableTextResults

object ComposableSingletonsProductDetailKt {

    /**
     * Vertical padding applies to top and bottom, so this empty spacer is 20.dp tall.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.padding(vertical = 10.dp))
        }

    /**
     * Takes 30.dp of height, 15.dp on each side.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.padding(vertical = 15.dp))
        }

    /**
     * Takes 40.dp of height.
     */
    internal var lambda_3: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.padding(vertical = 20.dp))
        }

    /**
     * Int.MAX_VALUE lifts the line limit when expanded; each layout result is written back into
     * textLayoutResultState.
     */
    internal var lambda_4: @Composable (ExpandableTextResults) -> Unit =
        { results ->
            val maxLines = if (results.isExpanded) Int.MAX_VALUE else results.maxLines
            Text(
                text = results.text,
                modifier = results.modifier,
                textAlign = TextAlign.Start,
                maxLines = maxLines,
                onTextLayout = { results.textLayoutResultState.value = it },
            )
        }

}
