package com.altazo.common.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altazo.sdk.responses.ProfileResponse;

/**
 * Implemented by the application to hear about the signed-in account that AccountHelp keeps.
 */
public interface IAccountHelp {
    /**
     * The signed-in account id, or null when signed out.
     */
    Long getAccountId();

    /**
     * Called after AccountHelp drops the signed-in profile. Activity and fragment are null when
     * the sign-out did not start from a screen.
     */
    void onPerformSignOut(FragmentActivity activity, Fragment fragment);

    /**
     * Called after AccountHelp stores a new profile; oldProfile is null on sign-in.
     */
    void onProfileUpdated(ProfileResponse oldProfile, ProfileResponse newProfile);
}
