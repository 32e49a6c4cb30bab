/*
 * Toggles a retailer location's favorite state through the model's retailer repository. A failed
 * toggle shows an alert dialog that names the location's title. A successful toggle records like
 * or unlike analytics for the model's section. In both cases the model's refreshing flag is then
 * cleared and the completion block runs.
 */
package com.altazo.views.ui.retailer

import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog

internal suspend fun RetailerLocation.performFavorite(
    model: BaseRetailerLocationDetailViewModel,
    completionBlock: () -> Unit
) {
    // This cast is unchecked, so a repository that does not implement IWorksOnFavoritable throws
    // ClassCastException before anything else happens.
    val retailerRepository =
        model.retailerProvider.retailerRepository as IWorksOnFavoritable
    // The current isFavorite decides the direction: a favorite location is unfavorited, and any
    // other location is favorited.
    if (!isFavorite) {
        performFavorite(retailerRepository).also {
            if (!it) {
                (model as IViewModelShowAlertDialog).showAlertDialog(
                    titleText = model.application.getString(R.string.unexpected_error_occurred),
                    msgText = model.application.getString(R.string.failed_to_like_thing_format, this.title),
                    confirmText = model.application.getString(R.string.ok)
                )
            } else {
                generateLikedAnalytics(model.section)
            }
        }
    } else {
        performUnFavorite(retailerRepository).also {
            if (!it) {
                (model as IViewModelShowAlertDialog).showAlertDialog(
                    titleText = model.application.getString(R.string.unexpected_error_occurred),
                    msgText = model.application.getString(
                        R.string.failed_to_unlike_thing_format,
                        this.title
                    ),
                    confirmText = model.application.getString(R.string.ok)
                )
            } else {
                generateUnlikedAnalytics(model.section)
            }
        }
    }
    // This runs after both success and failure, so refreshing stops either way, but an exception
    // thrown above skips it and the completion block.
    model.isRefreshing = false
    completionBlock()
}
