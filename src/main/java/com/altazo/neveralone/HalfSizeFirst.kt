package com.altazo.neveralone

// Returns half of the given size.
internal object HalfSizeFirst : Function1<Int, Int> {
    override fun invoke(size: Int): Int {
        // Integer division truncates toward zero: 7 gives 3, -7 gives -3.
        return size / 2
    }
}
