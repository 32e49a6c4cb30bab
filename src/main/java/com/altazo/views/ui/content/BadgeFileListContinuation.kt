@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.altazo.views.ui.content

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state machine class for getBadgeFileList
internal class BadgeFileListContinuation(
    val viewModel: BaseContentBrowseViewModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var savedValue: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on label before getBadgeFileList is entered again with this
        // continuation and the stored result.
        label = label or Integer.MIN_VALUE
        // Kotlin source cannot pass a continuation to a suspend function, so the call is started
        // with this object as its completion.
        return suspend { viewModel.getBadgeFileList(null) }.startCoroutineUninterceptedOrReturn(this)
    }
}
