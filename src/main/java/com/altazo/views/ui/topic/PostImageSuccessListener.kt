/*
 * Listener for a successful Coil image load that ignores the state it receives.
 */
package com.altazo.views.ui.topic

import coil.compose.AsyncImagePainter

val PostImageSuccessListener = { it : AsyncImagePainter.State.Success ->
}
