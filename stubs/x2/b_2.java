// Stand-in for the ads SDK's ad error (the SDK is not rebuilt here): b is its message.
package x2;

public class b_2 {
    public String b;
}
