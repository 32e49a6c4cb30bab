package com.altazo.views.ui.topic

import com.altazo.app_common.AppCommonApplication
import com.altazo.sdk.api.AltazoApiCall

/**
 * Force-saves the batched analytics and, if the call reports success while neither
 * `postCompleted` nor `createCompletedActivity` is set, marks `postCompleted`.
 */
internal fun BaseTopicDetailViewModel.forceSaveCompletion() {
    AppCommonApplication.batchAnalyticsManager.forceSave(
        false, true
    ) { status, _, _, _ ->
        if (status == AltazoApiCall.Status.Valid) {
            // A non-Valid status leaves postCompleted unchanged, and createCompletedActivity being
            // set also stops this callback from marking it.
            if (!postCompleted) {
                if (!createCompletedActivity) {
                    postCompleted = true
                }
            }
        }
    }
}
