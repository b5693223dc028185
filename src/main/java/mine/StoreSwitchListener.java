package mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.hwangjr.rxbus.RxBus;

import prefs.PreferenceHelper;
import util.SpUtils;

/**
 * 切换门店: the store picked in the "切换门店" picker (rows are LoginInfo.StoresList) becomes the
 * current store. It is remembered as PREVIOUS_LOGIN_STORE_ID, the login info is saved, and
 * StoreSwitchEvent tells the title, room state, orders, locks and Mine tab to reload.
 * Used by the Mine tab and, through RsvStoreSwitchListener, by the room-state title.
 */
public class StoreSwitchListener implements OnOptionsSelectListener {
    public final Fragment fragment;

    public StoreSwitchListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        LoginInfo loginInfo = UserToken.getInstance().getLoginInfo();
        loginInfo.currentStore = loginInfo.StoresList.get(options1);
        PreferenceHelper.getInstance().put("PREVIOUS_LOGIN_STORE_ID", loginInfo.currentStore.storesId);
        SpUtils.saveLoginInfo(loginInfo);
        RxBus.get().post(new StoreSwitchEvent());
    }
}
