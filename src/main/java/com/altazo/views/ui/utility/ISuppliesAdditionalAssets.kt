package com.altazo.views.ui.utility

import com.altazo.views.ui.view_model.interfaces.ISuppliesOptionalCoverImages

/**
 * Asset URLs from the settings that cards fall back on: cover images for content without one, and
 * images for badges not yet earned.
 */
interface ISuppliesAdditionalAssets : ISuppliesOptionalCoverImages {
    val badgeImageUrls: List<String>
}
