/*
 * Shared holder for a loading spinner dialog, plus the success and error callback interface that
 * the Volley listeners call after dismissing that dialog.
 */
package app.network;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.VolleyError;

public class LoadingDialog {
    public ProgressDialog dialog;
    public static LoadingDialog instance;

    static {
        instance = new LoadingDialog();
    }

    public interface LoadCallback {
        void onSuccess(String response);
        void onError(VolleyError error);
    }

    /**
     * Shows the spinner at once and returns it. The caller must store the result in dialog itself,
     * because the listeners dismiss that field.
     */
    public final ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Because the dialog is not cancelable, Back and outside taps cannot close it, and only a
        // dismiss() call does.
        progressDialog.setCancelable(false);
        progressDialog.show();

        return progressDialog;
    }
}
