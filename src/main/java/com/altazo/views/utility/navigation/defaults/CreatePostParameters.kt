/*
 * Wraps the single id that ICreatePostParameters asks for, creatingContentId.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ICreatePostParameters

class CreatePostParameters(
    override val creatingContentId: Long
) : ICreatePostParameters
