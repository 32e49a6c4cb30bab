package com.altazo.common.help;

import android.text.TextUtils;

import com.altazo.common.interfaces.IAccountHelp;
import com.altazo.sdk.responses.ProfileResponse;
import com.google.gson.Gson;

/**
 * Keeps the signed-in account: the profile of the last sign-in or profile update, cached in
 * memory and in the app's preferences so it outlives a restart. Signed in means a stored profile
 * with an account id.
 */
public class AccountHelp {

    private static final String PREFERENCES_NAME = "AccountHelp";
    private static final String KEY_PROFILE = "Profile";

    private static final Gson sGson = new Gson();

    private static IAccountHelp sAccountHelp;
    private static ProfileResponse sProfile;
    private static boolean sLoaded;

    public static synchronized void setInterface(IAccountHelp accountHelp) {
        sAccountHelp = accountHelp;
    }

    /**
     * The stored profile of the signed-in account, or null when signed out.
     */
    public static synchronized ProfileResponse profile() {
        if (!sLoaded && AppHelp.get() != null) {
            sLoaded = true;
            String json = new PreferenceHelp(PREFERENCES_NAME).getString(KEY_PROFILE, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    sProfile = sGson.fromJson(json, ProfileResponse.class);
                } catch (RuntimeException e) {
                    sProfile = null;
                }
            }
        }
        return sProfile;
    }

    /**
     * The signed-in account id, or null when signed out.
     */
    public static Long accountId() {
        ProfileResponse profile = profile();
        if (profile == null || profile.getProfileInfo() == null) {
            return null;
        }
        Long accountId = profile.getProfileInfo().getAccountId();
        return accountId != null && accountId > 0 ? accountId : null;
    }

    /**
     * The signed-in account id, or -1 when signed out.
     */
    public static long accountIdSafe() {
        Long accountId = accountId();
        return accountId != null ? accountId : -1L;
    }

    public static boolean isSignedIn() {
        return accountId() != null;
    }

    public static boolean isSignedOut() {
        return !isSignedIn();
    }

    /**
     * Stores profile as the signed-in account's, in memory and in the preferences. With notify,
     * the registered IAccountHelp hears of it through onProfileUpdated.
     */
    public static void updateProfile(ProfileResponse profile, boolean notify) {
        ProfileResponse oldProfile;
        synchronized (AccountHelp.class) {
            oldProfile = profile();
            sProfile = profile;
            sLoaded = true;
            if (AppHelp.get() != null) {
                PreferenceHelp preferences = new PreferenceHelp(PREFERENCES_NAME);
                if (profile == null) {
                    preferences.remove(KEY_PROFILE);
                } else {
                    preferences.putString(KEY_PROFILE, sGson.toJson(profile));
                }
                preferences.commit();
            }
        }
        if (notify && sAccountHelp != null) {
            sAccountHelp.onProfileUpdated(oldProfile, profile);
        }
    }

    /**
     * Drops the stored profile, which signs the account out. With notify, the registered
     * IAccountHelp hears of it through onPerformSignOut.
     */
    public static void removeSignedInStatus(boolean notify) {
        synchronized (AccountHelp.class) {
            sProfile = null;
            sLoaded = true;
            if (AppHelp.get() != null) {
                new PreferenceHelp(PREFERENCES_NAME).remove(KEY_PROFILE).commit();
            }
        }
        if (notify && sAccountHelp != null) {
            sAccountHelp.onPerformSignOut(null, null);
        }
    }
}
