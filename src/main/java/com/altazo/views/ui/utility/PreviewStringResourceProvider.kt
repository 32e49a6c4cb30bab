package com.altazo.views.ui.utility

import android.content.Context
import com.altazo.app_common.ui.utility.IStringResourceProvider

/**
 * For previews: the preview's context holds the same resources, so it reads them the same way.
 */
class PreviewStringResourceProvider(
    context: Context
) : IStringResourceProvider by DefaultStringResourceProvider(context)
