// Stand-in for the ads SDK's full-screen content callback (the SDK is not rebuilt here): told when
// an ad was shown (p), dismissed (l) or failed to show (n).
package androidx.activity.result;

import x2.b_2;

public class c_2 {

    public void l() {
    }

    public void n(b_2 adError) {
    }

    public void p() {
    }
}
