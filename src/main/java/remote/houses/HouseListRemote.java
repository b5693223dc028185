package remote.houses;

import app.network.ApiClient;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import contract.HouseListContract;

import java.util.List;

import okhttp3.RequestBody;

import scheduler.ApiSchedulerTransformer;
import scheduler.IoSchedulerTransformer;

import util.AddressFormatter;

import wd.j_2;

public class HouseListRemote implements HouseListContract.Remote {
    @Override
    public j_2<List<HousesInfo>> getHouseList(RequestBody requestBody) {
        // The address is read on every call, so a changed address applies to the next request.
        // Both transformers are chained in this order.
        return ApiClient.getApi(AddressFormatter.getAddress()).getHouseList(requestBody)
                .a(ApiSchedulerTransformer.create())
                .a(IoSchedulerTransformer.create());
    }
}
