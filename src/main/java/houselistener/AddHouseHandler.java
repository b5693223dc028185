/*
 * Message handler for the add-house screen. It starts the address load once on a new thread
 * running AddHouseLoadTask, then fills the address picker from the activity's province, city and
 * area lists, or shows a toast on a parse error. The no-argument Handler constructor binds it to
 * the looper of the thread that creates it, and messages are handled there.
 */
package houselistener;

import android.os.Handler;
import android.os.Message;

import com.bravira.shortrent.operator.ui.activity.mine.AddHouseActivity;

import util.ToastUtil;

public class AddHouseHandler extends Handler {

    public final AddHouseActivity activity;

    public AddHouseHandler(AddHouseActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1: 开始加载地址数据（仅启动一次）；2: 数据加载完成，填充选择器；3: 数据解析失败
        switch (msg.what) {
            case AddHouseActivity.MSG_FORM_READY:
                // The thread reference stays set after loading finishes, so any later
                // MSG_FORM_READY is ignored as well.
                if (AddHouseActivity.getLoadThread(activity) != null)
                    break;
                AddHouseActivity.setLoadThread(activity, new Thread(new AddHouseLoadTask(this)));
                AddHouseActivity.getLoadThread(activity).start();
                break;
            case AddHouseActivity.MSG_ADDRESS_LOADED:
                AddHouseActivity.getAddressElement(activity)
                 .setOptions1Items(AddHouseActivity.getProvinces(activity))
                 .setOptionsSelected2Items(AddHouseActivity.getCityNames(activity))
                 .setOptionsSelected3Items(AddHouseActivity.getAreaNames(activity));
                AddHouseActivity.setDataLoaded(true);
                break;
            case AddHouseActivity.MSG_PARSE_ERROR:
                // 省市区数据解析失败：提示用户，选择器只含已解析的部分
                ToastUtil.show("地址数据解析失败");
                break;
        }
    }
}
