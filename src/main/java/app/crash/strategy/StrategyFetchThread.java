/*
 * Runs on its own thread to prepare the given strategy object. It takes the map returned by
 * p.a().a, passes its device and gateway bytes on as strings, installs the bean from a.d() and may
 * point that bean's r and s fields at the user server URL. The current bean is applied afterwards
 * even if any of that throws.
 */
package app.crash.strategy;

import com.tencent.bugly.crashreport.common.strategy.StrategyAccess;
import com.tencent.bugly.crashreport.common.strategy.a;
import com.tencent.bugly.proguard.p;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

import java.util.Map;

public final class StrategyFetchThread extends Thread {
    public a strategy;

    public StrategyFetchThread(a strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        try {
            // A null map skips the device and gateway step, but the bean is still installed.
            Map map = p.a().a(a.a, null, true);
            if (map != null) {
                byte[] deviceBytes = (byte[]) map.get("device");
                byte[] gatewayBytes = (byte[]) map.get("gateway");
                if (deviceBytes != null) {
                    // The bytes become a String using the platform default charset; a missing key
                    // leaves that value untouched.
                    com.tencent.bugly.crashreport.common.info.a.a(StrategyAccess.context(this.strategy)).e(new String(deviceBytes));
                }
                if (gatewayBytes != null) {
                    com.tencent.bugly.crashreport.common.info.a.a(StrategyAccess.context(this.strategy)).d(new String(gatewayBytes));
                }
            }
            StrategyAccess.setStrategyBean(this.strategy, a.d());
            // The override happens only when a bean is present, z.a on the URL is false and z.c on
            // it is true.
            if (!(StrategyAccess.strategyBean(this.strategy) == null || z.a(StrategyAccess.userServerUrl()) || !z.c(StrategyAccess.userServerUrl()))) {
                StrategyAccess.strategyBean(this.strategy).r = StrategyAccess.userServerUrl();
                StrategyAccess.strategyBean(this.strategy).s = StrategyAccess.userServerUrl();
            }
        } catch (Throwable t) {
            if (!x.a(t)) {
                t.printStackTrace();
            }
        }
        a current = this.strategy;
        // This sits outside the try, so a failed load still applies whatever bean the strategy
        // holds at this point.
        StrategyAccess.applyStrategy(current, StrategyAccess.strategyBean(current), false);
    }
}
