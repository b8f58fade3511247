/*
 * Volley string request that always sends the same app code and app version as its form
 * parameters, while the caller picks the method, URL and result listeners.
 */
package app.network;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class AppInfoRequest extends com.android.volley.toolbox.StringRequest {

    public AppInfoRequest(ApiHelper apiHelper, int method, String urlString, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, urlString, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_code", "GTRM-01");
        params.put("app_version", "1.0.2");
        return params;
    }
}
