/*
 * Builds the edit-profile screen as a sequence of lazy-list items, all reading from and writing to
 * one shared view model. EditProfileLazyListContent captures the view model, the focus requesters,
 * the focus manager and the context, and its invoke adds one item per section in the order it
 * appears on screen. The header content, name, handle and bio fields, visibility toggle, interests
 * button and save button come in that order. Each text-field item receives its own requester plus
 * the requester of the field after it: first name, then last name, handle and about.
 * editProfileItems is the entry point that applies this builder to a LazyListScope.
 */
package com.altazo.views.ui.profile.edit

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel
import java.util.Locale

/**
 * As a Function1 over LazyListScope, an instance can be invoked directly on a list scope to
 * populate it.
 */
private class EditProfileLazyListContent(
    private val viewModel: BaseEditProfileViewModel,
    private val firstNameInput: FocusRequester,
    private val lastNameInput: FocusRequester,
    private val focusManager: FocusManager,
    private val handleInput: FocusRequester,
    private val aboutInput: FocusRequester,
    private val context: Context
) : Function1<LazyListScope, Unit> {
    /**
     * Every section is its own lazy item, so the order of these calls is the on-screen order and
     * each section is composed independently as it scrolls into view.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // with makes the LazyItemScope the receiver, so invoke runs inside this item.
            with(EditProfileItemContent(viewModel = viewModel)) { invoke() }
        }
        lazyColumn.item {
            // The item object is built first and then invoked with the item scope as its argument.
            FirstNameItem(
                viewModel = viewModel,
                firstNameInput = firstNameInput,
                lastNameInput = lastNameInput,
                focusManager = focusManager
            )(this)
        }
        lazyColumn.item {
            // lastNameInput and handleInput are positional, so they bind to the second and third
            // parameters of LastNameItem.
            LastNameItem(
                viewModel = viewModel,
                lastNameInput,
                handleInput,
                focusManager = focusManager
            )(this)
        }
        lazyColumn.item {
            // This is the only field item that also receives the context.
            UserHandleItem(
                viewModel = viewModel,
                handleInput = handleInput,
                aboutInput = aboutInput,
                context = context,
                focusManager = focusManager
            )(this)
        }
        lazyColumn.item {
            BioItem(
                viewModel = viewModel,
                aboutInput = aboutInput,
                focusManager = focusManager
            )(this)
        }
        lazyColumn.item {
            AccountVisibility(viewModel = viewModel, modifier = Modifier.padding(16.dp))
        }
        lazyColumn.item {
            // The template is read once so the button colors and the button content use the same
            // values.
            val interestsWidgetTemplate =
                LocalThemeTemplate.current.interestsWidgetTemplate()
            // The onClick handler is an InterestsButtonOnClick object bound to the view model, not
            // an inline lambda.
            Button(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = InterestsButtonOnClick(viewModel),
                colors = ButtonDefaults.buttonColors(
                    containerColor = interestsWidgetTemplate.interestsContainerColor,
                    contentColor = interestsWidgetTemplate.interestsContentColor,
                ),
                shape = RectangleShape,
                contentPadding = PaddingValues(16.dp, 5.dp)
            ) {
                InterestsButtonContent(
                    interestsWidgetTemplate = interestsWidgetTemplate,
                    viewModel = viewModel,
                    context = context
                )
            }
        }
        lazyColumn.item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Locale.ROOT makes the uppercased label independent of the device language; for
                // example, under a Turkish locale "i" would otherwise become a dotted capital I.
                GenericPillButtonWithText(
                    text = stringResource(R.string.save).uppercase(Locale.ROOT),
                    borderColor = LocalThemeTemplate.current.editProfileTemplate().editProfileSaveButtonBorderColor,
                    insideColor = LocalThemeTemplate.current.editProfileTemplate().editProfileSaveButtonColor,
                    textStyle = LocalThemeTemplate.current.editProfileTemplate().editProfileSaveButtonTextStyle,
                    contentColor = LocalThemeTemplate.current.editProfileTemplate().editProfileSaveButtonContentColor,
                    shape = LocalThemeTemplate.current.editProfileTemplate().editProfileSaveButtonShape,
                    fillMaxWidth = false,
                    contentPadding = PaddingValues(horizontal = 40.dp),
                    onClick = {
                        viewModel.saveEdits(context = context)
                    }
                )
            }
        }
    }
}

/**
 * The edit-profile list's items, in screen order.
 */
internal fun LazyListScope.editProfileItems(
    viewModel: BaseEditProfileViewModel,
    firstNameInput: FocusRequester,
    lastNameInput: FocusRequester,
    focusManager: FocusManager,
    handleInput: FocusRequester,
    aboutInput: FocusRequester,
    context: Context
) {
    // A new builder is created on every call and applied to this receiver, and the arguments are
    // passed positionally in constructor order.
    EditProfileLazyListContent(
        viewModel,
        firstNameInput,
        lastNameInput,
        focusManager,
        handleInput,
        aboutInput,
        context
    ).invoke(this)
}
