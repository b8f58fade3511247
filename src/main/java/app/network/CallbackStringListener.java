/*
 * Volley success listener that closes the loading dialog and then hands the raw response string to
 * the caller's LoadCallback.
 */
package app.network;

import com.android.volley.Response;

public class CallbackStringListener implements Response.Listener<String> {
    private final LoadingDialog loader;
    private final LoadingDialog.LoadCallback callback;

    public CallbackStringListener(LoadingDialog loader, LoadingDialog.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The dialog field must have been assigned before a response arrives, because this
        // dereferences it directly.
        loader.dialog.dismiss();
        callback.onSuccess(response);
    }
}
