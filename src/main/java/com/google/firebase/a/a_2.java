package com.google.firebase.a;

import com.google.android.gms.e.e;
import com.google.firebase.auth.q;

public interface a_2 {

    /**
     * The result comes back asynchronously through the returned task rather than directly.
     */
    e<q> a(boolean flag);
}
