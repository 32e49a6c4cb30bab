/*
 * Builds the profile-editing screen with Jetpack Compose. EditProfile gets an EditProfileViewModel
 * from Hilt, loads it with the user and any chosen 3D avatar, and passes it to EditProfileContent.
 * PreviewEditProfile does the same with a PreviewEditProfileViewModel inside the app background
 * and theme. EditProfileContent makes four focus requesters, fills the optional app bar, and
 * builds a scrolling list through editProfileItems, giving it the view model, the requesters and
 * the focus manager. AccountVisibility ties a switch to the view model's editablePrivacy, and the
 * two EditableProfileData overloads each draw one labelled text field, one for String values and
 * one for TextFieldValue.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.profile.edit.viewmodels.BaseEditProfileViewModel
import com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel
import com.altazo.views.ui.profile.edit.viewmodels.PreviewEditProfileViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Builds the view model directly instead of through Hilt and passes no app bar composer, so
 * AssignAppComposer leaves the app bar alone here.
 */
@Composable
fun PreviewEditProfile() {
    val context = LocalContext.current
    // The resource provider is handed to IThemeTemplate before the themed content below is
    // composed; the lambda reads this composition's context each time it is called.
    IThemeTemplate.setResources { context.resources }
    val viewModel = PreviewEditProfileViewModel()
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            EditProfileContent(viewModel = viewModel)
        }
    }
}

/**
 * The default user is built from AccountHelp.profile() on every call that leaves out the argument,
 * including recompositions, but it only reaches the view model when the remember block below runs
 * again.
 */
@Composable
fun EditProfile(
    editProfileNavigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
    avatar3dUrl: String,
    avatar3dUserId: String,
    user: User = User.from(AccountHelp.profile())
) {
    // hiltViewModel returns the same instance while this destination stays on the back stack. The
    // assignments below are inside remember, so they only run again when the view model or the
    // avatar arguments change.
    val viewModel = hiltViewModel<EditProfileViewModel>()
    // This call sits outside remember, so it runs on every recomposition and passes the current
    // navigation settings to the view model each time.
    viewModel.populateNavigationEvents(editProfileNavigationSettings = editProfileNavigationSettings)
    // The keys leave out user, so a different user passed on a later recomposition is not written
    // until one of the keys changes. For example, avatar3dUrl changing from empty to a picked URL
    // reruns the block, which writes the user again, stores the new avatar and clears
    // requireProfileImageToSave once more.
    remember(viewModel, avatar3dUrl, avatar3dUserId) {
        viewModel.user = user
        // Empty arguments mean no avatar was picked, so the user's saved avatar is kept.
        if (avatar3dUrl.isNotEmpty()) {
            viewModel.editable3dAvatarUrl = avatar3dUrl
            viewModel.editable3dAvatarUserId = avatar3dUserId
        }
        // This flag is set to false on every run of the block, whether or not a new avatar was
        // applied.
        viewModel.requireProfileImageToSave = false
    }
    // Passing the composer lets EditProfileContent fill in the app bar; the preview leaves it
    // null.
    EditProfileContent(viewModel = viewModel, appBarComposer = appBarComposer)
}

/**
 * Takes the base view model type so that both the Hilt-provided and the preview view models can
 * drive the same layout. A null appBarComposer leaves the app bar unchanged.
 */
@Composable
fun EditProfileContent(viewModel: BaseEditProfileViewModel, appBarComposer: AppBarComposer? = null) {


    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // remember keeps the same four requesters across recompositions; fresh ones on each pass would
    // break the focus links that the fields and their focus order point to. Each destructured
    // component from the factory is a separate requester.
    val (firstNameInput, lastNameInput, handleInput, aboutInput) = remember { FocusRequester.createRefs() }

    // The app bar lambdas are assigned again during every composition of this content, not just
    // once.
    AssignAppComposer(viewModel, appBarComposer)

    val theme = LocalThemeTemplate.current.editProfileTemplate()

    Surface(
        shape = theme.editProfileSurfaceShape,
        color = theme.editProfileSurfaceColor,
        contentColor = theme.editProfileContentColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val listState = rememberLazyListState()
            // weight(1f) gives the list all the column height left over, so it scrolls inside the
            // surface; rememberLazyListState keeps the scroll position across recompositions.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState
            ) {
                // All four requesters and the focus manager are passed together so each field's
                // keyboard actions and focus order can move focus to the others.
                editProfileItems(
                    viewModel = viewModel,
                    firstNameInput = firstNameInput,
                    lastNameInput = lastNameInput,
                    focusManager = focusManager,
                    handleInput = handleInput,
                    aboutInput = aboutInput,
                    context = context,
                )
            }
        }
    }
}

