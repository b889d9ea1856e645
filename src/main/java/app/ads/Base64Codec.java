/*
 * Converts between bytes and Base64 text with android.util.Base64; true selects URL-safe,
 * unpadded, unwrapped form (flags 11), false standard unwrapped form (flags 2).
 */
package app.ads;

import android.util.Base64;

public final class Base64Codec {
    public static String encode(byte[] bArr, boolean z) {
        return Base64.encodeToString(bArr, true == z ? 11 : 2);
    }

    public static byte[] decode(String str, boolean z) {
        int flags = true == z ? 11 : 2;
        byte[] decode = Base64.decode(str, flags);
        // An empty result from non-empty input becomes IllegalArgumentException.
        if (decode.length == 0 && str.length() > 0) {
            String valueOf = String.valueOf(str);
            throw new IllegalArgumentException(valueOf.length() != 0 ? "Unable to decode ".concat(valueOf) : new String("Unable to decode "));
        }
        return decode;
    }
}
