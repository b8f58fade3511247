package app.network;

import c.a.b.p;

public class CallbackStringListener implements p.b_2<String> {
    private final LoadingDialog loader;
    private final LoadingDialog.LoadCallback callback;

    public CallbackStringListener(LoadingDialog loader, LoadingDialog.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * Dismisses before handing on; loader.dialog must be assigned before a response arrives.
     */
    @Override
    public void a(String response) {
        loader.dialog.dismiss();
        callback.onSuccess(response);
    }
}
