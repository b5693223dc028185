/*
 * Builds the JSON body for the "sdkconfig" request from the app id, SDK version, push id and an
 * optional tag.
 */
package com.getui.gs.ias.net.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequest {

  public final String action = "sdkconfig";
  public String appId;   // app id
  public String sdkVersion;      // sdk version
  public String tag;
  public String cid;

  public SdkConfigRequest(String appId, String sdkVersion, String cid, String tag) {
    this.appId = appId;
    this.sdkVersion = sdkVersion;
    this.tag = tag;
    this.cid = cid;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("action", action);   // 接口名字
    json.put("appid", appId);   // app id
    json.put("cid", cid);       // 推送id
    json.put("sdk_version", sdkVersion);         // sdk版本
    // The tag key is added only when the tag is non-null and non-empty.
    if (!TextUtils.isEmpty(tag)) {
      json.put("tag", tag);
    }
    return json;
  }
}
