/*
 * Volley success listener that hides the loader's progress dialog and then forwards the response
 * string to the given LoadCallback.
 */
package app.network;

import com.android.volley.Response;

public class CallbackStringListenerC implements Response.Listener<String> {
    private final LoadingDialog loader;
    private final LoadingDialog.LoadCallback callback;

    public CallbackStringListenerC(LoadingDialog loader, LoadingDialog.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // This needs loader.dialog to be set, because createLoadingDialog returns the dialog but
        // does not store it there.
        loader.dialog.dismiss();
        callback.onSuccess(response);
    }
}
