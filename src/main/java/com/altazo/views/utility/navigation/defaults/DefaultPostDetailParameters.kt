/*
 * Supplies IPostDetailParameters with just the post id it is given.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPostDetailParameters

class DefaultPostDetailParameters(
    override val postId: Long
) : IPostDetailParameters
