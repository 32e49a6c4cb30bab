/*
 * Lambda that ignores its Boolean argument and always returns false.
 */
package com.altazo.views.ui.topic

val FalseBooleanLambda = { it : Boolean ->
    false
}
