/*
 * Routes process lifecycle events to OpenAds: only ON_START reaches its onStart, and a supplied
 * logger can block a repeat call for the same event.
 */
package com.zenderel.raidmaster.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenAds_LifecycleAdapter implements GeneratedAdapter {
    public final OpenAds mReceiver;

    public OpenAds_LifecycleAdapter(OpenAds receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all dispatch passes are ignored because OpenAds handles no any-event method.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Skip the call if onStart was already invoked for this event.
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            mReceiver.onStart();
        }
    }
}
