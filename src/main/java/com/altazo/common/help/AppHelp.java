package com.altazo.common.help;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.annotation.StringRes;

import com.altazo.common.interfaces.IAppHelp;

/**
 * Static access to the application for code that has no Context of its own. The application
 * registers itself with setInterface in onCreate, before anything else calls these.
 */
public class AppHelp {

    private static IAppHelp sAppHelp;

    public static void setInterface(IAppHelp appHelp) {
        sAppHelp = appHelp;
    }

    /**
     * The registered application as a Context, or null before setInterface has been called with
     * one.
     */
    public static Context get() {
        return sAppHelp instanceof Context ? (Context) sAppHelp : null;
    }

    /**
     * The application's Handler, as its IAppHelp gives it; null before setInterface.
     */
    public static Handler getHandler() {
        return sAppHelp != null ? sAppHelp.getHandler() : null;
    }

    /**
     * The string resource, formatted with formatArgs when any are given.
     */
    public static String string(@StringRes int resId, Object... formatArgs) {
        Context context = get();
        if (formatArgs == null || formatArgs.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, formatArgs);
    }

    /**
     * The string resource of the application's package with that name. Throws
     * Resources.NotFoundException when there is none.
     */
    public static String stringByName(String name) {
        Context context = get();
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(resId);
    }

    /**
     * True when the manifest declares the service class for this package.
     */
    public static boolean isServiceAvailable(Context context, Class<?> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        return !context.getPackageManager()
                .queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * True when the application is built debuggable; false with no application registered.
     */
    public static boolean isDebuggable() {
        Context context = get();
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
