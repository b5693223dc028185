package remote.houses;

import app.network.ApiClient;

import bean.ApiDataBean;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import contract.AddHouseContract;

import java.util.List;

import okhttp3.RequestBody;

import scheduler.ApiSchedulerTransformer;
import scheduler.IoSchedulerTransformer;

import util.AddressFormatter;

import wd.j_2;

/**
 * Every request here follows one pattern. The address is read per call, then
 * ApiSchedulerTransformer and IoSchedulerTransformer are chained in that order. Keep new requests
 * consistent with it.
 */
public class HouseRemoteSource implements AddHouseContract.Remote {

    @Override
    public j_2<List<HousesInfo>> getHouses(RequestBody requestBody) {
        return ApiClient.getApi(AddressFormatter.getAddress()).getHouses(requestBody)
                .a(ApiSchedulerTransformer.create())
                .a(IoSchedulerTransformer.create());
    }

    @Override
    public j_2<ApiDataBean> submitHouses(RequestBody requestBody) {
        return ApiClient.getApi(AddressFormatter.getAddress()).submitHouses(requestBody)
                .a(ApiSchedulerTransformer.create())
                .a(IoSchedulerTransformer.create());
    }

    @Override
    public j_2<ApiDataBean> saveHouses(RequestBody requestBody) {
        return ApiClient.getApi(AddressFormatter.getAddress()).saveHouses(requestBody)
                .a(ApiSchedulerTransformer.create())
                .a(IoSchedulerTransformer.create());
    }
}
