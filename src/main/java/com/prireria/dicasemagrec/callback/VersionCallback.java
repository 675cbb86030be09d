/*
 * Receives VersionLoader's number on the main thread, or -1 when loading failed.
 */
package com.prireria.dicasemagrec.callback;

public interface VersionCallback {
    void onVersionLoaded(Integer version);
}
