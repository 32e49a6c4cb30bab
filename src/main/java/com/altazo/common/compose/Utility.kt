/*
 * Gathers Android and Compose helpers for screen orientation, color parsing, a network check and
 * reading a URL, plus show/hide pairs for several dialogs, a loading indicator and location
 * requests. The dialog, loading and location helpers draw nothing themselves. Each show writes its
 * arguments into fields of the baseViewModel of a BaseComponentActivity and then raises a show
 * flag, and the matching hide lowers the flag and puts the fields back to defaults. The @JvmName
 * …ForContext functions take the context as an ordinary argument and delegate to the extension
 * form.
 */
package com.altazo.common.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.ToastHelp
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

/**
 * Being an object, its Context extensions are used after importing them from Utility or inside
 * with(Utility).
 */
object Utility {
    /**
     * Returns the orientation requested before the change so a caller can restore it later. When
     * no Activity is found in the context chain, it changes nothing and returns null.
     */
    fun Context.setOrientation(orientation: Int): Int? {
        val activity = this.findActivity()
        val initialOrientation = activity?.requestedOrientation
        activity?.requestedOrientation = orientation
        return initialOrientation
    }


    /**
     * Unwraps ContextWrapper.baseContext recursively until an Activity appears. A chain that ends
     * in a context that is neither an Activity nor a wrapper yields null.
     */
    fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

     /**
      * Keyed on Unit, so the effect runs once each time this enters composition. A new orientation
      * argument passed while it stays composed is not applied.
      */
     @Composable
     fun LockScreenOrientation(orientation: Int) {
         val context = LocalContext.current
         // Restores the original orientation when the effect leaves the composition.
         DisposableEffect(Unit) {
             // DisposableEffect must return a DisposableEffectResult, so an empty onDispose is
             // returned when there is no Activity to act on.
             val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
             val originalOrientation = activity.requestedOrientation
             // If the Activity already requests this orientation, nothing is changed and disposal
             // has nothing to undo.
             if (originalOrientation != orientation) {
                 activity.requestedOrientation = orientation
                 // Writes back the orientation captured on entry, even if something else changed
                 // it while this was composed.
                 onDispose {
                     activity.requestedOrientation = originalOrientation
                 }
             } else {
                 onDispose {}
             }
         }
     }

