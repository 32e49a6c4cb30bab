/*
 * Composable that uses Coil to load an account's profile image and draws it filling its space,
 * cropped and clipped to the given rounded shape. The same default avatar appears while loading,
 * on load failure and when the image data is null.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.sdk.responses.AccountShortResponse

private class ProfileImageContent(
    private val associatedAccount: AccountShortResponse,
    private val profileImageShape: RoundedCornerShape
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val context = LocalContext.current
        // crossfade(true) fades the loaded image in over the placeholder instead of swapping it in
        // at once.
        val imageRequest = ImageRequest.Builder(context)
            .data(associatedAccount.profileImage)
            .crossfade(true)
            .build()

        // Crop scales the image to cover the whole box and cuts off the overflow, then clip trims
        // the corners to the shape. A null contentDescription keeps the image out of accessibility
        // reading.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxSize()
                .clip(profileImageShape),
            placeholder = painterResource(com.altazo.app_default_views.R.drawable.img_default_avatar),
            error = painterResource(com.altazo.app_default_views.R.drawable.img_default_avatar),
            fallback = painterResource(com.altazo.app_default_views.R.drawable.img_default_avatar),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
