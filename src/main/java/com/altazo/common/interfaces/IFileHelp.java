package com.altazo.common.interfaces;

/**
 * Implemented by the application to tell FileHelp where temporary media goes.
 */
public interface IFileHelp {
    /**
     * Path, relative to external storage, for temporary media files.
     */
    String getExternalTempMediaPath();

    /**
     * Path, relative to the app's files directory, for temporary media files.
     */
    String getInternalTempMediaPath();
}
