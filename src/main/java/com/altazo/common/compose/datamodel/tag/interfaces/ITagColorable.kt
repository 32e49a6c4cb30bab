/*
 * Supplies active and inactive color strings for a tag and its text.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagColorable {
    val activeColorString: String?

    val inactiveColorString: String?

    val activeColorForTextString: String?

    val inactiveColorForTextString: String?
}
