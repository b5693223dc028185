/*
 * Collects a presenter's disposables in one CompositeDisposable; clear disposes every one added so
 * far and leaves the container usable for later adds.
 */
package app.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理 Presenter 的订阅, detach 时统一取消
 */
public class RxSubscriptionManager {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }
}
