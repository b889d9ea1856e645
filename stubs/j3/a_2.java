// Stand-in for the ads SDK's interstitial ad (the SDK is not rebuilt here): a load succeeds at once
// on the calling thread; showing tells the callback, on the main thread, that the ad was shown and
// then dismissed, so a callback set right after e() is the one told.
package j3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

import x2.f_2;

public class a_2 {
    public c_2 callback;

    /** Loads an interstitial for the ad unit and hands it to loadCallback. */
    public static void b(Context context, String adUnitId, f_2 request, a_3 loadCallback) {
        loadCallback.o(new a_2());
    }

    /** Sets the callback for the showing of this ad. */
    public void c(c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.p();
                callback.l();
            }
        });
    }

    /** Told when a load gave an ad. */
    public abstract static class a_3 {
        public abstract void o(a_2 ad);
    }
}
