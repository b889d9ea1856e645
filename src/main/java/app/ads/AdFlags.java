/*
 * Declares three boolean SDK flags, each defaulting to false, under the string keys used to look
 * them up.
 */
package app.ads;

public final class AdFlags {
    public static final SdkFlag forceDynamiteLoadingEnabled =
            SdkFlag.ofBoolean("gad:force_dynamite_loading_enabled", false);
    public static final SdkFlag forceLocalLoadingEnabled =
            SdkFlag.ofBoolean("gad:force_local_loading_enabled", false);
    public static final SdkFlag writeCsiToFile = SdkFlag.ofBoolean("gads:sdk_csi_write_to_file", false);

}
