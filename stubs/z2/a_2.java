// Stand-in for the ads SDK's app-open ad (the SDK is not rebuilt here): a load succeeds at once on
// the calling thread; showing tells the callback that the ad was shown, then dismissed.
package z2;

import android.app.Activity;
import android.content.Context;

import x2.FullScreenAd;
import x2.f_2;
import x2.j_2;

public class a_2 extends FullScreenAd {

    /** Loads an app-open ad for the ad unit and tells loadCallback. */
    public static void b(Context context, String adUnitId, f_2 request, int orientation, a_3 loadCallback) {
        loadCallback.o(new a_2());
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        show();
    }

    /** Told whether a load gave an ad (o) or failed (m). */
    public abstract static class a_3 {
        public abstract void o(a_2 ad);

        public abstract void m(j_2 loadAdError);
    }
}
