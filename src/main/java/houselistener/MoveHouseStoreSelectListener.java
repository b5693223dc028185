/*
 * Turns a store choice in the move-house picker into a MoveHouseRequest and passes it to the
 * activity's presenter. The presenter must be an AddHouseContract.AddHousePresenter, or the cast
 * throws. The house comes from the constructor, while the store is looked up again from the login
 * info when the choice is made.
 */
package houselistener;

import app.contract.house.AddHouseContract;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.mine.house.MoveHouseRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.mine.HouseManagerActivity;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class MoveHouseStoreSelectListener implements OnOptionsSelectListener {
    public final HouseManagerItemCallback owner;
    public final HousesInfo house;

    public MoveHouseStoreSelectListener(HouseManagerItemCallback holder,HousesInfo houseInfo){
        owner = holder;
        house = houseInfo;
    }
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // 选择器只列出 jylx == 1 的门店，按同样条件取出所选门店
        List<Store> stores = new ArrayList<>();
        for (Store item : UserToken.getInstance().getLoginInfo().StoresList) {
            if (item.jylx == 1) {
                stores.add(item);
            }
        }
        // Only the first column is used; option2 and options3 are ignored. options1 points at the
        // same store only while StoresList is unchanged since the picker was filled.
        Store store = stores.get(options1);
        MoveHouseRequest request = new MoveHouseRequest();
        // The request carries one target store and one house to move. noIds is sent as an empty
        // array rather than null.
        request.storeId = new Long[]{store.storesId};
        request.yesIds = new Long[]{house.houseId};
        request.noIds = new Long[]{};
        ((AddHouseContract.AddHousePresenter) HouseManagerActivity.getPresenter(owner.activity)).moveHouse(request);
    }
}
