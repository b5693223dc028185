/*
 * Handles taps on the modify and delete buttons inside store list rows. Modify opens
 * UpdateStoreActivity with the row's Store passed as the "store" extra. Delete is refused with a
 * toast when the adapter holds only one store. Otherwise it remembers the row's store on the
 * activity and asks the presenter for that store's houses; nothing is deleted in this method.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import recycler.ItemAdapter;
import util.ToastUtil;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;
import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;

public class StoreManageItemActionListener implements ItemAdapter.ItemChildClickListener {
    public final StoreManageActivity activity;

    public StoreManageItemActionListener(StoreManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(ItemAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_modify) {
            Intent intent = new Intent(activity, UpdateStoreActivity.class);
            // putExtra only accepts this object because Store is Parcelable or Serializable, so
            // that type must stay one of them.
            intent.putExtra("store", StoreManageActivity.getAdapter(activity).getItem(position));
            activity.startActivity(intent);
            GsManager.getInstance().onEvent("修改门店", null);
        } else if (view.getId() == R.id.btn_del) {
            GsManager.getInstance().onEvent("删除门店", null);
            if (StoreManageActivity.getAdapter(activity).getData().size() == 1) {
                ToastUtil.show("至少得有一个门店");
            } else {
                // The selected store is stored first because the next lines read its storesId back
                // from the activity.
                StoreManageActivity.setSelectedStore(activity, StoreManageActivity.getAdapter(activity).getItem(position));
                // Look up the store's houses before it may be deleted
                GetHousesRequest request = new GetHousesRequest();
                request.storesId = StoreManageActivity.getSelectedStore(activity).storesId;
                request.hoperatorId = "" + UserToken.getInstance().getLoginInfo().hoperators.getId();
                // fwrzzt is sent as 0 for this lookup.
                request.fwrzzt = 0;
                StoreManageActivity.getPresenter(activity).getHouses(request);
            }
        }
    }
}
