// Stand-in for the Getui push SDK (com.igexin.sdk, not served): the push connection. Started by
// PushManager.initialize, it gives the app a client id and goes online; startService with ACTION_TRANSMIT (see
// sendTransmitMessage) plays a pass-through message from the push server. Every event goes to the intent
// service registered with PushManager.registerPushIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;
import java.util.UUID;

public class PushService extends Service {

    public static final String ACTION_TRANSMIT = "com.igexin.sdk.action.TRANSMIT";
    public static final String EXTRA_PAYLOAD = "payload";

    /**
     * Asks the push service to deliver a pass-through message (what the push server would send).
     */
    public static void sendTransmitMessage(Context context, Class<? extends PushService> serviceClass, String payload) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(ACTION_TRANSMIT);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushManager manager = PushManager.getInstance();
        if (intent != null && ACTION_TRANSMIT.equals(intent.getAction())) {
            String payload = intent.getStringExtra(EXTRA_PAYLOAD);
            String id = UUID.randomUUID().toString().replace("-", "");
            deliver(GTIntentService.EVENT_MESSAGE_DATA, new GTTransmitMessage(id, id,
                    payload == null ? new byte[0] : payload.getBytes(),
                    manager.getAppId(this), manager.getClientid(this), getPackageName()));
        } else if (!manager.isOnline()) {
            // 首次启动：上报服务进程号、下发clientid、上线
            manager.setOnline(true);
            deliver(GTIntentService.EVENT_SERVICE_PID, Process.myPid());
            deliver(GTIntentService.EVENT_CLIENT_ID, manager.getClientid(this));
            deliver(GTIntentService.EVENT_ONLINE_STATE, true);
        }
        return START_STICKY;
    }

    private void deliver(String event, Serializable value) {
        Class<? extends GTIntentService> target = PushManager.getInstance().getIntentServiceClass();
        if (target == null) {
            return;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra(GTIntentService.EXTRA_EVENT, event);
        intent.putExtra(GTIntentService.EXTRA_VALUE, value);
        startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
