/*
 * Declares one asynchronous token fetch: forceRefresh is handed to the implementation, and the
 * GetTokenResult arrives through the returned Task.
 */
package com.google.firebase.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface InternalTokenProvider {

    /**
     * The result comes back asynchronously through the returned task rather than directly.
     */
    Task<GetTokenResult> getAccessToken(boolean forceRefresh);
}
