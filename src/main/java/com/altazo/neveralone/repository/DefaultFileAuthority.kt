/*
 * Supplies a fixed content-provider authority string through the IFileAuthority interface.
 */
package com.altazo.neveralone.repository

import com.altazo.views.repository.image.IFileAuthority

class DefaultFileAuthority : IFileAuthority {
    override fun getAuthority(): String {
        return "com.example.neveralone.provider"
    }


}
