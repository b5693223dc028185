/*
 * Parcelable creator that rebuilds a StrategyBean from a Parcel through its Parcel constructor and
 * allocates typed StrategyBean arrays.
 */
package app.crash.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

public final class StrategyBeanCreator implements Parcelable.Creator {
    public StrategyBeanCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new StrategyBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        // Array slots start as null; the caller fills them.
        return new StrategyBean[size];
    }
}
