package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

@Composable
fun buildMainAppBarComposerEmpty(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    // The setters below run on every recomposition against the same remembered instance.
    return buildMainAppBarComposer(model).also {
        it.setLeftActions(AppBarComposer.emptyAction)
        it.setTitle(AppBarComposer.emptyTitle)
        it.setRightActions(rightAction = AppBarComposer.emptyAction)

        // Only this variant hides the bar; the others leave visibility as it was.
        it.setVisible(isVisibleValue = false)
    }
}

@Composable
fun buildMainAppBarComposer(
    model: MainViewModel = hiltViewModel(),
    overrides: IComposerOverrides = DefaultComposerOverrides.defaultValues()
): MainAppBarComposer {
    // Keyless remember builds the composer once per call site; later model or overrides arguments
    // are ignored on recomposition.
    return remember {
        MainAppBarComposer(
            viewModel = model,
            overrides = overrides
        )
    }
}

@Composable
fun buildMainAppBarComposerBackOnly(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        // onBack is read from the view model when the action is composed, not captured here.
        it.setLeftActions { _ ->
            backNavigationIcon(it.viewModel.internalNavigationSettings.onBack)
        }
        it.setTitle(AppBarComposer.emptyTitle)
        it.setRightActions(rightAction = AppBarComposer.emptyAction)
    }
}

@Composable
fun buildMainAppBarComposerBackAndTitle(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        // Title is left untouched, so whatever title the composer already holds stays.
        it.setLeftActions { _ ->
            backNavigationIcon(it.viewModel.internalNavigationSettings.onBack)
        }
        it.setRightActions(rightAction = AppBarComposer.emptyAction)
    }
}

@Composable
fun buildMainAppBarComposerBackAndTextTitle(model: MainViewModel = hiltViewModel(), title: String): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        it.setLeftActions { _ ->
            backNavigationIcon(it.viewModel.internalNavigationSettings.onBack)
        }
        it.setTitle {
            TopAppBarTitleText3(title = title)
        }
        it.setRightActions(rightAction = AppBarComposer.emptyAction)
    }
}

@Composable
fun buildMainAppBarComposerPlusBack(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        it.setLeftActions(action = it.leftActionAsBackAndProfile(null))
    }
}

@Composable
fun buildMainAppBarComposerCartOnlyPlusBack(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    // Configured through overrides rather than setters, so these take effect only on first
    // composition.
    return buildMainAppBarComposer(
        model = model,
        overrides = DefaultComposerOverrides.defaultValues(
            overrideCart = true,
            overrideLeftAction = false,
            overrideRightAction = false
        )
    )
}
