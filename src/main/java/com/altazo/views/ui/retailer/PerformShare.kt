/*
 * Requests a share link for a retailer location from the model's repository, cast to
 * IWorksOnShareable. A null or empty link shows an error alert naming the location's title. Any
 * other link starts a share intent from the given context. It then generates share analytics and
 * records a Shared activity.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.app_default_views.R

internal suspend fun RetailerLocation.performShare(
    model: BaseRetailerLocationDetailViewModel,
    context: Context
) {
    val retailerRepository =
        model.retailerProvider.retailerRepository as IWorksOnShareable
    performShare(retailerRepository).also { shareLink ->
        if (shareLink.isNullOrEmpty()) {
            (model as IViewModelShowAlertDialog).showAlertDialog(
                titleText = model.application.getString(R.string.unexpected_error_occurred),
                msgText = model.application.getString(R.string.failed_to_share_thing_format, this.title),
                confirmText = model.application.getString(R.string.ok)
            )
        } else {
            // The activity starts before analytics and activity recording.
            CreateShareIntent(shareLink).also{
                context.startActivity(it)
            }
            generateSharedAnalytics(model.section)
            // The !! throws if the model has no activity repository, and by then the share intent
            // has already been started.
            model.activityRepository!!.createActivity(ActivityType.Shared, Content(this))
        }
    }
}
