/*
 * Exposes an SDK instance's resource loader, its log tag and whether logging is on.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.loader.ResourceLoader;

public interface IAltazo {
    ResourceLoader getResourceLoader();

    String getLogTag();

    boolean isLogEnabled();
}
