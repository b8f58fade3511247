package app.network;

import android.app.ProgressDialog;

import c.a.b.p;
import c.a.b.t;

public class ErrorDismissListener implements p.a_2 {
    private final LoadingDialog loader;
    private final LoadingDialog.LoadCallback callback;

    public ErrorDismissListener(LoadingDialog loader, LoadingDialog.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * Dismisses the dialog before reporting the error, so the callback sees no spinner;
     * loader.dialog must not be null.
     */
    @Override
    public void a(t error) {
        LoadingDialog loading = loader;
        ProgressDialog progressDialog = loading.dialog;
        progressDialog.dismiss();
        callback.onError(error);
    }
}
