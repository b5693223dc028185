/*
 * Contract for a store's houses. The presenter lists, adds and moves houses, the API posts request
 * bodies for those three actions, and the view receives the results through callbacks. Every view
 * callback has an empty default except onLoadError, so each page overrides only what it uses.
 */
package app.contract.house;

import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.mine.house.AddHouseRequest;
import com.bravira.shortrent.operator.model.bean.mine.house.MoveHouseRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import java.util.List;

import base.BasePresenter;
import bean.ApiDataBean;
import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 房屋: 查询门店房屋, 新增房屋, 移动房屋到其他门店
 */
public interface AddHouseContract {

    /**
     * 各页面只实现自己用到的回调
     */
    interface AddHouseView extends BaseView {

        default void showHouses(List<HousesInfo> houses) {
        }

        /**
         * Unlike its neighbours, this default is not a no-op: it sends the message on to
         * BaseView.showError, while onError does nothing unless overridden.
         */
        default void onLoadError(String msg) {
            showError(msg);
        }

        default void onAddHouseSuccess() {
        }

        default void onHouseMoved() {
        }

        default void onHousesLoaded(List<HousesInfo> housesInfos) {
        }

        default void onError(String errorMsg) {
        }

        default void onComplete() {
        }

        /**
         * These defaults do nothing, so a page that does not override them shows no loading
         * indicator.
         */
        default void showLoading() {
        }

        default void hideLoading() {
        }
    }

    interface AddHousePresenter extends BasePresenter {

        void getHouseList(GetHousesRequest request);

        void addHouse(AddHouseRequest request);

        void moveHouse(MoveHouseRequest request);
    }

    interface AddHouseApi {

        /**
         * POST /APP/hoperators/getHouses
         */
        Flowable<List<HousesInfo>> getHouses(RequestBody requestBody);

        /**
         * POST /APP/hoperators/addHouses
         */
        Flowable<ApiDataBean> submitHouses(RequestBody requestBody);

        /**
         * POST /APP/hoperators/saveHouseAttribution
         */
        Flowable<ApiDataBean> saveHouses(RequestBody requestBody);
    }
}
