/*
 * Transformer that subscribes upstream on RxJava's io scheduler and delivers items and terminal
 * events on the Android main thread.
 */
package transform;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程
 */
public class IoSchedulerTransformer {

    public static <T> FlowableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
