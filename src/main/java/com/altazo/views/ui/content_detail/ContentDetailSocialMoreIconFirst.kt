package com.altazo.views.ui.content_detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Used to show the more icon in the row in social.
 */
@Composable
fun ContentDetailSocialMoreIconFirst(){
    // A null contentDescription marks the icon decorative, so accessibility services skip it.
    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
}
