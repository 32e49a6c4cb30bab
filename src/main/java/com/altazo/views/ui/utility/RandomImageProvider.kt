package com.altazo.views.ui.utility

/**
 * Picks one of the given image URLs at random on each call, e.g. a cover for a badge not yet
 * earned. Null when there are none, so the image request falls back to its placeholder.
 */
class RandomImageProvider(
    private val imageUrls: List<String> = emptyList()
) {
    fun getRandomImageUrl(): String? = imageUrls.randomOrNull()
}
