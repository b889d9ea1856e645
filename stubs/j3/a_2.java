// Stand-in for the ads SDK's interstitial ad (the SDK is not rebuilt here): a load succeeds at once
// on the calling thread; showing tells the callback that the ad was shown, then dismissed.
package j3;

import android.app.Activity;
import android.content.Context;

import x2.FullScreenAd;
import x2.f_2;

public class a_2 extends FullScreenAd {

    /** Loads an interstitial for the ad unit and hands it to loadCallback. */
    public static void b(Context context, String adUnitId, f_2 request, a_3 loadCallback) {
        loadCallback.o(new a_2());
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        show();
    }

    /** Told when a load gave an ad. */
    public abstract static class a_3 {
        public abstract void o(a_2 ad);
    }
}
