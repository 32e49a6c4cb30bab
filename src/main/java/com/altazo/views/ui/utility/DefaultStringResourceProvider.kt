package com.altazo.views.ui.utility

import android.content.Context
import com.altazo.app_common.ui.utility.IStringResourceProvider

/**
 * Reads strings from the context's resources, so view models can build texts without holding a
 * Context of their own.
 */
class DefaultStringResourceProvider(
    override val context: Context
) : IStringResourceProvider {

    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any): String =
        context.getString(id, *formatArgs)
}
