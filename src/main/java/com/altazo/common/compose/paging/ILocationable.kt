package com.altazo.common.compose.paging

import android.location.Location

/**
 * The location searched around; null when the search has none.
 */
interface ILocationable {
    val location:Location?
}
