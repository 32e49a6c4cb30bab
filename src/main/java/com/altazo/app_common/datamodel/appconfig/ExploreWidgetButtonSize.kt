/*
 * Holds an explore widget button's width and height in points and pixels, defaulting to 240 by 80;
 * forAds keeps those widths and swaps only the heights.
 */
package com.altazo.app_common.datamodel.appconfig

import com.altazo.app_common.datamodel.general.Constants

data class ExploreWidgetButtonSize(
    val widthPoints: Int = 240,
    val heightPoints: Int = 80,
    val widthPixels: Int = 240,
    val heightPixels: Int = 80,
) {
    companion object {
        /**
         * Points and pixels get the same Constants height, so no density scaling happens here.
         */
        fun forAds(): ExploreWidgetButtonSize {
            return ExploreWidgetButtonSize(
                heightPoints = Constants.CELL_HEIGHT_AD_MIN_INT,
                heightPixels = Constants.CELL_HEIGHT_AD_MIN_INT
            )
        }
    }
}
