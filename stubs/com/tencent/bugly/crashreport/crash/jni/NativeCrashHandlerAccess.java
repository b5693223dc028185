// Stand-in for the members of Bugly's (com.tencent.bugly:crashreport 3.2.422) NativeCrashHandler that
// nativecrash.NativeRecordHandler calls but Bugly keeps to itself (synthetic accessors, a protected method):
// it sits in Bugly's package and reaches them by reflection.
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.b;

import java.lang.reflect.Method;

public final class NativeCrashHandlerAccess {

    private NativeCrashHandlerAccess() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = NativeCrashHandler.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return (T) method.invoke(null, args);
        } catch (Exception e) {
            throw new IllegalStateException("NativeCrashHandler." + name, e);
        }
    }

    /** The handler's context. */
    public static Context context(NativeCrashHandler handler) {
        return call("a", new Class<?>[]{NativeCrashHandler.class}, handler);
    }

    /** Whether the native library is loaded and ready. */
    public static boolean isNativeReady() {
        Boolean ready = call("b", new Class<?>[0]);
        return ready;
    }

    /** Hands one native info value to the native side. */
    public static boolean putNativeInfo(NativeCrashHandler handler, int key, String value) {
        Boolean done = call("a", new Class<?>[]{NativeCrashHandler.class, int.class, String.class}, handler, key, value);
        return done;
    }

    /** The folder holding the native crash record. */
    public static String recordDir(NativeCrashHandler handler) {
        return call("b", new Class<?>[]{NativeCrashHandler.class}, handler);
    }

    /** The handler that turns a native record into a crash bean. */
    public static NativeExceptionHandler exceptionHandler(NativeCrashHandler handler) {
        return call("c", new Class<?>[]{NativeCrashHandler.class}, handler);
    }

    /** The crash manager that stores and uploads crash beans. */
    public static b crashManager(NativeCrashHandler handler) {
        return call("d", new Class<?>[]{NativeCrashHandler.class}, handler);
    }

    /** The handler's own step after a record was handled (its protected a()). */
    public static void finish(NativeCrashHandler handler) {
        handler.a();
    }
}
