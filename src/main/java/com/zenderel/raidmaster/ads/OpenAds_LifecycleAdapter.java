package com.zenderel.raidmaster.ads;

import b.n.d;
import b.n.e;
import b.n.i;
import b.n.n;

public class OpenAds_LifecycleAdapter implements d {
    public final OpenAds mReceiver;

    public OpenAds_LifecycleAdapter(OpenAds receiver) {
        mReceiver = receiver;
    }

    @Override
    public void a(i owner, e.a_2 event,
            boolean onAny,
            n logger) {
        boolean hasLogger = logger != null;
        // Only per-event dispatch is handled. The any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == e.a_2.ON_START) {
            if (hasLogger) {
                // Skip the call if onStart was already invoked for this event.
                Integer previous = logger.a.get("onStart");
                int previousMask = previous != null ? previous : 0;
                // Bit 1 marks onStart as done. The first pass reads 0, stores 1 and calls it; a
                // repeat reads 1 and returns.
                boolean wasCalled = (previousMask & 1) != 0;
                logger.a.put("onStart", previousMask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
