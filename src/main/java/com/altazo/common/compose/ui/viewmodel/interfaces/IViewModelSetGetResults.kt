package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * An interface containing a default implementation that can be used in view models for having some
 * basic methods to access and use objects from [NavHostController] when navigating to another view
 */
interface IViewModelSetGetResults: IViewModelUseNavController {
    // A backstack entry is the previous screen before reaching this one
    val previousBackStackEntry: NavBackStackEntry?
    // A backstack entry is the current screen
    val currentBackStackEntry: NavBackStackEntry?

    /**
     * A method to set a result value into a key for the previous view.
     * This means that your current view is destroyed after calling the [NavHostController.popBackStack().]
     * And if this method is called before popping to the previous screen, we will have access to the value
     * from the [savedStateHandle] of the previous screen entry.
     * And it will be automatically deleted from the [savedStateHandle] when getting it.
     * @param key A [String] that refers to the key in which we will have access to the value from the previous screen
     * @param value An Object that refers to the value we will have access to from the previous screen
     * WARNING: The value object is being saved into the savedStateHandle bundle so the result must be able to
     * be saved into a bundle, i.e. be sure of using only simple objects, primitives, arrays of them and lists
     * of them. Or objects that implement [Serializable].
     */
    fun <T> setResult(key: String, value: T) {
        // With no previous entry nothing is stored and no error is raised, so the result is
        // silently lost.
        previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * A Composable method that adds itself onto the Composition that
     * wants to access some value from the savedStateHandle of the [currentBackStackEntry].
     * The value that we get is being deleted from the savedStateHandle
     * @Example:
     * bViewModel.GetResult<String>(key = Constants.ON_PAUSE_SCANNER_KEY) { value ->
     *     bViewModel.startAlarmScanner()
     * }
     * @param key    a [String] that represents the key in the savedStateHandle from which we want to access the result
     * @param action a Lambda callback that gets the result, only called when a result was found in savedStateHandle
     */
    @Composable
    fun <T> GetResult(key: String, action: ((T) -> Unit)) {
        // Previews skip the whole block, so the placeholder's throwing back stack getters are
        // never read here.
        if(!LocalInspectionMode.current) {
            // Keyed on Unit, the observers are registered once per entry into composition rather
            // than on each recomposition; a later change of key or action is not picked up.
            DisposableEffect(Unit) {
                // The entry this screen was composed for; the nav controller's current entry may
                // differ by the time this leaves composition.
                val entry = currentBackStackEntry
                // Set the observers to get the result from the current back stack entry
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        // Adding an observer to an entry that is already resumed replays
                        // ON_RESUME, so a result waiting at first composition is delivered too.
                        // remove() clears the value, so each stored result reaches action at most
                        // once.
                        if(event == Lifecycle.Event.ON_RESUME) {
                            // As soon as the current back stack entry is in view, get the result
                            currentBackStackEntry?.savedStateHandle?.remove<T>(key)?.let { action(it) }
                        }
                    }
                }
                // Add a lifecycle observer to the current backstack entry to be able
                // to get the value in the Lambda
                currentBackStackEntry?.lifecycle?.addObserver(observer)
                // Add an observer that removes the result observer once the current backstack entry
                // is destroyed
                val destroyObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        if (event == Lifecycle.Event.ON_DESTROY) { // This part makes this a multiple use composable because whenever it can dispose this composition it will not be observed anymore, even thought this composable exists always in the composition
                            currentBackStackEntry?.lifecycle?.removeObserver(observer) // Without this line, given that we have access to the lifecycle of the current view (still not destroyed by navigating to previous screen), we will be observing the lifecycle every time we come back to this observable and will call the lambda always and not only the first time we come back as it should be.
                        }
                    }
                }
                currentBackStackEntry?.lifecycle?.addObserver(destroyObserver)
                onDispose {
                    entry?.lifecycle?.removeObserver(observer)
                    entry?.lifecycle?.removeObserver(destroyObserver)
                }
            }
        }
    }
}

/**
 * Returns a Placeholder object of type IViewModelSetGetResults that can be used for Preview purposes
 * whenever the [NavHostController] is not available as it could happen in preview mode and we don't
 * want to pass it as an optional parameter.
 */
fun getIViewModelSetGetResultsPlaceholder(): IViewModelSetGetResults {
    // Reading any of these properties throws NotImplementedError. GetResult avoids them in
    // inspection mode, but setResult does not.
    return object: IViewModelSetGetResults {
        override val currentBackStackEntry: NavBackStackEntry?
            get() = TODO("Not yet implemented")
        override val previousBackStackEntry: NavBackStackEntry?
            get() = TODO("Not yet implemented")

        /**
         * The setter ignores the assigned value, and the getter always throws.
         */
        override var navController: NavController
            get() = TODO("Not yet implemented")
            set(value) {}
    }
}
