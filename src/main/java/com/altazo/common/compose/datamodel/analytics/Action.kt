/*
 * Lists analytics actions, each carrying the exact string emitted when it is printed.
 */
package com.altazo.common.compose.datamodel.analytics

/**
 * List of actions for analytics
 */
enum class Action(private val stringRepresentation: String) {
    /**
     * The strings are not uniform: Active is lower case, and most multi-word names use
     * underscores, so callers need toString() rather than name.
     */
    Undefined("Undefined"),
    Active("active"),
    Liked("Liked"),
    AccountCreated("Account_Created"),
    LoggedIn("Logged_In"),
    Unliked("Unliked"),
    GetCode("Get_Code"),
    Viewed("Viewed"),
    Watched("Watched"),
    Shared("Shared"),
    Favorited("Favorited"),
    Unfavorited("Unfavorited"),
    Followed("Followed"),
    UserFollowed("User_Followed"),
    Unfollowed("Unfollowed"),
    UserUnfollowed("User_Unfollowed"),
    CommentSubmitted("Comment_Submitted"),
    Clicked("Clicked"),
    Added("Added"),
    RatingSubmitted("Rating_Submitted"),
    Rating_Clicked("Rating_Clicked"),
    Comment_Clicked("Comment_Clicked"),
    Comment_Viewed("Comment_Viewed"),
    Completed("Completed"),
    Acknowledged("Acknowledged");

    /**
     * Returns the stored string instead of the constant name, so AccountCreated prints
     * Account_Created.
     */
    override fun toString(): String {
        return stringRepresentation
    }
}
