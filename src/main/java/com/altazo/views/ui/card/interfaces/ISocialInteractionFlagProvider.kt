package com.altazo.views.ui.card.interfaces

import android.content.Context

import com.altazo.app_common.datamodel.interfaces.IFlagable

/**
 * Interface that provides and is responsible for tracking content and perform flag click action.
 * One must implement this interface along with those that he cares to implement to track information
 */
interface ISocialInteractionFlagProvider<T : IFlagable> {

    val content: T

    /**
     * completionBlock defaults to a no-op, so callers with no follow-up work may omit it.
     */
    fun performFlagContent(
        context: Context,
        content: T,
        completionBlock: () -> Unit = {}
    )
}
