/*
 * Contract for loading all of an operator's houses: the presenter sends the request, the API
 * answers with a list of HousesInfo, and the view receives that list.
 */
package app.contract.house;

import com.bravira.shortrent.operator.model.bean.home.GetHousesAppRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import java.util.List;

import base.BasePresenter;
import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 经营人的全部房屋 (含住客)
 */
public interface HousesAppContract {

    interface HousesAppView extends BaseView {

        /**
         * Has no default, unlike AddHouseView.showHouses, so every implementing view must supply
         * it.
         */
        void showHouses(List<HousesInfo> houses);
    }

    interface HousesAppPresenterView extends BasePresenter {

        void getHousesApp(GetHousesAppRequest request);
    }

    interface HousesAppApi {

        /**
         * POST /APP/hoperators/getHousesApp
         */
        Flowable<List<HousesInfo>> getHouseList(RequestBody requestBody);
    }
}
