package app.network;

import com.android.volley.Response;
import app.promo.SplashLoader;

import org.json.JSONException;

public class JsonResponseListener implements Response.Listener<String> {
    private final ApiHelper.ApiCallback callback;

    public JsonResponseListener(ApiHelper apiHelper, ApiHelper.ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must be a SplashLoader or the cast throws; a parse error is only logged and
     * nothing navigates.
     */
    @Override
    public void onResponse(String response) {
        try {
            // Handle success response
            ((SplashLoader) callback).handleSplashResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
