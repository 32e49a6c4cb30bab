/*
 * Exposes a nullable ad repository; callers must handle its absence.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.ad.AdRepository

interface IUsesAdRepository {
    val adRepository: AdRepository?
}
