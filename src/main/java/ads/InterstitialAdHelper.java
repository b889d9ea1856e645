package ads;

import android.app.Activity;

import x2.f_2;

/**
 * Keeps the interstitial ad that the MCQ subject picker shows before Chemistry and English.
 */
public final class InterstitialAdHelper {
    /**
     * Null until o first hands over an ad. Each later delivery replaces the earlier one, so
     * callers always see the latest load.
     */
    public static j3.a_2 interstitialAd;

    /** Loads the next interstitial into interstitialAd, to be shown on a later tap. */
    public static void show(Activity activity) {
        // Every call starts a fresh load and leaves the current value in place until the new ad
        // arrives.
        j3.a_2.b(activity, "ca-app-pub-3940256099942544/1033173712", new f_2(new f_2.a_2()), new j3.a_2.a_3() {
            @Override
            public void o(j3.a_2 ad) {
                interstitialAd = ad;
            }
        });
    }
}
