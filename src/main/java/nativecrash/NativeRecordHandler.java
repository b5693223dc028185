package nativecrash;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.crashreport.crash.jni.b_2;
import com.tencent.bugly.proguard.x_2;
import com.tencent.bugly.proguard.z_2;

/**
 * Handles the native crash record on a worker thread. Every step runs between acquiring and
 * releasing the named "native_record_lock" with a 10000 ms timeout; if acquiring fails, nothing
 * else runs.
 */
public final class NativeRecordHandler implements Runnable {
    
    public NativeCrashHandler handler;

    public NativeRecordHandler(NativeCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // 占锁后再处理 native 崩溃记录
        if (!z_2.a(NativeCrashHandler.a(this.handler), "native_record_lock",
                10000L)) {
            x_2.a("[Native] Failed to lock file for handling native crash record.");
            return;
        }

        if (!NativeCrashHandler.b()) {
            NativeCrashHandler.a(this.handler, 999, "false");
        }

        CrashDetailBean crashDetailBean = b_2
                .a(NativeCrashHandler.a(this.handler),
                        NativeCrashHandler.b(this.handler),
                        NativeCrashHandler.c(this.handler));
        if (crashDetailBean != null) {
            x_2.a("[Native] Get crash from native record.");
            // The bean is passed a second time, with 3000 and false, only when the first call
            // returns false.
            if (!NativeCrashHandler.d(this.handler).a(crashDetailBean)) {
                NativeCrashHandler.d(this.handler).a(crashDetailBean, 3000L, false);
            }
            b_2.a(false, NativeCrashHandler.b(this.handler));
        }
        // These last two steps run whether or not a record was found. The release must stay last
        // to pair with the lock taken at the top.
        this.handler.a();
        z_2.b(NativeCrashHandler.a(this.handler), "native_record_lock");
    }
}
