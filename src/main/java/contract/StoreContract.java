/*
 * Declares how the store screens talk to their presenter and network layer: the presenter takes
 * one request object per store action, the view receives each result through a callback, and the
 * API returns Flowables built from JSON request bodies. Every View callback has an empty default
 * body, so a screen implementing View overrides only the results it displays.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.AddStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.CheckStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.DeleteStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.GetStoreListRequest;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.store.UpdateStoreRequest;

import java.util.List;

import base.BasePresenter;
import bean.ApiDataBean;
import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 门店: 列表、添加、修改、删除
 */
public interface StoreContract {

    /**
     * One view for the three store screens; each screen overrides the results it shows.
     */
    interface View extends BaseView {
        /** 门店列表 */
        default void showStoreList(List<Store> stores) {
        }

        /** 门店详情 */
        default void onStoreLoaded(Store store) {
        }

        /** 添加门店成功, 返回新门店id */
        default void onStoreAdded(long storeId) {
        }

        /** 修改门店成功 */
        default void onUpdateSuccess() {
        }

        /** 删除门店成功 */
        default void deleteSuccess() {
        }

        /** 删除门店前检查门店下的房屋 */
        default void onHousesChecked(List<HousesInfo> houses) {
        }

        /**
         * Empty by default, like every callback in View; a screen that does not override it
         * silently ignores the result.
         */
        default void onStoreUpdated(Store store) {
        }

        default void onStoreIdChanged(long storeId) {
        }

        default void onHousesLoaded(List<HousesInfo> housesInfos) {
        }

        default void onStoresLoaded(List<Store> stores) {
        }

        /**
         * Takes no argument, so a screen gets no error detail through this callback.
         */
        default void onLoadError() {
        }

        default void onLoadEmpty() {
        }
    }

    /**
     * Each method takes a single request bean and returns void, so results reach the screen only
     * through the View callbacks.
     */
    interface Presenter extends BasePresenter {
        void addStore(AddStoreRequest request);

        void updateStore(UpdateStoreRequest request);

        void deleteStore(DeleteStoreRequest request);

        void getStoreList(GetStoreListRequest request);

        void checkStore(CheckStoreRequest request);

        void getHouses(GetHousesRequest request);
    }

    /**
     * 管理人接口 (StoreServiceImpl)
     */
    interface StoreApi {
        /** checkStore: 门店及其管理人 */
        Flowable<Store> fetchStore(RequestBody params);

        /**
         * addManagers and deleteManagers take the request already serialized as a RequestBody and
         * yield the generic ApiDataBean instead of a typed result.
         */
        Flowable<ApiDataBean> addManagers(RequestBody params);

        Flowable<ApiDataBean> deleteManagers(RequestBody params);
    }
}
