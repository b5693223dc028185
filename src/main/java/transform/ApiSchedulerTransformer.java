/*
 * Builds a transformer that unwraps each BaseResponse: a failed response becomes an ApiException
 * error carrying the server's msg and code, and a successful one emits its data.
 */
package transform;

import com.bravira.shortrent.operator.model.baserx.ApiException;
import com.bravira.shortrent.operator.model.bean.base.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * 拆开 BaseResponse: 成功时发出 data, 失败时发出带服务器 msg 和 code 的 ApiException
 */
public class ApiSchedulerTransformer {

    public static <T> FlowableTransformer<BaseResponse<T>, T> create() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Flowable.error(new ApiException(response.msg, response.code));
            }
            // Flowable.just rejects null, so successful responses with null data emit nothing.
            return response.data == null ? Flowable.<T>empty() : Flowable.just(response.data);
        });
    }
}
