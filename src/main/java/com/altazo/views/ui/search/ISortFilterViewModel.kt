/*
 * Holds the chosen sort state and maps it to one album API sort field. Only the first selected
 * index counts: it is looked up in sortFieldList, and the string resource id found there picks the
 * field.
 */
package com.altazo.views.ui.search

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_default_views.R
import com.altazo.sdk.enums.AlbumApiMap

interface ISortFilterViewModel {
    var selectedSortIndicies: Set<Int>
    var descending: Boolean

    //UI Relevant members
    //-->Can be made val for non-dynamic users
    var showFilterIcon: Boolean
    val sortFieldList: List<Int>

    fun convertSelectedSortFieldToSingleAlbumApiMap(): AlbumApiMap {
        if (selectedSortIndicies.isNotEmpty()) {
            val sortField: Int = selectedSortIndicies.first().let {
                // An index outside the list, e.g. 3 with two fields, becomes -1, which matches no
                // resource and yields the default.
                return@let if (it < 0 || sortFieldList.size <= it) {
                    -1
                } else {
                    sortFieldList[it]
                }
            }
            return when (sortField) {
                R.string.most_popular -> AlbumApiMap.ALBUM_NOTES
                R.string.most_likes -> AlbumApiMap.ALBUM_LIKES
                else -> Constants.defaultAlbumSortField
            }
        }
        return Constants.defaultAlbumSortField
    }
}
