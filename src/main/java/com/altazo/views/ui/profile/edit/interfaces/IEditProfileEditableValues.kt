package com.altazo.views.ui.profile.edit.interfaces

/**
 * Working copies of the profile fields, each a String or the privacy flag.
 */
interface IEditProfileEditableValues {
    var editableFirstName: String
    var editableLastName: String
    var editableUserHandle: String
    var editableBio: String
    var editableImageUrl: String
    var editablePrivacy: Boolean
    var editable3dAvatarUserId: String
    var editable3dAvatarUrl: String
}
