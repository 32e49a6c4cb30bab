/*
 * Identity function that returns its argument unchanged, so 3 maps to 3.
 */
package com.altazo.neveralone.ui.main

internal object PageCountMapper : Function1<Int, Int> {
  public override fun invoke(index: Int): Int = index
}
