/*
 * Draws the attachment button inside an animated visibility scope. The button is always enabled,
 * and a click opens the content picker through the held launcher.
 */
package com.altazo.views.ui.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AttachmentButtonContent(private val pickContentsLauncher: ManagedActivityResultLauncher<String, List<Uri>>) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Each recomposition builds a new PickContentsAction, but every one wraps the same
        // launcher, so clicks behave the same.
        AttachmentButton(
            modifier = Modifier.padding(start = 10.dp),
            enabled = true,
            openAttachmentAction = PickContentsAction(pickContentsLauncher = pickContentsLauncher)
        )
    }
}
