/*
 * Runnable executed on the add-house load thread. Its only step is to call runLoadAddressData on
 * the activity held by its handler.
 */
package houselistener;

import com.bravira.shortrent.operator.ui.activity.mine.AddHouseActivity;

public class AddHouseLoadTask implements Runnable {

    public final AddHouseHandler handler;

    public AddHouseLoadTask(AddHouseHandler handler){
        this.handler=handler;
    }

    @Override
    public void run() {
        AddHouseActivity.runLoadAddressData(handler.activity);
    }
}
