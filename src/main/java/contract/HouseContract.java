/*
 * Store and house endpoints. Each method takes a RequestBody the caller has already built and
 * returns a Flowable of the parsed result.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;

import java.util.List;

import bean.ApiDataBean;
import io.reactivex.Flowable;
import okhttp3.RequestBody;

/**
 * 门店接口 (HouseServiceImpl), used by StorePresenter
 */
public interface HouseContract {

    interface HouseApi {
        /** getHouses: 门店下的房屋 */
        Flowable<List<HousesInfo>> fetchHousesInfo(RequestBody params);

        /** checkStore */
        Flowable<Store> fetchHouseStore(RequestBody params);

        /** 返回新门店id */
        Flowable<Long> addStore(RequestBody params);

        /** getStoreList */
        Flowable<List<Store>> fetchStoreList(RequestBody params);

        /**
         * Update and delete emit only an ApiDataBean status rather than the changed store.
         */
        Flowable<ApiDataBean> updateStore(RequestBody params);

        Flowable<ApiDataBean> deleteStore(RequestBody params);
    }
}
