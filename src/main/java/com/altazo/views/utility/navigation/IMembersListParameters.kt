/*
 * Gives the content id and the page index to land on in a members list.
 */
package com.altazo.views.utility.navigation

interface IMembersListParameters {
    val content_id : Long
    val landing_page_index : Int
}
