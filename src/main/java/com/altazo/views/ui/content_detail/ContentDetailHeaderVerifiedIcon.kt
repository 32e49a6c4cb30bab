package com.altazo.views.ui.content_detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.altazo.app_default_views.R

/**
 * Used to display verified users on the header while viewing an individual piece of content.
 */
@Composable
fun ContentDetailHeaderVerifiedIcon(text: String){
    // Padding on an empty Spacer gives a 5dp gap ahead of the icon.
    Spacer(modifier = Modifier.padding(start = 5.dp))
    // No container is added, so the caller's row or column places the gap and icon.
    Image(
        painter = painterResource(id = R.drawable.icn_verified),
        contentDescription = "",
    )
}
