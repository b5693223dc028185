/*
 * Processes a native crash record, reaching the Tencent Bugly handler's fields through
 * NativeCrashHandlerAccess. It calls z.a with the native_record_lock name and 10000L, then checks
 * native readiness. Next it reads a CrashDetailBean through b.a from the handler's context, record
 * directory and exception handler, and passes any bean to the crash manager. It ends by calling
 * finish and then z.b with the same name.
 */
package nativecrash;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandlerAccess;
import com.tencent.bugly.crashreport.crash.jni.b;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

public final class NativeRecordHandler implements Runnable {
    
    public NativeCrashHandler handler;

    public NativeRecordHandler(NativeCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // 占锁后再处理 native 崩溃记录
        if (!z.a(NativeCrashHandlerAccess.context(this.handler), "native_record_lock",
                10000L)) {
            // On this early return, neither finish nor z.b is called.
            x.a("[Native] Failed to lock file for handling native crash record.");
            return;
        }

        if (!NativeCrashHandlerAccess.isNativeReady()) {
            NativeCrashHandlerAccess.putNativeInfo(this.handler, 999, "false");
        }

        CrashDetailBean crashDetailBean = b
                .a(NativeCrashHandlerAccess.context(this.handler),
                        NativeCrashHandlerAccess.recordDir(this.handler),
                        NativeCrashHandlerAccess.exceptionHandler(this.handler));
        // A null bean skips the crash manager and b.a(false, recordDir); finish and z.b still run.
        if (crashDetailBean != null) {
            x.a("[Native] Get crash from native record.");
            if (!NativeCrashHandlerAccess.crashManager(this.handler).a(crashDetailBean)) {
                // The three-argument a is called only when the one-argument a returns false.
                NativeCrashHandlerAccess.crashManager(this.handler).a(crashDetailBean, 3000L, false);
            }
            b.a(false, NativeCrashHandlerAccess.recordDir(this.handler));
        }
        NativeCrashHandlerAccess.finish(this.handler);
        z.b(NativeCrashHandlerAccess.context(this.handler), "native_record_lock");
    }
}
