/*
 * Identity function on Int: each index maps to itself, so 0 stays 0.
 */
package com.altazo.neveralone.ui.main

internal object PageIndexMapper : Function1<Int, Int> {
  public override fun invoke(index: Int): Int = index
}
