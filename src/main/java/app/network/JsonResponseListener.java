package app.network;

import com.android.volley.ParseError;
import com.android.volley.Response;
import app.promo.SplashLoader;

import org.json.JSONException;

public class JsonResponseListener implements Response.Listener<String> {
    private final ApiHelper.ApiCallback callback;

    public JsonResponseListener(ApiHelper apiHelper, ApiHelper.ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback must be a SplashLoader or the cast throws; a parse error is logged and then
     * handled as a failed request.
     */
    @Override
    public void onResponse(String response) {
        try {
            // Handle success response
            ((SplashLoader) callback).handleSplashResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
            new ErrorRedirectListener(null, callback).onErrorResponse(new ParseError(e));
        }
    }
}
