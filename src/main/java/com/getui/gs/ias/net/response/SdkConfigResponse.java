/*
 * Parses the JSON text of an sdkconfig reply into the top-level error fields and an optional
 * SdkConfigData.
 */
package com.getui.gs.ias.net.response;

import com.getui.gs.ias.util.LogUtil;

import org.json.JSONObject;

public class SdkConfigResponse extends BaseResponse {

    public SdkConfigData data;

    public SdkConfigData getData() {
        return data;
    }

    public SdkConfigResponse(String result) {
        try {
            // Any parse error is caught below and logged, keeping whatever fields were set before
            // the failure.
            JSONObject json = new JSONObject(result);
            if (json.has("errno")) {
                errno = json.getInt("errno");
            }
            if (json.has("errmsg")) {
                errmsg = json.getString("errmsg");
            }
            // Data is built only for errno 0 with a "data" object; otherwise data stays null.
            // Example: {"errno":0,"data":{"result":1}} yields data with result 1 and no cost.
            if (errno == 0 && json.has("data")) {
                data = new SdkConfigData();
                JSONObject dataObj = json.getJSONObject("data");
                if (dataObj.has("errno")) {
                    data.setErrno(dataObj.getInt("errno"));
                }
                if (dataObj.has("errmsg")) {
                    data.setErrmsg(dataObj.getString("errmsg"));
                }
                if (dataObj.has("cost")) {
                    data.setCost(dataObj.getString("cost"));
                }
                if (dataObj.has("result")) {
                    data.setResult(dataObj.getInt("result"));
                }
            }
        } catch (Throwable e) {
            LogUtil.log(e);
        }
    }

    @Override
    public String toString() {
        return "PageEventUploadResponse{" +
                "data=" + data +
                '}';
    }
}
