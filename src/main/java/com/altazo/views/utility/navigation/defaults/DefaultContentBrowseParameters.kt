/*
 * Carries the browse arguments; userId defaults to -1, and backEnabled is the only mutable
 * property.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IContentBrowseParameters

class DefaultContentBrowseParameters(
    override val userId: Long = -1,
    override val contentType: String,
    override var backEnabled: Boolean = true
): IContentBrowseParameters
