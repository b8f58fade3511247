/*
 * Volley error listener that hides the loading spinner and then forwards the failure to
 * LoadCallback.onError, mirroring the success listeners' order.
 */
package app.network;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorDismissListenerC implements Response.ErrorListener {
    private final LoadingDialog loader;
    private final LoadingDialog.LoadCallback callback;

    public ErrorDismissListenerC(LoadingDialog loader, LoadingDialog.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialog loading = loader;
        ProgressDialog progressDialog = loading.dialog;
        // loader.dialog must already hold the shown dialog, because createLoadingDialog returns it
        // without assigning this field.
        progressDialog.dismiss();
        callback.onError(error);
    }
}
