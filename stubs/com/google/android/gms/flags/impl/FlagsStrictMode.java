// Stand-in for the Play services flags helper (obfuscated in com.google.android.gms:play-services-flags,
// not on this build) that runs a flag read under StrictMode's LAX thread policy.
package com.google.android.gms.flags.impl;

import android.os.StrictMode;

import java.util.concurrent.Callable;

public final class FlagsStrictMode {

    private FlagsStrictMode() {
    }

    /**
     * Runs the callable with disk reads allowed on this thread, then restores the thread's policy.
     */
    public static <T> T runWithLaxPolicy(Callable<T> callable) {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
