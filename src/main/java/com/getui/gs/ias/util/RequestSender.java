package com.getui.gs.ias.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the collected JSON to the GS server at {@link #url}. With no address set the body is only
 * kept in {@link #lastSent} and logged.
 */
public final class RequestSender {

  public static volatile String url;
  public static volatile String lastSent;

  private RequestSender() {
  }

  public static void send(String json) {
    lastSent = json;
    LogUtil.log("send: " + json);
    if (url == null || url.isEmpty()) {
      return;
    }
    Request request = new Request.Builder()
        .url(url)
        .post(RequestBody.create(MediaType.parse("application/json"), json))
        .build();
    new OkHttpClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        LogUtil.log(e.toString());
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        LogUtil.log("sent: " + response.code());
        response.close();
      }
    });
  }
}
