/*
 * Invoking this zero-argument function object has no effect and returns Unit.
 */
package com.altazo.views.ui.main

import kotlin.jvm.internal.Lambda

internal object MainTopAppBarLogoTitleLambda1 : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {

    }
}
