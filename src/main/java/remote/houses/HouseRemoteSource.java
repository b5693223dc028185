/*
 * Remote source for the add-house contract that turns three operations into API calls: loading
 * houses, submitting houses and saving house attribution. Each method hands the request body
 * unchanged to its own endpoint on the shared API client. Each composes the same two transformers,
 * API scheduler first and IO scheduler second, so all three Flowables are set up alike.
 */
package remote.houses;

import app.network.ApiClient;

import bean.ApiDataBean;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import app.contract.house.AddHouseContract;

import java.util.List;

import okhttp3.RequestBody;

import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

import io.reactivex.Flowable;

public class HouseRemoteSource implements AddHouseContract.AddHouseApi {

    @Override
    public Flowable<List<HousesInfo>> getHouses(RequestBody requestBody) {
        return ApiClient.getApi().getHouses(requestBody)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> submitHouses(RequestBody requestBody) {
        // Submitting goes to the client's addHouses endpoint.
        return ApiClient.getApi().addHouses(requestBody)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<ApiDataBean> saveHouses(RequestBody requestBody) {
        // Saving goes to the attribution endpoint and returns the same ApiDataBean type as
        // submitting.
        return ApiClient.getApi().saveHouseAttribution(requestBody)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
