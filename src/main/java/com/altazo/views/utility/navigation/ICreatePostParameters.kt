/*
 * Passes the id of the content being created to post creation.
 */
package com.altazo.views.utility.navigation

interface ICreatePostParameters {
    val creatingContentId : Long
}
