package com.altazo.views.ui.main

import kotlin.jvm.internal.Lambda

// Slides the outgoing badge number by half of its full height.
internal object ShopIconButtonSlideOffset : Lambda<Int>(1), Function1<Int, Int> {
    override operator fun invoke(it: Int): Int {
        // A 40-pixel-tall number exits 20 pixels downward, since positive offsets move down.
        return it / 2
    }
}
