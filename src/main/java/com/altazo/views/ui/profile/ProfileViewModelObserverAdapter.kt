/*
 * Turns a plain function into a LiveData Observer, so a listener can be added and later removed by
 * the function it wraps.
 */
package com.altazo.views.ui.profile

import androidx.lifecycle.Observer

internal class ProfileViewModelObserverAdapter(private val function: (Any?) -> Unit)
    : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is ProfileViewModelObserverAdapter && function == other.function

    /**
     * Hashes on the function so that adapters which are equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
