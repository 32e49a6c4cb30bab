/*
 * Boolean callback that ignores its argument and does nothing, returning Unit.
 */
package com.altazo.views.ui.topic

val NoOpBooleanLambda = { it : Boolean ->
}
