package app.network;

import c.a.b.p;

import java.util.HashMap;
import java.util.Map;

public class AppInfoRequest extends c.a.b.w.i {

    public AppInfoRequest(ApiHelper apiHelper, int method, String urlString, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, urlString, listener, errorListener);
    }

    /**
     * A new map is built on each call holding the fixed app code and version.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("app_code", "GTRM-01");
        params.put("app_version", "1.0.2");
        return params;
    }
}
