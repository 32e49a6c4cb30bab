/*
 * Shows short or long toasts from resource ids, resource names or plain text, with AppHelp.get()
 * as the context. Every direct path checks isMainThread and silently shows nothing when called
 * from another thread. The Activity overloads instead post the call through runOnUiThread, so it
 * reaches that check on the main thread. Resource ids and names are turned into text first, on the
 * calling thread, before the thread check runs.
 */
package com.altazo.common.help;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import java.text.MessageFormat;

public class ToastHelp {



    /**
     * Compares the main looper's thread to the caller's thread; the toast methods use it to drop
     * calls made from background threads.
     */
    protected static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


    public static void showServerMessage(String message) {
        // The server text is passed as the first MessageFormat argument into the localized
        // pattern, and the result is shown as a short toast.
        textShort(MessageFormat.format(AppHelp.stringByName(
                        "toast_error_server_message"),
                message));
    }


    public static void textComingSoon() {
        textLong(AppHelp.stringByName(
                "toast_coming_soon"));
    }


    /**
     * will do nothing if debug flag is off
     */
    public static void textDevError(int message_resourceId) {
        // Only the debuggable check is made here; the main-thread check happens inside textLong.
        if (AppHelp.isDebuggable()) {
            textLong(
                    AppHelp.string(message_resourceId));
        }
    }

    /**
     * will do nothing if debug flag is off
     */
    public static void textDevError(String message) {
        // Both conditions must hold, so a call off the main thread or in a non-debuggable build
        // drops the message.
        if (isMainThread() && AppHelp.isDebuggable()) {
            Toast.makeText(
                    AppHelp.get(),
                    message,
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void textError(int message_resourceId) {
        // Shown as a long toast, like textLong, and only on the main thread.
        textError(AppHelp.string(message_resourceId));

    }

    public static void textError(String message) {
        if (isMainThread()) {
            Toast.makeText(
                    AppHelp.get(),
                    message,
                    Toast.LENGTH_LONG).show();
        }

    }

    public static void textLoading() {
        textLong(AppHelp.stringByName(
                "toast_loading"));
    }

    public static void textLoadingPleaseWait() {
        textLong(AppHelp.stringByName(
                "toast_loading_please_wait"));
    }

    public static void textLong(Activity activity, final int message_resourceId) {
        textLong(activity, AppHelp.string(message_resourceId));
    }

    public static void textLong(Activity activity, final String message) {
        // A null activity drops the message, since there is no UI thread to post it to.
        if (activity == null) {
            return;
        }

        // Posting lets callers on any thread get the toast shown, because the inner textLong then
        // runs on the main thread and passes its check.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textLong(message);
            }
        });
    }

    public static void textLong(int message_resourceId) {
        textLong(
                AppHelp.string(message_resourceId));
    }


    public static void textLong(String message) {
        // Off the main thread nothing is shown and no error is raised.
        if (isMainThread()) {

            Toast.makeText(
                    AppHelp.get(),
                    message,
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void textShort(Activity activity, final int message_resourceId) {
        textShort(activity, AppHelp.string(message_resourceId));
    }

    public static void textShort(Activity activity, final String message) {
        if (activity == null) {
            return;
        }

        // Same posting as the long variant, so the inner textShort runs on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textShort(message);
            }
        });
    }


    public static void textShort(int message_resourceId) {
        textShort(
                AppHelp.string(message_resourceId));
    }

    public static void textShort(String message) {
        // Follows the same main-thread rule as textLong, but with the short duration.
        if (isMainThread()) {
            Toast.makeText(
                    AppHelp.get(),
                    message,
                    Toast.LENGTH_SHORT).show();
        }


    }

    public static void textSuccess() {
        textShort(AppHelp.stringByName(
                "toast_success"));
    }


    public static void textUnknownErrorPleaseRefresh() {
        textLong(AppHelp.stringByName(
                "toast_unknown_error_please_refresh"));

    }

    public static void textUnknownErrorPleaseTryAgain() {
        textLong(AppHelp.stringByName(
                "toast_unknown_error_try_again"));

    }

}
