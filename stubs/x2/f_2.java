// Stand-in for the ads SDK's ad request (the SDK is not rebuilt here), with its builder a_2.
package x2;

public class f_2 {

    public f_2(a_2 builder) {
    }

    /** Builds an ad request. */
    public static class a_2 {
    }
}
