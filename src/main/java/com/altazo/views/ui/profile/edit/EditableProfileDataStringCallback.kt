package com.altazo.views.ui.profile.edit

/**
 * One shared instance that discards every String value it receives.
 */
private object EditableProfileDataStringCallback :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        // Default no-op callback for EditableProfileData text changes
    }
}
