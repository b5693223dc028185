// Stand-in for the members of Bugly's (com.tencent.bugly:crashreport 3.2.422) strategy manager
// com.tencent.bugly.crashreport.common.strategy.a that app.crash.strategy.StrategyFetchThread calls but Bugly
// keeps to itself (synthetic accessors, a protected method): it sits in Bugly's package and reaches them by
// reflection.
package com.tencent.bugly.crashreport.common.strategy;

import android.content.Context;

import java.lang.reflect.Method;

public final class StrategyAccess {

    private StrategyAccess() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = a.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return (T) method.invoke(null, args);
        } catch (Exception e) {
            throw new IllegalStateException("strategy.a." + name, e);
        }
    }

    /** The manager's context. */
    public static Context context(a strategy) {
        return call("a", new Class<?>[]{a.class}, strategy);
    }

    /** Stores the strategy bean loaded from the database. */
    public static StrategyBean setStrategyBean(a strategy, StrategyBean bean) {
        return call("a", new Class<?>[]{a.class, StrategyBean.class}, strategy, bean);
    }

    /** The strategy bean in use. */
    public static StrategyBean strategyBean(a strategy) {
        return call("b", new Class<?>[]{a.class}, strategy);
    }

    /** The strategy server address set by the user. */
    public static String userServerUrl() {
        return call("e", new Class<?>[0]);
    }

    /** Applies the strategy bean (its protected a(StrategyBean, boolean)). */
    public static void applyStrategy(a strategy, StrategyBean bean, boolean fromServer) {
        strategy.a(bean, fromServer);
    }
}
