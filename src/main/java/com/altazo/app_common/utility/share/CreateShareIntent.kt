package com.altazo.app_common.utility.share

import android.content.Intent

/**
 * An intent that offers text (usually a share link) to the apps that take plain text, through the
 * system chooser.
 */
fun CreateShareIntent(text: String): Intent {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    return Intent.createChooser(sendIntent, null)
}

/**
 * [CreateShareIntent] for this text.
 */
@JvmName("createShareIntentOf")
fun String.CreateShareIntent(): Intent = CreateShareIntent(this)
