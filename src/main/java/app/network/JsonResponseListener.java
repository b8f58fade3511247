package app.network;

import c.a.b.p;
import app.promo.SplashLoader;

import org.json.JSONException;

public class JsonResponseListener implements p.b_2<String> {
    private final ApiHelper.ApiCallback callback;

    public JsonResponseListener(ApiHelper apiHelper, ApiHelper.ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must be a SplashLoader or the cast throws; a parse error is only logged and
     * nothing navigates.
     */
    @Override
    public void a(String response) {
        try {
            // Handle success response
            ((SplashLoader) callback).handleSplashResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