/**
 * Every assignment uses a safe call, so with a null composer nothing happens. The title is a fixed
 * literal rather than a string resource, limited to two lines with an ellipsis.
 */
@Composable
private fun AssignAppComposer(
    viewModel: BaseEditProfileViewModel,
    appBarComposer: AppBarComposer? = null
) {
    // The back icon calls whatever onBack the view model's navigationSettings holds when it is
    // tapped.
    appBarComposer?.leftActions = {
        backNavigationIcon(viewModel.navigationSettings.onBack)
    }
    appBarComposer?.title = {
        Text(
            text = "Edit Profile",
            style = IThemeTemplate.appBarTitleTextStyle(),
            color = IThemeTemplate.appBarTitleColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
    // An empty lambda replaces any earlier right-hand actions, so that slot shows nothing on this
    // screen.
    appBarComposer?.rightActions = { }
}

/**
 * The caller's modifier is chained after fillMaxWidth on the inner row, not on the outer column,
 * so padding or other styling from the caller applies around the text and switch.
 */
@Composable
fun AccountVisibility(
    viewModel: BaseEditProfileViewModel,
    modifier: Modifier
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val theme = LocalThemeTemplate.current.availabilityWidgetTemplate()

            // weight(1f) gives the text column the width the switch leaves free, so a long
            // description wraps instead of pushing the switch off the row.
            Column(modifier = Modifier
                .fillMaxSize()
                .weight(1f)) {
                Text(
                    text = stringResource(id = R.string.edit_profile_account_visibility),
                    color = theme.availabilityTitleTextColor,
                    style = theme.availabilityTitleTextStyle
                )

                Text(
                    text = stringResource(id = R.string.edit_profile_account_visibility_description),
                    modifier = Modifier.padding(top = 9.dp),
                    color = theme.availabilityDescriptionTextColor,
                    style = theme.availabilityDescriptionTextStyle
                )
            }
            // The switch keeps no state of its own: it shows what editablePrivacy returns and
            // writes each toggle back to it, so the on-screen change depends on that property.
            Switch(
                checked = viewModel.editablePrivacy,
                onCheckedChange = {
                    viewModel.editablePrivacy = it
                },
                modifier = Modifier.size(31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = theme.availabilityCheckedThumbColor,
                    checkedTrackColor = theme.availabilityCheckedTrackColor,
                    uncheckedThumbColor = theme.availabilityUncheckedThumbColor,
                    uncheckedTrackColor = theme.availabilityUncheckedTrackColor,
                )
            )
        }
    }
}

/**
 * The field is controlled by the caller: initialValue is shown as the value and every edit goes to
 * editableField. The text changes only when the caller passes back a new initialValue, and with
 * the default no-op callback typing has no visible effect. The label row is left out when
 * labelString is empty or only whitespace.
 */
