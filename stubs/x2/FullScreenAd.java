// Stand-in for what the ads SDK's full-screen ads (app-open and interstitial) share, as this
// folder's ad stand-ins use it: showing tells the callback, on the main thread, that the ad was shown
// and then dismissed, so a callback set right after showing is the one told.
package x2;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public abstract class FullScreenAd {
    public c_2 callback;

    /** Sets the callback for the showing of this ad. */
    public void c(c_2 callback) {
        this.callback = callback;
    }

    protected void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.p();
                callback.l();
            }
        });
    }
}
