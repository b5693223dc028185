/*
 * Fetches the app's house list. It posts the given request body through the shared API client and
 * returns that call's Flowable, composed first with the API scheduler transformer and then with
 * the IO scheduler transformer.
 */
package remote.houses;

import app.network.ApiClient;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import app.contract.house.HousesAppContract;

import java.util.List;

import okhttp3.RequestBody;

import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

import io.reactivex.Flowable;

public class HouseListRemote implements HousesAppContract.HousesAppApi {
    @Override
    public Flowable<List<HousesInfo>> getHouseList(RequestBody requestBody) {
        // The transformers are applied in order: the IO one wraps the result of the API one.
        return ApiClient.getApi().getHousesApp(requestBody)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
