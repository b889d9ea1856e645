/*
 * Stores an MD5 MessageDigest in PayloadEncryptor.digest and counts down
 * PayloadEncryptor.seedLatch.
 */
package app.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Initializer implements Runnable {

    private static final String digestAlgorithm = "MD5";

    @Override
    public final void run() {
        try {
            PayloadEncryptor.digest = MessageDigest.getInstance(this.digestAlgorithm);
        } catch (NoSuchAlgorithmException ex) {
        } finally {
            // The countdown is in finally, so threads waiting on the latch are released even when
            // getInstance throws.
            PayloadEncryptor.seedLatch.countDown();
        }
    }
}
