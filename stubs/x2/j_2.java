// Stand-in for the ads SDK's load error (the SDK is not rebuilt here): b is its message.
package x2;

public class j_2 extends b_2 {
}
