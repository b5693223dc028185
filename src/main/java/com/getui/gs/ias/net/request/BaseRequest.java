package com.getui.gs.ias.net.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the GS server, sent as JSON.
 */
public abstract class BaseRequest {

  public abstract JSONObject toJson() throws JSONException;
}
