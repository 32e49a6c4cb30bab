package com.altazo.common.help;

import android.content.Intent;
import android.net.Uri;

/**
 * Intent helpers.
 */
public class IntentHelp {

    /**
     * A chooser, titled chooserTitle, for the apps that can send an email to emailAddress with
     * the given subject and body.
     */
    public static Intent createEmailChooserIntent(String emailAddress, String chooserTitle, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(intent, chooserTitle);
    }
}
