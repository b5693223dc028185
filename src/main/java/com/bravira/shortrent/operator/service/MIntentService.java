/*
 * Receives the push SDK's callbacks: process id, client id, pass-through messages, online state,
 * command results, and notification arrival and clicks. Every override has an empty body, so each
 * event is accepted and then nothing else happens.
 */
package com.bravira.shortrent.operator.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class MIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }


    @Override
    public void onReceiveClientId(Context context, String clientId) {
    }

    /**
     * Pass-through payloads arrive here, but nothing in this body reads msg, so the data goes no
     * further.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }
}
