/*
 * Lays out the onboarding profile form as one lazy-list item: an optional title, a profile image
 * with optional 3D avatar selection, and fields for handle, first name, last name, an email
 * section shown only for guest accounts, and phone, followed by a Next button. Every field value,
 * error flag and change handler lives on the WhoAreYouViewModel, so the composable only reads that
 * state and forwards edits back to it. The caller's FocusRequesters form one chain through
 * focusProperties: handle, first name, last name, then email for guests or phone otherwise. The
 * phone field ends the chain with Done, and both that action and the Next button hand off to
 * helper builders that take the keyboard controller, view model and context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.annotation.ExperimentalCoilApi
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.common.compose.ui.theme.templates.views.onboarding.whoareyou.WhoAreYouTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.EditProfileTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.utility.EditableProfileImage
import com.altazo.views.ui.readyplayerme.DownloadAvatarRenderAndOpenSelector

/**
 * As an extension on LazyItemScope, this can only be called inside an item block of a lazy list.
 * Each FocusRequester passed in is attached to one field through focusRequester and is named as
 * next or previous by its neighbours, so a swapped argument reorders keyboard navigation.
 */
@Composable
@ExperimentalCoilApi
internal fun LazyItemScope.WhoAreYouItemContent(
    viewTheme: WhoAreYouTemplate,
    viewModel: WhoAreYouViewModel,
    inputShape: Shape,
    handleInputFocus: FocusRequester,
    firstNameFocus: FocusRequester,
    borderColorFocused: Color,
    borderColorUnfocused: Color,
    context: Context,
    focusManager: FocusManager,
    lastNameFocus: FocusRequester,
    emailFocus: FocusRequester,
    phoneFocus: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // The 15dp spacing is added between every child on top of the explicit spacers. For example,
    // the title sits 35dp below the top: the 20dp spacer plus a 15dp gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(15.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // The title and its trailing spacer are shown only together, so hiding the title also
        // removes its 20dp gap.
        if (viewTheme.viewShowTitle) {
            Text(
                text = viewTheme.viewTitleString,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        //Image and Select Avatar Composables Start Here
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image reads viewModel.user, so assigning a new user in onUpdateUser recomposes
            // it. The empty content slot adds nothing beyond the image itself.
            EditableProfileImage(
                modifier = Modifier.size(100.dp),
                viewModel = viewModel,
                user = viewModel.user,
                onUpdateUser = { updatedUser ->
                    // The picked image itself is kept in editableImageUrl; an updated user
                    // replaces the one being edited.
                    viewModel.user = updatedUser
                },
                content = {

                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.image),
                color = viewTheme.viewImageTextColor)

            Spacer(modifier = Modifier.height(20.dp))

            // The avatar render, the pick button and its spacer are all skipped when the template
            // turns avatar selection off.
            if (viewTheme.viewShowAvatarSelection) {
                // The same view model is passed in both roles, so it has to satisfy both parameter
                // types this call expects.
                DownloadAvatarRenderAndOpenSelector(
                    viewModel = viewModel,
                    viewModelReadyPlayerMe = viewModel,
                    user = viewModel.user
                )

                // The pick button is styled from the edit-profile template taken from
                // LocalThemeTemplate, not from the who-are-you template used for the rest of this
                // form.
                val buttonTheme: EditProfileTemplate = LocalThemeTemplate.current.editProfileTemplate()

                // The border modifier and the button use the same shape, so the 1dp outline
                // follows the button's corners.
                TextButton(
                    onClick = {
                    viewModel.pick3dAvatar()
                },
                    modifier = Modifier
                        .padding(16.dp)
                        .border(1.dp, buttonTheme.editProfilePickAvatarBorderColor, buttonTheme.editProfilePickAvatarShape),
                    shape = buttonTheme.editProfilePickAvatarShape,
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = buttonTheme.editProfilePickAvatarBgColor,
                        contentColor = buttonTheme.editProfilePickAvatarContentColor,
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp),
                ) {
                    Text(text = stringResource(R.string.textselectavatar)
                        , style = MaterialTheme.typography.labelLarge
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        //Unique user handle
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Border color of the field, switched by its focus state
            var handleInputFocusState by remember { mutableStateOf(borderColorUnfocused) }

            // The handle is first in the chain, so it sets only next.
            // UserHandleVisualTransformation changes only how the text is displayed; handleInput
            // keeps the raw value. Unlike the other fields, the change handler also receives the
            // Context.
            OnboardingInputTextField(
                modifier = Modifier.fillMaxWidth(),
                currentInput = viewModel.handleInput,
                onValueChanged = { viewModel.onHandleInputChanged(it, context) },
                isError = viewModel.handleError,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                labelString = stringResource(id = R.string.at_handle),
                shape = inputShape,
                focusRequester = handleInputFocus,
                focusProperties = {
                    next = firstNameFocus
                },
                onFocusChange = { focusState ->
                    handleInputFocusState = if (focusState.isFocused) borderColorFocused else borderColorUnfocused
                },
                onNextFocus = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDoneFocus = {},
                visualTransformation = UserHandleVisualTransformation()
            )

            // The hint is indented 16dp so it lines up with the field's inner text rather than
            // with its outer edge.
            Text(
                text = stringResource(R.string.handles_are_unique),
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                color = viewTheme.viewHandlesUniqueTextColor,
                style = MaterialTheme.typography.bodySmall
            )
        }

        //First name Input
        Box(contentAlignment = Alignment.TopStart) {
            var firstNameFocusState by remember { mutableStateOf(borderColorUnfocused) }

            // The first-name field links back to the handle and forward to last name, so Next and
            // Previous move only between neighbours.
            OnboardingInputTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                currentInput = viewModel.firstNameInput,
                onValueChanged = { viewModel.onFirstNameChanged(it) },
                isError = viewModel.firstNameError,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                labelString = stringResource(R.string.first_name),
                shape = inputShape,
                focusRequester = firstNameFocus,
                focusProperties = {
                    previous = handleInputFocus
                    next = lastNameFocus
                },
                onFocusChange = { focusState ->
                    firstNameFocusState = if (focusState.isFocused) borderColorFocused else borderColorUnfocused
                },
                onNextFocus = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDoneFocus = {}
            )
        }

        //Last name Input
        Box(contentAlignment = Alignment.TopStart) {
            var lastNameFocusState by remember { mutableStateOf(borderColorUnfocused) }

            // Next skips the email section for non-guest accounts. That section is not shown for
            // them, so focus goes straight to the phone field.
            OnboardingInputTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                currentInput = viewModel.lastNameInput,
                onValueChanged = { viewModel.onLastNameChanged(it) },
                isError = viewModel.lastNameError,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                labelString = stringResource(R.string.last_name),
                shape = inputShape,
                focusRequester = lastNameFocus,
                focusProperties = {
                    previous = firstNameFocus
                    next = if (viewModel.isLoggedInUserAGuestAccount) {emailFocus} else {phoneFocus}
                },
                onFocusChange = { focusState ->
                    lastNameFocusState = if (focusState.isFocused) borderColorFocused else borderColorUnfocused
                },
                onNextFocus = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDoneFocus = {},
            )
        }

        //Additional Guest User Inputs
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The flag is read during composition, so a change in guest status recomposes this
            // item and AnimatedVisibility animates the email section in or out.
            val screenVisible: Boolean = viewModel.isLoggedInUserAGuestAccount
            // WhoAreYouEmailSection returns a function that takes the AnimatedVisibility scope;
            // the trailing (this) invokes it with that scope. It also receives lastNameFocus and
            // phoneFocus as its previous and next neighbours.
            AnimatedVisibility(
                visible = screenVisible,
                content = {
                    WhoAreYouEmailSection(
                        borderColorUnfocused,
                        viewModel,
                        inputShape,
                        emailFocus,
                        lastNameFocus,
                        phoneFocus,
                        borderColorFocused,
                        focusManager)(this)
                }
            )
        }

        //Phone Number Input
        Box(contentAlignment = Alignment.TopStart) {
            var phoneNumberFocusState by remember { mutableStateOf(borderColorUnfocused) }

            // onPhoneNumberChanged() is called during composition and returns the callback itself,
            // unlike the other fields, which wrap their own lambda. Previous mirrors last name's
            // next: email for guests, last name otherwise. The label switches to the optional
            // wording when isPhoneOptional is true. As the last field, it uses Done instead of
            // Next, and onNextFocus is empty.
            OnboardingInputTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                currentInput = viewModel.phoneNumberTFV,
                onValueChanged = viewModel.onPhoneNumberChanged(),
                isError = viewModel.phoneError,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
                labelString = stringResource(id = if (viewModel.isPhoneOptional)
                    R.string.contact_phone_optional else
                        R.string.contact_phone_number),
                shape = inputShape,
                focusRequester = phoneFocus,
                focusProperties = {
                    previous = if (viewModel.isLoggedInUserAGuestAccount) {emailFocus} else {lastNameFocus}
                },
                onFocusChange = { focusState ->
                    phoneNumberFocusState = if (focusState.isFocused) borderColorFocused else borderColorUnfocused
                },
                onNextFocus = {},
                onDoneFocus = {
                    KeyboardDoneActionListener(
                        keyboardController,
                        viewModel,
                        context,
                    )(it)
                },
            )
        }

        //Next Onboarding button
        OutlinedButton(
            onClick = { KeyboardNextClickAction(keyboardController, viewModel, context)() },
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            shape = viewTheme.viewNextButtonShape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = viewTheme.viewNextButtonContainerColor,
                contentColor = viewTheme.viewNextButtonContentColor
            ),
            border = BorderStroke(width = 1.dp, viewTheme.viewNextButtonBorderColor)
        ) {
            // The enclosing button's click builds a handler with KeyboardNextClickAction and
            // invokes it at once with no arguments. This parallels the phone field's Done path,
            // which builds its handler with KeyboardDoneActionListener and passes it the keyboard
            // action scope.
            Text(text = stringResource(id = R.string.button_next), style = MaterialTheme.typography.labelLarge)
        }
    }
}
