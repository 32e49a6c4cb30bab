package com.altazo.views.ui.content_detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Used to show the more icon in the row in social.
 */
@Composable
fun ContentDetailSocialMoreIconSecond(){
    // A null contentDescription makes this icon decorative, ignored by accessibility services.
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
}
