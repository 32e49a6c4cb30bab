/*
 * Adds a fixed 15 dp vertical gap between items of a lazy list. Because it is a LazyItemScope
 * extension, it can only be called inside an item block.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Handles showing spacing in the list
 */
@Composable
fun LazyItemScope.ContentDetailListSpacer(){
    Spacer(modifier = Modifier.height(15.dp))
}
