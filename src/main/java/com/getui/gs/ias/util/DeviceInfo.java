package com.getui.gs.ias.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The identifiers read from the bound service: the advertising id and whether the user limited ad
 * tracking.
 */
public final class DeviceInfo {

  public final String id;
  public final boolean limitAdTracking;

  public DeviceInfo(String id, boolean limitAdTracking) {
    this.id = id;
    this.limitAdTracking = limitAdTracking;
  }

  public String toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("id", id);
    json.put("limit_ad_tracking", limitAdTracking);
    return json.toString();
  }
}
