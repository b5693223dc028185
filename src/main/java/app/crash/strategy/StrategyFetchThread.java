package app.crash.strategy;

import com.tencent.bugly.crashreport.common.strategy.a_2;
import com.tencent.bugly.proguard.p_2;
import com.tencent.bugly.proguard.x_2;
import com.tencent.bugly.proguard.z_2;

import java.util.Map;

public final class StrategyFetchThread extends Thread {
    public a_2 strategy;

    public StrategyFetchThread(a_2 strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        try {
            Map map = p_2.a().a(a_2.a, null, true);
            if (map != null) {
                // Each entry is optional; a missing key leaves the stored value alone. Bytes
                // become text with the platform default charset.
                byte[] deviceBytes = (byte[]) map.get("device");
                byte[] gatewayBytes = (byte[]) map.get("gateway");
                if (deviceBytes != null) {
                    com.tencent.bugly.crashreport.common.info.a_2.a(a_2.a(this.strategy)).e(new String(deviceBytes));
                }
                if (gatewayBytes != null) {
                    com.tencent.bugly.crashreport.common.info.a_2.a(a_2.a(this.strategy)).d(new String(gatewayBytes));
                }
            }
            a_2.a(this.strategy, a_2.d());
            if (!(a_2.b(this.strategy) == null || z_2.a(a_2.e()) || !z_2.c(a_2.e()))) {
                a_2.b(this.strategy).r = a_2.e();
                a_2.b(this.strategy).s = a_2.e();
            }
        } catch (Throwable t) {
            if (!x_2.a(t)) {
                t.printStackTrace();
            }
        }
        a_2 current = this.strategy;
        current.a(a_2.b(current), false);
    }
}