    /**
     * Accepts the value with or without a leading '#'. For example, "FF0000" becomes "#FF0000" and
     * parses to opaque red, and "80FF0000" keeps 0x80 as alpha. A string that parseColor rejects,
     * such as "", "#12" or a color name (which becomes "#red"), returns fallback, which is
     * transparent unless a fallback is given.
     */
    fun parseColorString(colorString: String, fallback: Color = Color.Transparent): Color {
        return try {
            if (colorString.startsWith("#")) {
                Color(android.graphics.Color.parseColor(colorString))
            } else {
                Color(android.graphics.Color.parseColor("#$colorString"))
            }
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }


    /**
     * The modifier parameter is applied to the Text, not the Row, so the row always fills the
     * width whatever the caller passes. The default textColor is read from LocalThemeTemplate.
     */
    @Composable
    fun SimpleBasicOptionsButton(
        modifier: Modifier = Modifier,
        context: Context,
        title: String,
        textColor: Color = LocalThemeTemplate.current.dialogTemplate().simpleBasicOptionsButtonDefaultTextColor,
        onClick: () -> Unit = {}
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // onClick runs before the options dialog is hidden. Any view-model fields it
                    // reads are therefore still set, because hideBasicOptionsDialog clears them
                    // right after.
                    onClick()
                    context.hideBasicOptionsDialog()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = modifier,
                color = textColor
            )
        }
    }

     /**
      * A null confirm or dismiss action is stored as a no-op lambda, so these view-model fields
      * never hold null. The selection is copied into a snapshot state list that the dialog can
      * change and recompose from. The show flag is set last, after every field is in place. Each
      * assignment casts the receiver itself, without unwrapping as findActivity does, so any
      * context that is not a BaseComponentActivity makes the whole call do nothing.
      */
     fun Context.showAdvancedListSelectionDialog(
         options: List<Any>,
         @StringRes confirmTextRes: Int = R.string.apply,
         confirmAction: ((Set<Any>) -> Unit)? = null,
         dismissAction: (() -> Unit)? = null,
         selectedIndicies: Set<Any>,
         isMultiSelect: Boolean = false,
         elementComposable: @Composable (Any) -> Unit
        ) {

        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmAction = confirmAction ?: {}
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmTextRes = confirmTextRes
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionDismissAction = dismissAction ?: {}
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionIsMultiSelect = isMultiSelect
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionOptions = options
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionSelectedIndicies = selectedIndicies.toMutableStateList()
        (this as? BaseComponentActivity)?.baseViewModel?.advancedElementComposable = elementComposable
        (this as? BaseComponentActivity)?.baseViewModel?.showAdvancedListSelectionDialog = true
    }

    /**
     * Lowers the show flag first, then resets each field to the same defaults show uses: the
     * R.string.apply label, single-select, no options, an empty selection and no element
     * composable. The confirm action is only replaced here, never invoked.
     */
    fun Context.hideAdvancedListSelectionDialog() {
        (this as? BaseComponentActivity)?.baseViewModel?.showAdvancedListSelectionDialog = false
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmAction = {}
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionConfirmTextRes = R.string.apply
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionDismissAction = {}
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionIsMultiSelect = false
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionOptions = emptyList()
        (this as? BaseComponentActivity)?.baseViewModel?.advancedListSelectionSelectedIndicies = mutableStateListOf()
        (this as? BaseComponentActivity)?.baseViewModel?.advancedElementComposable = null
    }

    /**
     * Follows the same steps as the advanced variant, but with Int options and Int selections, no
     * element composable, and showListSelectionDialog as its flag.
     */
    fun Context.showBasicListSelectionDialog(
        options: List<Int>,
        @StringRes confirmTextRes: Int = R.string.apply,
        confirmAction: ((Set<Int>) -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
        selectedIndicies: Set<Int>,
        isMultiSelect: Boolean = false,
    ) {
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmAction = confirmAction ?: {}
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmTextRes = confirmTextRes
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionDismissAction = dismissAction ?: {}
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionIsMultiSelect = isMultiSelect
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionOptions = options
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionSelectedIndicies = selectedIndicies.toMutableStateList()
        (this as? BaseComponentActivity)?.baseViewModel?.showListSelectionDialog = true
    }

    /**
     * Mirrors showBasicListSelectionDialog's defaults so that a later show starting from partial
     * arguments finds no leftovers from the previous dialog.
     */
    fun Context.hideBasicListSelectionDialog() {
        (this as? BaseComponentActivity)?.baseViewModel?.showListSelectionDialog = false
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmAction = {}
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionConfirmTextRes = R.string.apply
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionDismissAction = {}
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionIsMultiSelect = false
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionOptions = emptyList<Int>()
        (this as? BaseComponentActivity)?.baseViewModel?.basicListSelectionSelectedIndicies = mutableStateListOf()
    }

    /**
     * [hideBasicListSelectionDialog] for callers that pass the context as the first argument.
     */
    @JvmName("hideBasicListSelectionDialogForContext")
    fun hideBasicListSelectionDialog(context: Context) = context.hideBasicListSelectionDialog()

    /**
     * dismissRequest defaults to an empty lambda, while dismissAction defaults to null. Passing
     * null for dismissRequest stores null. buttons is a composable slot; SimpleBasicOptionsButton
     * rows fit it and hide the dialog on click.
     */
    fun Context.showBasicOptionsDialog(
        dismissText: String? = null,
        dismissAction: (() -> Unit)? = null,
        dismissRequest: (() -> Unit)? = {},
        buttons: (@Composable () -> Unit)? = null
    ) {
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsDismissText = dismissText
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsDismissAction = dismissAction
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsDismissRequest = dismissRequest
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsButtons = buttons
        (this as? BaseComponentActivity)?.baseViewModel?.showOptionsDialog = true
    }

    /**
     * [showBasicOptionsDialog] for callers that pass the context as the first argument.
     */
    @JvmName("showBasicOptionsDialogForContext")
    fun showBasicOptionsDialog(
        context: Context,
        dismissText: String? = null,
        dismissAction: (() -> Unit)? = null,
        dismissRequest: (() -> Unit)? = {},
        buttons: (@Composable () -> Unit)? = null
    ) = context.showBasicOptionsDialog(dismissText, dismissAction, dismissRequest, buttons)

    /**
     * All four fields go back to null, including dismissRequest. After hiding it therefore differs
     * from the {} that show stores by default.
     */
    fun Context.hideBasicOptionsDialog() {
        (this as? BaseComponentActivity)?.baseViewModel?.showOptionsDialog = false
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsDismissText = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsDismissAction = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsDismissRequest = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicOptionsButtons = null
    }

    /**
     * [hideBasicOptionsDialog] for callers that pass the context as the first argument.
     */
    @JvmName("hideBasicOptionsDialogForContext")
    fun hideBasicOptionsDialog(context: Context) = context.hideBasicOptionsDialog()

    /**
     * Title and message are required. Confirm and dismiss texts and actions are stored as null
     * when omitted, and the show flag is raised after all of them are written.
     */
    fun Context.showBasicAlertDialog(
        titleText: String,
        msgText: String,
        confirmText: String? = null,
        confirmAction: (() -> Unit)? = null,
        dismissText: String? = null,
        dismissAction: (() -> Unit)? = null,
        dismissRequest: (() -> Unit)? = null
    ) {
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogTitle = titleText
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogMsg = msgText
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogConfirmText = confirmText
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogConfirmAction = confirmAction
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogDismissText = dismissText
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogDismissAction = dismissAction
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogDismissRequest = dismissRequest
        (this as? BaseComponentActivity)?.baseViewModel?.showBasicDialog = true
    }

    /**
     * Title and message reset to empty strings because they take non-null strings, while every
     * optional field resets to null.
     */
    fun Context.hideBasicAlertDialog() {
        (this as? BaseComponentActivity)?.baseViewModel?.showBasicDialog = false
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogTitle = ""
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogMsg = ""
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogConfirmText = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogConfirmAction = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogDismissText = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogDismissAction = null
        (this as? BaseComponentActivity)?.baseViewModel?.basicDialogDismissRequest = null
    }

    /**
     * [showBasicAlertDialog] for callers that pass the context as the first argument.
     */
    @JvmName("showBasicAlertDialogForContext")
    fun showBasicAlertDialog(
        mainActivity: Context,
        titleText: String,
        msgText: String,
        confirmText: String? = null,
        onConfirm: (() -> Unit)? = null,
        dismissText: String? = null,
        onDismiss: (() -> Unit)? = null,
        onDismissRequest: (() -> Unit)? = null
    ) = mainActivity.showBasicAlertDialog(titleText, msgText, confirmText, onConfirm, dismissText, onDismiss, onDismissRequest)

    /**
     * [hideBasicAlertDialog] for callers that pass the context as the first argument.
     */
    @JvmName("hideBasicAlertDialogForContext")
    fun hideBasicAlertDialog(mainActivity: Context) = mainActivity.hideBasicAlertDialog()

    /**
     * Returns true only when active network info exists and reports connected. Otherwise it shows
     * a short toast and returns false. Any exception, such as a failed cast of the system service,
     * is printed and also gives false, but without the toast.
     */
    fun Context.isInternetAvailable(): Boolean {
        try {
            val networkInfo =
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            val connected = networkInfo != null && networkInfo.isConnected
            if (!connected) ToastHelp.textShort("Internet not available. Please try again!!")
            return connected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A null text falls back to the R.string.loading resource, while an empty string is kept as
     * given. The text is written before the loading flag is raised.
     */
    fun Context.showIndeterminateProgress(text: String? = null) {
        if (text != null) {
            (this as? BaseComponentActivity)?.baseViewModel?.loadingText = text
        } else {
            (this as? BaseComponentActivity)?.baseViewModel?.loadingText = this.getString(R.string.loading)
        }
        (this as? BaseComponentActivity)?.baseViewModel?.loading = true
    }

    /**
     * Clears only the loading flag. loadingText keeps its last value until the next show
     * overwrites it.
     */
    fun Context.hideIndeterminateProgress() {
        (this as? BaseComponentActivity)?.baseViewModel?.loading = false
    }

    /**
     * [showIndeterminateProgress] for callers that pass the context as the first argument.
     */
    @JvmName("showIndeterminateProgressForContext")
    fun showIndeterminateProgress(context: Context, text: String? = null) = context.showIndeterminateProgress(text)

    /**
     * [hideIndeterminateProgress] for callers that pass the context as the first argument.
     */
    @JvmName("hideIndeterminateProgressForContext")
    fun hideIndeterminateProgress(context: Context) = context.hideIndeterminateProgress()

    /**
     * Forwards to the view model's startLocationRequest. For any receiver that is not a
     * BaseComponentActivity, it does nothing.
     */
    fun Context.startLocationRequest() {
        (this)?.let {
            (this as? BaseComponentActivity)?.baseViewModel?.startLocationRequest()
        }


    }

    /**
     * Forwards to the view model's stopLocationRequest under the same cast as the start call.
     */
    fun Context.stopLocationRequest() {
        (this as? BaseComponentActivity)?.baseViewModel?.stopLocationRequest()
    }

    /**
     * [startLocationRequest] for callers that pass the context as the first argument.
     */
    @JvmName("startLocationRequestForContext")
    fun startLocationRequest(context: Context) = context.startLocationRequest()

    /**
     * Blocks the calling thread while it opens the stream and reads the whole body into memory; on
     * Android's main thread, network access throws NetworkOnMainThreadException. There is only a
     * finally, so a malformed or null URL and any IOException propagate to the caller. Bytes are
     * decoded with the platform default charset.
     */
    fun readUrl(urlString: String?): String {
        var reader: BufferedReader? = null
        return try {
            val url = URL(urlString)
            reader = BufferedReader(InputStreamReader(url.openStream()))
            val buffer = StringBuffer()
            // Reads in chunks of up to 1024 chars. read returns the count filled, or -1 at end of
            // stream.
            var chars = CharArray(1024)
            var read: Int = 0
            while (reader.read(chars).also { read = it } != -1) {
                // Appends only the first read chars, because a chunk may be partly filled. For
                // example, a 2500-char body arrives as 1024, 1024 and 452.
                buffer.append(chars, 0, read)
            }
            buffer.toString()
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and the URL stream.
            // reader is still null if URL construction or openStream threw, hence the ?. call.
            reader?.close()
        }
    }
}