@Composable
fun EditableProfileData(
    modifier: Modifier = Modifier,
    initialValue: String,
    editableField: (String) -> Unit = {},
    isEnabled: Boolean = true,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    labelTextColor: Color = Color.Unspecified,
    placeHolderString: String = "",
    placeHolderTextColor: Color = Color.Unspecified,
    focusRequester: FocusRequester,
    focusOrder: FocusProperties.() -> Unit,
    onNextFocus: (KeyboardActionScope.() -> Unit),
    onDoneFocus: (KeyboardActionScope.() -> Unit),
    maxLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 0.dp)
    ) {
        if (labelString.isNotBlank()) {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, bottom = 0.dp),
                text = labelString,
                color = labelTextColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // focusRequester lets other fields' keyboard actions move focus here, and focusOrder sets
        // this field's focus properties, such as which field comes next.
        val modifierTextField =
            Modifier
                .focusRequester(focusRequester)
                .focusProperties(focusOrder)
                .fillMaxWidth()
                .padding(0.dp)

        val typographyTextField = MaterialTheme.typography.bodySmall

        // When isError is true, the text is red in every state, along with the error cursor and
        // label. Containers and indicators are transparent in every state, so the field draws no
        // background or underline.
        val colorsTextField = TextFieldDefaults.colors(
            focusedTextColor = if (!isError) LocalContentColor.current else Color.Red,
            unfocusedTextColor = if (!isError) LocalContentColor.current else Color.Red,
            disabledTextColor = if (!isError) LocalContentColor.current else Color.Red,
            errorTextColor = if (!isError) LocalContentColor.current else Color.Red,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            cursorColor = LocalContentColor.current,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedLabelColor = LocalContentColor.current,
            unfocusedLabelColor = LocalContentColor.current,
            errorLabelColor = Color.Red,
            disabledSupportingTextColor = Color.Transparent
        )

        val keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
        // Both callbacks are always registered; the keyboard button fires the one that matches
        // imeAction, e.g. ImeAction.Next calls onNextFocus.
        val keyboardActions = KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        )

        // A Password keyboard type always masks the text and ignores the visualTransformation
        // argument; any other type uses that argument, which defaults to no change.
        val visualTransformationOverride =
            if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else visualTransformation

        AutoFocusTextField3(
            modifier = modifierTextField,
            value = initialValue,
            onValueChange = editableField,
            enabled = isEnabled,
            textStyle = typographyTextField,
            placeholder = {
                Text(
                    text = placeHolderString,
                    color = placeHolderTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(0.dp)
                )
            },
            colors = colorsTextField,
            maxLines = maxLines,
            isError = isError,
            visualTransformation = visualTransformationOverride,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
    }
}

/**
 * Same as the String overload, but it takes a TextFieldValue, which also carries selection and
 * composition ranges, so the caller can keep the cursor position between updates.
 */
@Composable
fun EditableProfileData(
    modifier: Modifier = Modifier,
    initialValue: TextFieldValue,
    editableField: (TextFieldValue) -> Unit = {},
    isEnabled: Boolean = true,
    isError: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    labelString: String,
    labelTextColor: Color = Color.Unspecified,
    placeHolderString: String = "",
    placeHolderTextColor: Color = Color.Unspecified,
    focusRequester: FocusRequester,
    focusOrder: FocusProperties.() -> Unit,
    onNextFocus: (KeyboardActionScope.() -> Unit),
    onDoneFocus: (KeyboardActionScope.() -> Unit),
    maxLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 0.dp)
    ) {
        // As in the other overload, a blank labelString drops the label entirely instead of
        // drawing an empty row.
        if (labelString.isNotBlank()) {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, bottom = 0.dp),
                text = labelString,
                color = labelTextColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        val modifierTextField =
            Modifier
                .focusRequester(focusRequester)
                .focusProperties(focusOrder)
                .fillMaxWidth()
                .padding(0.dp)

        val typographyTextField = MaterialTheme.typography.bodySmall

        val colorsTextField = TextFieldDefaults.colors(
            focusedTextColor = if (!isError) LocalContentColor.current else Color.Red,
            unfocusedTextColor = if (!isError) LocalContentColor.current else Color.Red,
            disabledTextColor = if (!isError) LocalContentColor.current else Color.Red,
            errorTextColor = if (!isError) LocalContentColor.current else Color.Red,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            cursorColor = LocalContentColor.current,
            errorCursorColor = Color.Red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedLabelColor = LocalContentColor.current,
            unfocusedLabelColor = LocalContentColor.current,
            errorLabelColor = Color.Red,
            disabledSupportingTextColor = Color.Transparent
        )

        val keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
        val keyboardActions = KeyboardActions(
            onDone = onDoneFocus,
            onNext = onNextFocus
        )

        // The password rule is the same here: KeyboardType.Password overrides whatever
        // visualTransformation was passed.
        val visualTransformationOverride =
            if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else visualTransformation

        // Styling, keyboard options and error colours match the String overload; only the types of
        // value and onValueChange differ.
        AutoFocusTextField3(
            modifier = modifierTextField,
            value = initialValue,
            onValueChange = editableField,
            enabled = isEnabled,
            textStyle = typographyTextField,
            placeholder = {
                Text(
                    text = placeHolderString,
                    color = placeHolderTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(0.dp)
                )
            },
            colors = colorsTextField,
            maxLines = maxLines,
            isError = isError,
            visualTransformation = visualTransformationOverride,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
    }
}
