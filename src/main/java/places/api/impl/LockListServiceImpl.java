/*
 * Fetches the lock list for a RequestBody through the getHouseLock endpoint, whose name differs
 * from the contract's fetchLockList. Each response is emitted as one List of LockListResponseBean
 * after both shared transformers are composed.
 */
package places.api.impl;

import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;

import java.util.List;

import app.network.ApiClient;
import contract.LockContract.LockApi;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

public class LockListServiceImpl implements LockApi {

    @Override
    public Flowable<List<LockListResponseBean>> fetchLockList(RequestBody params) {
        return ApiClient.getApi()
                .getHouseLock(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
