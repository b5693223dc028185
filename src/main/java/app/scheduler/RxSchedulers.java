/*
 * Hands out the shared thread-switching transformer so Flowable chains can apply it with
 * compose().
 */
package app.scheduler;

import io.reactivex.FlowableTransformer;

import transform.IoSchedulerTransformer;

/**
 * 线程切换: io 线程请求, 主线程回调
 */
public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return IoSchedulerTransformer.create();
    }
}
