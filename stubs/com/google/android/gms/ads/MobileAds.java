// Stand-in for the ads SDK's entry point (the SDK is not rebuilt here): starting it only reports
// back that it is ready, with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class MobileAds {

    /** Told once the SDK has started, with each adapter's state by name. */
    public interface a_2 {
        void a(Map<String, String> adapterStates);
    }

    /** Starts the SDK. */
    public static void a(Context context, a_2 listener) {
        listener.a(Collections.emptyMap());
    }
}
